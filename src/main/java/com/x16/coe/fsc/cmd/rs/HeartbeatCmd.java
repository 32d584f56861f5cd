/*
 * Sends an empty signed command over the socket command base rather than HTTP and ignores whatever
 * comes back.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

public class HeartbeatCmd extends ARcSocketCmd<CmdSignProtos.CmdSignPb> {


    @Override
    public CmdSignProtos.CmdSignPb req() {
        return super.buildCmdSignPb();
    }

    @Override
    public void resp(CmdSign sign) throws Exception {
        //do-nothing
    }

    @Override
    public String getCmdCode() {
        return "HEARTBEAT";
    }
}
