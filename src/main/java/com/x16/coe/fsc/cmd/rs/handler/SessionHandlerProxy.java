package com.x16.coe.fsc.cmd.rs.handler;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a synced session list to the handler of each session type.
 */
public class SessionHandlerProxy {

    /**
     * One handler per type; a later handler of the same type replaces the earlier one.
     */
    private Map<Integer, ASessionHandler> handlerMap = new HashMap<Integer, ASessionHandler>();

    public void addSessionHandler(ASessionHandler sessionHandler) {
        handlerMap.put(sessionHandler.getType(), sessionHandler);
    }

    /**
     * Every handler stores its part of the list.
     */
    public void exeChatSession(FscSessionListProtos.FscSessionPbList chatSessionPbSyncVO) throws Exception {
        for (ASessionHandler sessionHandler : handlerMap.values()) {
            sessionHandler.exeChatSession(chatSessionPbSyncVO);
        }
    }

    /**
     * Merges each synced session into the stored one (or takes it as new, with no unread yet) and
     * lets its type's handler finish and save it. Sessions of a type without handler are skipped.
     * Returns the merged sessions.
     */
    public List<FscSessionVO> exeFscSessions(List<FscSessionVO> sessionVOList) throws Exception {
        List<FscSessionVO> chatSessionList = new ArrayList<FscSessionVO>();
        for (FscSessionVO sessionVO : sessionVOList) {
            ASessionHandler sessionHandler = handlerMap.get(sessionVO.getType());
            if (sessionHandler == null) {
                continue;
            }
            FscSessionVO dbSession = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(sessionVO.getId()));
            if (dbSession == null) {
                dbSession = sessionVO;
                dbSession.setUnreadCount(0);
            } else {
                dbSession.setMsId(sessionVO.getMsId());
                dbSession.setMsName(sessionVO.getMsName());
                dbSession.setSessionId(sessionVO.getSessionId());
                dbSession.setDataStatus(sessionVO.getDataStatus());
                dbSession.setModifiedDate(sessionVO.getModifiedDate());
                dbSession.setReadId(sessionVO.getReadId());
                dbSession.setLastId(sessionVO.getLastId());
                dbSession.setTimestamp(sessionVO.getTimestamp());
            }
            sessionHandler.exeFscSession(sessionVO, dbSession);
            chatSessionList.add(dbSession);
        }
        return chatSessionList;
    }
}
