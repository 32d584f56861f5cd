/*
 * Resends chat records whose local status is 2 to the server and applies the server's reply. req
 * collects those rows, converts each to a URecorderPb and sends them together as one
 * URecorderListPb under the command code. resp matches each returned record to its local row by
 * uuid, takes the server's id and timestamp and sets status 1. It then sets each affected
 * session's last and read ids to the record kept for that session, and dispatches the updated
 * sessions and the records.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.FscChatUserProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FscChatUserRecorderResendCmd extends ARsCmd {

    @Override
    public void req() {
        FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
        List<FscChatUserRecorderVO> list = recorderVODao.queryBuilder().where(
                FscChatUserRecorderVODao.Properties.Status.eq(2)
        ).list();
        // When no row has status 2, nothing is sent at all, so the server never receives an empty
        // resend.
        if (list != null && !list.isEmpty()) {
            FscChatUserProtos.URecorderListPb.Builder builder = FscChatUserProtos.URecorderListPb.newBuilder();
            for (FscChatUserRecorderVO recorderVO : list) {
                // A record that fails conversion is only logged and left out; the others still go
                // in the same request, and the skipped row stays at status 2.
                try {
                    FscChatUserProtos.URecorderPb recorderPb = (FscChatUserProtos.URecorderPb) PbTransfer.voToPb(
                            PbTransfer.CHAT_USER_RECORDER_FIELDS,
                            recorderVO,
                            FscChatUserProtos.URecorderPb.class
                    );
                    builder.addRecorderPb(recorderPb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.send(
                    super.buildCmdSignPb(
                            getCmdCode(),
                            builder.build().toByteString()
                    )
            );

        }
    }

    @Override
    public void resp(CmdSign sign) {
        // A reply with no payload is ignored, so the rows that were sent keep status 2.
        if(sign.getSource() != null) {
            try {
                FscChatUserProtos.URecorderListPb recorderListPb = FscChatUserProtos.URecorderListPb.parseFrom(sign.getSource());

                List<FscChatUserRecorderVO> recorderVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_USER_RECORDER_FIELDS,
                        recorderListPb.getRecorderPbList(), FscChatUserRecorderVO.class
                );

                FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
                Map<Long, FscChatUserRecorderVO> sessionRecordMap = new HashMap<>();
                if(!recorderVOList.isEmpty()) {
                    for (FscChatUserRecorderVO recorderVO : recorderVOList) {
                        // Matching uses uuid because id is the very field replaced from the server
                        // record a few lines below.
                        FscChatUserRecorderVO dbRecorder = recorderVODao.queryBuilder().where(
                                FscChatUserRecorderVODao.Properties.Uuid.eq(recorderVO.getUuid())
                        ).limit(1).unique();
                        if(dbRecorder != null) {
                            dbRecorder.setId(recorderVO.getId());
                            dbRecorder.setStatus(1);
                            dbRecorder.setTimestamp(recorderVO.getTimestamp());
                            recorderVODao.update(dbRecorder);
                            // Copies the stored fields back onto the server record, so the
                            // dispatched object carries the local message, type, session and
                            // sender along with the server id and timestamp.
                            recorderVO.setStatus(dbRecorder.getStatus());
                            recorderVO.setType(dbRecorder.getType());
                            recorderVO.setSessionId(dbRecorder.getSessionId());
                            recorderVO.setMessage(dbRecorder.getMessage());
                            recorderVO.setCreatedDate(dbRecorder.getCreatedDate());
                            recorderVO.setFromUserId(dbRecorder.getFromUserId());
                            // The map is keyed by session id, so a later record for the same
                            // session overwrites an earlier one. For example, with records A and B
                            // of session 5 in that order, only B updates the session.
                            sessionRecordMap.put(recorderVO.getSessionId(), recorderVO);
                        }
                    }

                    Iterator<Map.Entry<Long, FscChatUserRecorderVO>> iterator = sessionRecordMap.entrySet().iterator();
                    List<FscSessionVO> updateList = new ArrayList<>();
                    FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
                    // Each session is loaded through the synchronous LcFscSessionGetCmd, and its
                    // last and read ids are both set to the kept record's id, so the two positions
                    // coincide. Its modified date becomes that record's creation date.
                    while (iterator.hasNext()) {
                        FscChatUserRecorderVO lastRecorder = iterator.next().getValue();
                        FscSessionVO maSessionVO = (FscSessionVO) Scheduler.syncSchedule(
                                new LcFscSessionGetCmd(1, lastRecorder.getSessionId())
                        );
                        maSessionVO.setLastId(lastRecorder.getId());
                        maSessionVO.setReadId(lastRecorder.getId());
                        maSessionVO.setModifiedDate(lastRecorder.getCreatedDate());
                        maSessionVODao.update(maSessionVO);
                        updateList.add(maSessionVO);
                    }

                    // This dispatch happens even when no uuid matched, in which case the session
                    // list is empty. The record list dispatched next also includes returned
                    // records that had no local match; those carry only the fields the server
                    // sent.
                    dispatchMsg(
                            "FSC_SESSION_PATCH_CODE",
                            updateList
                    );

                    // 下发消息即时刷新会话界面
                    dispatchMsg(
                            "CHAT_RECORDER_PATCH_CODE",
                            recorderVOList
                    );
                }
            } catch (Exception e) {
                // Any parse, database or session lookup failure is only logged, and rows updated
                // before the failure keep their changes.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getCmdCode() {
        // The same code is put on the outgoing sign built in req.
        return "FSC_CHAT_USER_RECORDER_RESEND";
    }
}
