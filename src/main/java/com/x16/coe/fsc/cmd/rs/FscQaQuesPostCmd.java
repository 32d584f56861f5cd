/*
 * Posts a new question with a title and content to the server under FSC_QUES_POST, then turns the
 * server's reply into a question VO and dispatches it under the same code. The caller builds the
 * command with both strings, req packs them into a QuesPb and sends it, and resp handles the
 * reply.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscQuesProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscQuesVO;

/**
 * 提交 新 问题
 */
public class FscQaQuesPostCmd extends ARsCmd {

    private String title;
    private String content;

    public FscQaQuesPostCmd(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                "FSC_QUES_POST",
                FscQuesProtos.QuesPb.newBuilder()
                                .setTitle(title)
                                .setContent(content)
                                .build()
                                .toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            if (sign.getSource() != null) {
                // Nothing is dispatched when the reply has no payload, or when parsing or
                // conversion throws; the exception is only printed.
                FscQuesProtos.QuesPb quesPb = FscQuesProtos.QuesPb.parseFrom(sign.getSource());
                FscQuesVO quesVO = (FscQuesVO)PbTransfer.pbToVo(PbTransfer.FSC_QUES_FIELD, quesPb, FscQuesVO.class);
                super.dispatchMsg("FSC_QUES_POST", quesVO);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_QUES_POST";
    }
}
