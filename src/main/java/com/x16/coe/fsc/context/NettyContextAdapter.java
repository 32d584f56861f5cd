/*
 * Reads the peer IP address from a Netty channel handler context.
 */
package com.x16.coe.fsc.context;

import io.netty.channel.ChannelHandlerContext;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class NettyContextAdapter implements IContextAdapter {

    private ChannelHandlerContext chc;

    public NettyContextAdapter(ChannelHandlerContext chc) {
        this.chc = chc;
    }

    public ChannelHandlerContext getChc() {
        return chc;
    }

    @Override
    public String getIp() {
        // Casts the channel's remote address to InetSocketAddress and returns the textual host
        // address without the port.
        InetSocketAddress insocket = (InetSocketAddress) chc.channel().remoteAddress();
        InetAddress inetAddress = insocket.getAddress();
        String ip = inetAddress.getHostAddress();
        return ip;
    }
}
