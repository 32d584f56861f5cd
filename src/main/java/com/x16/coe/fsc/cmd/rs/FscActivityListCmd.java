/*
 * Syncs activity records with the server and announces new ones through a system public-account
 * session. req sends the modified date of the newest local activity. resp stores each returned
 * activity with insert-or-replace. If any arrived, resp writes a public message listing their ids,
 * bumps that session's unread count and preview, and dispatches updates to listeners. Local
 * lookups and writes run through Scheduler.syncSchedule so each finishes before the next step.
 * Only the public session patch is queued asynchronously, as the last step.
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
import com.x16.coe.fsc.protobuf.FscActivityProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscActivityVO;
import com.x16.coe.fsc.vo.FscActivityVODao;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class FscActivityListCmd extends ARsCmd {

    @Override
    public void req() {
        //获取本地数据库最新一条
        FscActivityVO latestVO = (FscActivityVO) super.getDaoSession().getFscActivityVODao().queryBuilder().orderDesc(FscActivityVODao.Properties.ModifiedDate)
                .limit(1).unique();
        FscActivityProtos.FscActivityPb.Builder activityPbBuilder = FscActivityProtos.FscActivityPb.newBuilder();
        // With an empty activity table the request leaves modifiedDate unset.
        if (latestVO != null) {
            activityPbBuilder.setModifiedDate(latestVO.getModifiedDate().getTime());
        }
        CmdSignProtos.CmdSignPb cmdSignPb = super.buildCmdSignPb(FscActivityListCmd.this.getCmdCode(), activityPbBuilder.build().toByteString());
        super.send(cmdSignPb);
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            // A reply without payload is ignored and nothing is dispatched.
            if (cmdSign.getSource() != null) {
                FscActivityProtos.FscActivityListPb activityListPb = FscActivityProtos.FscActivityListPb.parseFrom(cmdSign.getSource());
                List<FscActivityProtos.FscActivityPb> activityPbList = activityListPb.getActivityPbList();
                FscActivityVODao fscActivityVODao = super.getDaoSession().getFscActivityVODao();
                List<FscActivityVO> activityVOList = new ArrayList<FscActivityVO>();
                for (FscActivityProtos.FscActivityPb activityPb : activityPbList) {
                    FscActivityVO activtyVO = (FscActivityVO) PbTransfer.pbToVo(PbTransfer.FSC_ACTIVITY_FIELD, activityPb, FscActivityVO.class);
                    // insertOrReplace keeps repeated activities from creating duplicate rows. Each
                    // stored VO is also collected for dispatch.
                    fscActivityVODao.insertOrReplace(activtyVO);
                    activityVOList.add(activtyVO);
                }

                if (!activityVOList.isEmpty()) {
                	FscPublicUserVO publicUserVO=(FscPublicUserVO) Scheduler.syncSchedule(new LcFscPublicUserGetCmd("SYS_ACT_VOTE"));
                	//获取活动投票的会话
                	FscSessionVO maSessionVO = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(publicUserVO.getId(), Integer.valueOf(3)));
                    // Without the vote session there is nowhere to post the notice, so only the
                    // activity list is dispatched. Returning here skips the second dispatch at the
                    // end.
                    if(maSessionVO==null){
                    	super.dispatchMsg("FSC_ACTIVITY_LIST", activityVOList);
                    	return;
                    }
                	// The notice recorder uses fixed codes: session 0, from type 2, type 7 and
                	// status 1. Its timestamp equals its creation time in milliseconds.
                	FscPublicRecorderVO publicRecorderVO=new FscPublicRecorderVO();
	    	     	publicRecorderVO.setUuid(UUID.randomUUID().toString());
					publicRecorderVO.setSessionId(0L);
					publicRecorderVO.setPublicId(publicUserVO.getId());
					publicRecorderVO.setFromType(2);
					publicRecorderVO.setType(7);
					publicRecorderVO.setCreatedDate(new Date());
					publicRecorderVO.setFromUserId(super.getFscUserVO().getId());
					publicRecorderVO.setTimestamp(publicRecorderVO.getCreatedDate().getTime());
					publicRecorderVO.setStatus(1);
					JSONObject json=new JSONObject();
					json.put("source", "PUBLIC_SYS_MSG_ACT");
					JSONArray idArray=new JSONArray();
					String lastMsg="";
					// An id is added before the break check, so indexes 0 to 3 are collected and
					// at most four ids reach idArray. With six activities, the ids at 0, 1, 2 and
					// 3 are kept. The preview text is the first activity's name.
					for(int i=0;i<activityVOList.size();i++){
						FscActivityVO actVO=activityVOList.get(i);
						idArray.put(actVO.getId());
						if (i==0) {
							lastMsg=actVO.getActName();
						} else if (i==3) {
							break;
						}
					}
					json.put("idArray", idArray);
					publicRecorderVO.setMessage(json.toString());
					// The recorder is saved synchronously before the session takes its creation
					// date as its modified date.
					Scheduler.syncSchedule(new LcFscPublicRecorderPostCmd(publicRecorderVO));
					//更新会话列表
					maSessionVO.setUnreadCount(maSessionVO.getUnreadCount()+1);
					maSessionVO.setLastMsg(lastMsg);
					maSessionVO.setModifiedDate(publicRecorderVO.getCreatedDate());
					Scheduler.syncSchedule(new LcFscSessionPutCmd(maSessionVO));
					
					List<FscPublicRecorderVO> publicRecorderVOList = new ArrayList<FscPublicRecorderVO>();
					publicRecorderVOList.add(publicRecorderVO);
					super.dispatchMsg("CHAT_PUBLIC_RECORDER_POST_CODE", publicRecorderVOList);
                	 
					// Queued and not awaited, after listeners already have the recorder list.
					Scheduler.schedule(new LcFscPublicSessionPatchCmd(maSessionVO));
                }
                // Listeners get the full stored list, not only the ids placed in the notice.
                super.dispatchMsg("FSC_ACTIVITY_LIST", activityVOList);
            }
        } catch (Exception e) {
            // Any parse or database failure is only printed, and the final list dispatch is
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_ACTIVITY_LIST";
    }
}
