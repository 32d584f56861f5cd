/*
 * Asks the server for version information with an empty request body and broadcasts the parsed
 * reply as UPDATE_APK through the static MsgDispater.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscVersionProtos;

public class FscVersionGetCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {


    @Override
    public CmdSignProtos.CmdSignPb req() {
        return super.buildCmdSignPb();
    }

    @Override
    public void resp(CmdSign sign) {
        // Parse or dispatch errors are printed and swallowed, so listeners get no UPDATE_APK
        // message for a bad reply.
        try {
            FscVersionProtos.VersionPb versionPb = FscVersionProtos.VersionPb.parseFrom(sign.getSource());

            MsgDispater.dispatchMsg("UPDATE_APK",versionPb);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getCmdCode() {
        return "FSC_VERSION_GET";
    }
}
