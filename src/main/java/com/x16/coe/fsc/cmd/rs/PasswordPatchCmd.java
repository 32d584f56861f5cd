/*
 * Sets a new password in one of two modes, chosen by whether an SMS code was given. With only a
 * new password, the request carries an empty login name plus phone info, and on reply the current
 * user is marked as having set a password and re-saved to public/user.ser. With mobile and code,
 * the request names the account by mobile and nothing local is changed.
 */
package com.x16.coe.fsc.cmd.rs;

import android.content.SharedPreferences;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.LoginProtos;
import com.x16.coe.fsc.utils.FileUtils;

public class PasswordPatchCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private SharedPreferences pref = super.getSharedPreferences();
    private String mobile;
    private String code;
    private String username;
    private String newPassword;

    public PasswordPatchCmd(String newPassword) {
        this.newPassword = newPassword;
    }

    public PasswordPatchCmd(String mobile, String code, String newPassword) {
        this.mobile = mobile;
        this.code = code;
        this.newPassword = newPassword;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        LoginProtos.LoginPb.Builder builder = LoginProtos.LoginPb.newBuilder();
        if (code == null) {
            builder.setLoginName("").setPassword(this.newPassword).setPhoneInfo(super.buildPhoneInfo()).build();
        } else {
            builder.setLoginName(mobile).setPassword(this.newPassword).setCode(code).build();
        }
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {

        // The reply body is not read; reaching resp counts as success, and PASSWORD_PATCH is
        // dispatched with true in both modes.
        if (code == null) {
            FscUserVO fscUserVO = super.getFscUserVO();
            fscUserVO.setHasInitPwd(1);

            String publicPath = FileUtils.getDataPath("public", "");
            FileUtils.saveObject(fscUserVO, publicPath + "user.ser");
        }
        super.dispatchMsg("PASSWORD_PATCH", true);
    }

    @Override
    public String getCmdCode() {
        return "PASSWORD_PATCH";
    }
}
