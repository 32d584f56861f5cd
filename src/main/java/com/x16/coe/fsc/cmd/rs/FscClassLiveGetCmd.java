/*
 * Asks the server for the live session of one class and passes the decoded FscClassLivePb to
 * listeners under FSC_CLASS_LIVE_GET. resp dispatches null when the response code is not success
 * or the payload is missing, so listeners must treat null as having no live data.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.RespCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassLiveProtos;

public class FscClassLiveGetCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private Long classId;

    public FscClassLiveGetCmd(Long classId) {
        this.classId = classId;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscClassLiveProtos.FscClassLivePb builder = FscClassLiveProtos.FscClassLivePb.newBuilder()
                .setClassId(classId)
                .build();
        return super.buildCmdSignPb(builder.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        // Both checks must pass before parseFrom; a successful reply with no payload is reported
        // as null too.
        if (sign.getRespCode().equals(RespCode.SUCCESS) && sign.getSource() != null) {
            try {
                FscClassLiveProtos.FscClassLivePb classLivePb = FscClassLiveProtos.FscClassLivePb.parseFrom(sign.getSource());
                super.dispatchMsg("FSC_CLASS_LIVE_GET", classLivePb);
            } catch (InvalidProtocolBufferException e) {
                // A payload that fails to parse is only printed and nothing is dispatched, unlike
                // the null sent for failed replies.
                e.printStackTrace();
            }
        } else {
            super.dispatchMsg("FSC_CLASS_LIVE_GET", null);
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_LIVE_GET";
    }
}
