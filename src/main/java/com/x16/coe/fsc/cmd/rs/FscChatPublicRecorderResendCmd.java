/*
 * Resends, in one batch, every stored public-channel record still at status 2, then reconciles the
 * server's reply. req converts each pending record to a PRecorderPb and sends them together as a
 * PRecorderListPb. resp matches each returned record to its stored row by uuid and marks that row
 * confirmed with the server id and timestamp. It updates the session of each public id involved,
 * then dispatches the returned list.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FscChatPublicRecorderResendCmd extends ARsCmd {

    public FscChatPublicRecorderResendCmd() {
    }

    @Override
    public void req() {
        FscPublicRecorderVODao recorderVODao = getDaoSession().getFscPublicRecorderVODao();
        // Status 2 is the value the post command stores before sending, so this picks up records
        // whose post was never confirmed.
        List<FscPublicRecorderVO> list = recorderVODao.queryBuilder().where(FscPublicRecorderVODao.Properties.Status.eq(2)).list();
        // When no records are pending, nothing is sent.
        if (list != null && !list.isEmpty()) {
            FscChatPublicProtos.PRecorderListPb.Builder builder = FscChatPublicProtos.PRecorderListPb.newBuilder();
            for (FscPublicRecorderVO recorderVO : list) {
                try {
                    FscChatPublicProtos.PRecorderPb recorderPb = (FscChatPublicProtos.PRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS,recorderVO,FscChatPublicProtos.PRecorderPb.class);
                    builder.addRecorderPb(recorderPb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every record goes out in a single message, in the order the query returned them.
            super.send(super.buildCmdSignPb(this.getCmdCode(), builder.build().toByteString()));
        }
    }

    @Override
    public void resp(CmdSign sign) {

        if (sign.getSource() != null) {
            try {
                FscChatPublicProtos.PRecorderListPb recorderListPb = FscChatPublicProtos.PRecorderListPb.parseFrom(sign.getSource());
                List<FscPublicRecorderVO> recorderVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS,recorderListPb.getRecorderPbList(),FscPublicRecorderVO.class);
                FscPublicRecorderVODao recorderVODao = getDaoSession().getFscPublicRecorderVODao();
                // Keyed by public id, so a later reply for the same public id overwrites an
                // earlier one. For replies A(public 5), B(public 5), C(public 7) the map holds
                // {5:B, 7:C}, and two sessions are updated.
                Map<Long, FscPublicRecorderVO> sessionRecordMap = new HashMap<>();

                if(!recorderVOList.isEmpty()){
                    for (FscPublicRecorderVO recorderVO : recorderVOList) {
                        // The uuid ties a reply to its local row; the server id is only copied
                        // into the row afterwards.
                        FscPublicRecorderVO dbRecorder = recorderVODao.queryBuilder()
                                .where(FscPublicRecorderVODao.Properties.Uuid.eq(recorderVO.getUuid()))
                                .limit(1)
                                .unique();

                        // A reply with no matching row is skipped here but is still in the
                        // dispatched list, holding only the fields the reply carried.
                        if (dbRecorder != null) {
                            dbRecorder.setId(recorderVO.getId());
                            dbRecorder.setStatus(1);
                            dbRecorder.setTimestamp(recorderVO.getTimestamp());
                            recorderVODao.update(dbRecorder);

                            // Copying the stored fields back makes each dispatched object
                            // complete, with sessionId set to 0 for these public records.
                            recorderVO.setStatus(dbRecorder.getStatus());
                            recorderVO.setType(dbRecorder.getType());
                            recorderVO.setSessionId(0l);
                            recorderVO.setPublicId(dbRecorder.getPublicId());
                            recorderVO.setMessage(dbRecorder.getMessage());
                            recorderVO.setCreatedDate(dbRecorder.getCreatedDate());
                            recorderVO.setFromUserId(dbRecorder.getFromUserId());

                            sessionRecordMap.put(dbRecorder.getPublicId(), dbRecorder);
                        }
                    }
                    Iterator<Map.Entry<Long, FscPublicRecorderVO>> iterator = sessionRecordMap.entrySet().iterator();
                    FscSessionVODao maSessionVODao = getDaoSession().getFscSessionVODao();
                    while (iterator.hasNext()) {
                        FscPublicRecorderVO lastRecorder = iterator.next().getValue();
                        // Fetches the type-3 session for the public id, the same session type the
                        // post command uses for public channels.
                        FscSessionVO maSessionVO = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(lastRecorder.getPublicId(),3));
                        maSessionVO.setLastId(lastRecorder.getId());
                        maSessionVO.setReadId(lastRecorder.getId());
                        maSessionVO.setModifiedDate(lastRecorder.getCreatedDate());
                        maSessionVODao.update(maSessionVO);
                    }
                    // Sent only when the reply list is non-empty, and covers every returned
                    // record, matched or not.
                    dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVOList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CHAT_PUBLIC_RECORDER_RESEND";
    }
}
