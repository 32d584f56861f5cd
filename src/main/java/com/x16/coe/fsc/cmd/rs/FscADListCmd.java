/*
 * Syncs ads incrementally: the request carries the newest stored modified date, and the response
 * list is upserted into the local ad table keyed by Id.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscADProtos.FscADListPb;
import com.x16.coe.fsc.protobuf.FscADProtos.FscADPb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscADVO;
import com.x16.coe.fsc.vo.FscADVODao;

import java.util.List;

public class FscADListCmd extends ARcHttpCmd<CmdSignPb> {

    private FscADVODao adVODao;

    public FscADListCmd(){
        adVODao = super.getDaoSession().getFscADVODao();
    }

    @Override
    public CmdSignPb req() {
        // The latest row by ModifiedDate acts as the sync cursor; an empty table sends 0, asking
        // for everything.
        FscADVO last = adVODao.queryBuilder().
                orderDesc(FscADVODao.Properties.ModifiedDate).
                limit(1).
                unique();
        FscADPb.Builder builder = FscADPb.newBuilder();
        builder.setModifiedDate(last != null ? last.getModifiedDate().getTime() : 0L);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            if (cmdSign.getSource() != null) {
                FscADListPb adPbList = FscADListPb.parseFrom(cmdSign.getSource());
                List<FscADPb> adPbs = adPbList.getFscADPbList();
                List<FscADVO> adVOs = PbTransfer.listPbToVo(PbTransfer.FSC_AD_FIELDS, adPbs, FscADVO.class);
                // Items are written one by one with no transaction, so an exception stops the loop
                // and keeps the rows already written.
                for (FscADVO ad : adVOs) {
                    FscADVO vo = adVODao.queryBuilder().
                            where(FscADVODao.Properties.Id.eq(ad.getId())).
                            limit(1).
                            unique();
                    if (vo == null) {
                        adVODao.insert(ad);
                    } else {
                        // Copying the local AiId makes update() target the existing row instead of
                        // creating a second one.
                        ad.setAiId(vo.getAiId());
                        adVODao.update(ad);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_AD_LIST";
    }

}
