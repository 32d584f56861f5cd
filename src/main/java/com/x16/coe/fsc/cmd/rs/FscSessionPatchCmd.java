/*
 * Marks a local session as read and tells the server the new read position. For the read op, req
 * loads the session by id, zeroes its unread count and reply id, moves readId to lastId, saves it,
 * and pushes the change to the session list. It sends a FSC_SESSION_PATCH only when there were
 * messages past the old readId. Other op values do nothing in req.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicSessionPatchCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.mina.code.ResqCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSessionProtos;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

/**
 * 更新会话的读取进度
 */
public class FscSessionPatchCmd extends ARsCmd {

    private Long id;
    private String op;
    private FscSessionVO sessionVO;

    public FscSessionPatchCmd(Long id, String op) {
        this.id = id;
        this.op = op;
    }

    @Override
    public void req() {
        if(ReqCode.SESSION_PATCH_READ.equals(op)) {
            //查询要标记已读的会话
            FscSessionVODao sessionVODao = super.getDaoSession().getFscSessionVODao();
            // The session is kept in a field because doUnread works on this same loaded instance.
            sessionVO = (FscSessionVO) sessionVODao.queryBuilder()
                    .where(FscSessionVODao.Properties.Id.eq(id))
                    .limit(1).unique();
            // Work happens only when there are unread messages or a reply id beyond the read id.
            // For example, unreadCount 0, replyId 12 and readId 10 still qualifies.
            if(sessionVO != null && (sessionVO.getUnreadCount() > 0 || (sessionVO.getReplyId() != null && sessionVO.getReplyId() > sessionVO.getReadId()))){
                Long readId = sessionVO.getReadId();
                Long lastId = sessionVO.getLastId();
                //更新对话的 读取 id 到当前最新的 id
                sessionVO.setUnreadCount(0);
                sessionVO.setReadId(lastId);
                sessionVO.setReplyId(0l);
                sessionVODao.update(sessionVO);
                //更新对话列表
                doUnread();
                //如果未读时间内有未读的新消息则提交 读取进度补丁 Id
                if (lastId != 0 && !readId.equals(lastId)) {
                    FscSessionProtos.FscSessionPb build = FscSessionProtos.FscSessionPb.newBuilder()
                            .setUserId(super.getFscUserVO().getId())
                            .setId(sessionVO.getId())
                            .setReadId(sessionVO.getReadId())
                            .build();
                    //构建读取进度补丁补充 pb
                    CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                            "FSC_SESSION_PATCH",
                            ReqCode.SESSION_PATCH_READ,
                            build.toByteString()
                    );
                    super.send(sign);
                }
            }
            // The notification is cancelled by the session's aiId only while the app is in the
            // foreground, even when nothing needed marking as read.
            if(!Utils.isBackground(FscApp.instance) && sessionVO != null){
                super.dispatchMsg("OS_NOTIFY_CANCEL", Integer.valueOf(sessionVO.getAiId().intValue()));
            }
        }
    }

    @Override
    public void resp(CmdSign sign) {
        if(ResqCode.SUCCESS.equals(sign.getRespCode())) {
            if (ReqCode.SESSION_PATCH_READ.equals(op)) {
            }
        }
    }

    private void doUnread(){
        // Type 3 sessions are updated through a scheduled local command; all other types are
        // updated by dispatching with byte 5.
        if(sessionVO.getType() == 3) {
            Scheduler.schedule(new LcFscPublicSessionPatchCmd(sessionVO, (byte) 5));        //公共号
        } else {
            super.dispatchMsg("FSC_SESSION_PATCH_CODE", (byte) 5, sessionVO);
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_SESSION_LIST";
    }
}
