/*
 * Fetches the list of socket servers over HTTP and then opens the socket connection.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.net.Connector;
import com.x16.coe.fsc.net.RcServerEnum;
import com.x16.coe.fsc.net.netty.NettyConnector;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.xchat.protobuf.proto.ServerListProto;

public class RcServerListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    @Override
    public String getCmdCode() {
        return "SERVER_LIST";
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        return super.buildCmdSignPb();
    }

    @Override
    public void resp(CmdSign sign) throws Exception {
        ServerListProto.ServerListPb serverListPb = ServerListProto.ServerListPb.parseFrom(sign.getSource());
        // Every host and port is registered with NettyConnector before connect runs, so the
        // connection attempt can use them; an empty list still reaches connect, and a parse
        // failure throws before either step.
        for (ServerListProto.SocketServerPb serverPb : serverListPb.getSocketServerList()) {
            NettyConnector.addHostPort(serverPb.getHost(), serverPb.getPort());
        }

        NettyConnector connector = (NettyConnector) Connector.getConnector(RcServerEnum.SOCKET);
        connector.connect();
    }


}
