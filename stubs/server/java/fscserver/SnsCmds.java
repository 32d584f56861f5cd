// Part of the stand-in for the app's backend: moments, their likes and comments.
package fscserver;

import com.google.protobuf.Message;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsCommentPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsMsgPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsMsgReqPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsMsgRespPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsPraisePb;

import fscserver.FscServer.Call;
import fscserver.FscServer.Fail;

import java.util.ArrayList;
import java.util.List;

/**
 * FSC_SNS_MSG_LIST/POST/DEL/PATCH, FSC_SNS_PRAISE_POST/DEL, FSC_SNS_CMT_POST/DEL. A moment is seen
 * by its author, the author's friends and the users of the author's school. Any change to a like
 * or comment restamps its moment, since the app syncs moments by stamp.
 */
final class SnsCmds {

    private final FscServer s;
    private final Data d;

    SnsCmds(FscServer s) {
        this.s = s;
        this.d = s.data();
        s.on("FSC_SNS_MSG_LIST", false, this::msgList);
        s.on("FSC_SNS_MSG_POST", false, this::msgPost);
        s.on("FSC_SNS_MSG_DEL", false, this::msgDel);
        s.on("FSC_SNS_MSG_PATCH", false, this::msgPatch);
        s.on("FSC_SNS_PRAISE_POST", false, c -> praise(c, 1));
        s.on("FSC_SNS_PRAISE_DEL", false, c -> praise(c, 0));
        s.on("FSC_SNS_CMT_POST", false, this::cmtPost);
        s.on("FSC_SNS_CMT_DEL", false, this::cmtDel);
    }

    /** Moments the caller sees changed after the request's stamp, newest first, deleted ones with dataStatus 0. */
    private Message msgList(Call c) throws Exception {
        long since = FscSnsMsgReqPb.parseFrom(c.src()).getTimestamp();
        List<Data.SnsMsg> list = new ArrayList<>();
        for (Data.SnsMsg m : d.moments.values()) {
            if (m.timestamp > since && sees(c.user, m.createdBy)) list.add(m);
        }
        list.sort((a, b) -> Long.compare(b.createdDate, a.createdDate));
        FscSnsMsgRespPb.Builder b = FscSnsMsgRespPb.newBuilder();
        for (Data.SnsMsg m : list) b.addFscSnsMsgPb(msgPb(m));
        return b.build();
    }

    private Message msgPost(Call c) throws Exception {
        FscSnsMsgPb pb = FscSnsMsgPb.parseFrom(c.src());
        if (c.user.isTourist == 1) throw new Fail("请先登录");
        if (pb.getMsg().trim().isEmpty() && pb.getResPath().isEmpty()) throw new Fail("内容不能为空");
        Data.SnsMsg m = new Data.SnsMsg();
        m.id = d.nextId();
        m.createdBy = c.user.id;
        m.msgType = pb.getMsgType();
        m.msg = pb.getMsg();
        m.resPath = pb.getResPath();
        m.createdDate = d.now();
        m.timestamp = m.createdDate;
        d.moments.put(m.id, m);
        for (Data.User u : d.users.values()) {
            if (u.id != c.user.id && sees(u, c.user.id)) s.push(u.id, "NOTIFY_PULL_FSC_SNS", null);
        }
        return msgPb(m);
    }

    /** The author deletes a moment with its likes and comments. */
    private Message msgDel(Call c) throws Exception {
        Data.SnsMsg m = d.moments.get(FscSnsMsgPb.parseFrom(c.src()).getId());
        if (m == null || m.dataStatus == 0) throw new Fail("消息不存在");
        if (m.createdBy != c.user.id) throw new Fail("不能删除他人的消息");
        long now = d.now();
        m.dataStatus = 0;
        m.timestamp = now;
        for (Data.SnsPraise p : m.praises) {
            p.dataStatus = 0;
            p.timestamp = now;
        }
        for (Data.SnsComment cm : m.comments) {
            cm.dataStatus = 0;
            cm.timestamp = now;
        }
        return FscSnsMsgPb.newBuilder().setId(m.id).setTimestamp(now).build();
    }

    /** The author's read marks: the last like and comment ids seen. */
    private Message msgPatch(Call c) throws Exception {
        FscSnsMsgPb pb = FscSnsMsgPb.parseFrom(c.src());
        Data.SnsMsg m = d.moments.get(pb.getId());
        if (m == null) throw new Fail("消息不存在");
        if (m.createdBy == c.user.id) {
            m.praiseRead = pb.getPraiseRead();
            m.commentRead = pb.getCommentRead();
        }
        return FscSnsMsgPb.newBuilder().setId(m.id).setPraiseRead(pb.getPraiseRead()).setCommentRead(pb.getCommentRead()).build();
    }

    /** Sets (1) or clears (0) the caller's like; the author hears of a new one. */
    private Message praise(Call c, int status) throws Exception {
        Data.SnsMsg m = visible(c, FscSnsPraisePb.parseFrom(c.src()).getMsgId());
        Data.SnsPraise p = null;
        for (Data.SnsPraise x : m.praises) {
            if (x.userId == c.user.id) p = x;
        }
        long now = d.now();
        if (p == null) {
            if (status == 0) throw new Fail("尚未点赞");
            p = new Data.SnsPraise();
            p.id = d.nextId();
            p.msgId = m.id;
            p.userId = c.user.id;
            p.createdDate = now;
            m.praises.add(p);
        }
        p.dataStatus = status;
        p.timestamp = now;
        m.timestamp = now;
        if (status == 1 && m.createdBy != c.user.id) s.push(m.createdBy, "NOTIFY_PULL_FSC_SNS", null);
        return null;
    }

    /** A comment on a moment (toUser 0) or a reply to a user; the author and the user replied to hear of it. */
    private Message cmtPost(Call c) throws Exception {
        FscSnsCommentPb pb = FscSnsCommentPb.parseFrom(c.src());
        if (pb.getComment().trim().isEmpty()) throw new Fail("评论不能为空");
        Data.SnsMsg m = visible(c, pb.getMsgId());
        Data.SnsComment cm = new Data.SnsComment();
        cm.id = d.nextId();
        cm.msgId = m.id;
        cm.fromUser = c.user.id;
        cm.toUser = pb.getToUser();
        cm.comment = pb.getComment();
        cm.createdDate = d.now();
        cm.timestamp = cm.createdDate;
        m.comments.add(cm);
        m.timestamp = cm.timestamp;
        if (m.createdBy != c.user.id) s.push(m.createdBy, "NOTIFY_PULL_FSC_SNS", null);
        if (cm.toUser != 0 && cm.toUser != c.user.id && cm.toUser != m.createdBy) s.push(cm.toUser, "NOTIFY_PULL_FSC_SNS", null);
        return null;
    }

    /** The comment's author or the moment's author removes a comment. */
    private Message cmtDel(Call c) throws Exception {
        FscSnsCommentPb pb = FscSnsCommentPb.parseFrom(c.src());
        Data.SnsMsg m = d.moments.get(pb.getMsgId());
        Data.SnsComment cm = null;
        if (m != null) {
            for (Data.SnsComment x : m.comments) {
                if (x.id == pb.getId() && x.dataStatus == 1) cm = x;
            }
        }
        if (cm == null) throw new Fail("评论不存在");
        if (cm.fromUser != c.user.id && m.createdBy != c.user.id) throw new Fail("不能删除他人的评论");
        cm.dataStatus = 0;
        cm.timestamp = d.now();
        m.timestamp = cm.timestamp;
        return null;
    }

    private Data.SnsMsg visible(Call c, long msgId) {
        Data.SnsMsg m = d.moments.get(msgId);
        if (m == null || m.dataStatus == 0 || !sees(c.user, m.createdBy)) throw new Fail("消息不存在");
        return m;
    }

    /** Whether a viewer sees the moments of an author: self, friends and school mates. */
    private boolean sees(Data.User viewer, long authorId) {
        Data.User author = d.users.get(authorId);
        if (author == null || viewer.isTourist == 1) return false;
        return viewer.id == authorId || d.linkStatus(viewer.id, authorId) == 1 || (viewer.schoolId != 0 && viewer.schoolId == author.schoolId);
    }

    private static FscSnsMsgPb msgPb(Data.SnsMsg m) {
        FscSnsMsgPb.Builder b = FscSnsMsgPb.newBuilder().setId(m.id).setSinaId(m.sinaId).setSource(m.source).setMsgType(m.msgType)
                .setMsg(m.msg).setResPath(m.resPath).setPraiseRead(m.praiseRead).setCommentRead(m.commentRead)
                .setDataStatus(m.dataStatus).setCreatedDate(m.createdDate).setCreatedBy(m.createdBy).setTimestamp(m.timestamp);
        int praises = 0, comments = 0;
        for (Data.SnsPraise p : m.praises) {
            if (p.dataStatus == 1) praises++;
            b.addFscSnsPraisePb(FscSnsPraisePb.newBuilder().setId(p.id).setMsgId(p.msgId).setUserId(p.userId).setDataStatus(p.dataStatus)
                    .setTimestamp(p.timestamp).setCreatedDate(p.createdDate));
        }
        for (Data.SnsComment cm : m.comments) {
            if (cm.dataStatus == 1) comments++;
            b.addFscSnsCommentPb(FscSnsCommentPb.newBuilder().setId(cm.id).setMsgId(cm.msgId).setFromUser(cm.fromUser).setToUser(cm.toUser)
                    .setComment(cm.comment).setDataStatus(cm.dataStatus).setTimestamp(cm.timestamp).setCreatedDate(cm.createdDate));
        }
        return b.setPraiseCount(praises).setCommentCount(comments).build();
    }
}
