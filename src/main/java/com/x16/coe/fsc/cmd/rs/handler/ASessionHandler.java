/*
 * Base for handlers that apply synced sessions of one type, identified by getType. exeChatSession
 * takes the whole synced list, and exeFscSession updates one session against its stored copy. The
 * helpers reach the app singleton's DAO session and current user.
 */
package com.x16.coe.fsc.cmd.rs.handler;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.vo.DaoSession;
import com.x16.coe.fsc.vo.FscSessionVO;

public abstract class ASessionHandler {

    protected MsgRegister msgRegister = MsgRegister.getRegister();

    public abstract Integer getType();

    public abstract void exeChatSession(FscSessionListProtos.FscSessionPbList chatSessionPbSyncVO) throws Exception;

    public abstract void exeFscSession(FscSessionVO sessionVO, FscSessionVO dbSession) throws Exception;

    protected DaoSession getDaoSession(){
        return FscApp.instance.getMaDaoSession();
    }

    protected FscApp getApp(){
        return FscApp.instance;
    }

    protected FscUserVO getFscUserVO(){
        return getApp().getMaUser();
    }

    /**
     * Always sends status byte 1, so subclasses have no way to report failure through this helper.
     */
    protected void dispatchMsg(String cmdCode, Object msgData){
        msgRegister.dispatchMsg(cmdCode, (byte) 1, msgData);
    }

}
