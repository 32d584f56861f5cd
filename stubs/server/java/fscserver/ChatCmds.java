// Part of the stand-in for the app's backend: group chats and class chats.
package fscserver;

import com.google.protobuf.Message;
import com.x16.coe.fsc.protobuf.FscChatClassProtos.CSessionPb;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos.GSessionPb;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos.GUserPb;
import com.x16.coe.fsc.protobuf.FscSessionListProtos.FscSessionPbList;

import fscserver.FscServer.Call;
import fscserver.FscServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** FSC_GROUP_SESSION_LIST/POST/PATCH/DEL and FSC_CLASS_SESSION_LIST/PATCH. */
final class ChatCmds {

    private final FscServer s;
    private final Data d;

    ChatCmds(FscServer s) {
        this.s = s;
        this.d = s.data();
        s.on("FSC_GROUP_SESSION_LIST", false, this::groupList);
        s.on("FSC_GROUP_SESSION_POST", false, this::groupPost);
        s.on("FSC_GROUP_SESSION_PATCH", false, this::groupPatch);
        s.on("FSC_GROUP_SESSION_DEL", false, this::groupDel);
        s.on("FSC_CLASS_SESSION_LIST", false, this::classList);
        s.on("FSC_CLASS_SESSION_PATCH", false, this::classPatch);
    }

    /** Groups of the caller changed after the request's stamp, each with all its member rows; a dissolved one has groupStatus 0. */
    private Message groupList(Call c) throws Exception {
        long since = GSessionPb.parseFrom(c.src()).getTimestamp();
        FscSessionPbList.Builder b = FscSessionPbList.newBuilder();
        for (Data.Group g : d.groups.values()) {
            Data.GroupMember me = g.members.get(c.user.id);
            if (me == null || me.status == 0 || g.timestamp <= since) continue;
            b.addGroupSessionPb(GSessionPb.newBuilder().setId(g.id).setUuid(g.uuid).setName(g.name).setNameStatus(g.nameStatus)
                    .setLeaderId(g.leaderId).setPortrait(g.portrait).setGroupStatus(g.dissolved ? 0 : g.groupStatus).setCreatedDate(g.createdDate)
                    .setTimestamp(g.timestamp));
            for (Data.GroupMember m : g.members.values()) {
                b.addGroupUserPb(GUserPb.newBuilder().setSessionId(g.id).setUserId(m.userId).setInviterId(m.inviterId).setStatus(m.status)
                        .setCreatedDate(m.createdDate).setModifiedDate(m.modifiedDate).setTimestamp(m.timestamp));
            }
        }
        return b.build();
    }

    /** A new group led by the caller with the users sent (the caller among them); the others get a push. */
    private Message groupPost(Call c) throws Exception {
        GSessionPb pb = GSessionPb.parseFrom(c.src());
        if (c.user.isTourist == 1) throw new Fail("请先登录");
        long now = d.now();
        Data.Group g = new Data.Group();
        g.id = d.nextId();
        g.uuid = UUID.randomUUID().toString();
        g.leaderId = c.user.id;
        g.createdDate = now;
        g.timestamp = now;
        addMember(g, c.user.id, c.user.id, now);
        for (GUserPb u : pb.getUserList()) {
            Data.User x = d.users.get(u.getUserId());
            if (x == null || x.isTourist == 1) throw new Fail("用户不存在");
            addMember(g, x.id, c.user.id, now);
        }
        if (g.members.size() < 2) throw new Fail("请选择群成员");
        g.name = pb.getName().trim().isEmpty() ? autoName(g) : pb.getName().trim();
        d.groups.put(g.id, g);
        pushOthers(g, c.user.id, "NOTIFY_GROUP_CHAT_SESSION_POST");
        return GSessionPb.newBuilder().setId(g.id).setName(g.name).build();
    }

    /** By reqCode, by a member: portrait, name, added users (renaming a group whose name is automatic), or status. */
    private Message groupPatch(Call c) throws Exception {
        GSessionPb pb = GSessionPb.parseFrom(c.src());
        Data.Group g = memberGroup(c, pb.getId());
        long now = d.now();
        switch (c.req.getReqCode()) {
            case "GROUP_PORTRAIT_PATCH":
                if (pb.getPortrait().isEmpty()) throw new Fail("头像不能为空");
                g.portrait = pb.getPortrait();
                break;
            case "GROUP_NAME_PATCH":
                if (pb.getName().trim().isEmpty()) throw new Fail("群名称不能为空");
                g.name = pb.getName().trim();
                g.nameStatus = pb.getNameStatus() == 0 ? 2 : pb.getNameStatus();
                break;
            case "GROUP_USER_PATCH":
                if (pb.getUserCount() == 0) throw new Fail("请选择群成员");
                for (GUserPb u : pb.getUserList()) {
                    Data.User x = d.users.get(u.getUserId());
                    if (x == null || x.isTourist == 1) throw new Fail("用户不存在");
                    addMember(g, x.id, c.user.id, now);
                }
                if (g.nameStatus == 1) g.name = autoName(g);
                break;
            case "GROUP_STATUS_PATCH":
                g.groupStatus = pb.getGroupStatus();
                break;
            default:
                throw new Fail("未知的修改类型");
        }
        g.timestamp = now;
        pushOthers(g, c.user.id, "NOTIFY_GROUP_CHAT_SESSION_POST");
        return null;
    }

    /** The caller leaves; a leaving leader hands over to the earliest member left, and a group left empty is dissolved. */
    private Message groupDel(Call c) throws Exception {
        GSessionPb pb = GSessionPb.parseFrom(c.src());
        Data.Group g = memberGroup(c, pb.getId());
        for (GUserPb u : pb.getUserList()) {
            if (u.getUserId() != c.user.id) throw new Fail("只能退出自己所在的群");
        }
        long now = d.now();
        Data.GroupMember me = g.members.get(c.user.id);
        me.status = 0;
        me.modifiedDate = now;
        me.timestamp = now;
        List<Data.GroupMember> left = active(g);
        if (left.size() < 2) {
            g.dissolved = true;
        } else {
            if (g.leaderId == c.user.id) g.leaderId = left.get(0).userId;
            if (g.nameStatus == 1) g.name = autoName(g);
        }
        g.timestamp = now;
        pushOthers(g, c.user.id, "NOTIFY_GROUP_CHAT_SESSION_DEL");
        return null;
    }

    /** Chat sessions of the caller's classes changed after the request's stamp. */
    private Message classList(Call c) throws Exception {
        long since = CSessionPb.parseFrom(c.src()).getTimestamp();
        FscSessionPbList.Builder b = FscSessionPbList.newBuilder();
        for (Data.ClassSession cs : d.classSessions.values()) {
            if (cs.timestamp <= since || !d.inClass(c.user, cs.classId)) continue;
            b.addClassSessionPb(CSessionPb.newBuilder().setId(cs.id).setUuid(cs.uuid).setName(cs.name).setClassId(cs.classId)
                    .setCreatedDate(cs.createdDate).setTimestamp(cs.timestamp).setSessionStatus(cs.sessionStatus));
        }
        return b.build();
    }

    /** CLASS_STATUS_PATCH: a teacher of the class opens (1) or closes (0) its chat. */
    private Message classPatch(Call c) throws Exception {
        CSessionPb pb = CSessionPb.parseFrom(c.src());
        Data.ClassSession cs = d.classSessions.get(pb.getId());
        if (cs == null) throw new Fail("班级会话不存在");
        if (!d.teaches(c.user, cs.classId)) throw new Fail("只有本班老师可以设置");
        if (!"CLASS_STATUS_PATCH".equals(c.req.getReqCode())) throw new Fail("未知的修改类型");
        cs.sessionStatus = pb.getSessionStatus();
        cs.timestamp = d.now();
        return null;
    }

    private Data.Group memberGroup(Call c, long id) {
        Data.Group g = d.groups.get(id);
        Data.GroupMember me = g == null ? null : g.members.get(c.user.id);
        if (me == null || me.status != 1 || g.dissolved) throw new Fail("你不在该群中");
        return g;
    }

    private void addMember(Data.Group g, long userId, long inviterId, long now) {
        Data.GroupMember m = g.members.get(userId);
        if (m == null) {
            m = new Data.GroupMember();
            m.userId = userId;
            m.createdDate = now;
            g.members.put(userId, m);
        } else if (m.status == 1) {
            return;
        }
        m.status = 1;
        m.inviterId = inviterId;
        m.modifiedDate = now;
        m.timestamp = now;
    }

    private static List<Data.GroupMember> active(Data.Group g) {
        List<Data.GroupMember> list = new ArrayList<>();
        for (Data.GroupMember m : g.members.values()) {
            if (m.status == 1) list.add(m);
        }
        return list;
    }

    /** The name of a group not named by hand: its first three members, then "...". */
    private String autoName(Data.Group g) {
        StringBuilder sb = new StringBuilder();
        List<Data.GroupMember> list = active(g);
        for (int i = 0; i < list.size() && i < 3; i++) {
            Data.User u = d.users.get(list.get(i).userId);
            sb.append(i == 0 ? "" : "、").append(u == null ? "" : AccountCmds.nz(u.name));
        }
        return list.size() > 3 ? sb.append("...").toString() : sb.toString();
    }

    private void pushOthers(Data.Group g, long callerId, String reqCode) {
        for (Data.GroupMember m : active(g)) {
            if (m.userId != callerId) s.push(m.userId, reqCode, String.valueOf(g.id));
        }
    }
}
