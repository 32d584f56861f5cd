/*
 * Sends the user's edited profile to the server and relays the result. req maps the VO onto
 * FscUserPb with the FSC_USER_FIELDS field list and sends it as FSC_USER_PATCH. resp hands
 * listeners the user returned by the server, or status byte 0 with a message.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.ResqCode;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscUserProtos;
import com.x16.coe.fsc.util.PbTransfer;

public class FscUserPatchCmd extends ARsCmd {

    private FscUserVO userVO;

    public FscUserPatchCmd(FscUserVO userVO) {
        this.userVO = userVO;
    }

    @Override
    public void req() {
        try {
            CmdSignProtos.CmdSignPb cmdSignPb = super.buildCmdSignPb("FSC_USER_PATCH",
                    ((FscUserProtos.FscUserPb)PbTransfer.voToPb(PbTransfer.FSC_USER_FIELDS,userVO,FscUserProtos.FscUserPb.class)).toByteString());
            send(cmdSignPb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resp(CmdSign cmdSign) {
        if(ResqCode.SUCCESS.equals(cmdSign.getRespCode())) {
            try {
                // The parsed server copy, not the local userVO, is what listeners receive.
                FscUserProtos.FscUserPb maUserPb = FscUserProtos.FscUserPb.parseFrom(cmdSign.getSource());
                FscUserVO maUserVO = (FscUserVO)PbTransfer.pbToVo(PbTransfer.FSC_USER_FIELDS,maUserPb,FscUserVO.class);
                super.dispatchMsg("FSC_USER_PATCH",maUserVO);
            } catch (Exception e) {
                e.printStackTrace();
                super.dispatchMsg("FSC_USER_PATCH", (byte) 0, e.getMessage());
            }
        } else {
            // Non-success codes pass the server's own message text to listeners.
            super.dispatchMsg("FSC_USER_PATCH", (byte) 0,cmdSign.getMsg());
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_USER_PATCH";
    }
}
