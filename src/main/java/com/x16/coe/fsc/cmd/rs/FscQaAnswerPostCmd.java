/*
 * Posts a new answer to a question and relays the result. req sends the question id and the answer
 * text in an AnswerPb. resp parses the returned AnswerPb, converts it with the same field list
 * used for answer lists, and dispatches it under FSC_ANSWER_POST without storing it locally.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscAnswerProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscAnswerVO;

public class FscQaAnswerPostCmd extends ARsCmd {

    private Long quesId;

    private String content;

    public FscQaAnswerPostCmd(Long quesId, String content) {
        this.quesId = quesId;
        this.content = content;
    }

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                getCmdCode(),
                FscAnswerProtos.AnswerPb.newBuilder().setQuesId(quesId).setAnswer(this.content).build().toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // The dispatched object is built from the server's reply, not from quesId and content,
            // so it carries the fields the server filled in. With no payload, listeners receive
            // nothing.
            if(sign.getSource() != null) {
                FscAnswerProtos.AnswerPb answerPb = FscAnswerProtos.AnswerPb.parseFrom(
                        sign.getSource());
                FscAnswerVO answerVO = (FscAnswerVO)PbTransfer.pbToVo(
                        PbTransfer.FSC_ANSWER_FIELD,
                        answerPb,
                        FscAnswerVO.class
                );
                super.dispatchMsg(
                        getCmdCode(),
                        answerVO
                );
            }
        } catch (Exception e) {
            // A parse or conversion failure is only logged, and no dispatch follows.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_ANSWER_POST";
    }
}
