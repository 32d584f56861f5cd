/*
 * Base for local commands run in the caller's thread: execute() just returns req(), resp() does
 * nothing, isRcCmd() is false and getCmdCode() is null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.cmd.ACmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;

/**
 * Description : 本地指令
 */
public abstract class ALcCmd<T> extends ACmd<T> {

    @Override
    public T execute() throws Exception {
        return req();
    }

    @Override
    public void resp(CmdSign cmdSign) throws Exception {

    }

    @Override
    public boolean isRcCmd() {
        return false;
    }

    @Override
    public String getCmdCode() {
        return null;
    }
}
