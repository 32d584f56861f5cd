/*
 * Uploads locally stored function-usage statistics in one batch, only while on Wi-Fi, and clears
 * the local table once a response arrives. req returns null when not on Wi-Fi or when no
 * statistics are stored, so no request is built.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscFuncStatProtos.FscFuncStatPb;
import com.x16.coe.fsc.protobuf.FscFuncStatProtos.FscFuncStatPbList;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.NetUtils;
import com.x16.coe.fsc.vo.FscFuncStatVO;
import com.x16.coe.fsc.vo.FscFuncStatVODao;

import java.util.List;

public class FscFuncStatPostCmd extends ARcHttpCmd<CmdSignPb> {
    @Override
    public CmdSignPb req() {
        CmdSignPb cmdSignPb = null;
        boolean flag = NetUtils.isWifiNet(this.getApp());
        if (flag) {
            FscFuncStatVODao fscFuncStatVODao = super.getDaoSession().getFscFuncStatVODao();
            List<FscFuncStatVO> fscFuncStatVOList = fscFuncStatVODao.queryBuilder().list();
            if (!fscFuncStatVOList.isEmpty()) {
                FscFuncStatPbList.Builder builder = FscFuncStatPbList.newBuilder();
                // The try sits inside the loop, so an entry that fails to convert is skipped while
                // the rest are still sent.
                for (FscFuncStatVO fscFuncStatVO : fscFuncStatVOList) {
                    try {
                        FscFuncStatPb fscFuncStatPb = (FscFuncStatPb) PbTransfer.voToPb(PbTransfer.FSC_FUNC_STAT_FIELDS, fscFuncStatVO, FscFuncStatPb.class);
                        builder.addFscFuncStatPb(fscFuncStatPb);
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
        FscFuncStatVODao fscFuncStatVODao = super.getDaoSession().getFscFuncStatVODao();
        // Every stored statistic is deleted, regardless of the response code or how many entries
        // were sent.
        fscFuncStatVODao.deleteAll();
    }

    @Override
    public String getCmdCode() {
        return "FUNC_STAT_POST";
    }
}
