/*
 * Sends a partial update for one group session, picking which fields to send from a request code,
 * and after success reloads the session list before notifying listeners. Each constructor fills
 * the fields one kind of patch needs: status, name with name status, portrait key, or name with a
 * member list. req copies only the fields that match reqCode onto an otherwise empty session
 * object, appends any members, and passes reqCode along with the payload.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;

import java.util.ArrayList;
import java.util.List;

public class FscGroupSessionPatchCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private Long sessionId;
    /**
     * Defaults to 1 for constructors that do not pass it, so a member patch built with a name and
     * list sends name status 1.
     */
    private Integer nameStatus = 1;
    /**
     * Starts empty, so constructors other than the member one add no user entries in the loop in
     * req.
     */
    private List<FscChatGroupUserVO> groupUserList = new ArrayList<>();
    private Integer groupStatus;
    private String qnKey;
    private String reqCode;
    private String groupName;

    public FscGroupSessionPatchCmd(Long sessionId, Integer groupStatus, String reqCode) {
        this.sessionId = sessionId;
        this.groupStatus = groupStatus;
        this.reqCode = reqCode;
    }

    public FscGroupSessionPatchCmd(Long sessionId, String groupName, Integer nameStatus, String reqCode) {
        this.sessionId = sessionId;
        this.groupName = groupName;
        this.nameStatus = nameStatus;
        this.reqCode = reqCode;
    }

    public FscGroupSessionPatchCmd(Long sessionId, String qnKey, String reqCode) {
        this.sessionId = sessionId;
        this.qnKey = qnKey;
        this.reqCode = reqCode;
    }

    public FscGroupSessionPatchCmd(
            Long sessionId,
            String groupName,
            List<FscChatGroupUserVO> groupUserList,
            String reqCode) {
        this.sessionId = sessionId;
        this.groupName = groupName;
        this.groupUserList = groupUserList;
        this.reqCode = reqCode;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() throws Exception {
        FscChatGroupSessionVO chatGroupSessionVO = new FscChatGroupSessionVO();
        chatGroupSessionVO.setId(sessionId);

        // reqCode must not be null here. A code that matches none of the branches sends only the
        // session id plus any members.
        if (reqCode.equals("GROUP_PORTRAIT_PATCH")) {
            chatGroupSessionVO.setPortrait(qnKey);
        } else if (reqCode.equals("GROUP_NAME_PATCH")
                || reqCode.equals("GROUP_USER_PATCH")) {
            chatGroupSessionVO.setName(groupName);
            chatGroupSessionVO.setNameStatus(nameStatus);
        } else if (reqCode.equals("GROUP_STATUS_PATCH")) {
            chatGroupSessionVO.setGroupStatus(groupStatus);
        }

        FscChatGroupProtos.GSessionPb sessionPb =
                (FscChatGroupProtos.GSessionPb)
                        PbTransfer.voToPb(
                                PbTransfer.CHAT_GROUP_SESSION_FIELDS,
                                chatGroupSessionVO,
                                FscChatGroupProtos.GSessionPb.class);
        FscChatGroupProtos.GSessionPb.Builder builder = sessionPb.toBuilder();

        for (FscChatGroupUserVO maChatGroupUserVO : groupUserList) {

            FscChatGroupProtos.GUserPb userPb =
                    (FscChatGroupProtos.GUserPb)
                            PbTransfer.voToPb(
                                    PbTransfer.CHAT_GROUP_USER_FIELDS,
                                    maChatGroupUserVO,
                                    FscChatGroupProtos.GUserPb.class);

            builder.addUser(userPb);
        }

        return super.buildCmdSignPb(reqCode, builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        // The listener message is not sent directly. It is handed to the session list reload
        // through setRespAfterDo, carrying CHAT_GROUP_SESSION_PATCH_CODE and the session id.
        Scheduler.schedule(
                new FscGroupSessionListCmd()
                        .setRespAfterDo(
                                () ->
                                        super.dispatchMsg(
                                                "CHAT_GROUP_SESSION_PATCH_CODE",
                                                sessionId)));
    }

    @Override
    public void onError(CmdSign cmdSign) {
        super.onError(cmdSign);
        // Failure is reported on the same message code, with a byte 0 in place of a session id.
        super.dispatchMsg("CHAT_GROUP_SESSION_PATCH_CODE", (byte) 0);
    }

    @Override
    public String getCmdCode() {
        return "FSC_GROUP_SESSION_PATCH";
    }
}
