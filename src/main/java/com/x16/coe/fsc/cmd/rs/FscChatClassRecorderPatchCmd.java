/*
 * Recalls a sent class-chat message. The constructor loads the local recorder by id, and req sends
 * it to the server under the patch code. resp applies the server's type and timestamp, replaces
 * the message text with a fixed recall notice, saves the row and announces the recall by id. When
 * the recorder is not found locally, req sends nothing.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassRecorderGetCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatClassProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatClassRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

public class FscChatClassRecorderPatchCmd extends ARsCmd {

    private FscChatClassRecorderVO recorderVO;
    private FscSessionVO sessionVO;

    public FscChatClassRecorderPatchCmd(long recorderId, FscSessionVO sessionVO) {
        this.sessionVO = sessionVO;
        // Loaded synchronously during construction, so the recorder reflects the local row at that
        // moment rather than when req runs.
        this.recorderVO = (FscChatClassRecorderVO) Scheduler.syncSchedule(new LcFscChatClassRecorderGetCmd(recorderId));
    }

    @Override
    public void req() {
        if (this.recorderVO != null) {
            try {
                // Uses the same code string that getCmdCode returns.
                CmdSignProtos.CmdSignPb cmdSignPb = super.buildCmdSignPb("FSC_CHAT_CLASS_RECORDER_PATCH", ((FscChatClassProtos.CRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_CLASS_RECORDER_FIELDS, recorderVO, FscChatClassProtos.CRecorderPb.class)).toByteString());
                super.send(cmdSignPb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            FscChatClassProtos.CRecorderPb recorderPb = FscChatClassProtos.CRecorderPb.parseFrom(cmdSign.getSource());
            FscChatClassRecorderVO resp = (FscChatClassRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_CLASS_RECORDER_FIELDS, recorderPb, FscChatClassRecorderVO.class);
            // Only type and timestamp come from the reply. The local id and other fields are kept,
            // and the text is overwritten.
            recorderVO.setType(resp.getType());
            recorderVO.setMessage("我撤回了一条消息");
            recorderVO.setTimestamp(resp.getTimestamp());
            FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
            recorderVODao.update(recorderVO);
            // Listeners receive only the recorder id, not the updated object.
            MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL", recorderVO.getId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CHAT_CLASS_RECORDER_PATCH";
    }
}
