/*
 * Sends a user record to the server and hands the record it returns to listeners. The VO is copied
 * into a protobuf message through the FSC_USER_FIELDS mapping and sent under the caller's request
 * code. The reply is mapped back the same way and dispatched as FSC_USER_POST. A failure is
 * dispatched under the same name with (byte)0 and the server message.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscUserProtos;
import com.x16.coe.fsc.util.PbTransfer;

public class FscUserPostCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private String reqCode;
    private FscUserVO userVO;

    public FscUserPostCmd(String reqCode, FscUserVO userVO) {
        this.reqCode = reqCode;
        this.userVO = userVO;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() throws Exception {
        FscUserProtos.FscUserPb userPb = (FscUserProtos.FscUserPb) PbTransfer.voToPb(PbTransfer.FSC_USER_FIELDS, this.userVO, FscUserProtos.FscUserPb.class);
        return super.buildCmdSignPb(this.reqCode, userPb.toByteString());
    }

    @Override
    public void resp(CmdSign sign) throws Exception {
        // A parse failure is thrown out of resp, so nothing is dispatched for that reply.
        FscUserProtos.FscUserPb userPb = FscUserProtos.FscUserPb.parseFrom(sign.getSource());
        FscUserVO userVO = (FscUserVO) PbTransfer.pbToVo(PbTransfer.FSC_USER_FIELDS, userPb, FscUserVO.class);
        super.dispatchMsg("FSC_USER_POST", userVO);
    }

    @Override
    public void onError(CmdSign sign) {
        super.dispatchMsg("FSC_USER_POST", (byte)0, sign.getMsg());
    }

    @Override
    public String getCmdCode() {
        return "FSC_USER_POST";
    }
}
