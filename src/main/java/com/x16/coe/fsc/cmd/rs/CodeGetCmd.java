/*
 * Sends the mobile number as the login name under the CODE_GET command. On a SUCCESS response code
 * it dispatches CODE_GET; any other code dispatches nothing.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.RespCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.LoginProtos.LoginPb;

public class CodeGetCmd extends ARcHttpCmd<CmdSignPb> {

    private String mobile;

    public CodeGetCmd(String mobile){
        this.mobile = mobile;
    }

    @Override
    public CmdSignPb req() {
        LoginPb lp = LoginPb.newBuilder().
                setLoginName(this.mobile).
                build();
        return super.buildCmdSignPb(lp.toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) throws Exception {
        if (RespCode.SUCCESS.equals(cmdSign.getRespCode())) {
            super.dispatchMsg("CODE_GET");
        }
    }

    @Override
    public String getCmdCode() {
        return "CODE_GET";
    }
}
