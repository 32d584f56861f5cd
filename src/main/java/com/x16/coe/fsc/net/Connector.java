/*
 * Maps RcServerEnum to a transport: SOCKET gives the shared Netty connector decoding CmdSignPb
 * messages, and HTTP gives a Retrofit connector on the default server URL. A null argument matches
 * neither branch and returns null.
 */
package com.x16.coe.fsc.net;

import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.net.netty.NettyConnector;
import com.x16.coe.fsc.net.retrofit.RetrofitConnector;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

public class Connector {
    public static IConnector getConnector(RcServerEnum rcServerEnum) {
        IConnector iConnector = null;
        if(RcServerEnum.SOCKET == rcServerEnum) {
            iConnector = NettyConnector.connect(new NettyHandler(), CmdSignProtos.CmdSignPb.getDefaultInstance());
        } else if(RcServerEnum.HTTP == rcServerEnum) {
            iConnector = RetrofitConnector.connect(Constants.DEFAULT_HTTP_SERVER_URL);
        }
        return iConnector;
    }
}
