/*
 * Sends a class-chat message. req uploads any image or voice file first. send then stores the
 * recorder, refreshes the class session's preview and transmits the recorder inside one database
 * transaction. resp applies the server's id and timestamp and advances the session. The session
 * found in send is kept in maSessionVO and reused by resp, so resp depends on send having run on
 * the same instance. doDispatch decides whether listeners get one patched recorder or a one-item
 * list for a new message.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatClassProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatClassRecorderVODao;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.List;

public class FscChatClassRecorderPostCmd extends ARsCmd {

    private FscChatClassRecorderVO recorderVO;
    private FscSessionVO maSessionVO;//保持会话列表 中对象
    private boolean doDispatch;

    public FscChatClassRecorderPostCmd(FscChatClassRecorderVO recorderVO, boolean doDispatch) {
        this.recorderVO = recorderVO;
        this.doDispatch = doDispatch;
    }

    @Override
    public void req() {
        if (recorderVO != null) {
            // The message field is passed to the upload command as the file reference: kind 1 for
            // images, 2 for voice. Both uploads finish before the recorder is sent.
            if (recorderVO.getType() == 3) {
                //传输图片到七牛
                Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(), 1));
            } else if (recorderVO.getType() == 2) {
                //传输语音文件到七牛
                Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(), 2));
            }
            //插入消息记录，发送消息到服务器
            send();
        }

    }

    public void send() {
        SQLiteDatabase db = super.getDb();
        try {
            // If any step throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the insert and session update. The exception is only printed.
            db.beginTransaction();
            FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
            recorderVODao.insert(recorderVO);

            FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
            // Class sessions are matched by sessionId with type 4. If none exists, the setter
            // calls below throw and the transaction is rolled back.
            maSessionVO = (FscSessionVO) maSessionVODao.queryBuilder().where(FscSessionVODao.Properties.SessionId.eq(recorderVO.getSessionId()))
                    .where(FscSessionVODao.Properties.Type.eq(4)).limit(1).unique();
            // The preview is prefixed for the sender. Types other than 1, 2, 3, 9, 10 and 11 leave
            // the previous lastMsg in place.
            if (recorderVO.getType() == 1) {
                maSessionVO.setLastMsg("我:" + recorderVO.getMessage());
            } else if (recorderVO.getType() == 2) {
                maSessionVO.setLastMsg("我:[语音]");
            } else if (recorderVO.getType() == 3) {
                maSessionVO.setLastMsg("我:[图片]");
            } else if (recorderVO.getType() == 9) {
                maSessionVO.setLastMsg("我:[文件]");
            } else if (recorderVO.getType() == 10) {
                maSessionVO.setLastMsg("我:[地理位置]");
            } else if (recorderVO.getType() == 11) {
                maSessionVO.setLastMsg("我:[网页链接]");
            }
            maSessionVO.setDataStatus(1);
            maSessionVODao.update(maSessionVO);//保存会话

            // Listeners see the updated session before the transaction commits.
            super.dispatchMsg("FSC_SESSION_PATCH_CODE", maSessionVO);//更新会话

            CmdSignProtos.CmdSignPb cmdSignPb = super.buildCmdSignPb(getCmdCode(), ((FscChatClassProtos.CRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_CLASS_RECORDER_FIELDS, recorderVO, FscChatClassProtos.CRecorderPb.class)).toByteString());
            super.send(cmdSignPb);
            // Marked successful only after the message has been handed to send.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            FscChatClassProtos.CRecorderPb recorderPb = FscChatClassProtos.CRecorderPb.parseFrom(cmdSign.getSource());
            FscChatClassRecorderVO respVO = (FscChatClassRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_CLASS_RECORDER_FIELDS, recorderPb, FscChatClassRecorderVO.class);
            recorderVO.setId(respVO.getId());//设置Id
            recorderVO.setStatus(1);//设置发送成功
            recorderVO.setTimestamp(respVO.getTimestamp());//设置时间戳
            FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
            recorderVODao.update(recorderVO);

            // When true, one recorder is dispatched under the patch code. When false, a
            // one-element list is dispatched under the class post code.
            if (doDispatch) {
                super.dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVO);
            } else {
                List<FscChatRecorderVO> consumeVORecorderVOList = new ArrayList<FscChatRecorderVO>();
                consumeVORecorderVOList.add(recorderVO);
                super.dispatchMsg("CHAT_CLASS_RECORDER_POST_CODE", consumeVORecorderVOList);
            }

            maSessionVO.setLastId(respVO.getId());//设置发送后对话最后一条消息Id
            maSessionVO.setReadId(respVO.getId());
            maSessionVO.setModifiedDate(recorderVO.getCreatedDate());//对话修改时间为发送时时间

            FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
            maSessionVODao.update(maSessionVO);//保存会话

            super.dispatchMsg("FSC_SESSION_PATCH_CODE", maSessionVO);//更新会话
            // Clearing the recorder makes a later req on this instance do nothing.
            this.recorderVO = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CHAT_CLASS_RECORDER_POST";
    }
}
