/*
 * Sends a request to remove the signed-in user from one group chat session, and once the server
 * answers it deletes that session's local row. The request payload is a session protobuf that
 * carries only the session id plus a single user entry for the signed-in user. The response body
 * is never read. The local row is first found through a separate local command and then removed
 * with the session DAO.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVODao;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;

public class FscGroupSessionDelCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    /**
     * Id of the group session to leave; it is used both in the outgoing payload and for the local
     * lookup after the reply.
     */
    private Long sessionId;

    public FscGroupSessionDelCmd(Long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() throws Exception {
        FscChatGroupUserVO chatGroupUserVO = new FscChatGroupUserVO();
        // Only the user id is set, so the single user entry tells the server which member is being
        // removed.
        chatGroupUserVO.setUserId(super.getFscUserVO().getId());

        FscChatGroupSessionVO chatGroupSessionVO = new FscChatGroupSessionVO();
        chatGroupSessionVO.setId(sessionId);

        FscChatGroupProtos.GSessionPb sessionPb =
                (FscChatGroupProtos.GSessionPb)
                        PbTransfer.voToPb(
                                PbTransfer.CHAT_GROUP_SESSION_FIELDS,
                                chatGroupSessionVO,
                                FscChatGroupProtos.GSessionPb.class);
        FscChatGroupProtos.GSessionPb.Builder builder = sessionPb.toBuilder();

        FscChatGroupProtos.GUserPb userPb =
                (FscChatGroupProtos.GUserPb)
                        PbTransfer.voToPb(
                                PbTransfer.CHAT_GROUP_USER_FIELDS,
                                chatGroupUserVO,
                                FscChatGroupProtos.GUserPb.class);
        builder.addUser(userPb);

        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // The lookup returns null when no local row exists, and then nothing is deleted. Any
            // exception is printed and swallowed, so a failed lookup or delete leaves the row in
            // place.
            FscChatGroupSessionVO groupSessionVO =
                    (FscChatGroupSessionVO) Scheduler.schedule(new LcFscChatGroupSessionGetCmd(sessionId));
            if (groupSessionVO != null) {
                FscChatGroupSessionVODao maChatGroupSessionVODao =
                        super.getDaoSession().getFscChatGroupSessionVODao();
                maChatGroupSessionVODao.delete(groupSessionVO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CmdSign sign) {
        super.onError(sign);
    }

    @Override
    public String getCmdCode() {
        return "FSC_GROUP_SESSION_DEL";
    }
}
