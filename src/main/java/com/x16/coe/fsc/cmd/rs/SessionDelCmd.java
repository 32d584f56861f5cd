/*
 * Logs out. req sends a SESSION_DEL signal with no payload, and any reply, whatever its code,
 * makes resp call the connector's logout.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.WebServerConnector;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

/**
 * app内注销 登陆动作
 */
public class SessionDelCmd extends ARsCmd {

    @Override
    public void req() {
        CmdSignProtos.CmdSignPb cmdSignPb = super.buildCmdSignPb("SESSION_DEL");
        send(cmdSignPb);
    }

    @Override
    public void resp(CmdSign cmdSign) {
        WebServerConnector.getInstance().logout();
    }

    @Override
    public String getCmdCode() {
        return "SESSION_DEL";
    }
}
