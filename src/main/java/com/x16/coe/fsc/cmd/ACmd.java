/*
 * Base for every command: each instance gets the shared MsgRegister, accessors that reach
 * preferences, the DAO session, the database and the current user through FscApp.instance, a
 * token, a retry budget, NORMAL level and not-single defaults. Subclasses supply req() and resp().
 * The dispatchMsg overloads forward to the register and use 1 for what when it is omitted.
 */
package com.x16.coe.fsc.cmd;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.DaoSession;

public abstract class ACmd<T> implements ICommand<T> {

    protected MsgRegister msgRegister = MsgRegister.getRegister();

    /**
     * Retry budget per instance: retry() grants two retries and then refuses.
     */
    private int retryCount = 2;

    public String token;

    @Override
    public CmdLevelEnum level() {
        return CmdLevelEnum.NORMAL;
    }

    @Override
    public boolean isSingle() {
        return false;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean retry() {
        // Example: starting from 2, calls return true, true, then false every time after, with the
        // count held at 0.
        if (retryCount == 0) {
            return false;
        }
        retryCount--;
        return true;
    }

    protected FscApp getApp() {
        return FscApp.instance;
    }

    protected SharedPreferences getSharedPreferences() {
        return FscApp.instance.getSharedPreferences();
    }

    protected DaoSession getDaoSession() {
        return FscApp.instance.getMaDaoSession();
    }

    protected SQLiteDatabase getDb() {
        return FscApp.instance.getDb();
    }

    protected FscUserVO getFscUserVO() {

        return this.getApp().getMaUser();
    }

    protected void dispatchMsg(String msgCode) {
        msgRegister.dispatchMsg(msgCode, (byte) 1);
    }

    protected void dispatchMsg(String msgCode, Object data) {
        msgRegister.dispatchMsg(msgCode, (byte) 1, data);
    }

    protected void dispatchMsg(String msgCode, byte what) {
        msgRegister.dispatchMsg(msgCode, what);
    }

    protected void dispatchMsg(String msgCode, byte what, Object data) {
        msgRegister.dispatchMsg(msgCode, what, data);
    }

    protected void dispatchMsg(String msgCode, byte what, int arg1, Object data) {
        msgRegister.dispatchMsg(msgCode, what, arg1, data);
    }

    public abstract T req() throws Exception;

    public abstract void resp(CmdSign cmdSign) throws Exception;
}
