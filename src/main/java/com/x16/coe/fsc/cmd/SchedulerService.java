/*
 * Android service that sends remote commands from a queue and routes their replies. onCreate
 * subscribes handlers to the CMD_POST and CMD_RESP messages, and posted commands join cmdStack.
 * doCmd sends the head of the queue through the Connector for its rsType, and exeRc files the
 * command in rcMap under its request token. respCmd finds the pending command by the reply's
 * token, runs its success or error path, removes it and calls doCmd for the next. Failures are
 * retried by requeueing while ACmd.retry() allows it.
 */
package com.x16.coe.fsc.cmd;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.x16.coe.fsc.cmd.rs.ARcCmd;
import com.x16.coe.fsc.cmd.rs.FscNotifyPostCmd;
import com.x16.coe.fsc.cmd.rs.RcServerListCmd;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.mina.code.RespCode;
import com.x16.coe.fsc.net.Connector;
import com.x16.coe.fsc.net.IConnector;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.util.PbTransfer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SchedulerService extends Service {

    protected MsgRegister msgRegister = MsgRegister.getRegister();

    /**
     * Commands waiting to be sent, in arrival order; doCmd takes them from the head.
     */
    private ConcurrentLinkedQueue<ARcCmd> cmdStack = new ConcurrentLinkedQueue<>();

    /**
     * Commands already sent and awaiting a reply, keyed by token, for respCmd to look up.
     */
    private Map<String, ARcCmd> rcMap = new ConcurrentHashMap<>();

    /**
     * 添加指令handle
     */
    @SuppressLint("HandlerLeak")
    private BaseHandler addCmdHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the command that Scheduler.schedule(ARcCmd) posted under CMD_POST.
            ARcCmd cmd = (ARcCmd) msg.obj;
            SchedulerService.this.schedule(cmd);
        }
    };
    /**
     * 指令响应handle
     */
    @SuppressLint("HandlerLeak")
    private BaseHandler respCmdHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            CmdSign sign = (CmdSign) msg.obj;
            SchedulerService.this.respCmd(sign);
        }
    };

    public void addCmd(String cmdCode, ARcCmd command) {
        if (command != null) {
            rcMap.put(cmdCode, command);
        }
    }

    public ARcCmd getCmd(String cmdCode) {

        return rcMap.get(cmdCode);
    }

    public void removeCmd(String cmdCode) {
        if (cmdCode != null) {
            rcMap.remove(cmdCode);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 注册指令广播
        msgRegister.registerMsg("CMD_POST", addCmdHandler);
        // 注册指令响应广播
        msgRegister.registerMsg("CMD_RESP", respCmdHandler);

        Scheduler.schedule(new RcServerListCmd());
    }

    /**
     * Returns false without queueing when the command is single and one with the same code is
     * still waiting in cmdStack; commands already sent and sitting in rcMap are not checked.
     */
    public boolean schedule(ARcCmd cmd) {
        if (cmd.isSingle()) {
            for (Iterator<ARcCmd> it = cmdStack.iterator(); it.hasNext(); ) {
                ICommand stackCmd = it.next();
                if (stackCmd.getCmdCode().equals(cmd.getCmdCode())) {
                    return false;
                }
            }
        }
        cmdStack.add(cmd);
        doCmd();
        return true;
    }

    /**
     * Sends at most one command per call. If the connector for the command's rsType is down, the
     * command goes back to the tail and waits for the next doCmd call, which comes from a new
     * schedule or a reply.
     */
    public void doCmd() {

        ARcCmd cmd = cmdStack.poll();
        if (cmd != null) {
            IConnector connector = Connector.getConnector(cmd.getRsType());
            if (!connector.isConnected()) {
                cmdStack.add(cmd);
                return;
            }
            exeRc(cmd).subscribe(new Observer<CmdSignProtos.CmdSignPb>() {
                @Override
                public void onSubscribe(Disposable d) {
                    System.out.println("");
                }

                @Override
                public void onNext(CmdSignProtos.CmdSignPb pb) {

                    try {
                        CmdSign sign = (CmdSign) PbTransfer.pbToVo(PbTransfer.SIGN_FIELDS, pb, CmdSign.class);
                        // An ERROR_POST sign uses the retry budget: the command is queued again,
                        // or on giving up gets onError, and the next queued command is sent.
                        if (sign.getCmdCode().equals("ERROR_POST")) {
                            // 错误信息
                            if (cmd.retry()) {
                                removeCmd(cmd.getToken());
                                schedule(cmd);
                            } else {
                                // 放弃
                                removeCmd(cmd.getToken());
                                cmd.onError(sign);
                                doCmd();
                            }
                        } else {
                            respCmd(sign);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Stream failures share the same budget; on giving up, the command's own sign,
                    // if any, is marked FAIL with the exception text.
                    if (cmd.retry()) {
                        removeCmd(cmd.getToken());
                        schedule(cmd);
                    } else {
                        // 放弃
                        if (cmd.getCmdSign() != null) {
                            cmd.getCmdSign().setRespCode(RespCode.FAIL);
                            cmd.getCmdSign().setMsg(e.toString());
                        }
                        cmd.onError(cmd.getCmdSign());
                    }
                }

                @Override
                public void onComplete() {
                    System.out.println("");
                }
            });
        }
    }

    public <T extends CmdSignProtos.CmdSignPb> Observable exeRc(final ARcCmd<T> cmd) {
        // Emissions of execute() are sent on a new thread after the command is stored in rcMap
        // under the emitted token, so the reply can find it. The Observer then runs on the main
        // thread.
        if (Constants.APP_ENV.equals("dev")) {
            Log.e("cmd", cmd.getCmdCode() + " req");
        }
        return cmd.execute()
            .observeOn(Schedulers.newThread())
            .flatMap(r -> {
                addCmd(r.getToken(), cmd);
                IConnector connector = Connector.getConnector(cmd.getRsType());
                return connector.send(r);
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    public void respCmd(CmdSign sign) {
        if (Constants.APP_ENV.equals("dev")) {
            Log.e("cmd", sign.getCmdCode() + " resp");
        }

        // These signs are not matched to a pending command; each one starts a new
        // FscNotifyPostCmd.
        if ("FSC_NOTIFY_POST".equals(sign.getCmdCode())) {
            // 远程调用返回值(提示效果)
            Scheduler.schedule(new FscNotifyPostCmd(sign));
        } else {
            // Replies with unknown tokens are dropped. A SUCCESS code runs resp and then
            // respAfterDo; any other code goes to onError, and the command is removed even if
            // these throw.
            ARcCmd cmd = this.getCmd(sign.getToken());
            if (cmd != null) {
                try {
                    if (RespCode.SUCCESS.equals(sign.getRespCode())) {
                        cmd.resp(sign);
                        // 响应结束后执行
                        cmd.respAfterDo();

                    } else {
                        cmd.onError(sign);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.removeCmd(sign.getToken());
            }
        }

        // Every reply, matched or not, triggers sending the next queued command.
        this.doCmd();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
