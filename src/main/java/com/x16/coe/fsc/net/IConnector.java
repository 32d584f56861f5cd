/*
 * Transport contract: send a CmdSignPb command as an Observable, and report connection state.
 */
package com.x16.coe.fsc.net;

import com.x16.coe.fsc.protobuf.CmdSignProtos;

import io.reactivex.Observable;

public interface IConnector {
    Observable send(CmdSignProtos.CmdSignPb msg);

    boolean isConnected();
}
