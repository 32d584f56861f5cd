/*
 * Pages through questions from the server. req puts lastId in the id field and userId in the
 * createdBy field of a QuesPb. resp converts the returned QuesListPb and dispatches it under one
 * of two names chosen by userId, not under the command code.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscQuesProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscQuesVO;

import java.util.ArrayList;
import java.util.List;

public class FscQaQuesListCmd extends ARsCmd {

    private Long lastId;

    private Long userId;

    public FscQaQuesListCmd(Long lastId, Long userId) {
        this.lastId = lastId;
        this.userId = userId;
    }

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                getCmdCode(),
                FscQuesProtos.QuesPb.newBuilder().setId(lastId).setCreatedBy(userId).build().toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // Empty by default, so an empty payload still dispatches an empty list on the chosen
            // name.
            List<FscQuesVO> quesVOList = new ArrayList<>();
            if(sign.getSource() != null) {
                FscQuesProtos.QuesListPb quesListPb = FscQuesProtos.QuesListPb.parseFrom(
                        sign.getSource());
                quesVOList = PbTransfer.listPbToVo(
                        PbTransfer.FSC_QUES_FIELD,
                        quesListPb.getQuesList(),
                        FscQuesVO.class
                );
            }
            // The Long is unboxed for this comparison. A userId of 0 selects
            // FSC_QUES_LIST_OLD_ALL; any other value, for example 42, selects
            // FSC_QUES_LIST_OLD_MY.
            if(userId == 0) {
                super.dispatchMsg("FSC_QUES_LIST_OLD_ALL", quesVOList);
            } else {
                super.dispatchMsg("FSC_QUES_LIST_OLD_MY", quesVOList);
            }
        } catch (Exception e) {
            // A parse or conversion failure is only logged, and neither name is dispatched.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_QUES_LIST";
    }

    @Override
    public boolean isSingleReq() {
        return true;
    }
}
