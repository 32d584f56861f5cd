/*
 * Sends the locally stored update tag, or an empty one when none exists. It then replaces the
 * stored tag with the one in the response, inside a database transaction.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscBbiProtos.FscBbiRespPb;
import com.x16.coe.fsc.protobuf.FscBbiProtos.FscUpdateTagPb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscUpdateTagVO;
import com.x16.coe.fsc.vo.FscUpdateTagVODao;

public class FscBbiListCmd extends ARcHttpCmd<CmdSignPb> {

    @Override
    public CmdSignPb req() throws Exception {
        FscUpdateTagVODao updVODao = super.getDaoSession().getFscUpdateTagVODao();
        // Only the first row is read, so the table is treated as holding at most one tag.
        FscUpdateTagVO ul = updVODao.queryBuilder().limit(1).unique();
        FscUpdateTagPb ulPb = null;
        if (ul == null) {
            ulPb = FscUpdateTagPb.newBuilder().build();
        } else {
            ulPb = (FscUpdateTagPb) PbTransfer.voToPb(PbTransfer.FSC_UPDATE_TAG, ul, FscUpdateTagPb.class);
        }
        return super.buildCmdSignPb(ulPb.toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        // A response without a source leaves the stored tag untouched.
        if (cmdSign.getSource() != null) {
            SQLiteDatabase db = super.getDb();
            try {
                db.beginTransaction();
                FscBbiRespPb resp = FscBbiRespPb.parseFrom(cmdSign.getSource());
                FscUpdateTagVODao updateTagVODao = super.getDaoSession().getFscUpdateTagVODao();
                FscUpdateTagPb upTagPb = resp.getFscUpdateTagPb();
                FscUpdateTagVO tag = (FscUpdateTagVO) PbTransfer.pbToVo(PbTransfer.FSC_UPDATE_TAG, upTagPb, FscUpdateTagVO.class);
                // insertOrReplace overwrites any row with the same key rather than adding another.
                updateTagVODao.insertOrReplace(tag);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                // The finally block still ends the transaction; without setTransactionSuccessful
                // the write is rolled back.
                return;
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_BBI_LIST";
    }
}
