/*
 * Base for remote commands: execute() wraps the subclass's req() in a deferred Observable, and the
 * helpers build the protobuf envelope, the device info and handler messages. The envelope builder
 * also keeps a CmdSign copy of the last envelope it built, which getCmdSign() returns. Optional
 * hooks run after the request (reqAfterDo) and after the response (respAfterDo, invoked by
 * callers). Subclasses fix the server type through getRsType(), and may override getVersion() and
 * the empty onError().
 */
package com.x16.coe.fsc.cmd.rs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.ACmd;
import com.x16.coe.fsc.cmd.IReqAfterDo;
import com.x16.coe.fsc.cmd.IRespAfterDo;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.model.PhoneInfoVO;
import com.x16.coe.fsc.net.RcServerEnum;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.PhoneInfoProtos.PhoneInfoPb;
import com.x16.coe.fsc.util.PbTransfer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.UUID;

public abstract class ARcCmd<T> extends ACmd<T> {

    /**
     * Overwritten by each buildCmdSignPb call; stays unchanged if the protobuf-to-VO conversion
     * fails.
     */
    private CmdSign cmdSign;
    /**
     * May be null, in which case both sendMessage overloads do nothing.
     */
    protected BaseHandler handler;
    private IReqAfterDo reqAfterDo;
    protected IRespAfterDo respAfterDo;

    @Override
    public Observable<T> execute() {
        // The flatMap over a single item defers all work until subscription, so each subscriber
        // triggers a fresh req() call.
        return Observable.just(1).flatMap(new Function<Integer, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(@NonNull Integer integer) throws Exception {
                return Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> e) throws Exception {
                        // If req() throws, Observable.create routes it to onError and reqAfterDo
                        // is skipped.
                        T t = req();
                        reqAfterDo();
                        // A null request still completes the stream, just without emitting an
                        // item.
                        if (t != null) {
                            e.onNext(t);
                        }
                        e.onComplete();
                    }
                });
            }
        });
    }

    protected void showError(String mgs){
        final Context context = super.getApp().getApplicationContext();
        // Shown on the main looper, as a Toast needs one.
        new Handler(Looper.getMainLooper()).post(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(context, mgs, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected CmdSignPb buildCmdSignPb(){
        return buildCmdSignPb(null, null);
    }

    protected CmdSignPb buildCmdSignPb(ByteString source) {
        return buildCmdSignPb(null, source);
    }

    /**
     * Every envelope opens a transaction and gets a new random UUID token, so two calls never
     * share a token; the session token, request code and payload are set only when non-null.
     */
    protected CmdSignPb buildCmdSignPb(String reqCode, ByteString source) {
        CmdSignPb.Builder cb = CmdSignPb.newBuilder().
                setCmdVersion(getVersion()).
                setCmdCode(getCmdCode()).
                setOpenTransaction(true).
                setToken(UUID.randomUUID().toString());
        if (Constants.SESSION_TOKEN != null) {
            cb.setSessionToken(Constants.SESSION_TOKEN);
        }
        if (reqCode != null) {
            cb.setReqCode(reqCode);
        }
        if (source != null) {
            cb.setSource(source);
        }

        // The VO copy is kept for getCmdSign(); a conversion failure is only printed, and the
        // protobuf is still returned.
        CmdSignPb csPb =  cb.build();
        try {
            this.cmdSign = (CmdSign) PbTransfer.pbToVo(PbTransfer.SIGN_FIELDS, csPb, CmdSign.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return csPb;
    }

    /**
     * Reads the shared phone info from the application instance; protobuf setters reject null
     * strings, so each of these fields must be non-null.
     */
    protected PhoneInfoPb buildPhoneInfo(){
        PhoneInfoVO phoneInfo = FscApp.instance.phoneInfo;
        return PhoneInfoPb.newBuilder()
                .setDeviceId(phoneInfo.getDeviceId())
                .setSubscriberId(phoneInfo.getSubscriberId())
                .setModel(phoneInfo.getModel())
                .setBrand(phoneInfo.getBrand())
                .setNumber(phoneInfo.getNumber())
                .setAppVersion(phoneInfo.getAppVersion())
                .setOsVersion(phoneInfo.getOsVersion())
                .build();
    }

    /**
     * The byte code is widened to the message's int what, with both int arguments set to 0.
     */
    protected void sendMessage(byte what, Object obj){
        if (this.handler != null) {
            this.handler.sendMessage(this.handler.obtainMessage(what, 0, 0, obj));
        }
    }

    protected void sendMessage(byte what){
        if (this.handler != null) {
            this.handler.sendMessage(this.handler.obtainMessage(what));
        }
    }

    public abstract RcServerEnum getRsType();

    /**
     * Default does nothing; subclasses override it to react to a failed command.
     */
    public void onError(CmdSign cmdSign){

    }

    public BaseHandler getHandler() {
        return handler;
    }

    public void setHandler(BaseHandler handler) {
        this.handler = handler;
    }

    /**
     * Not called by execute(); whoever handles the response is expected to call it.
     */
    public void respAfterDo() {
        if (this.respAfterDo != null) {
            this.respAfterDo.execute();
        }
    }

    public void reqAfterDo() {
        if (this.reqAfterDo != null) {
            this.reqAfterDo.execute();
        }
    }

    /**
     * Returns this so the hooks can be chained onto construction.
     */
    public ARcCmd setRespAfterDo(IRespAfterDo respAfterDo) {
        this.respAfterDo = respAfterDo;
        return this;
    }

    public ARcCmd setReqAfterDo(IReqAfterDo reqAfterDo) {
        this.reqAfterDo = reqAfterDo;
        return this;
    }

    public CmdSign getCmdSign() {
        return cmdSign;
    }

    @Override
    public boolean isRcCmd() {
        return true;
    }

    /**
     * Sent as cmdVersion in every envelope built by buildCmdSignPb.
     */
    public String getVersion() {
        return "1";
    }
}
