/*
 * Deletes an answer on the server, but only when the signed-in user created it. On reply it
 * dispatches the answer held by the command under FSC_ANSWER_DEL, whatever the reply contains.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscAnswerProtos;
import com.x16.coe.fsc.vo.FscAnswerVO;

public class FscQaAnswerDelCmd extends ARsCmd {

    private FscAnswerVO answerVO;

    public FscQaAnswerDelCmd(FscAnswerVO answerVO) {
        this.answerVO = answerVO;
    }

    @Override
    public void req() {
        // Compares the signed-in user's id with createdBy. For someone else's answer an error is
        // shown and nothing is sent, so resp never runs.
        if(!super.getFscUserVO().getId().equals(this.answerVO.getCreatedBy())) {
            showError("不能删除他人的消息！");
        } else {
            CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                    getCmdCode(),
                    FscAnswerProtos.AnswerPb.newBuilder().setId(this.answerVO.getId()).build().toByteString()
            );
            super.send(sign);
        }
    }

    @Override
    public void resp(CmdSign sign) {
        super.dispatchMsg(
                getCmdCode(),
                this.answerVO
        );
    }

    @Override
    public String getCmdCode() {
        return "FSC_ANSWER_DEL";
    }
}
