/*
 * Fetches the answers to one question. req sends an AnswerPb carrying only the question id. resp
 * converts the returned AnswerListPb into FscAnswerVO objects and dispatches them under
 * FSC_ANSWER_LIST. isSingleReq returns true for this command.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscAnswerProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscAnswerVO;

import java.util.ArrayList;
import java.util.List;

public class FscQaAnswerListCmd extends ARsCmd {

    private Long quesId;

    public FscQaAnswerListCmd(Long quesId) {
        this.quesId = quesId;
    }

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                getCmdCode(),
                FscAnswerProtos.AnswerPb.newBuilder().setQuesId(quesId).build().toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // Starts as an empty list, so a reply without payload still dispatches an empty list
            // instead of nothing.
            List<FscAnswerVO> answerVOList = new ArrayList<>();
            if(sign.getSource() != null) {
                FscAnswerProtos.AnswerListPb quesListPb = FscAnswerProtos.AnswerListPb.parseFrom(
                        sign.getSource());
                answerVOList = PbTransfer.listPbToVo(
                        PbTransfer.FSC_ANSWER_FIELD,
                        quesListPb.getAnswerList(),
                        FscAnswerVO.class
                );
            }
            super.dispatchMsg(
                    getCmdCode(),
                    answerVOList
            );
        } catch (Exception e) {
            // On a parse or conversion failure nothing is dispatched, unlike the case of an empty
            // payload.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_ANSWER_LIST";
    }

    @Override
    public boolean isSingleReq() {
        return true;
    }
}
