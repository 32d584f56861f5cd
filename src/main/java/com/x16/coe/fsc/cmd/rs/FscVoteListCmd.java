/*
 * Pulls votes changed since the newest local one, saves them, and announces them in the vote
 * public account's chat. req sends the newest local modifiedDate as a watermark. resp inserts or
 * replaces each returned vote. If any arrived and a session exists, it writes one type 7 public
 * recorder listing their ids, bumps that session's unread count and last message, and dispatches
 * the recorder. FSC_VOTE_LIST then carries the saved votes. Exceptions are only printed, so a
 * failed parse or save dispatches nothing.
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
import com.x16.coe.fsc.protobuf.FscVoteProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscVoteVO;
import com.x16.coe.fsc.vo.FscVoteVODao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class FscVoteListCmd extends ARsCmd {

    @Override
    public void req() {
        // Orders by ModifiedDate descending and takes one row, giving the most recently changed
        // local vote.
        FscVoteVO fscVoteVO = (FscVoteVO) super.getDaoSession().getFscVoteVODao().queryBuilder()
                .orderDesc(FscVoteVODao.Properties.ModifiedDate)
                .limit(1).unique();
        FscVoteProtos.FscVotePb.Builder builder = FscVoteProtos.FscVotePb.newBuilder();
        // With no stored vote or a null date, the modifiedDate field is left unset in the request.
        if(fscVoteVO != null && fscVoteVO.getModifiedDate() != null){
            builder.setModifiedDate(fscVoteVO.getModifiedDate().getTime());
        }
        CmdSignProtos.CmdSignPb cmdSignPb = super.buildCmdSignPb("FSC_VOTE_LIST",builder.build().toByteString());
        super.send(cmdSignPb);
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            // A reply with no payload dispatches nothing at all.
            if(cmdSign.getSource() != null){
                FscVoteProtos.FscVoteListPb fscVoteListPb = FscVoteProtos.FscVoteListPb.parseFrom(cmdSign.getSource());
                List<FscVoteProtos.FscVotePb> fscVotePbList = fscVoteListPb.getVotePbList();
                FscVoteVODao fscVoteVODao = super.getDaoSession().getFscVoteVODao();
                List<FscVoteVO> voteVOList = new ArrayList<FscVoteVO>();
                for(FscVoteProtos.FscVotePb fscVotePb : fscVotePbList){
                    FscVoteVO voteVO = (FscVoteVO)PbTransfer.pbToVo(PbTransfer.FSC_VOTE_FIELD,fscVotePb,FscVoteVO.class);
                    // insertOrReplace lets a re-sent vote overwrite its earlier row instead of
                    // failing on a duplicate key.
                    fscVoteVODao.insertOrReplace(voteVO);
                    voteVOList.add(voteVO);
                }
                // An empty list skips the announcement and dispatches FSC_VOTE_LIST with the empty
                // list.
                if(!voteVOList.isEmpty()){
                    FscPublicUserVO publicUserVO = (FscPublicUserVO) Scheduler.syncSchedule(new LcFscPublicUserGetCmd("SYS_ACT_VOTE"));
                    // Looks up the session of type 3 that belongs to the SYS_ACT_VOTE public user
                    // found above.
                    FscSessionVO maChatSessionVO = (FscSessionVO)Scheduler.syncSchedule(new LcFscSessionGetCmd(publicUserVO.getId(), Integer.valueOf(3)));
                    // With no type-3 session for the vote account, no announcement is posted, but
                    // FSC_VOTE_LIST is still dispatched for the saved votes.
                    if(maChatSessionVO == null){
                        super.dispatchMsg("FSC_VOTE_LIST", voteVOList);
                        return;
                    }
                    FscPublicRecorderVO publicRecorderVO = new FscPublicRecorderVO();
                    publicRecorderVO.setUuid(UUID.randomUUID().toString());
                    publicRecorderVO.setSessionId(0L);
                    publicRecorderVO.setPublicId(publicUserVO.getId());
                    publicRecorderVO.setFromType(2);
                    publicRecorderVO.setType(7);
                    publicRecorderVO.setCreatedDate(new Date());
                    publicRecorderVO.setFromUserId(super.getFscUserVO().getId());
                    // The timestamp is taken from createdDate so both fields hold the same
                    // instant.
                    publicRecorderVO.setTimestamp(publicRecorderVO.getCreatedDate().getTime());
                    publicRecorderVO.setStatus(1);
                    JSONObject json = new JSONObject();
                    json.put("source", "PUBLIC_SYS_MSG_VOTE");
                    JSONArray ja = new JSONArray();
                    String lastMsg = "";
                    // Each id is added before the break check, so at most four ids are stored. For
                    // example, with six votes the array holds the first four ids, and lastMsg is
                    // the first vote's name.
                    for(int i = 0 ; i < voteVOList.size() ; i++){
                        FscVoteVO activityVO = voteVOList.get(i);
                        ja.put(activityVO.getId());
                        if(i == 0){
                            lastMsg = activityVO.getVoteName();
                        }else if(i == 3){
                            break;
                        }
                    }
                    json.put("idArray", ja);
                    publicRecorderVO.setMessage(json.toString());
                    // The recorder is saved before the session, whose modifiedDate reuses the
                    // recorder's createdDate.
                    Scheduler.syncSchedule(new LcFscPublicRecorderPostCmd(publicRecorderVO));
                    // Unread rises by one per batch, not per vote.
                    maChatSessionVO.setUnreadCount(maChatSessionVO.getUnreadCount() + 1);
                    maChatSessionVO.setLastMsg(lastMsg);
                    maChatSessionVO.setModifiedDate(publicRecorderVO.getCreatedDate());
                    Scheduler.syncSchedule(new LcFscSessionPutCmd(maChatSessionVO));
                    List<FscPublicRecorderVO> publicRecorderVOList = new ArrayList<FscPublicRecorderVO>();
                    publicRecorderVOList.add(publicRecorderVO);
                    super.dispatchMsg("CHAT_PUBLIC_RECORDER_POST_CODE", publicRecorderVOList);
                    // Unlike the earlier local steps, this one uses Scheduler.schedule rather than
                    // syncSchedule.
                    Scheduler.schedule(new LcFscPublicSessionPatchCmd(maChatSessionVO));
                }
                super.dispatchMsg("FSC_VOTE_LIST", voteVOList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public String getCmdCode() {
        return "FSC_VOTE_LIST";
    }
}
