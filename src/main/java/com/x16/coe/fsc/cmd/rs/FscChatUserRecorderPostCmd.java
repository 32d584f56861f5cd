/*
 * Posts an outgoing one-to-one chat record and records the server's reply. req uploads image or
 * voice files through LcQnFilePostCmd, then send stores the record and sets the preview of the
 * type-1 session with the same session id. Both writes happen in one transaction before the
 * encoded record goes out. resp writes the server id and timestamp with status 1 and dispatches
 * the record. It then moves the session's last and read ids, saves and announces the session, and
 * clears recorderVO. fscSessionVO is filled during send and read by resp, so send must run before
 * resp.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatUserProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.List;

public class FscChatUserRecorderPostCmd extends ARsCmd {
    private FscChatUserRecorderVO recorderVO;
    private FscSessionVO fscSessionVO;
    /**
     * Selects what resp dispatches: true sends the single record as a patch, false sends a
     * one-element list under the post code.
     */
    private boolean doDispatch;

    public FscChatUserRecorderPostCmd(FscChatUserRecorderVO recorderVO, boolean doDispatch) {
        this.recorderVO = recorderVO;
        this.doDispatch = doDispatch;
    }

    @Override
    public void req() {
        // A null record skips both the upload and the send.
        if (recorderVO != null) {
            // upload the media file first: images (type 3) and voice (type 2)
            if (this.recorderVO.getType().intValue() == 3) {
                // The second argument selects the upload kind, 1 for images and 2 for voice; other
                // types are sent with no upload.
                Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(), 1));
            } else if (this.recorderVO.getType().intValue() == 2) {
                Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(), 2));
            }
            send();
        }
    }

    public void send() {
        SQLiteDatabase db = super.getDb();
        try {
            db.beginTransaction();
            FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
            // Unlike the public post, the status is not set here, so the caller's value is stored.
            recorderVODao.insert(recorderVO);

            // Runs inside the transaction after the insert; leaves fscSessionVO null when no
            // type-1 session matches.
            initFscSessionVO();

            FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();

            if (fscSessionVO != null) {
                fscSessionVO.setDataStatus(1);
                maSessionVODao.update(fscSessionVO);
                dispatchMsg("FSC_SESSION_PATCH_CODE", fscSessionVO);
            }

            // The insert and session update are committed before the send. If building or
            // sending throws, the record stays stored with the caller's status (2, sending) so
            // the resend command can pick it up.
            db.setTransactionSuccessful();
            CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(getCmdCode(),
                    ((FscChatUserProtos.URecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_USER_RECORDER_FIELDS, recorderVO,
                    FscChatUserProtos.URecorderPb.class)).toByteString());
            super.send(sign);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void initFscSessionVO() {
        FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
        fscSessionVO = maSessionVODao.queryBuilder()
                .where(FscSessionVODao.Properties.SessionId.eq(recorderVO.getSessionId()))
                .where(FscSessionVODao.Properties.Type.eq(1))
                .limit(1)
                .unique();
        if (fscSessionVO == null) {
            return;
        }
        // Type 1 uses the message text with no prefix; types 2, 3, 9, 10 and 11 use fixed labels;
        // any other type keeps the previous lastMsg.
        if (recorderVO.getType().intValue() == 1) {
            fscSessionVO.setLastMsg(recorderVO.getMessage());
        } else if (recorderVO.getType().intValue() == 2) {
            fscSessionVO.setLastMsg("[语音]");
        } else if (recorderVO.getType().intValue() == 3) {
            fscSessionVO.setLastMsg("[图片]");
        } else if (recorderVO.getType().intValue() == 9) {
            fscSessionVO.setLastMsg("[文件]");
        } else if (recorderVO.getType().intValue() == 10) {
            fscSessionVO.setLastMsg("[地理位置]");
        } else if (recorderVO.getType().intValue() == 11) {
            fscSessionVO.setLastMsg("[网页链接]");
        }
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            FscChatUserProtos.URecorderPb recorderPb = FscChatUserProtos.URecorderPb.parseFrom(sign.getSource());
            FscChatUserRecorderVO respVO = (FscChatUserRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_USER_RECORDER_FIELDS, recorderPb, FscChatUserRecorderVO.class);
            // Only id, status and timestamp come from the server; the other fields keep the values
            // inserted by send.
            recorderVO.setId(respVO.getId());
            recorderVO.setStatus(1);
            recorderVO.setTimestamp(respVO.getTimestamp());

            FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
            recorderVODao.update(recorderVO);

            if (this.doDispatch) {
                dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVO);
            } else {
                List<FscChatRecorderVO> recorderVOList = new ArrayList<>();
                recorderVOList.add(recorderVO);
                dispatchMsg("CHAT_USER_RECORDER_POST_CODE", recorderVOList);
            }

            // Last and read ids both point at the server id, so the read marker is not left behind
            // the sender's own newest message.
            fscSessionVO.setLastId(respVO.getId());
            fscSessionVO.setReadId(respVO.getId());
            fscSessionVO.setModifiedDate(recorderVO.getCreatedDate());

            FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
            maSessionVODao.update(fscSessionVO);
            // The session is announced a second time here, after its ids have moved to the
            // confirmed record.
            dispatchMsg("FSC_SESSION_PATCH_CODE", fscSessionVO);
            // Cleared only after the reply is fully handled; if anything above throws, the field
            // keeps the record.
            recorderVO = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CHAT_USER_RECORDER_POST";
    }
}
