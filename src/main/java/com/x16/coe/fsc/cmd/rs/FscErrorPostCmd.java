/*
 * Uploads locally stored error records in one batch, only while on Wi-Fi, and clears the local
 * table once a response arrives. req returns null when not on Wi-Fi or when no records are stored,
 * so no request is built.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscErrorProtos.FscErrorPbList;
import com.x16.coe.fsc.protobuf.FscErrorProtos.FscErrorRecorderPb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.NetUtils;
import com.x16.coe.fsc.vo.FscErrorRecorderVO;
import com.x16.coe.fsc.vo.FscErrorRecorderVODao;

import java.util.List;

public class FscErrorPostCmd extends ARcHttpCmd<CmdSignPb> {
    @Override
    public CmdSignPb req() {
        CmdSignPb cmdSignPb = null;
        boolean flag = NetUtils.isWifiNet(this.getApp());
        if (flag) {
            FscErrorRecorderVODao fscErrorRecorderVODao = super.getDaoSession().getFscErrorRecorderVODao();
            List<FscErrorRecorderVO> fscErrorRecorderVOList = fscErrorRecorderVODao.queryBuilder().list();
            if (!fscErrorRecorderVOList.isEmpty()) {
                FscErrorPbList.Builder builder = FscErrorPbList.newBuilder();
                // The try sits inside the loop, so a record that fails to convert is skipped and
                // the rest are still sent.
                for (FscErrorRecorderVO fscErrorRecorderVO : fscErrorRecorderVOList) {
                    try {
                        FscErrorRecorderPb fscErrorRecorderPb = (FscErrorRecorderPb) PbTransfer.voToPb(PbTransfer.FSC_ERROR_FIELDS, fscErrorRecorderVO, FscErrorRecorderPb.class);
                        builder.addFscErrorPb(fscErrorRecorderPb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cmdSignPb = super.buildCmdSignPb(builder.build().toByteString());
            }
        }
        return cmdSignPb;
    }

    @Override
    public void resp(CmdSign cmdSign) {
        FscErrorRecorderVODao fscErrorRecorderVODao = super.getDaoSession().getFscErrorRecorderVODao();
        // deleteAll clears the whole table, not just the records read in req, and it does not look
        // at the response code.
        fscErrorRecorderVODao.deleteAll();
    }

    @Override
    public String getCmdCode() {
        return "ERROR_POST";
    }
}
