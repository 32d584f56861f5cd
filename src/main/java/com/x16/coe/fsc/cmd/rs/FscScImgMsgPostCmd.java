/*
 * Asks the server to post a whiteboard image message, carrying the image file path in the
 * command's msg field rather than in a protobuf payload, and shows a not-logged-in-to-whiteboard
 * error when the reply is FAIL.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.ResqCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

/**
 * 提交白板图片 新消息
 */
public class FscScImgMsgPostCmd extends ARsCmd {

    private String filePath;

    public FscScImgMsgPostCmd(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb("FSC_SC_IMG_MSG_POST");
        sign = sign.toBuilder().setMsg(filePath).build();
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        // Any response code other than FAIL is ignored.
        if (ResqCode.FAIL.equals(sign.getRespCode())) {
            super.showError("您没有登陆白板");
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_SC_IMG_MSG_POST";
    }
}
