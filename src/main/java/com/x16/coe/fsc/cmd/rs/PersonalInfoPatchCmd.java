/*
 * Updates one field of the signed-in user's profile, picked by reqCode, and reports the outcome as
 * PERSONAL_INFO_PATCH with a boolean. req copies the user id plus the chosen field into a
 * FscUserPb. On a success code, resp writes any new mobile or username into the held user and
 * re-saves it to public/user.ser; otherwise it shows the server message.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.RespCode;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscUserProtos;
import com.x16.coe.fsc.utils.FileUtils;

public class PersonalInfoPatchCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    /**
     * Captured when the command is built; req reads portrait, name and gender from this object, so
     * they must be set on it before the command is sent.
     */
    private FscUserVO maUser = super.getFscUserVO();
    private String mobile;
    private String code;
    private String reqCode;
    private String username;

    public PersonalInfoPatchCmd(String reqCode) {
        this.reqCode = reqCode;
    }

    public PersonalInfoPatchCmd(String username, String reqCode) {
        this.username = username;
        this.reqCode = reqCode;
    }

    public PersonalInfoPatchCmd(String mobile, String code, String reqCode) {
        this.mobile = mobile;
        this.code = code;
        this.reqCode = reqCode;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscUserProtos.FscUserPb.Builder builder = FscUserProtos.FscUserPb.newBuilder();
        // A reqCode matching none of these four branches sends an empty FscUserPb.
        if ("PERSONAL_PORTRAIT_UPDATE".equals(reqCode)) {
            builder.setId(maUser.getId()).setPortrait(maUser.getPortrait());
        } else if ("PERSONAL_USERNAME_UPDATE".equals(reqCode)) {
            builder.setId(maUser.getId()).setUsername(this.username);
        } else if ("PERSONAL_NAME_GENDER_UPDATE".equals(reqCode)) {
            builder.setId(maUser.getId()).setName(maUser.getName()).setGender(maUser.getGender());
        } else if ("PERSONAL_MOBILE_UPDATE".equals(reqCode)) {
            builder.setId(maUser.getId()).setMobile(this.mobile).setCode(this.code);
        }
        FscUserProtos.FscUserPb maUserPb = builder.build();
        return super.buildCmdSignPb(reqCode, maUserPb.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        boolean isSuccess;
        if (RespCode.SUCCESS.equals(sign.getRespCode())) {
            isSuccess = true;
            // Only the fields passed to the constructor are copied here; portrait, name and gender
            // were already on maUser.
            if (mobile != null) maUser.setMobile(this.mobile);
            if (username != null) maUser.setUsername(this.username);
            String publicPath = FileUtils.getDataPath("public", "");
            FileUtils.saveObject(maUser, publicPath + "user.ser");
        } else {
            isSuccess = false;
            super.showError(sign.getMsg());
        }
        super.dispatchMsg("PERSONAL_INFO_PATCH", isSuccess);
    }

    @Override
    public void onError(CmdSign sign) {
        // 失败回复只到这里：走resp的失败分支
        resp(sign);
    }

    @Override
    public String getCmdCode() {
        return "PERSONAL_INFO_PATCH";
    }
}
