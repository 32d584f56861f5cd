/*
 * Sends an update to one class chat session, identified by sessionId, with reqCode naming the kind
 * of change. req builds a VO carrying the id and, only for CLASS_STATUS_PATCH, the status value,
 * then converts it through PbTransfer and sends it under reqCode. resp does nothing, so no local
 * rows change and no message is dispatched.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatClassProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;

public class FscClassSessionPatchCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private Long sessionId;
    private Integer chatStatus;
    private String reqCode;

    public FscClassSessionPatchCmd(Long sessionId, Integer classStatus, String reqCode) {
        this.sessionId = sessionId;
        this.chatStatus = classStatus;
        this.reqCode = reqCode;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() throws Exception {
        FscChatClassSessionVO chatClassSessionVO = new FscChatClassSessionVO();
        chatClassSessionVO.setId(sessionId);
        // For any other code the status is left unset and only the id is sent, even when a status
        // was passed to the constructor.
        if (reqCode.equals("CLASS_STATUS_PATCH"))
            chatClassSessionVO.setSessionStatus(chatStatus);

        FscChatClassProtos.CSessionPb sessionPb = (FscChatClassProtos.CSessionPb) PbTransfer.voToPb(PbTransfer.CHAT_CLASS_SESSION_FIELDS, chatClassSessionVO, FscChatClassProtos.CSessionPb.class);
        return super.buildCmdSignPb(reqCode, sessionPb.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {

    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_SESSION_PATCH";
    }
}
