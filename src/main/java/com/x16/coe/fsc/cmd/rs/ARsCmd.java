package com.x16.coe.fsc.cmd.rs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.x16.coe.fsc.ServerConnector;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.IRespAfterDo;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.vo.DaoSession;

import org.apache.mina.core.session.IoSession;

import java.util.UUID;

/**
 * 远程指令 (MINA). req() builds a sign and sends it over ServerConnector, which keeps the command
 * under the sign's token until ServerHandler hands it the reply through resp(). Run through
 * Scheduler.schedule / nowSchedule.
 * Not an ACmd: subclasses declare void req(), which cannot override ACmd's T req().
 */
public abstract class ARsCmd {

    protected MsgRegister msgRegister = MsgRegister.getRegister();

    protected BaseHandler handler;

    private IRespAfterDo respAfterDo;

    /**
     * Time of the last send; ServerHandler drops a callback 15 s after it.
     */
    private long createdTime = System.currentTimeMillis();

    public abstract void req();

    public abstract void resp(CmdSign cmdSign);

    public abstract String getCmdCode();

    /**
     * With true, Scheduler.schedule keeps at most one queued command per command code.
     */
    public boolean isSingleReq() {
        return false;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void respAfterDo() {
        if (this.respAfterDo != null) {
            this.respAfterDo.execute();
        }
    }

    /**
     * Returns this so the hook can be set on creation.
     */
    public ARsCmd setRespAfterDo(IRespAfterDo respAfterDo) {
        this.respAfterDo = respAfterDo;
        return this;
    }

    public void setHandler(BaseHandler handler) {
        this.handler = handler;
    }

    protected CmdSignPb buildCmdSignPb(String cmdCode) {
        return buildCmdSignPb(cmdCode, null);
    }

    protected CmdSignPb buildCmdSignPb(String cmdCode, ByteString source) {
        return buildCmdSignPb(cmdCode, null, source);
    }

    /**
     * Fresh random token per sign; session token, request code and source are set only when
     * non-null.
     */
    protected CmdSignPb buildCmdSignPb(String cmdCode, String reqCode, ByteString source) {
        CmdSignPb.Builder cb = CmdSignPb.newBuilder()
                .setCmdVersion("1")
                .setCmdCode(cmdCode)
                .setOpenTransaction(true)
                .setToken(UUID.randomUUID().toString());
        if (Constants.SESSION_TOKEN != null) {
            cb.setSessionToken(Constants.SESSION_TOKEN);
        }
        if (reqCode != null) {
            cb.setReqCode(reqCode);
        }
        if (source != null) {
            cb.setSource(source);
        }
        return cb.build();
    }

    /**
     * Registers this command under the sign's token and writes the sign. Without a connected
     * session nothing is sent and an error toast is shown.
     */
    protected void send(CmdSignPb sign) {
        ServerConnector connector = ServerConnector.getInstance();
        IoSession session = connector.getSession();
        if (session == null || !session.isConnected()) {
            showError("服务器连接失败,请稍候再试");
            return;
        }
        this.createdTime = System.currentTimeMillis();
        connector.addCallback(sign.getToken(), this);
        session.write(sign);
    }

    protected void showError(final String mgs) {
        final Context context = getApp().getApplicationContext();
        // Shown on the main looper, as a Toast needs one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, mgs, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void sendMessage(byte what) {
        // With no handler set, the message is dropped.
        if (this.handler != null) {
            this.handler.sendMessage(this.handler.obtainMessage(what));
        }
    }

    protected FscApp getApp() {
        return FscApp.instance;
    }

    protected DaoSession getDaoSession() {
        return FscApp.instance.getMaDaoSession();
    }

    protected SQLiteDatabase getDb() {
        return FscApp.instance.getDb();
    }

    protected FscUserVO getFscUserVO() {
        return getApp().getMaUser();
    }

    /**
     * Overloads without a what value send what = 1.
     */
    protected void dispatchMsg(String msgCode) {
        msgRegister.dispatchMsg(msgCode, (byte) 1);
    }

    protected void dispatchMsg(String msgCode, Object data) {
        msgRegister.dispatchMsg(msgCode, (byte) 1, data);
    }

    protected void dispatchMsg(String msgCode, byte what, Object data) {
        msgRegister.dispatchMsg(msgCode, what, data);
    }
}
