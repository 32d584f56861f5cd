// Part of the stand-in for the app's backend: start, login, account, app info and order commands.
package fscserver;

import com.google.protobuf.Message;
import com.x16.coe.fsc.protobuf.FscADProtos.FscADListPb;
import com.x16.coe.fsc.protobuf.FscADProtos.FscADPb;
import com.x16.coe.fsc.protobuf.FscBbiProtos.FscBbiRespPb;
import com.x16.coe.fsc.protobuf.FscBbiProtos.FscUpdateTagPb;
import com.x16.coe.fsc.protobuf.FscClassProtos.FscClassPb;
import com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb;
import com.x16.coe.fsc.protobuf.FscErrorProtos.FscErrorPbList;
import com.x16.coe.fsc.protobuf.FscFuncStatProtos.FscFuncStatPbList;
import com.x16.coe.fsc.protobuf.FscHomeActivityProtos.FscHomeActivityListPb;
import com.x16.coe.fsc.protobuf.FscHomeActivityProtos.FscHomeActivityPb;
import com.x16.coe.fsc.protobuf.FscOrderProtos.FscOrderItemPb;
import com.x16.coe.fsc.protobuf.FscOrderProtos.FscOrderPb;
import com.x16.coe.fsc.protobuf.FscUserProtos.FscUserPb;
import com.x16.coe.fsc.protobuf.FscVersionProtos.VersionPb;
import com.x16.coe.fsc.protobuf.LoginProtos.LoginPb;
import com.x16.coe.fsc.protobuf.MsgCountProtos.MsgCountPb;
import com.x16.coe.fsc.protobuf.UserProtos;
import com.x16.coe.fsc.protobuf.UserProtos.UserPb;
import com.x16.xchat.protobuf.proto.ServerListProto.ServerListPb;
import com.x16.xchat.protobuf.proto.ServerListProto.SocketServerPb;

import fscserver.FscServer.Call;
import fscserver.FscServer.Fail;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** SERVER_LIST, SESSION_*, CODE_GET, HEARTBEAT, reports, app info, the user's own account and orders. */
final class AccountCmds {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] BUCKET_SECRET = new byte[20];

    static {
        RANDOM.nextBytes(BUCKET_SECRET);
    }

    private final FscServer s;
    private final Data d;

    AccountCmds(FscServer s) {
        this.s = s;
        this.d = s.data();
        s.on("SERVER_LIST", true, this::serverList);
        s.on("SESSION_POST", true, this::sessionPost);
        s.on("SESSION_DEL", false, this::sessionDel);
        s.on("CODE_GET", true, this::codeGet);
        s.on("HEARTBEAT", false, c -> null);
        s.on("ERROR_POST", true, this::errorPost);
        s.on("FUNC_STAT_POST", true, this::funcStatPost);
        s.on("FSC_MSG_COUNT_GET", false, this::msgCount);
        s.on("FSC_BBI_LIST", false, this::bbiList);
        s.on("FSC_VERSION_GET", true, this::versionGet);
        s.on("FSC_CORDOVA_GET", true, this::cordovaGet);
        s.on("FSC_AD_LIST", false, this::adList);
        s.on("FSC_HOME_ACTIVITY_LIST", true, this::homeActivityList);
        s.on("FSC_USER_POST", true, this::userPost);
        s.on("PASSWORD_PATCH", true, this::passwordPatch);
        s.on("PERSONAL_INFO_PATCH", false, this::personalInfoPatch);
        s.on("FSC_ORDER_POST", false, this::orderPost);
        s.on("FSC_ORDER_GET", false, this::orderGet);
        s.on("FSC_ORDER_PATCH", false, this::orderPatch);
    }

    private Message serverList(Call c) {
        return ServerListPb.newBuilder()
                .addSocketServer(SocketServerPb.newBuilder().setHost("127.0.0.1").setPort(s.socketPort())).build();
    }

    /**
     * Login by username and password (as typed or MD5), by mobile and SMS code, or, with an empty
     * request, resuming the envelope's session; with no valid session a tourist is made. A class
     * number, when given, must name a class of the user. A new login ends the user's sessions on
     * other devices with NOTIFY_KICK_OUT.
     */
    private Message sessionPost(Call c) throws Exception {
        LoginPb lp = LoginPb.parseFrom(c.src());
        String name = lp.getLoginName().trim(), pw = lp.getPassword(), code = lp.getCode().trim(), classNo = lp.getClassNo().trim();
        String deviceId = lp.getPhoneInfo().getDeviceId();
        Data.User u;
        String token;
        if (name.isEmpty() && pw.isEmpty() && code.isEmpty()) {
            if (c.user != null) {
                u = c.user;
                token = c.req.getSessionToken();
            } else {
                u = new Data.User();
                u.id = d.nextId();
                u.uuid = UUID.randomUUID().toString();
                u.isTourist = 1;
                u.userType = 5;
                u.name = "游客";
                u.timestamp = d.now();
                d.users.put(u.id, u);
                token = newSession(u, deviceId);
            }
        } else {
            u = d.userByLogin(name);
            if (!pw.isEmpty() && u != null && passwordMatches(u, pw)) {
                // credentials hold
            } else if (!code.isEmpty() && pw.isEmpty()) {
                takeCode(name, code, "LOGIN_FAIL");
                if (u == null) u = newUser(name, classNo);
            } else if (pw.isEmpty() && code.isEmpty()) {
                throw new Fail("LOGIN_FAIL", "请输入密码");
            } else {
                throw new Fail("LOGIN_FAIL", "用户名或密码错误");
            }
            if (!classNo.isEmpty()) {
                Data.Clazz clazz = d.classByNo(classNo);
                if (clazz == null) throw new Fail("LOGIN_FAIL", "班级号不存在");
                if (!d.inClass(u, clazz.id)) throw new Fail("LOGIN_FAIL", "该账号不属于此班级");
            }
            for (Iterator<Data.Session> it = d.sessions.values().iterator(); it.hasNext(); ) {
                Data.Session old = it.next();
                if (old.userId != u.id) continue;
                it.remove();
                boolean sameDevice = old.token.equals(c.req.getSessionToken()) || (!deviceId.isEmpty() && deviceId.equals(old.deviceId));
                s.pushAndUnbind(old.token, sameDevice ? null : "NOTIFY_KICK_OUT", String.valueOf(u.id));
            }
            token = newSession(u, deviceId);
        }
        c.out.setSessionToken(token);
        return userPb(u, token);
    }

    private Message sessionDel(Call c) {
        d.sessions.remove(c.req.getSessionToken());
        s.pushAndUnbind(c.req.getSessionToken(), null, null);
        return null;
    }

    private String newSession(Data.User u, String deviceId) {
        Data.Session ss = new Data.Session();
        ss.token = UUID.randomUUID().toString();
        ss.userId = u.id;
        ss.deviceId = deviceId;
        ss.created = d.now();
        d.sessions.put(ss.token, ss);
        return ss.token;
    }

    /** A user first seen through an SMS login: a parent of the class named, else a visitor. */
    private Data.User newUser(String mobile, String classNo) {
        Data.User u = new Data.User();
        u.id = d.nextId();
        u.uuid = UUID.randomUUID().toString();
        u.username = mobile;
        u.mobile = mobile;
        u.name = mobile;
        u.password = "";
        Data.Clazz clazz = classNo.isEmpty() ? null : d.classByNo(classNo);
        if (clazz != null) {
            u.userType = 3;
            u.schoolId = d.school.id;
            u.classIds.add(clazz.id);
        } else {
            u.userType = 5;
        }
        u.timestamp = d.now();
        d.users.put(u.id, u);
        return u;
    }

    static boolean passwordMatches(Data.User u, String pw) {
        return u.password != null && !u.password.isEmpty() && (pw.equalsIgnoreCase(u.password) || Data.md5(pw).equals(u.password));
    }

    /** What is stored for a password sent in plain text or already as MD5 hex. */
    static String passwordHash(String pw) {
        return pw.matches("[0-9a-fA-F]{32}") ? pw.toLowerCase() : Data.md5(pw);
    }

    private Message codeGet(Call c) throws Exception {
        String mobile = LoginPb.parseFrom(c.src()).getLoginName().trim();
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        Data.SmsCode sc = new Data.SmsCode();
        sc.code = String.format("%06d", RANDOM.nextInt(1000000));
        sc.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        d.smsCodes.put(mobile, sc);
        // The code is only written to standard output, and no SMS reaches the mobile. A login or
        // registration in this process needs the code read from that output.
        System.out.println("[backend] SMS to " + mobile + ": " + sc.code);
        return null;
    }

    /** Checks and uses up the SMS code of a mobile. */
    void takeCode(String mobile, String code, String failCode) {
        Data.SmsCode sc = d.smsCodes.get(mobile);
        if (sc == null || sc.expires < System.currentTimeMillis() || !sc.code.equals(code)) {
            throw new Fail(failCode, "验证码错误或已过期");
        }
        d.smsCodes.remove(mobile);
    }

    /** Stored; the reply carries no cmdCode, since the app takes an ERROR_POST reply for a failure. */
    private Message errorPost(Call c) throws Exception {
        d.errorReports.addAll(FscErrorPbList.parseFrom(c.src()).getFscErrorPbList());
        c.out.clearCmdCode();
        return null;
    }

    private Message funcStatPost(Call c) throws Exception {
        d.funcStats.addAll(FscFuncStatPbList.parseFrom(c.src()).getFscFuncStatPbList());
        return null;
    }

    /** Unread likes and comments of others on the caller's moments, above the caller's read marks. */
    private Message msgCount(Call c) {
        int n = 0;
        for (Data.SnsMsg m : d.moments.values()) {
            if (m.createdBy != c.user.id || m.dataStatus != 1) continue;
            for (Data.SnsPraise p : m.praises) {
                if (p.dataStatus == 1 && p.userId != c.user.id && p.id > m.praiseRead) n++;
            }
            for (Data.SnsComment cm : m.comments) {
                if (cm.dataStatus == 1 && cm.fromUser != c.user.id && cm.id > m.commentRead) n++;
            }
        }
        return MsgCountPb.newBuilder().setGuCount(n).build();
    }

    private Message bbiList(Call c) {
        FscUpdateTagPb.Builder tag = FscUpdateTagPb.newBuilder().setSchoolId(c.user.schoolId);
        if (d.school != null && c.user.schoolId == d.school.id) tag.setSubjectDate(d.school.subjectDate);
        return FscBbiRespPb.newBuilder().setFscUpdateTagPb(tag).build();
    }

    private Message versionGet(Call c) {
        Data.Version latest = null;
        for (Data.Version v : d.versions) {
            if (latest == null || v.versionCode > latest.versionCode) latest = v;
        }
        if (latest == null) return null;
        return VersionPb.newBuilder().setVersionCode(latest.versionCode).setVersionName(latest.versionName)
                .setKey(latest.key).setCreatedDate(latest.createdDate).build();
    }

    private Message cordovaGet(Call c) {
        Data.Cordova latest = null;
        for (Data.Cordova w : d.cordovas) {
            if (latest == null || w.version > latest.version) latest = w;
        }
        if (latest == null) return null;
        return CordovaPb.newBuilder().setVersion(latest.version).setAndroidKey(latest.androidKey).setIosKey(latest.iosKey)
                .setCreatedDate(latest.createdDate).setBucketDomain(s.bucketDomain()).build();
    }

    /** Ads of the caller's area (a 0 in an ad's area matches any), changed after the request's date. */
    private Message adList(Call c) throws Exception {
        long since = FscADPb.parseFrom(c.src()).getModifiedDate();
        boolean school = d.school != null && c.user.schoolId == d.school.id;
        long province = school ? d.school.provinceId : 0, city = school ? d.school.cityId : 0, district = school ? d.school.districtId : 0;
        FscADListPb.Builder b = FscADListPb.newBuilder();
        for (Data.Ad a : d.ads) {
            if (a.modifiedDate <= since) continue;
            if ((a.provinceId != 0 && a.provinceId != province) || (a.cityId != 0 && a.cityId != city)
                    || (a.districtId != 0 && a.districtId != district)) continue;
            b.addFscADPb(FscADPb.newBuilder().setId(a.id).setPosition(a.position).setAdImgPath(s.bucketDomain() + "/" + a.adImgPath)
                    .setWeight(a.weight).setProvinceId(a.provinceId).setCityId(a.cityId).setDistrictId(a.districtId)
                    .setDataStatus(a.dataStatus).setModifiedDate(a.modifiedDate));
        }
        return b.build();
    }

    private Message homeActivityList(Call c) {
        FscHomeActivityListPb.Builder b = FscHomeActivityListPb.newBuilder().setBucketDomain(s.bucketDomain());
        for (Data.HomeActivity a : d.homeActivities) {
            b.addActivityPb(FscHomeActivityPb.newBuilder().setId(a.id).setTitle(a.title).setCatId(a.catId)
                    .setCoverImg(a.coverImg).setFilePath(a.filePath));
        }
        return b.build();
    }

    /**
     * Registration (USER_POST_REGISTER: mobile, code, MD5 password, name) or a third-party sign-in
     * (USER_POST_THIRD_PARTY: mobile, code, name, qqUid or wxUid), which binds the uid to the
     * mobile's user or makes one with a generated password. The reply carries the username and
     * password the app then logs in with.
     */
    private Message userPost(Call c) throws Exception {
        FscUserPb pb = FscUserPb.parseFrom(c.src());
        String mobile = pb.getMobile().isEmpty() ? pb.getUsername() : pb.getMobile();
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        takeCode(mobile, pb.getCode(), "FAIL");
        Data.User u = d.userByLogin(mobile);
        boolean register = "USER_POST_REGISTER".equals(c.req.getReqCode());
        if (register) {
            if (u != null) throw new Fail("该手机号已注册");
            if (pb.getPassword().isEmpty()) throw new Fail("请输入密码");
        } else if (!"USER_POST_THIRD_PARTY".equals(c.req.getReqCode())) {
            throw new Fail("未知的注册方式");
        }
        if (u == null) {
            u = new Data.User();
            u.id = d.nextId();
            u.uuid = UUID.randomUUID().toString();
            u.username = mobile;
            u.mobile = mobile;
            u.userType = 5;
            u.name = pb.getName().isEmpty() ? mobile : pb.getName();
            u.gender = pb.getGender();
            u.portrait = pb.getPortrait();
            if (register) {
                u.password = passwordHash(pb.getPassword());
                u.hasInitPwd = 1;
            } else {
                u.password = Data.md5(Long.toString(RANDOM.nextLong(), 36));
            }
            d.users.put(u.id, u);
        }
        if (!pb.getQqUid().isEmpty()) u.qqUid = pb.getQqUid();
        if (!pb.getWxUid().isEmpty()) u.wxUid = pb.getWxUid();
        u.timestamp = d.now();
        return ContactCmds.fscUserPb(d, u).setPassword(u.password).build();
    }

    /** Logged in (empty loginName): sets the caller's password. Reset: loginName is the mobile, checked by its code. */
    private Message passwordPatch(Call c) throws Exception {
        LoginPb lp = LoginPb.parseFrom(c.src());
        if (lp.getPassword().isEmpty()) throw new Fail("请输入新密码");
        Data.User u;
        if (lp.getLoginName().isEmpty()) {
            u = c.user;
            if (u == null) throw new Fail("SESSION_TIMEOUT", "会话已过期,请重新登录");
            if (u.isTourist == 1) throw new Fail("游客不能设置密码");
        } else {
            takeCode(lp.getLoginName(), lp.getCode(), "FAIL");
            u = d.userByLogin(lp.getLoginName());
            if (u == null) throw new Fail("该手机号未注册");
        }
        u.password = passwordHash(lp.getPassword());
        u.hasInitPwd = 1;
        u.timestamp = d.now();
        return null;
    }

    /** By reqCode: portrait, username (unique, not all digits), name and gender, or mobile (with its SMS code). */
    private Message personalInfoPatch(Call c) throws Exception {
        FscUserPb pb = FscUserPb.parseFrom(c.src());
        Data.User u = c.user;
        if (u.isTourist == 1) throw new Fail("请先登录");
        if (pb.getId() != 0 && pb.getId() != u.id) throw new Fail("只能修改自己的资料");
        switch (c.req.getReqCode()) {
            case "PERSONAL_PORTRAIT_UPDATE":
                if (pb.getPortrait().isEmpty()) throw new Fail("头像不能为空");
                u.portrait = pb.getPortrait();
                break;
            case "PERSONAL_USERNAME_UPDATE": {
                String name = pb.getUsername().trim();
                if (!name.matches("[A-Za-z0-9_]{2,20}") || name.matches("\\d+")) throw new Fail("用户名只能由字母、数字和下划线组成,且不能全为数字");
                Data.User other = d.userByLogin(name);
                if (other != null && other != u) throw new Fail("用户名已存在");
                u.username = name;
                break;
            }
            case "PERSONAL_NAME_GENDER_UPDATE":
                if (pb.getName().trim().isEmpty()) throw new Fail("姓名不能为空");
                u.name = pb.getName().trim();
                u.gender = pb.getGender();
                break;
            case "PERSONAL_MOBILE_UPDATE": {
                String mobile = pb.getMobile().trim();
                if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                takeCode(mobile, pb.getCode(), "FAIL");
                Data.User other = d.userByLogin(mobile);
                if (other != null && other != u) throw new Fail("该手机号已被使用");
                u.mobile = mobile;
                break;
            }
            default:
                throw new Fail("未知的修改类型");
        }
        u.timestamp = d.now();
        return null;
    }

    /** A membership order for the product of the item type sent, unpaid. */
    private Message orderPost(Call c) throws Exception {
        if (c.user.isTourist == 1) throw new Fail("请先登录");
        String type = FscOrderPb.parseFrom(c.src()).getType();
        Data.Product product = null;
        for (Data.Product p : d.products) {
            if (p.itemType.equals(type)) product = p;
        }
        if (product == null) throw new Fail("商品不存在");
        Data.Order o = new Data.Order();
        o.id = d.nextId();
        o.userId = c.user.id;
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.type = type;
        o.totalPrice = product.price;
        Data.OrderItem item = new Data.OrderItem();
        item.id = d.nextId();
        item.orderId = o.id;
        item.itemType = 4;
        item.itemId = product.id;
        item.title = product.title;
        item.num = 1;
        item.price = product.price;
        o.items.add(item);
        d.orders.put(o.id, o);
        return orderPb(o);
    }

    private Data.Order ownOrder(Call c) throws Exception {
        Data.Order o = d.orders.get(FscOrderPb.parseFrom(c.src()).getId());
        if (o == null || o.userId != c.user.id) throw new Fail("订单不存在");
        return o;
    }

    private Message orderGet(Call c) throws Exception {
        return orderPb(ownOrder(c));
    }

    /** No payment service confirms a charge here: the order stays unpaid. */
    private Message orderPatch(Call c) throws Exception {
        Data.Order o = ownOrder(c);
        if (o.dealStatus == 1) throw new Fail("订单已支付");
        throw new Fail("支付未确认");
    }

    private static FscOrderPb orderPb(Data.Order o) {
        FscOrderPb.Builder b = FscOrderPb.newBuilder().setId(o.id).setOrderNo(o.orderNo).setTotalPrice(o.totalPrice)
                .setRemark(o.remark).setDealStatus(o.dealStatus).setOrderStatus(o.orderStatus).setAddress(o.address).setType(o.type);
        for (Data.OrderItem i : o.items) {
            b.addFscOrderItemPb(FscOrderItemPb.newBuilder().setId(i.id).setOrderId(i.orderId).setItemType(i.itemType)
                    .setItemId(i.itemId).setTitle(i.title).setNum(i.num).setPrice(i.price));
        }
        return b.build();
    }

    /** The full user a login returns: profile, school, settings, functions and the classes of the role. */
    UserPb userPb(Data.User u, String token) {
        UserPb.Builder b = UserPb.newBuilder().setId(u.id).setSchoolId(u.schoolId).setUuid(u.uuid).setUsername(nz(u.username))
                .setPortrait(nz(u.portrait)).setPassword(nz(u.password)).setIsTourist(u.isTourist).setName(nz(u.name))
                .setUserType(u.userType).setPhaseId(u.phaseId).setGender(u.gender).setMobile(nz(u.mobile)).setAddress(nz(u.address))
                .setEmail(nz(u.email)).setToken(token).setRcToken(rcToken(u)).setSchoolName(d.schoolName(u))
                .setHasInitPwd(u.hasInitPwd).setBucketDomain(s.bucketDomain()).setUptoken(uptoken(u)).setGroupStatus(u.groupStatus)
                .setIsMember(u.isMember).setDeadline(u.deadline).setDiskCap(d.diskUsed(u.id)).setIsUserCharge(u.isUserCharge);
        if (d.school != null && u.schoolId == d.school.id) {
            Data.School sc = d.school;
            b.setSchoolPb(UserProtos.SchoolPb.newBuilder().setId(sc.id).setDomain(sc.domain).setName(sc.name).setYear(sc.year)
                    .setSemester(sc.semester).setIsSchoolCharge(sc.isSchoolCharge).setFreeDate(sc.freeDate));
        }
        if (d.systemConfig != null) {
            b.setSystemConfigPb(UserProtos.SystemConfigPb.newBuilder().setDiskCap(d.systemConfig.diskCap).setUploadLimit(d.systemConfig.uploadLimit));
        }
        for (Data.FuncCtrl f : d.funcCtrls) {
            b.addFuncCtrlPb(UserProtos.FuncCtrlPb.newBuilder().setSchoolId(u.schoolId).setFuncCode(f.funcCode)
                    .setAndroidStatus(f.androidStatus).setIosStatus(f.iosStatus));
        }
        ArrayList<FscClassPb> classes = new ArrayList<>();
        for (Data.Clazz clazz : d.classesOf(u)) classes.add(classPb(clazz));
        if (u.userType == 1) {
            b.setTeacherPb(UserProtos.TeacherPb.newBuilder().addAllClassPb(classes));
        } else if (u.userType == 3) {
            UserProtos.ParentsPb.Builder p = UserProtos.ParentsPb.newBuilder().addAllClassPb(classes);
            for (Long sid : u.studentIds) {
                Data.Student st = d.students.get(sid);
                if (st != null) p.addStudentPb(UserProtos.StudentPb.newBuilder().setId(st.id).setUuid(st.uuid).setName(st.name)
                        .setClassId(st.classId).setGradeId(st.gradeId));
            }
            b.setParentsPb(p);
        } else if (u.userType == 4) {
            b.setDeanPb(UserProtos.DeanPb.newBuilder().addAllClassPb(classes));
        }
        return b.build();
    }

    static FscClassPb classPb(Data.Clazz c) {
        return FscClassPb.newBuilder().setId(c.id).setYear(c.year).setSemester(c.semester).setClassName(c.className)
                .setGradeId(c.gradeId).setGradeName(nz(c.gradeName)).setMonitorUrl(nz(c.monitorUrl)).build();
    }

    /** The IM stand-in (stubs/sdk io.rong) has no cloud that maps tokens to users: its token is the user id. */
    private String rcToken(Data.User u) {
        if (u.rcToken == null) u.rcToken = String.valueOf(u.id);
        return u.rcToken;
    }

    /** An upload token of the bucket's form, access key : signature : encoded policy. */
    private String uptoken(Data.User u) {
        if (u.uptoken == null) {
            try {
                String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"fsc\",\"deadline\":"
                        + (System.currentTimeMillis() / 1000 + 10L * 365 * 24 * 3600) + "}").getBytes(StandardCharsets.UTF_8));
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(BUCKET_SECRET, "HmacSHA1"));
                String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
                // The token has the upload token layout of access key, signature and encoded
                // policy, but its access key is a fixed string and BUCKET_SECRET is new random
                // bytes on each start, so the storage service would not verify it. Here d.uptokens
                // maps it back to the user.
                u.uptoken = "stub-access-key:" + sign + ":" + policy;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            d.uptokens.put(u.uptoken, u.id);
        }
        return u.uptoken;
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }
}
