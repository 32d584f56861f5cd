package com.x16.coe.fsc.net;

import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.net.netty.NettyConnector;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.util.PbTransfer;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Socket handler of NettyConnector: announces connect/disconnect as SERVER_CONNECT (1/0) and
 * hands every decoded CmdSignPb to SchedulerService as CMD_RESP; a dropped socket is connected again.
 * Sharable, since each reconnect puts the same instance into a new pipeline.
 */
@ChannelHandler.Sharable
public class NettyHandler extends SimpleChannelInboundHandler<CmdSignProtos.CmdSignPb> {

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        MsgDispater.dispatchMsg("SERVER_CONNECT", (byte) 1);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        MsgDispater.dispatchMsg("SERVER_CONNECT", (byte) 0);
        // 断线重连
        ((NettyConnector) Connector.getConnector(RcServerEnum.SOCKET)).connect();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, CmdSignProtos.CmdSignPb pb) throws Exception {
        CmdSign sign = (CmdSign) PbTransfer.pbToVo(PbTransfer.SIGN_FIELDS, pb, CmdSign.class);
        // 响应交给SchedulerService.respCmd处理
        MsgDispater.dispatchMsg("CMD_RESP", sign);
    }
}
