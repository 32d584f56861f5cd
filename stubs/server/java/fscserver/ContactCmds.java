// Part of the stand-in for the app's backend: contacts, friends, user lookups and directories.
package fscserver;

import com.google.protobuf.Message;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos.PUserListPb;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos.PUserPb;
import com.x16.coe.fsc.protobuf.FscClassUserProtos.ClassUserListPb;
import com.x16.coe.fsc.protobuf.FscClassUserProtos.ClassUserPb;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos.LinkmanListPb;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos.LinkmanPb;
import com.x16.coe.fsc.protobuf.FscTeacherProtos.FscTeacherListPb;
import com.x16.coe.fsc.protobuf.FscTeacherProtos.FscTeacherPb;
import com.x16.coe.fsc.protobuf.FscUserProtos.FscUserPb;
import com.x16.coe.fsc.protobuf.FscUserProtos.FscUserPbList;

import fscserver.FscServer.Call;
import fscserver.FscServer.Fail;

import java.util.Map;

import static fscserver.AccountCmds.nz;

/** FSC_LINKMAN_*, ADD_LINKMAN_*, SEARCH_USER_LIST, FSC_USER_GET, FSC_TEACHER_LIST, FSC_CLASS_USER_LIST, FSC_PUBLIC_USER_LIST. */
final class ContactCmds {

    private final FscServer s;
    private final Data d;

    ContactCmds(FscServer s) {
        this.s = s;
        this.d = s.data();
        s.on("FSC_LINKMAN_LIST", false, this::linkmanList);
        s.on("ADD_LINKMAN_LIST", false, this::addLinkmanList);
        s.on("ADD_LINKMAN_POST", false, this::addLinkmanPost);
        s.on("FSC_LINKMAN_DELETE", false, this::linkmanDelete);
        s.on("SEARCH_USER_LIST", false, this::searchUserList);
        s.on("FSC_USER_GET", false, this::userGet);
        s.on("FSC_TEACHER_LIST", false, this::teacherList);
        s.on("FSC_CLASS_USER_LIST", false, this::classUserList);
        s.on("FSC_PUBLIC_USER_LIST", false, this::publicUserList);
    }

    /** Every relation of the caller (removed ones with status 0) changed after the request's stamp. */
    private Message linkmanList(Call c) throws Exception {
        long since = LinkmanListPb.parseFrom(c.src()).getTimestamp();
        LinkmanListPb.Builder b = LinkmanListPb.newBuilder();
        long newest = since;
        Map<Long, Data.Link> mine = d.links.get(c.user.id);
        if (mine != null) {
            for (Data.Link l : mine.values()) {
                LinkmanPb pb = linkmanPb(l);
                if (pb != null && pb.getTimestamp() > since) {
                    b.addLinkman(pb);
                    newest = Math.max(newest, pb.getTimestamp());
                }
            }
        }
        return b.setTimestamp(newest).build();
    }

    /** Friend requests waiting for the caller. */
    private Message addLinkmanList(Call c) {
        LinkmanListPb.Builder b = LinkmanListPb.newBuilder();
        Map<Long, Data.Link> mine = d.links.get(c.user.id);
        if (mine != null) {
            for (Data.Link l : mine.values()) {
                LinkmanPb pb = l.status == 2 ? linkmanPb(l) : null;
                if (pb != null) b.addLinkman(pb);
            }
        }
        return b.build();
    }

    /** addStatus 1 apply, 2 accept a request received, 3 reject or cancel, 4 add at once. The other side gets a push. */
    private Message addLinkmanPost(Call c) throws Exception {
        FscUserPb pb = FscUserPb.parseFrom(c.src());
        Data.User me = c.user, other = d.users.get(pb.getLinkmanId());
        if (me.isTourist == 1) throw new Fail("请先登录");
        if (other == null || other.isTourist == 1 || other.id == me.id) throw new Fail("用户不存在");
        long now = d.now();
        int status = d.linkStatus(me.id, other.id);
        switch (pb.getAddStatus()) {
            case 1:
                if (status == 1) throw new Fail("对方已经是你的好友");
                Data.Link l = d.link(me.id, other.id, 3, now);
                d.link(other.id, me.id, 2, now);
                s.push(other.id, "NOTIFY_PULL_FSC_LINKMAN_APPLY", null);
                return LinkmanPb.newBuilder().setId(other.id).setStatus(3).setTimestamp(l.timestamp).build();
            case 2:
                if (status != 2) throw new Fail("没有该好友申请");
                d.link(me.id, other.id, 1, now);
                d.link(other.id, me.id, 1, now);
                s.push(other.id, "NOTIFY_PULL_FSC_LINKMAN_ACCEPT", null);
                return null;
            case 3:
                if (status != 2 && status != 3) throw new Fail("没有该好友申请");
                d.link(me.id, other.id, 0, now);
                d.link(other.id, me.id, 0, now);
                s.push(other.id, "NOTIFY_PULL_FSC_LINKMAN_DELETE", String.valueOf(me.id));
                return null;
            case 4:
                if (status == 1) throw new Fail("对方已经是你的好友");
                d.link(me.id, other.id, 1, now);
                d.link(other.id, me.id, 1, now);
                s.push(other.id, "NOTIFY_PULL_FSC_LINKMAN_ACCEPT", null);
                return null;
            default:
                throw new Fail("未知的操作");
        }
    }

    private Message linkmanDelete(Call c) throws Exception {
        long otherId = FscUserPb.parseFrom(c.src()).getLinkmanId();
        if (d.linkStatus(c.user.id, otherId) != 1) throw new Fail("对方不是你的好友");
        long now = d.now();
        d.link(c.user.id, otherId, 0, now);
        d.link(otherId, c.user.id, 0, now);
        s.push(otherId, "NOTIFY_PULL_FSC_LINKMAN_DELETE", String.valueOf(c.user.id));
        return null;
    }

    /** Users whose username, name or mobile holds the keyword, each with the caller's relation to them. */
    private Message searchUserList(Call c) throws Exception {
        String key = FscUserPb.parseFrom(c.src()).getKeyword().trim();
        if (key.isEmpty()) throw new Fail("请输入搜索内容");
        FscUserPbList.Builder b = FscUserPbList.newBuilder();
        for (Data.User u : d.users.values()) {
            if (u.isTourist == 1 || u.id == c.user.id) continue;
            if (nz(u.username).contains(key) || nz(u.name).contains(key) || nz(u.mobile).contains(key)) {
                b.addFscUserPb(fscUserPb(d, u).setLinkmanId(u.id).setAddStatus(d.linkStatus(c.user.id, u.id)));
            }
        }
        return b.build();
    }

    /** A user by id; without an id, the user of a QQ or WeChat uid, or else the caller. Unknown: no source. */
    private Message userGet(Call c) throws Exception {
        FscUserPb pb = FscUserPb.parseFrom(c.src());
        Data.User u = null;
        if (pb.getId() != 0) {
            u = d.users.get(pb.getId());
        } else if (!pb.getQqUid().isEmpty() || !pb.getWxUid().isEmpty()) {
            for (Data.User x : d.users.values()) {
                if ((!pb.getQqUid().isEmpty() && pb.getQqUid().equals(x.qqUid)) || (!pb.getWxUid().isEmpty() && pb.getWxUid().equals(x.wxUid))) u = x;
            }
        } else {
            u = c.user;
        }
        if (u == null || (u.isTourist == 1 && u != c.user)) return null;
        return fscUserPb(d, u).setLinkmanId(u.id).setAddStatus(d.linkStatus(c.user.id, u.id)).build();
    }

    /** Teachers of the caller's school changed after the request's stamp. */
    private Message teacherList(Call c) throws Exception {
        long since = FscTeacherPb.parseFrom(c.src()).getTimestamp();
        FscTeacherListPb.Builder b = FscTeacherListPb.newBuilder();
        for (Data.User u : d.users.values()) {
            if (u.userType != 1 || u.isTourist == 1 || u.schoolId == 0 || u.schoolId != c.user.schoolId || u.timestamp <= since) continue;
            b.addTeacherPb(FscTeacherPb.newBuilder().setId(u.id).setSchoolId(u.schoolId).setName(nz(u.name)).setPortrait(nz(u.portrait))
                    .setGender(u.gender).setMobile(nz(u.mobile)).setDataStatus(1).setTimestamp(u.timestamp));
        }
        return b.build();
    }

    /** Members of the listed classes that the caller belongs to, changed after the request's stamp; parents carry their child's name. */
    private Message classUserList(Call c) throws Exception {
        ClassUserListPb req = ClassUserListPb.parseFrom(c.src());
        ClassUserListPb.Builder b = ClassUserListPb.newBuilder().setClassIds(req.getClassIds());
        long newest = req.getTimestamp();
        for (String idText : req.getClassIds().split(",")) {
            if (idText.trim().isEmpty()) continue;
            long classId = Long.parseLong(idText.trim());
            if (!d.inClass(c.user, classId)) continue;
            for (Data.User u : d.users.values()) {
                if (u.isTourist == 1 || u.timestamp <= req.getTimestamp() || !d.inClass(u, classId)) continue;
                String studentName = "";
                for (Long sid : u.studentIds) {
                    Data.Student st = d.students.get(sid);
                    if (st != null && st.classId == classId) studentName = st.name;
                }
                b.addClassUser(ClassUserPb.newBuilder().setId(u.id).setClassId(classId).setName(nz(u.name)).setUserType(u.userType)
                        .setGender(u.gender).setSchoolName(d.schoolName(u)).setPortrait(nz(u.portrait)).setStatus(1)
                        .setTimestamp(u.timestamp).setStudentName(studentName));
                newest = Math.max(newest, u.timestamp);
            }
        }
        return b.setTimestamp(newest).build();
    }

    private Message publicUserList(Call c) throws Exception {
        long since = PUserPb.parseFrom(c.src()).getTimestamp();
        PUserListPb.Builder b = PUserListPb.newBuilder();
        for (Data.PublicAccount p : d.publicAccounts) {
            if (p.timestamp <= since) continue;
            b.addUserPb(PUserPb.newBuilder().setId(p.id).setCode(p.code).setIsGroup(false).setGroupCode(nz(p.groupCode)).setName(p.name)
                    .setIntroduce(nz(p.introduce)).setInputMsg(p.inputMsg).setInputMenu(p.inputMenu).setDataStatus(p.dataStatus)
                    .setTimestamp(p.timestamp));
        }
        return b.build();
    }

    /** The other side of a relation with the relation's status; its stamp is the later of the relation's and the profile's. */
    private LinkmanPb linkmanPb(Data.Link l) {
        Data.User o = d.users.get(l.to);
        if (o == null) return null;
        return LinkmanPb.newBuilder().setId(o.id).setSchoolId(o.schoolId).setName(nz(o.name)).setUserType(o.userType)
                .setPortrait(nz(o.portrait)).setGender(o.gender).setEmail(nz(o.email)).setSchoolName(d.schoolName(o))
                .setMobile(nz(o.mobile)).setTitle(nz(o.title)).setStatus(l.status).setTimestamp(Math.max(l.timestamp, o.timestamp)).build();
    }

    /** A user's public card, without the password. */
    static FscUserPb.Builder fscUserPb(Data d, Data.User u) {
        return FscUserPb.newBuilder().setId(u.id).setUsername(nz(u.username)).setName(nz(u.name)).setGender(u.gender)
                .setMobile(nz(u.mobile)).setUserType(u.userType).setPortrait(nz(u.portrait)).setSchoolName(d.schoolName(u));
    }
}
