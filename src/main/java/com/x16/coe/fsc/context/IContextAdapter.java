/*
 * Supplies the remote IP address of a connection context.
 */
package com.x16.coe.fsc.context;

public interface IContextAdapter {

    String getIp();
}
