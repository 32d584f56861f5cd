/*
 * Logs the user in and sets up the session from the server's user record. The constructor picks
 * the mode: a stored session token, username and password, or mobile, SMS code and class number.
 * resp stores the tokens, opens the per-user database, and builds a FscUserVO with school, system
 * config, function controls and one role section. It then saves the user, loads or creates the QR
 * code and dispatches LOGIN_CODE. Any failure there or in onError dispatches LOGIN_CODE with
 * (byte)0.
 */
package com.x16.coe.fsc.cmd.rs;

import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscDeanVO;
import com.x16.coe.fsc.persist.FscFuncCtrlVO;
import com.x16.coe.fsc.persist.FscParentsVO;
import com.x16.coe.fsc.persist.FscSchoolVO;
import com.x16.coe.fsc.persist.FscStudentVO;
import com.x16.coe.fsc.persist.FscSystemConfigVO;
import com.x16.coe.fsc.persist.FscTeacherVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassProtos;
import com.x16.coe.fsc.protobuf.LoginProtos;
import com.x16.coe.fsc.protobuf.UserProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.zxing.encoding.GrCodeEncoding;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class SessionPostCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private String username;
    private String password;
    private String code;
    private String sessionToken;

    private String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }


    public SessionPostCmd() {
        // Reuses the token saved by an earlier resp; it is null when none was stored, and then req
        // sends no token.
        this.sessionToken = super.getSharedPreferences().getString("sessionToken", null);
    }

    public SessionPostCmd(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * The mobile number travels in the login name field and the class id as the class number.
     */
    public SessionPostCmd(String moblieStr, String codeStr, String classIdStr) {
        this.username = moblieStr;
        this.code = codeStr;
        this.classId = classIdStr;

    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        // Every absent field becomes an empty string because protobuf setters throw on null; the
        // fields themselves are overwritten, so a second req sees the same empty values.
        if (null == username) {
            username = "";
        }
        if (null == password) {
            password = "";
        }
        if (null == code) {
            code = "";
        }
        if (null == classId) {
            classId = "";
        }

        LoginProtos.LoginPb lp = LoginProtos.LoginPb.newBuilder().setLoginName(username).setPassword(password).setCode(code).setClassNo(classId).setPhoneInfo(super.buildPhoneInfo()).build();

        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(lp.toByteString());

        // The token goes on the outer signed command, not in the login body, and only when the
        // no-argument constructor found one.
        if (this.sessionToken != null) sign = sign.toBuilder().setSessionToken(this.sessionToken).build();
        return sign;
    }

    @Override
    public void resp(CmdSign sign) {

        try {
            UserProtos.UserPb userPb = UserProtos.UserPb.parseFrom(sign.getSource());

            SharedPreferences sharedPreferences = super.getSharedPreferences();
            // apply writes asynchronously; Constants.SESSION_TOKEN below gives in-memory readers
            // the new token at once.
            sharedPreferences.edit()
                    .putString("uuid", userPb.getUuid())
                    .putString("sessionToken", sign.getSessionToken())
                    .putString("rcToken", userPb.getRcToken())
                    .apply();

            Constants.SESSION_TOKEN = sign.getSessionToken();
            // A user already held by the app means an earlier session, so its RongIM connection is
            // closed and logged out before the new user's data is loaded.
            if (FscApp.instance.getMaUser() != null) {
                RongIM.getInstance().disconnect();
                RongIM.getInstance().logout();
            }
            // The database is opened for the new uuid before any of the user data below is built.
            super.getApp().initMaDataBase(userPb.getUuid());
            final FscUserVO user = (FscUserVO) PbTransfer.pbToVo(PbTransfer.USER_FIELDS, userPb, FscUserVO.class);

            FscSchoolVO schoolVO = (FscSchoolVO) PbTransfer.pbToVo(PbTransfer.SCHOOL_FIELDS, userPb.getSchoolPb(), FscSchoolVO.class);
            user.setSchoolVO(schoolVO);

            FscSystemConfigVO systemConfigVO = (FscSystemConfigVO) PbTransfer.pbToVo(PbTransfer.SYSTEM_CONFIG_FIELDS, userPb.getSystemConfigPb(), FscSystemConfigVO.class);
            user.setSystemConfigVO(systemConfigVO);

            List<FscFuncCtrlVO> funcCtrlVOList = PbTransfer.listPbToVo(PbTransfer.FUNC_CTRL_FIELDS, userPb.getFuncCtrlPbList(), FscFuncCtrlVO.class);
            user.setFuncCtrlVOList(funcCtrlVOList);
            // The role checks run in this order and the first match wins, so a user gets at most
            // one of the teacher, parents or dean sections, and none if no check holds.
            if (user.isTeacher()) {
                FscTeacherVO teacherVO = new FscTeacherVO();
                List<FscClassProtos.FscClassPb> classPbList = userPb.getTeacherPb().getClassPbList();
                List<FscClassVO> classVOList = PbTransfer.listPbToVo(PbTransfer.CLASS_FIELDS, classPbList, FscClassVO.class);
                teacherVO.setClassList(classVOList);
                user.setTeacherVO(teacherVO);
            } else if (user.isParents()) {
                FscParentsVO parentsVO = new FscParentsVO();
                List<UserProtos.StudentPb> studentPbList = userPb.getParentsPb().getStudentPbList();
                List<FscStudentVO> studentList = PbTransfer.listPbToVo(PbTransfer.STUDENT_FIELDS, studentPbList, FscStudentVO.class);
                parentsVO.setStudentList(studentList);

                List<FscClassProtos.FscClassPb> classPbList = userPb.getParentsPb().getClassPbList();
                List<FscClassVO> classVOList = PbTransfer.listPbToVo(PbTransfer.CLASS_FIELDS, classPbList, FscClassVO.class);
                parentsVO.setClassList(classVOList);
                user.setParentsVO(parentsVO);
            } else if (user.isDean()) {
                FscDeanVO deanVO = new FscDeanVO();
                List<FscClassProtos.FscClassPb> classPbList = userPb.getDeanPb().getClassPbList();
                List<FscClassVO> classVOList = PbTransfer.listPbToVo(PbTransfer.CLASS_FIELDS, classPbList, FscClassVO.class);
                deanVO.setClassList(classVOList);
                user.setDeanVO(deanVO);
            }

            // The user is saved to public/user.ser and set on the app before the QR code is
            // attached below.
            String publicPath = FileUtils.getDataPath("public", "");
            FileUtils.saveObject(user, publicPath + "user.ser");
            super.getApp().setMaUser(user);


            String dataPath = FileUtils.getDataPath(user.getUuid(), "data");
            String qrPath = dataPath + "/qrcode.jpg";
            File qrCode = new File(qrPath);
            // The QR image is created once per user. Its content is JSON such as
            // {"type":"user","value":42} for user id 42, written as qrcode.jpg under the uuid's
            // data path; later logins read the saved file instead.
            if (!qrCode.exists()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "user");
                jsonObject.put("value", user.getId());
                byte[] qrByte = GrCodeEncoding.encodeToImg(jsonObject.toString(), qrPath);
                user.setQrCode(qrByte);
            } else {
                user.setQrCode(FileUtils.getFile(qrPath));
            }
            String userId = String.valueOf(userPb.getId());
            MobclickAgent.onProfileSignIn(userId);
            // After a completed login, a FscBbiListCmd is queued, the app cookie is cleared and
            // LOGIN_CODE is dispatched with no payload.
            Scheduler.schedule(new FscBbiListCmd());
            FscApp.instance.setAppCookie(null);
            super.dispatchMsg("LOGIN_CODE");
        } catch (Exception e) {
            // Any failure is printed and then dispatched under "LOGIN_CODE" with (byte)0, as in
            // onError, so listeners can tell it from a completed login.
            e.printStackTrace();
            super.dispatchMsg("LOGIN_CODE", (byte) 0, sign.getMsg());
        }


    }

    @Override
    public boolean retry() {
        return false;
    }

    @Override
    public void onError(CmdSign sign) {
        // The base handling runs first, then listeners get the same LOGIN_CODE failure message
        // that the catch in resp sends.
        super.onError(sign);
        super.dispatchMsg("LOGIN_CODE", (byte) 0, sign.getMsg());
    }

    @Override
    public String getCmdCode() {
        return "SESSION_POST";
    }
}
