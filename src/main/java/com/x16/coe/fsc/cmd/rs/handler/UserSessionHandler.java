package com.x16.coe.fsc.cmd.rs.handler;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPutCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.protobuf.FscChatUserProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles one-to-one chat sessions (type 1). exeChatSession must run on the same instance before
 * exeFscSession, because the latter reads the recorders it collected.
 */
public class UserSessionHandler extends ASessionHandler {

    /**
     * Keyed "1-" plus the session id.
     */
    private Map<String, List<FscChatUserRecorderVO>> sessionRecorderMap = new HashMap<String, List<FscChatUserRecorderVO>>();

    @Override
    public void exeChatSession(FscSessionListProtos.FscSessionPbList chatSessionPbSyncVO) throws Exception {
        FscChatUserRecorderVODao chatUserRecorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
        List<FscChatUserProtos.URecorderPb> uRecorderPbList = chatSessionPbSyncVO.getUserRecorderPbList();
        List<FscChatUserRecorderVO> fscChatUserRecorderVOList =
                PbTransfer.listPbToVo(PbTransfer.CHAT_USER_RECORDER_FIELDS, uRecorderPbList, FscChatUserRecorderVO.class);
        for (FscChatUserRecorderVO userRecorderVO : fscChatUserRecorderVOList) {
            userRecorderVO.setStatus(1);
            // 语音消息先下载语音文件
            if (2 == userRecorderVO.getType().intValue()) {
                FileUtils.downloadFileFromQn(BbiUtils.getVoicePath(), userRecorderVO.getMessage());
            }
            String getKey = "1-" + userRecorderVO.getSessionId();
            List<FscChatUserRecorderVO> userRecorderVOList = sessionRecorderMap.get(getKey);
            if (userRecorderVOList == null) {
                userRecorderVOList = new ArrayList<FscChatUserRecorderVO>();
                sessionRecorderMap.put(getKey, userRecorderVOList);
            }
            userRecorderVOList.add(userRecorderVO);
            // A known uuid keeps its local aiId and is dispatched as a recall.
            FscChatUserRecorderVO chatUserRecorderVO =
                    (FscChatUserRecorderVO) chatUserRecorderVODao.queryBuilder().
                            where(FscChatUserRecorderVODao.Properties.Uuid.eq(userRecorderVO.getUuid())).limit(1).unique();
            if (chatUserRecorderVO != null) {
                userRecorderVO.setAiId(chatUserRecorderVO.getAiId());
                chatUserRecorderVODao.update(userRecorderVO);
                MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL", userRecorderVO.getId());
            }
            chatUserRecorderVODao.insertOrReplace(userRecorderVO);
        }
    }

    @Override
    public void exeFscSession(FscSessionVO sessionVO, FscSessionVO dbSession) throws Exception {
        String getKey = "1-" + dbSession.getSessionId();
        List<FscChatUserRecorderVO> userRecorderVOList = sessionRecorderMap.get(getKey);
        if (userRecorderVOList != null) {
            FscChatUserRecorderVODao chatUserRecorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
            // The newest stored record of the session drives the preview.
            FscChatUserRecorderVO userRecorderVO =
                    (FscChatUserRecorderVO) chatUserRecorderVODao.queryBuilder().where(FscChatUserRecorderVODao.Properties.SessionId.eq(sessionVO.getSessionId())).orderDesc(FscChatUserRecorderVODao.Properties.Id).limit(1).unique();
            // One-to-one previews carry no sender name.
            int type = userRecorderVO.getType().intValue();
            if (1 == type || 5 == type) {
                dbSession.setLastMsg(userRecorderVO.getMessage());
            } else if (2 == type) {
                dbSession.setLastMsg("[语音]");
            } else if (3 == type) {
                dbSession.setLastMsg("[图片]");
            } else if (9 == type) {
                dbSession.setLastMsg("[文件]");
            } else if (10 == type) {
                dbSession.setLastMsg("[地理位置]");
            } else if (11 == type) {
                dbSession.setLastMsg("[网页链接]");
            }
            // 类型 5 的消息抵消一条未读，其余新消息计为未读
            int unReadCount = 0;
            for (FscChatUserRecorderVO recorderVO : userRecorderVOList) {
                if (recorderVO.getId() <= userRecorderVO.getId() && recorderVO.getId() > sessionVO.getReadId() && recorderVO.getType() == 5) {
                    unReadCount--;
                } else if (recorderVO.getId() > sessionVO.getReadId()) {
                    unReadCount++;
                }
            }
            dbSession.setUnreadCount(dbSession.getUnreadCount() + unReadCount);
            if (dbSession.getUnreadCount() < 0) {
                dbSession.setUnreadCount(0);
            }
        }
        Scheduler.syncSchedule(new LcFscSessionPutCmd(dbSession));
        super.dispatchMsg("CHAT_USER_RECORDER_POST_CODE", userRecorderVOList);
    }

    @Override
    public Integer getType() {
        return 1;
    }
}
