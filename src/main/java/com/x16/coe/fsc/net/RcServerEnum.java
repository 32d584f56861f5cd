/*
 * Transport choices that Connector.getConnector turns into an IConnector.
 */
package com.x16.coe.fsc.net;

public enum RcServerEnum {
    SOCKET,
    HTTP
}
