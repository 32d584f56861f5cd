/*
 * Stores group chat records and sessions from a sync batch, then updates a local session's
 * preview, unread count and mention marker from those records. exeChatSession converts each
 * record, downloads voice files, carries over the local aiId when a stored record has the same
 * uuid, and groups the records in memory by session. exeFscSession then looks up that group for
 * one session, builds the last-message text from the newest stored record, adjusts the unread
 * count and saves the session. The in-memory map is never cleared.
 */
package com.x16.coe.fsc.cmd.rs.handler;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPutCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVODao;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVODao;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles group chat sessions (type 2). exeChatSession must run on the same instance before
 * exeFscSession, because the latter reads the recorders it collected.
 */
public class GroupSessionHandler extends ASessionHandler {

    /**
     * Keyed "2-" plus the session id.
     */
    private Map<String, List<FscChatGroupRecorderVO>> sessionRecorderMap = new HashMap<String, List<FscChatGroupRecorderVO>>();

    /**
     * The current user is read once, when the handler is created, and is used to spot own messages
     * and mentions.
     */
    private FscUserVO userVO = super.getFscUserVO();

    @Override
    public void exeChatSession(FscSessionListProtos.FscSessionPbList chatSessionPbSyncVO) throws Exception {
        FscChatGroupRecorderVODao chatGroupRecorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
        List<FscChatGroupProtos.GRecorderPb> gRecorderPbList = chatSessionPbSyncVO.getGroupRecorderPbList();
        List<FscChatGroupRecorderVO> fscChatGroupRecorderVOList =
                PbTransfer.listPbToVo(PbTransfer.CHAT_GROUP_RECORDER_FIELDS, gRecorderPbList, FscChatGroupRecorderVO.class);
        for (FscChatGroupRecorderVO groupRecorderVO : fscChatGroupRecorderVOList) {
            // Every synced record is stored with status 1.
            groupRecorderVO.setStatus(1);
            // 语音消息先下载语音文件
            if (2 == groupRecorderVO.getType().intValue()) {
                // The message field of a voice record is passed as the file key, and the download
                // is called before the record is stored.
                FileUtils.downloadFileFromQn(BbiUtils.getVoicePath(), groupRecorderVO.getMessage());
            }
            // Records of the same session collect under one key in batch order; exeFscSession
            // reads them back with the same "2-" key.
            String getKey = "2-" + groupRecorderVO.getSessionId();
            List<FscChatGroupRecorderVO> groupRecorderVOList = sessionRecorderMap.get(getKey);
            if (groupRecorderVOList == null) {
                groupRecorderVOList = new ArrayList<FscChatGroupRecorderVO>();
                sessionRecorderMap.put(getKey, groupRecorderVOList);
            }
            groupRecorderVOList.add(groupRecorderVO);
            // A known uuid keeps its local aiId and is dispatched as a recall.
            FscChatGroupRecorderVO chatGroupRecorderVO =
                    (FscChatGroupRecorderVO) chatGroupRecorderVODao.queryBuilder().
                            where(FscChatGroupRecorderVODao.Properties.Uuid.eq(groupRecorderVO.getUuid())).limit(1).unique();
            if (chatGroupRecorderVO != null) {
                groupRecorderVO.setAiId(chatGroupRecorderVO.getAiId());
                chatGroupRecorderVODao.update(groupRecorderVO);
                MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL", groupRecorderVO.getId());
            }
            // Every record is then written with insertOrReplace, whether or not it matched an
            // existing uuid.
            chatGroupRecorderVODao.insertOrReplace(groupRecorderVO);
        }
        // Group sessions in the batch are stored as they come, replacing any stored row with the
        // same key.
        List<FscChatGroupProtos.GSessionPb> gSessionPbList = chatSessionPbSyncVO.getGroupSessionPbList();
        List<FscChatGroupSessionVO> chatGroupSessionVOList =
                PbTransfer.listPbToVo(PbTransfer.CHAT_GROUP_SESSION_FIELDS, gSessionPbList, FscChatGroupSessionVO.class);
        FscChatGroupSessionVODao chatGroupSessionVODao = super.getDaoSession().getFscChatGroupSessionVODao();
        for (FscChatGroupSessionVO chatGroupSessionVO : chatGroupSessionVOList) {
            chatGroupSessionVODao.insertOrReplace(chatGroupSessionVO);
        }
    }

    @Override
    public void exeFscSession(FscSessionVO sessionVO, FscSessionVO dbSession) throws Exception {
        // No list here means the batch had no records for this session, so the preview and unread
        // count are left as they were.
        String getKey = "2-" + dbSession.getSessionId();
        List<FscChatGroupRecorderVO> groupRecorderVOList = sessionRecorderMap.get(getKey);
        if (groupRecorderVOList != null) {
            FscChatGroupRecorderVODao chatGroupRecorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
            // The newest stored record of the session drives the preview.
            FscChatGroupRecorderVO groupRecorderVO =
                    (FscChatGroupRecorderVO) chatGroupRecorderVODao.queryBuilder().where(FscChatGroupRecorderVODao.Properties.SessionId.eq(sessionVO.getSessionId())).orderDesc(FscChatGroupRecorderVODao.Properties.Id).limit(1).unique();
            // Own messages show "我"; other senders are named from the linkman table.
            String name = "";
            if (userVO.getId().equals(groupRecorderVO.getCreatedBy())) {
                name = "我";
            } else {
                FscLinkmanVO linkmanVO = (FscLinkmanVO) Scheduler.syncSchedule(new LcLinkmanGetCmd(groupRecorderVO.getCreatedBy()));
                if (linkmanVO != null) {
                    name = linkmanVO.getName();
                }
            }
            // Types not listed below, such as 4, leave the last message unchanged; when the sender
            // is not found, the name is empty and the text starts with ":".
            int type = groupRecorderVO.getType().intValue();
            if (1 == type || 5 == type) {
                dbSession.setLastMsg(name + ":" + groupRecorderVO.getMessage());
            } else if (2 == type) {
                dbSession.setLastMsg(name + ":" + "[语音]");
            } else if (3 == type) {
                dbSession.setLastMsg(name + ":" + "[图片]");
            } else if (9 == type) {
                dbSession.setLastMsg(name + ":" + "[文件]");
            } else if (10 == type) {
                dbSession.setLastMsg(name + ":" + "[地理位置]");
            } else if (11 == type) {
                dbSession.setLastMsg(name + ":" + "[网页链接]");
            }
            // 类型 5 的消息抵消一条未读，其余新消息计为未读; "@name " sets replyId
            int unReadCount = 0;
            // Example with readId 10 and newest stored id 14: records 11 (type 1), 12 (type 5) and
            // 13 (type 1) give +1, -1 and +1, so 1 is added. Records at or below readId are not
            // counted, and the last matching mention sets replyId.
            for (FscChatGroupRecorderVO recorderVO : groupRecorderVOList) {
                if (recorderVO.getId() <= groupRecorderVO.getId() && recorderVO.getId() > sessionVO.getReadId() && recorderVO.getType() == 5) {
                    unReadCount--;
                } else if (recorderVO.getId() > sessionVO.getReadId()) {
                    unReadCount++;
                    String msg = recorderVO.getMessage();
                    // A mention must be "@" plus the user's name followed by a space.
                    if (msg.contains("@" + userVO.getName() + " ")) {
                        dbSession.setReplyId(recorderVO.getId());
                    }
                }
            }
            // The sum is added to the stored count, which is then held at zero or above, so extra
            // type 5 records cannot make it negative.
            dbSession.setUnreadCount(dbSession.getUnreadCount() + unReadCount);
            if (dbSession.getUnreadCount() < 0) {
                dbSession.setUnreadCount(0);
            }
        }
        // The session is saved and the records dispatched even when this session had none in the
        // batch; the dispatched list is then null.
        Scheduler.syncSchedule(new LcFscSessionPutCmd(dbSession));
        super.dispatchMsg("CHAT_GROUP_RECORDER_POST_CODE", groupRecorderVOList);
    }

    @Override
    public Integer getType() {
        // Type 2, the same number used in the map key prefix.
        return 2;
    }
}
