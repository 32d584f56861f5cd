/*
 * Keeps one shared MINA TCP connector for the app and opens a session on the first configured
 * server that accepts it. getInstance builds the connector with a codec filter and a keep-alive
 * filter, and the private constructor starts a timer that regularly asks the handler to drop stale
 * reply callbacks. connect works with the handler's auto-reconnect state: it stops any retry timer
 * before trying, and if every server fails it reports the failure and starts that timer again,
 * whose task calls connect. Reply callbacks registered through addCallback are later matched and
 * removed by the handler.
 */
package com.x16.coe.fsc;

import android.util.Log;

import com.x16.coe.fsc.cmd.rs.ARsCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.KeepAliveMessageFactoryImpl;
import com.x16.coe.fsc.mina.MyProtocalCodecFactory;
import com.x16.coe.fsc.mina.code.Constants;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class ServerConnector {
    /**
     * Single shared connector, created and configured by the first getInstance call.
     */
    private static ServerConnector instance = null;
    protected NioSocketConnector connector;
    protected IoSession session;
    private ServerHandler sessionHandler = new ServerHandler();


    public static ServerConnector getInstance() {
        if (instance == null) {
            instance = new ServerConnector();
            // Filters are added only when the instance is first created, so the chain is built
            // once, with the codec ahead of the keep-alive filter.
            IoFilter CODEC_FILTER = new ProtocolCodecFilter(new MyProtocalCodecFactory());
            // Watches reader idle time: after the request interval with nothing read, a ping from
            // the message factory is sent, and the session is closed if no answer arrives within
            // the timeout.
            KeepAliveFilter keepAliveFilter = new KeepAliveFilter(new KeepAliveMessageFactoryImpl(), IdleStatus.READER_IDLE, KeepAliveRequestTimeoutHandler.CLOSE);

            // Forwarding lets idle events reach the session handler as well as the keep-alive
            // logic.
            keepAliveFilter.setForwardEvent(true);
            keepAliveFilter.setRequestInterval(240);//设置心跳请求间隔为240秒
            keepAliveFilter.setRequestTimeout(15);//设置请求超时为15秒，即15秒收不到服务器的反馈，则关闭此次会话
            keepAliveFilter.setRequestTimeoutHandler(KeepAliveRequestTimeoutHandler.CLOSE);//设置请求超时处理handler为CLOSE

            // This 30 s limit is the connector's own timeout, while connect below waits at most 10
            // s for each address.
            instance.connector.setConnectTimeoutMillis(30000L);
            instance.connector.getFilterChain().addLast("codec", CODEC_FILTER);
            instance.connector.getFilterChain().addLast("KeepAlive", keepAliveFilter);
            instance.connector.setHandler(instance.sessionHandler);
        }
        return instance;
    }

    private ServerConnector() {
        connector = new NioSocketConnector();
        // First run after 5 s, then every 10 s, for the life of the process; each run drops
        // callbacks older than 15 s.
        Timer recycleTimer = new Timer();
        TimerTask recycleTask = new TimerTask() {

            @Override
            public void run() {
                sessionHandler.recycleCommand();
            }
        };
        recycleTimer.schedule(recycleTask, 5000L, 10000L);
    }

    /**
     * Synchronized so that only one thread at a time, such as the retry timer or a caller, runs an
     * attempt.
     */
    public synchronized void connect() {
        if (session == null || !session.isConnected()) {
            // A running retry timer is stopped before trying; it is started again below only if
            // every server fails.
            if (sessionHandler.isDoConnect()) {
                sessionHandler.stopAutoConnect();
            }
            List<String> serverList = getServerList();
            boolean ready = false;
            for (String s : serverList) {
                // Each entry is "host:port"; a bad or missing port throws, is caught below and
                // moves on to the next server.
                String[] serverPort = s.split(":");
                try {
                    SocketAddress address = new InetSocketAddress(serverPort[0], Integer.valueOf(serverPort[1]));
                    //启动客户端连接
                    ConnectFuture future = connector.connect(address);//创建连接
                    //等待连接创建完成
                    if (!future.awaitUninterruptibly(10, TimeUnit.SECONDS)) {
                        future.cancel();
                    }
                    // A failed or cancelled connect gives a null session or throws, and both cases
                    // try the next server.
                    session = future.getSession();//获取会话
                    if (session == null) {
                        continue;
                    }
                    ready = true;
                } catch (Exception e) {
                    Log.e("LOGIN", "登陆失败");
                    continue;
                }
                // Reached only once a session was obtained, so the remaining servers are skipped.
                break;
            }
            if (!ready) {
                // Every server failed: listeners get 0 for SERVER_CONNECT and the retry timer is
                // started unless one is already running.
                MsgDispater.dispatchMsg("SERVER_CONNECT", (byte) 0);
                if (!sessionHandler.isDoConnect()) {
                    sessionHandler.stopAutoConnect();
                    sessionHandler.startAutoConnect();
                }
            }
        }
    }

    /**
     * Order sets priority: first server, second server, then the default, which is always added,
     * so the list is never empty. For example, SERVER_FIRST "a" with port 9000 becomes "a:9000".
     */
    public List<String> getServerList() {
        List<String> serverList = new ArrayList<String>();
        if (Constants.SERVER_FIRST != null) {
            serverList.add(Constants.SERVER_FIRST + ":" + Constants.SERVER_FIRST_PORT);
        }
        if (Constants.SERVER_SECOND != null) {
            serverList.add(Constants.SERVER_SECOND + ":" + Constants.SERVER_SECOND_PORT);
        }
        serverList.add(Constants.SERVER_DEFAULT + ":" + Constants.SERVER_DEFAULT_PORT);
        return serverList;
    }

    public boolean isConnected() {
        // Reads the handler's flag, set in sessionOpened and cleared in sessionClosed, rather than
        // asking the session.
        return instance.sessionHandler.isConnect();
    }


    public void closed() {
        if (session != null) {
            // close(true) closes at once without flushing pending writes; MINA then calls the
            // handler's sessionClosed, which starts reconnect retries.
            session.close(true);
        }
    }

    /**
     * @return session the session
     */
    public IoSession getSession() {
        return this.session;
    }

    public void addCallback(String cmdCode, ARsCmd command) {
        // The key is looked up with each reply's token in messageReceived, so it has to equal the
        // token the request carries.
        sessionHandler.addCommand(cmdCode, command);
    }


    public boolean isIdle() {
        // Idle means no reply callback is pending.
        return sessionHandler.isIdle();
    }
}
