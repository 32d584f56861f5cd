/*
 * Asks the server for an unread count and sends it through "FSC_FIND_UNREAD_PATCH". Any parse
 * failure sends 0, so listeners always receive a number.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.MsgCountProtos.MsgCountPb;

public class FscFindMsgCountCmd extends ARcHttpCmd<CmdSignPb> {

    @Override
    public CmdSignPb req() {
        MsgCountPb.Builder builder = MsgCountPb.newBuilder();
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            MsgCountPb msgCountPb = MsgCountPb.parseFrom(cmdSign.getSource());
            super.dispatchMsg("FSC_FIND_UNREAD_PATCH", msgCountPb.getGuCount());
        } catch (Exception e) {
            e.printStackTrace();
            super.dispatchMsg("FSC_FIND_UNREAD_PATCH", 0);
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_MSG_COUNT_GET";
    }
}
