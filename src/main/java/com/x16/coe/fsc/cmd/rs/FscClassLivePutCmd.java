/*
 * Creates or changes a class live session, with reqCode choosing the operation. The constructor
 * builds the request up front, and req only encodes it and sends it with reqCode. Only
 * CLASS_LIVE_POST replies are dispatched, either as the created FscClassLivePb or as null when the
 * payload is empty; other codes produce no message.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassLiveProtos;

public class FscClassLivePutCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private FscClassLiveProtos.FscClassLivePb.Builder builder;
    private String reqCode;

    public FscClassLivePutCmd(Long targetId, String reqCode) {
        this.reqCode = reqCode;
        // The same id parameter fills a different field depending on the code. new
        // FscClassLivePutCmd(5L, "CLASS_LIVE_POST") sets classId to 5, while any other code sets
        // id to 5.
        if (reqCode.equals("CLASS_LIVE_POST")) {
            this.builder = FscClassLiveProtos.FscClassLivePb.newBuilder()
                    .setClassId(targetId);
        } else {
            this.builder = FscClassLiveProtos.FscClassLivePb.newBuilder()
                    .setId(targetId);
        }
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        return builder != null ? super.buildCmdSignPb(reqCode, builder.build().toByteString()) : null;
    }

    @Override
    public void resp(CmdSign sign) throws Exception {
        if (reqCode.equals("CLASS_LIVE_POST")) { // 创建课程的直播
            if (sign.getSource() != null) {
                // Parse errors are not caught here; they propagate through the throws clause to
                // whoever calls resp.
                FscClassLiveProtos.FscClassLivePb classLivePb = FscClassLiveProtos.FscClassLivePb.parseFrom(sign.getSource());
                super.dispatchMsg("FSC_CLASS_LIVE_PUT", classLivePb);
            } else {
                super.dispatchMsg("FSC_CLASS_LIVE_PUT", null);
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_LIVE_PUT";
    }
}
