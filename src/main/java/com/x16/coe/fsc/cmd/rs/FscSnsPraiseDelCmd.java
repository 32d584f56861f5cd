/*
 * Withdraws the user's praise on a message by sending its id. Whatever the reply, a full feed sync
 * then refreshes the local praise rows, counts and unread state.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSnsProtos;

public class FscSnsPraiseDelCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private Long msgId;
    public FscSnsPraiseDelCmd(Long msgId) {
        this.msgId=msgId;
    }
    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscSnsProtos.FscSnsPraisePb build = FscSnsProtos.FscSnsPraisePb.newBuilder()
                .setMsgId(msgId)
                .build();

        return super.buildCmdSignPb(build.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        // The reply body is not read; the follow-up sync reloads the praise state from the server.
        Scheduler.schedule(new FscSnsMsgListCmd());
    }

    @Override
    public String getCmdCode() {
        return "FSC_SNS_PRAISE_DEL";
    }
}
