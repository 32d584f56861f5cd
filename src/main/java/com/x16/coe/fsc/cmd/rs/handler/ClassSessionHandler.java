/*
 * Applies synced class-chat data for session type 4. exeChatSession stores the incoming class
 * recorders and groups them per session in an instance map. A recorder whose uuid is already
 * stored is treated as a recall. The method then saves the incoming class sessions. exeFscSession
 * then uses that map to rebuild the session's preview line, unread count and reply id, and
 * dispatches the batch. exeChatSession must therefore run first on the same instance, and the map
 * is never cleared, so batches build up across calls.
 */
package com.x16.coe.fsc.cmd.rs.handler;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPutCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.FscChatClassProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatClassRecorderVODao;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscChatClassSessionVODao;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassSessionHandler extends ASessionHandler{

    /**
     * Keys are "4-" plus the session id, matching the lookup in exeFscSession.
     */
    private Map<String,List<FscChatClassRecorderVO>> sessionRecorderMap = new HashMap<String, List<FscChatClassRecorderVO>>();

    /**
     * Captured once when the handler is built, so a later change of the app's user is not seen
     * here.
     */
    private FscUserVO userVO = super.getFscUserVO();

    @Override
    public void exeChatSession(FscSessionListProtos.FscSessionPbList chatSessionPbSyncVO) throws Exception {
        FscChatClassRecorderVODao chatClassRecorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
        List<FscChatClassProtos.CRecorderPb> cRecorderPbList = chatSessionPbSyncVO.getClassRecorderPbList();
        List<FscChatClassRecorderVO> fscChatClassRecorderVOList =
                PbTransfer.listPbToVo(PbTransfer.CHAT_CLASS_RECORDER_FIELDS,cRecorderPbList,FscChatClassRecorderVO.class);
        for(FscChatClassRecorderVO classRecorderVO : fscChatClassRecorderVOList){
            Long sessionId = classRecorderVO.getSessionId();
            // Every incoming recorder is stored with status 1.
            classRecorderVO.setStatus(1);
            // 语音消息先下载语音文件
            if( 2 == classRecorderVO.getType().intValue() ){
                String voiceFileName = classRecorderVO.getMessage();
                FileUtils.downloadFileFromQn(BbiUtils.getVoicePath() , voiceFileName );
            }
            String getKey = "4-" + sessionId;
            List<FscChatClassRecorderVO> classRecorderVOList = sessionRecorderMap.get(getKey);
            if(classRecorderVOList == null){
                classRecorderVOList = new ArrayList<FscChatClassRecorderVO>();
                sessionRecorderMap.put(getKey,classRecorderVOList);
            }
            classRecorderVOList.add(classRecorderVO);
            // Looks for an already stored recorder with the same uuid.
            FscChatClassRecorderVO chatClassRecorderVO =
                    (FscChatClassRecorderVO)chatClassRecorderVODao.queryBuilder().
                            where(FscChatClassRecorderVODao.Properties.Uuid.eq(classRecorderVO.getUuid())).limit(1).unique();
            if(chatClassRecorderVO != null){
                // The stored row's aiId is carried over before the update, and a recall is
                // announced with the recorder's id. insertOrReplace below still runs for old and
                // new recorders alike.
                classRecorderVO.setAiId(chatClassRecorderVO.getAiId());
                chatClassRecorderVODao.update(classRecorderVO);
                MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL", classRecorderVO.getId());
            }
            chatClassRecorderVODao.insertOrReplace(classRecorderVO);
        }
        List<FscChatClassProtos.CSessionPb> cSessionPbList = chatSessionPbSyncVO.getClassSessionPbList();
        List<FscChatClassSessionVO> chatClassSessionVOList =
                PbTransfer.listPbToVo(PbTransfer.CHAT_CLASS_SESSION_FIELDS,cSessionPbList,FscChatClassSessionVO.class);
        FscChatClassSessionVODao chatClassSessionVODao = super.getDaoSession().getFscChatClassSessionVODao();
        for(FscChatClassSessionVO chatClassSessionVO : chatClassSessionVOList){
            chatClassSessionVODao.insertOrReplace(chatClassSessionVO);
        }
    }

    @Override
    public void exeFscSession(FscSessionVO sessionVO, FscSessionVO dbSession) throws Exception {
        String getKey = "4-" + dbSession.getSessionId();
        List<FscChatClassRecorderVO> classRecorderVOList = sessionRecorderMap.get(getKey);
        if(classRecorderVOList != null){
            FscChatClassRecorderVODao chatClassRecorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
            // Takes the highest Id stored for the session, which includes the recorders just saved
            // by exeChatSession.
            FscChatClassRecorderVO classRecorderVO =
                    (FscChatClassRecorderVO) chatClassRecorderVODao.queryBuilder().where(FscChatClassRecorderVODao.Properties.SessionId.eq(sessionVO.getSessionId())).orderDesc(FscChatClassRecorderVODao.Properties.Id).limit(1).unique();
            String name = "";
            // The user's own messages are labelled "我". Others use the class user's name, or an
            // empty name if that lookup finds nothing.
            if(userVO.getId().equals(classRecorderVO.getCreatedBy())){
                name = "我";
            }else{
                FscClassUserVO classUserVO = (FscClassUserVO) Scheduler.syncSchedule(new LcFscClassUserGetCmd(classRecorderVO.getCreatedBy()));
                if(classUserVO != null) {
                    name = classUserVO.getName();
                }
            }
            // Types 1 and 5 show the text itself, and type 8 omits the sender. Any type not listed
            // leaves lastMsg unchanged.
            if(1 == classRecorderVO.getType().intValue() || 5 == classRecorderVO.getType().intValue()){
                dbSession.setLastMsg(name+":"+classRecorderVO.getMessage());
            }else if(2 == classRecorderVO.getType().intValue()){
                dbSession.setLastMsg(name+":"+"[语音]");
            }else if(3 == classRecorderVO.getType().intValue()){
                dbSession.setLastMsg(name+":"+"[图片]");
            }else if( 8 == classRecorderVO.getType().intValue()) {
                dbSession.setLastMsg("[三通两平台消息]");
            }else if( 9 == classRecorderVO.getType().intValue()) {
                dbSession.setLastMsg(name+":"+"[文件]");
            }else if( 10 == classRecorderVO.getType().intValue()) {
                dbSession.setLastMsg(name+":"+"[地理位置]");
            }else if( 11 == classRecorderVO.getType().intValue()) {
                dbSession.setLastMsg(name+":"+"[网页链接]");
            }
            // 类型 5 的消息抵消一条未读，其余新消息计为未读
            int unReadCount = 0;
            // Example with readId 10 and newest Id 14, batch ids 11 (type 1), 12 (type 5), 13
            // (type 1) and 9: 11 gives +1, 12 gives -1, 13 gives +1, 9 is skipped, net +1. A type
            // 5 above the newest Id counts +1.
            for(FscChatClassRecorderVO recorderVO : classRecorderVOList){
                if(recorderVO.getId() <= classRecorderVO.getId() && recorderVO.getId() > sessionVO.getReadId() && recorderVO.getType() == 5){
                    unReadCount--;
                }else if(recorderVO.getId() > sessionVO.getReadId()){
                    unReadCount++;
                    String msg = recorderVO.getMessage();
                    // The match needs "@", the user's name and a trailing space. Later matches in
                    // list order overwrite earlier ones, so the last mention wins.
                    if(msg.contains("@"+userVO.getName()+" ")){
                        dbSession.setReplyId(recorderVO.getId());
                    }
                }
            }
            // The change is added to the stored count and clamped, so a stored 0 with a net -1
            // stays 0.
            dbSession.setUnreadCount(dbSession.getUnreadCount()+unReadCount);
            if(dbSession.getUnreadCount()<0){
                dbSession.setUnreadCount(0);
            }
        }
        // With no batch for this session, the session is still saved unchanged and the dispatch
        // carries null.
        Scheduler.syncSchedule(new LcFscSessionPutCmd(dbSession));
        super.dispatchMsg("CHAT_CLASS_RECORDER_POST_CODE", classRecorderVOList);
    }

    @Override
    public Integer getType() {
        // Type 4 is also the "4-" prefix used for the map keys above.
        return 4;
    }
}
