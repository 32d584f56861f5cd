/*
 * Fetches the session list from the server and folds it into the local database. The no-argument
 * form asks for sessions newer than the newest local one; the (type, msId) form asks by type and
 * id instead. resp runs four session handlers over the reply inside one transaction and dispatches
 * the resulting chat sessions under FSC_SESSION_UPDATE_CODE.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.cmd.rs.handler.ClassSessionHandler;
import com.x16.coe.fsc.cmd.rs.handler.GroupSessionHandler;
import com.x16.coe.fsc.cmd.rs.handler.PublicSessionHandler;
import com.x16.coe.fsc.cmd.rs.handler.SessionHandlerProxy;
import com.x16.coe.fsc.cmd.rs.handler.UserSessionHandler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.protobuf.FscSessionProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.List;

/**
 * 获取会话列表
 */
public class FscSessionListCmd extends ARsCmd {

    private FscSessionVO messageVO;
    private Integer type;
    private Long msId;

    public FscSessionListCmd() {
        //取本地时间戳最新的会话
        FscSessionVODao sessionVODao = super.getDaoSession().getFscSessionVODao();
        // This is read at construction, so the timestamp sent is the one stored when the command
        // was built, not when req runs.
        messageVO = (FscSessionVO) sessionVODao.queryBuilder().orderDesc(FscSessionVODao.Properties.Timestamp)
                .limit(1).unique();
    }

    public FscSessionListCmd(Integer type, Long msId) {
        this.type = type;
        this.msId = msId;
    }

    @Override
    public void req() {
        FscSessionProtos.FscSessionPb.Builder builder = FscSessionProtos.FscSessionPb.newBuilder();
        // The timestamp takes precedence over type/msId. With the no-argument constructor on an
        // empty table, both are unset and an empty session pb is sent.
        if (messageVO != null) {
            builder.setTimestamp(messageVO.getTimestamp());
        } else if (type != null) {
            builder.setType(type).setMsId(msId);
        }
        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                "FSC_SESSION_LIST",
                builder.build().toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        if (sign.getSource() != null) {
            SQLiteDatabase db = super.getDb();
            try {
                // Handler database work and the VO conversion share one transaction, so a failure
                // anywhere before setTransactionSuccessful rolls all of it back when
                // endTransaction runs in finally.
                db.beginTransaction();
                // 解析收到的 pb 消息
                FscSessionListProtos.FscSessionPbList maSessionPbList = FscSessionListProtos.FscSessionPbList.parseFrom(sign.getSource());
                // 调用代理类处理 session 消息
                SessionHandlerProxy handlerProxy = new SessionHandlerProxy();
                // All four handlers are registered before either proxy call; exeChatSession gets
                // the raw pb list, and exeFscSessions gets the converted VOs.
                handlerProxy.addSessionHandler(new UserSessionHandler());
                handlerProxy.addSessionHandler(new GroupSessionHandler());
                handlerProxy.addSessionHandler(new PublicSessionHandler());
                handlerProxy.addSessionHandler(new ClassSessionHandler());
                handlerProxy.exeChatSession(maSessionPbList);

                List<FscSessionProtos.FscSessionPb> sessionPbList = maSessionPbList.getMessagePbList();
                List<FscSessionVO> fscSessionVOList = PbTransfer.listPbToVo(PbTransfer.FSC_SESSION_FIELDS, sessionPbList, FscSessionVO.class);
                // 处理 session 与数据库关系的数据
                List<FscSessionVO> chatSessionList = handlerProxy.exeFscSessions(fscSessionVOList);
                // 提交消息，通知列表更新
                db.setTransactionSuccessful();

                super.dispatchMsg("FSC_SESSION_UPDATE_CODE", chatSessionList);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure, a byte 0 message is sent in place of the update dispatch.
                super.sendMessage((byte) 0);
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_SESSION_LIST";
    }

    @Override
    public boolean isSingleReq() {
        return true;
    }
}
