/*
 * Singleton socket client exchanging varint-length-framed protobuf messages over Netty. Hosts are
 * registered with addHostPort, then the instance connect() starts a one-thread scheduler that
 * tries them in turn every five seconds and shuts itself down once a connection is made. send
 * writes to the channel that loop opened, and stop closes it and cancels pending retries.
 */
package com.x16.coe.fsc.net.netty;

import com.google.protobuf.MessageLite;
import com.x16.coe.fsc.net.IConnector;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NettyConnector implements IConnector {

    private static final int RE_CONN_WAIT_SECONDS = 5;
    /**
     * Static and shared by all callers; the retry loop reads it by connectIndex, so hosts must be
     * added before connect().
     */
    private static List<HostPort> hostPortList = new ArrayList<>();
    private static NettyConnector connector;
    private Bootstrap bootstrap;
    private Channel channel;
    private ScheduledExecutorService executorService;
    /**
     * Position in hostPortList of the next host to try; it advances only after a failed attempt
     * and wraps to 0 after the last entry.
     */
    private int connectIndex = 0;

    private NettyConnector(ChannelHandler channelHandler, final MessageLite prototype) {
        EventLoopGroup group = new NioEventLoopGroup();
        bootstrap = new Bootstrap();
        bootstrap.group(group).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) throws Exception {
                // Inbound bytes pass the frame decoder, which splits frames on the varint length
                // prefix, then ProtobufDecoder parses each frame as the prototype's type. Outbound
                // messages run the list in reverse: they are encoded, then prefixed with their
                // length.
                ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                ch.pipeline().addLast(new ProtobufDecoder(prototype));
                ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                ch.pipeline().addLast(new ProtobufEncoder());
                ch.pipeline().addLast(channelHandler);
            }
        });
    }

    /**
     * Later calls return the first instance and ignore their arguments; the double check avoids
     * taking the lock once the instance exists.
     */
    public static NettyConnector connect(ChannelHandler channelHandler, MessageLite prototype) {
        if (connector == null) {
            synchronized (NettyConnector.class) {
                if (connector == null) {
                    connector = new NettyConnector(channelHandler, prototype);
                }
            }
        }
        return connector;
    }

    public static void addHostPort(String host, int port) {
        hostPortList.add(new HostPort(host, port));
    }

    public void stop() {
        if (channel != null && channel.isOpen()) {
            channel.close();
        }
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    public synchronized void connect() {
        if (hostPortList.isEmpty()) {
            throw new RuntimeException("remote server is empty");
        }
        // A non-null executor means a retry loop is already running, so repeated calls do not
        // start a second one.
        if (executorService == null) {
            executorService = Executors.newScheduledThreadPool(1);
            // Retry the configured servers in turn until a connection succeeds
            executorService.scheduleWithFixedDelay(
                    new Runnable() {
                        boolean success = true;

                        @Override
                        public void run() {
                            try {
                                // Runs that find a live channel skip the attempt. sync() blocks
                                // this scheduler thread until the connect completes or fails, so
                                // attempts never overlap.
                                if (!isConnected()) {
                                    HostPort hostPort = hostPortList.get(connectIndex);
                                    ChannelFuture channelFuture =
                                            bootstrap.connect(hostPort.host, hostPort.port).sync();
                                    channel = channelFuture.channel();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                success = false;
                                // Example with three hosts: successive failures move the index 0,
                                // 1, 2, then back to 0 for the next try five seconds later.
                                if (connectIndex == hostPortList.size() - 1) {
                                    connectIndex = 0;
                                } else {
                                    connectIndex++;
                                }
                            } finally {
                                // Shutting down from inside the task stops further scheduled runs,
                                // and clearing the field lets a later connect() start a new loop.
                                if (success) {
                                    if (executorService != null) {
                                        executorService.shutdown();
                                        executorService = null;
                                    }
                                }
                            }
                        }
                    },
                    0,
                    RE_CONN_WAIT_SECONDS,
                    TimeUnit.SECONDS);
        }
    }

    @Override
    public Observable send(CmdSignProtos.CmdSignPb msg) {
        // Needs a channel from a successful attempt; otherwise channel is null and this throws
        // NullPointerException. The write is not awaited, and the returned Observable completes
        // empty.
        channel.writeAndFlush(msg);
        return Observable.empty();
    }

    @Override
    public boolean isConnected() {
        return channel != null && channel.isActive();
    }

    private static class HostPort {
        private String host;
        private int port;

        HostPort(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }
}
