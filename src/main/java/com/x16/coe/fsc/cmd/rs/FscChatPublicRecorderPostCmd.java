/*
 * Posts an outgoing public-channel message and records the server's reply. req finds the type-3
 * session whose MsId equals the message's public id and uploads image or voice files through
 * LcQnFilePostCmd. sendMsg then stores the record at status 2, updates the session preview inside
 * a transaction and sends the encoded record. resp copies the server id and timestamp into that
 * same record, dispatches it, and moves the session's last and read ids to the new id.
 * fscSessionVO is set in req and read by sendMsg and resp, so req must run first.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicSessionPatchCmd;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.List;

public class FscChatPublicRecorderPostCmd extends ARsCmd {
    /**
     * The outgoing record: sendMsg inserts it and resp updates the same instance, so it carries
     * both local fields and server-assigned ones.
     */
    private FscPublicRecorderVO recorderVO;
    /**
     * Null when no type-3 session matches the public id; sendMsg then skips the preview update.
     */
    private FscSessionVO fscSessionVO;
    /**
     * Selects what resp dispatches: true sends the single record as a patch, false sends a
     * one-element list under the post code.
     */
    private boolean doDispatch;

    public FscChatPublicRecorderPostCmd(FscPublicRecorderVO recorderVO, boolean doDispatch) {
        this.recorderVO = recorderVO;
        this.doDispatch = doDispatch;
    }

    @Override
    public void req() {
        try {
            FscSessionVODao maSessionVODao = getDaoSession().getFscSessionVODao();
            // With limit(1), unique() yields the one matching row or null.
            fscSessionVO = maSessionVODao.queryBuilder()
                    .where(FscSessionVODao.Properties.MsId.eq(recorderVO.getPublicId()))
                    .where(FscSessionVODao.Properties.Type.eq(3))
                    .limit(1)
                    .unique();
            // upload the media file first: images (type 3) and voice (type 2)
            if(recorderVO.getType().intValue() == 3){
                // The second argument selects the upload kind, 1 for images and 2 for voice; any
                // other type goes straight to sendMsg with no upload.
                Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(),1));
            } else if(recorderVO.getType().intValue() == 2){
                Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(),2));
            }
            sendMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMsg() {
        SQLiteDatabase db = super.getDb();
        try {
            db.beginTransaction();
            FscPublicRecorderVODao recorderVODao = getDaoSession().getFscPublicRecorderVODao();
            // Status 2 marks the record as sent but unconfirmed; resp changes it to 1, and the
            // resend command queries for 2.
            recorderVO.setStatus(2);
            recorderVODao.insert(recorderVO);

            FscSessionVODao maSessionVODao = getDaoSession().getFscSessionVODao();
            if(fscSessionVO != null){
                // Type 1 puts the message text after a fixed prefix; types 2, 3 and 11 use fixed
                // labels; any other type keeps the session's previous lastMsg.
                if(recorderVO.getType().intValue() == 1){
                    fscSessionVO.setLastMsg("我:" + recorderVO.getMessage());
                } else if(recorderVO.getType().intValue() == 2){
                    fscSessionVO.setLastMsg("我:[语音]");
                } else if(recorderVO.getType().intValue() == 3){
                    fscSessionVO.setLastMsg("我:[图片]");
                } else if(recorderVO.getType().intValue() == 11){
                    fscSessionVO.setLastMsg("我:[网页链接]");
                }
                fscSessionVO.setDataStatus(1);
                maSessionVODao.update(fscSessionVO);
                // Listeners get the session before the transaction is marked successful.
                dispatchMsg("FSC_SESSION_PATCH_CODE", fscSessionVO);
            }

            // The insert and session update are committed before the send. If building or
            // sending throws, the record stays stored at status 2 so the resend command can
            // pick it up.
            db.setTransactionSuccessful();
            CmdSignProtos.CmdSignPb sign = buildCmdSignPb(getCmdCode(),
                    ((FscChatPublicProtos.PRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS,
                    recorderVO, FscChatPublicProtos.PRecorderPb.class)).toByteString());

            super.send(sign);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path: it commits when setTransactionSuccessful was reached and rolls
            // back otherwise, so a failure in the insert or session update leaves nothing stored.
            db.endTransaction();
        }
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            FscChatPublicProtos.PRecorderPb recorderPb = FscChatPublicProtos.PRecorderPb.parseFrom(sign.getSource());
            FscPublicRecorderVO respVO = (FscPublicRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS,
                    recorderPb, FscPublicRecorderVO.class);
            // Only id, status and timestamp come from the server; every other field keeps the
            // local value that was inserted.
            recorderVO.setId(respVO.getId());
            recorderVO.setStatus(1);
            recorderVO.setTimestamp(respVO.getTimestamp());

            FscPublicRecorderVODao recorderVODao = getDaoSession().getFscPublicRecorderVODao();
            recorderVODao.update(recorderVO);

            if(this.doDispatch){
                dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVO);
            } else {
                List<FscChatRecorderVO> recorderVOList = new ArrayList<>();
                recorderVOList.add(recorderVO);
                dispatchMsg("CHAT_PUBLIC_RECORDER_POST_CODE", recorderVOList);
            }

            // Last and read ids both point at the server id, so the read marker is not left behind
            // the sender's own newest message.
            fscSessionVO.setLastId(respVO.getId());
            fscSessionVO.setReadId(respVO.getId());
            fscSessionVO.setModifiedDate(recorderVO.getCreatedDate());

            FscSessionVODao maSessionVODao = getDaoSession().getFscSessionVODao();
            maSessionVODao.update(fscSessionVO);

            // Scheduled after the local update, so the patch command receives the session with the
            // new ids.
            Scheduler.syncSchedule(new LcFscPublicSessionPatchCmd(fscSessionVO));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getCmdCode() {
        return "FSC_CHAT_PUBLIC_RECORDER_POST";
    }
}
