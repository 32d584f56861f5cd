/*
 * Syncs system notices from the server and announces new ones in the system notice conversation.
 * req sends the newest stored ModifiedDate as the sync point. resp upserts each returned notice
 * and reverses the list. When the list is not empty, it builds one public record summarising up to
 * four notice ids, posts it, and bumps the session's unread count and last message. It then
 * dispatches both the record and the notice list. Local commands run in order through
 * Scheduler.syncSchedule, while the final session patch is only queued with Scheduler.schedule.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicRecorderPostCmd;
import com.x16.coe.fsc.cmd.lc.LcFscPublicSessionPatchCmd;
import com.x16.coe.fsc.cmd.lc.LcFscPublicUserGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPutCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscNoticeProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscNoticeVO;
import com.x16.coe.fsc.vo.FscNoticeVODao;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class FscNoticeListCmd extends ARsCmd {



    @Override
    public void req() {
        FscNoticeVODao noticeVODao = super.getDaoSession().getFscNoticeVODao();
        // Takes the newest notice by ModifiedDate. With an empty table no date is set, and the
        // request carries a default FscNoticePb.
        FscNoticeVO noticeVO = noticeVODao.queryBuilder().orderDesc(
                FscNoticeVODao.Properties.ModifiedDate
        ).limit(1).unique();
        FscNoticeProtos.FscNoticePb.Builder builder = FscNoticeProtos.FscNoticePb.newBuilder();
        if (noticeVO != null) {
            builder.setModifiedDate(noticeVO.getModifiedDate().getTime());
        }
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                getCmdCode(),
                builder.build().toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            if(sign.getSource() != null) {
                FscNoticeProtos.FscNoticeListPb fscNoticeListPb = FscNoticeProtos.FscNoticeListPb.parseFrom(
                        sign.getSource());
                List<FscNoticeProtos.FscNoticePb> noticePbList = fscNoticeListPb.getNoticePbList();
                FscNoticeVODao fscNoticeVODao = super.getDaoSession().getFscNoticeVODao();
                List<FscNoticeVO> noticeVOList = new ArrayList<>();
                // Each notice is inserted or replaced by key, so a notice sent again overwrites
                // the stored copy instead of adding a duplicate.
                for (FscNoticeProtos.FscNoticePb noticePb: noticePbList) {
                    FscNoticeVO noticeVO = (FscNoticeVO)PbTransfer.pbToVo(
                            PbTransfer.FSC_NOTICE_FIELD,
                            noticePb,
                            FscNoticeVO.class
                    );
                    fscNoticeVODao.insertOrReplace(noticeVO);
                    noticeVOList.add(noticeVO);
                }

                // After reversal, index 0 below is the last notice in the server's order, and its
                // title becomes the session's last message.
                Collections.reverse(noticeVOList);

                // 更新会话窗口
                if(!noticeVOList.isEmpty()) {
                    // The public account with code SYS_NOTICE owns the conversation. Its id is
                    // used both to find the session and as the record's publicId.
                    FscPublicUserVO publicUserVO = (FscPublicUserVO)Scheduler.syncSchedule(
                            new LcFscPublicUserGetCmd("SYS_NOTICE")
                    );

                    FscSessionVO fscSessionVO = (FscSessionVO)Scheduler.syncSchedule(
                            new LcFscSessionGetCmd(
                                    publicUserVO.getId(),
                                    3
                            )
                    );

                    // Without a local session the method returns here. Neither the summary record
                    // nor the final FSC_NOTICE_LIST dispatch happens, although the notices are
                    // already stored.
                    if(fscSessionVO == null) {
                        return;
                    }

                    // One summary record stands for the whole batch. Its timestamp equals
                    // createdDate in milliseconds, and fromUserId is the signed-in user.
                    FscPublicRecorderVO recorderVO = new FscPublicRecorderVO();
                    recorderVO.setUuid(UUID.randomUUID().toString());
                    recorderVO.setSessionId(0L);
                    recorderVO.setPublicId(publicUserVO.getId());
                    recorderVO.setFromType(2);
                    recorderVO.setType(7);
                    recorderVO.setCreatedDate(new Date());
                    recorderVO.setFromUserId(super.getFscUserVO().getId());
                    recorderVO.setTimestamp(recorderVO.getCreatedDate().getTime());
                    recorderVO.setStatus(1);

                    JSONObject data = new JSONObject();
                    data.put("source", "PUBLIC_SYS_MSG_NOTICE");
                    JSONArray actArray = new JSONArray();
                    String lastMsg = "";
                    // Ids are added until the one at index 3 is in, so at most four are kept. For
                    // example, with six notices the ids at indexes 0 to 3 go in and the loop
                    // stops.
                    for (int i = 0; i < noticeVOList.size(); i++) {
                        FscNoticeVO noticeVO = noticeVOList.get(i);
                        actArray.put(
                                noticeVO.getId()
                        );
                        if(i == 0) {
                            lastMsg = noticeVO.getTitle();
                        } else if(i == 3) {
                            break;
                        }
                    }

                    data.put("idArray", actArray);

                    // The message is the JSON object holding source and idArray, not plain text.
                    recorderVO.setMessage(data.toString());

                    Scheduler.syncSchedule(
                            new LcFscPublicRecorderPostCmd(recorderVO)
                    );

                    // The unread count rises by one per batch, not once per notice.
                    fscSessionVO.setUnreadCount(
                            fscSessionVO.getUnreadCount() + 1
                    );

                    fscSessionVO.setLastMsg(
                            lastMsg
                    );

                    fscSessionVO.setModifiedDate(recorderVO.getCreatedDate());

                    Scheduler.syncSchedule(
                            new LcFscSessionPutCmd(fscSessionVO)
                    );

                    List<FscPublicRecorderVO> recorderVOList = new ArrayList<>();
                    recorderVOList.add(recorderVO);
                    // The record reaches listeners before the session patch is queued. The patch
                    // goes through Scheduler.schedule rather than the synchronous call used for
                    // the steps above.
                    super.dispatchMsg(
                            "CHAT_PUBLIC_RECORDER_POST_CODE",
                            recorderVOList
                    );

                    // 提交保持同步
                    Scheduler.schedule(
                            new LcFscPublicSessionPatchCmd(
                                    fscSessionVO
                            )
                    );
                }

                // 本地存储成功通知其他模块更新
                super.dispatchMsg(
                        getCmdCode(),
                        noticeVOList
                );
            }
        } catch (Exception e) {
            // Failures are only logged, and notices upserted before the failure remain stored.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_NOTICE_LIST";
    }
}
