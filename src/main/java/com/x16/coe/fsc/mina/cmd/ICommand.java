/*
 * Contract for a command handler: its code, an execute step returning a CmdSign, a notify step,
 * and two flags.
 */
package com.x16.coe.fsc.mina.cmd;

import com.x16.coe.fsc.context.Context;

public interface ICommand {

    String getCmdCode();

    CmdSign execute(Context context, CmdSign cmdSign) throws Exception;

    void doNotify(Context context, CmdSign cmdSign) throws Exception;

    boolean deprecated();

    boolean anon();

}
