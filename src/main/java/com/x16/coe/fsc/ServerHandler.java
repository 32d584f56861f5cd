/*
 * Handles MINA session events for the connector. On open it marks the link up, stops reconnect
 * retries, writes a first message and, one second later, announces the connection and schedules a
 * session command. Each incoming message is parsed as a protobuf sign record: notifications are
 * run at once, and other replies are matched by token to a pending callback in commandMap, which
 * is then removed, after which the Scheduler is unlocked and run. On close it starts a timer that
 * calls connect until the link is up again. commandMap is guarded by its own lock, while the two
 * flags are plain fields read from timer threads.
 */
package com.x16.coe.fsc;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.ARsCmd;
import com.x16.coe.fsc.cmd.rs.FscNotifyPostCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.ResqCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.util.PbTransfer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

public class ServerHandler extends IoHandlerAdapter {
    /**
     * Pending reply callbacks keyed by token; entries leave on a reply or once they are more than
     * 15 s old.
     */
    private Map<String, ARsCmd> commandMap = new HashMap<String, ARsCmd>();
    /**
     * True from sessionOpened until sessionClosed; the retry timer checks it before each attempt.
     */
    private boolean isConnect = false;
    /**
     * True while the retry timer is scheduled.
     */
    private boolean doConnect = false;
    private TimerTask connectTask = null;
    private Timer connectTimer = null;

    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        isConnect = true;
        stopAutoConnect();
        session.write("1".getBytes());
        // One-shot timer that cancels itself after its run, so its thread ends; a session that
        // closes within the first second announces nothing.
        final Timer connTimer = new Timer();
        TimerTask connTask = new TimerTask() {

            @Override
            public void run() {
                if (isConnect) {
                    MsgDispater.dispatchMsg("SERVER_CONNECT", (byte) 1);
                    Scheduler.schedule(new SessionPostCmd());
                }
                connTimer.cancel();
            }
        };
        connTimer.schedule(connTask, 1000L);
    }

    public void addCommand(String cmdCode, ARsCmd command) {
        // Null commands are ignored, and a repeated key replaces the earlier callback.
        if (command != null) {
            synchronized (commandMap) {
                commandMap.put(cmdCode, command);
            }
        }
    }

    public void recycleCommand() {
        synchronized (commandMap) {
            Iterator<Map.Entry<String, ARsCmd>> iterator = commandMap.entrySet().iterator();
            while (iterator.hasNext()) {
                ARsCmd value = iterator.next().getValue();
                long createdTime = value.getCreatedTime();
                long nowTime = System.currentTimeMillis();
                // Strict comparison: a callback exactly 15000 ms old is kept, one 16000 ms old is
                // removed.
                if ((nowTime - createdTime) > 15000) {
                    iterator.remove();
                }
            }
            // As at the end of messageReceived, the Scheduler is unlocked and run, but only once
            // no callback is left pending.
            if (isIdle()) {
                Scheduler.unLockExe();
                Scheduler.doCmd();
            }
        }
    }

    public boolean isIdle() {
        return commandMap.isEmpty();
    }

    /**
     * Formats bytes as two lowercase hex digits plus a space each, e.g. {0x0A, 0xFF} gives "0a ff
     * "; null or empty input returns null.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        String s = null;
        if (src != null && src.length > 0) {
            for (int i = 0; i < src.length; i++) {
                // Masking turns the signed byte into 0..255, so -1 prints as "ff" rather than
                // "ffffffff".
                int v = src[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv + " ");
            }
            s = stringBuilder.toString();
        }
        return s;
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        try {
            if (session != null && session.isConnected()) {
                if (message != null) {
                    // The message is taken to be the codec's byte array; a failed cast or parse is
                    // caught and printed below.
                    CmdSignProtos.CmdSignPb cmdSignPb = CmdSignProtos.CmdSignPb.parseFrom((byte[]) message);
                    CmdSign sign = (CmdSign) PbTransfer.pbToVo(PbTransfer.SIGN_FIELDS, cmdSignPb, CmdSign.class);
                    // Server-pushed notifications are not replies, so they run at once with no
                    // callback lookup.
                    if ("FSC_NOTIFY_POST".equals(sign.getCmdCode())) {
                        Scheduler.nowSchedule(new FscNotifyPostCmd(sign));
                    } else {
                        ARsCmd cmd;
                        synchronized (commandMap) {
                            // An unknown or already expired token finds nothing, and the reply is
                            // dropped.
                            cmd = commandMap.get(sign.getToken());
                        }
                        if (cmd != null) {
                            // On SYSTEM_ERROR the callback's resp is not called; listeners get the
                            // command code instead.
                            if (ResqCode.SYSTEM_ERROR.equals(sign.getRespCode())) {
                                MsgDispater.dispatchMsg("SYSTEM_ERROR", cmd.getCmdCode());
                            } else {
                                cmd.resp(sign);
                                cmd.respAfterDo();
                            }
                            // Removed in both cases, so each callback handles at most one reply.
                            synchronized (commandMap) {
                                commandMap.remove(sign.getToken());
                            }
                        }
                    }
                    // Runs after every parsed message, including notifications and replies without
                    // a callback.
                    Scheduler.unLockExe();
                    Scheduler.doCmd();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sessionClosed(IoSession session) throws Exception {
        // Reached both when the link drops and when closed() is called, so either leads to
        // reconnect retries.
        isConnect = false;
        startAutoConnect();
        MsgDispater.dispatchMsg("SERVER_CONNECT", (byte) 0);
    }

    /**
     * First attempt after 5 s, then every 7 s; each run calls connect only while the link is down,
     * and connect itself stops this timer before trying.
     */
    public void startAutoConnect() {
        connectTimer = new Timer();
        connectTask = new TimerTask() {
            @Override
            public void run() {
                if (!isConnect) {
                    ServerConnector instance = ServerConnector.getInstance();
                    instance.connect();
                }
            }
        };
        connectTimer.schedule(connectTask, 5000, 7000);
        doConnect = true;
    }

    public void stopAutoConnect() {
        // With nothing scheduled both fields are null and only the flag is reset.
        if (connectTask != null) {
            connectTask.cancel();
            connectTask = null;
        }
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }

        doConnect = false;
    }

    public boolean isDoConnect() {
        return doConnect;
    }

    public boolean isConnect() {
        return isConnect;
    }


}
