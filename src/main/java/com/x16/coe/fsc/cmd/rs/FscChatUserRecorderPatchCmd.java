/*
 * Sends an update of an existing one-to-one chat record and applies the server's reply as a
 * recall. The constructor loads the record by id through LcFscChatUserRecorderGetCmd, so req sends
 * the record as it was at construction. req sends nothing when the load found no record. resp
 * takes the type and timestamp from the reply, replaces the stored message with a fixed text,
 * saves the row and announces the record id under CHAT_RECORDER_RECALL.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatUserRecorderGetCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatUserProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

public class FscChatUserRecorderPatchCmd extends ARsCmd {
    private FscSessionVO sessionVO;
    private FscChatUserRecorderVO recorderVO;

    public FscChatUserRecorderPatchCmd(long id, FscSessionVO sessionVO) {
        this.sessionVO = sessionVO;
        // The record is read once here, when the command is built, not when req runs.
        this.recorderVO = (FscChatUserRecorderVO) Scheduler.syncSchedule(new LcFscChatUserRecorderGetCmd(id));
    }

    public void req() {
        // When the lookup returned null, nothing is built or sent.
        if (recorderVO != null) {
            try {
                CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(this.getCmdCode(),
                        ((FscChatUserProtos.URecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_USER_RECORDER_FIELDS,
                        recorderVO, FscChatUserProtos.URecorderPb.class)).toByteString());
                super.send(sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resp(CmdSign sign) {
        try {
            FscChatUserProtos.URecorderPb recorderPb = FscChatUserProtos.URecorderPb.parseFrom(sign.getSource());
            FscChatUserRecorderVO respVO = (FscChatUserRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_USER_RECORDER_FIELDS,recorderPb,FscChatUserRecorderVO.class);
            // Only type, message and timestamp change; the id and every other stored field stay as
            // loaded.
            recorderVO.setType(respVO.getType());
            recorderVO.setMessage("我撤回了一条消息");
            recorderVO.setTimestamp(respVO.getTimestamp());

            FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
            recorderVODao.update(recorderVO);
            // Only the id is dispatched, and it goes through MsgDispater directly rather than the
            // inherited dispatchMsg.
            MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL",recorderVO.getId());

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getCmdCode() {
        return "FSC_CHAT_USER_RECORDER_PATCH";
    }
}
