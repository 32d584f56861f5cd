/*
 * Asks the server for the members of one group session and stores them locally. req sends the
 * session id and timestamp in a GUserPb. resp converts the returned GUserListPb and upserts every
 * member except the signed-in user. It then reloads the local session with that id and type 2 and
 * writes it back through the synchronous LcFscSessionPutCmd.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPutCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;
import com.x16.coe.fsc.vo.FscChatGroupUserVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.List;

public class FscGroupUserListCmd extends ARsCmd {

    private Long sessionId;

    private Long timestamp;

    public FscGroupUserListCmd(Long sessionId, Long timestamp) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                getCmdCode(),
                FscChatGroupProtos.GUserPb.newBuilder().setSessionId(sessionId).setTimestamp(timestamp).build().toByteString()
        );
        send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            if(sign.getSource() != null) {
                FscChatGroupProtos.GUserListPb userListPb = FscChatGroupProtos.GUserListPb.parseFrom(sign.getSource());
                List<FscChatGroupProtos.GUserPb> userPbList = userListPb.getUserPbList();
                List<FscChatGroupUserVO> groupUserVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_GROUP_USER_FIELDS,
                        userPbList, FscChatGroupUserVO.class
                );
                FscChatGroupUserVODao groupUserVODao = super.getDaoSession().getFscChatGroupUserVODao();
                Long userId = getApp().getMaUser().getId();
                for (FscChatGroupUserVO groupUserVO: groupUserVOList) {
                    // The current user's own row is skipped, so only other members are written.
                    // userId comes from the app's signed-in user and must be non-null for equals
                    // to be called.
                    if(!userId.equals(groupUserVO.getUserId())) {
                        groupUserVODao.insertOrReplace(groupUserVO);
                    }
                }

                // Looked up through the app-wide dao session by both session id and type 2, taking
                // at most one row. It is written back only after all members are stored.
                FscSessionVO dbSession = FscApp.instance.getMaDaoSession().getFscSessionVODao().queryBuilder().where(
                        FscSessionVODao.Properties.SessionId.eq(sessionId)
                ).where(
                        FscSessionVODao.Properties.Type.eq(2)
                ).limit(1).unique();
                Scheduler.syncSchedule(new LcFscSessionPutCmd(dbSession));
            }
        } catch (Exception e) {
            // A bad payload or database failure is only logged, and members inserted before it
            // stay stored.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_GROUP_USER_LIST";
    }
}
