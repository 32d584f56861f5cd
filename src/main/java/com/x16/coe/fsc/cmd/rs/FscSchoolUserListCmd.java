/*
 * Syncs the school contact list incrementally: req sends the timestamp of the newest locally
 * stored contact, and resp writes each returned contact into the local contact table. A contact
 * already stored under the same id is updated but keeps its local status; any other contact is
 * inserted.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

import java.util.List;

/**
 * 获取学校联系人列表
 */
public class FscSchoolUserListCmd extends ARsCmd {

    @Override
    public void req() {
        FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        // The newest contact by timestamp sets the sync point; 0 is sent when the table is empty
        // or that contact's timestamp is null.
        FscLinkmanVO maLinkman =
                (FscLinkmanVO) maLinkmanVODao.queryBuilder().orderDesc(FscLinkmanVODao.Properties.Timestamp).limit(1)
                        .unique();

        CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb(
                "FSC_SCHOOL_USER_LIST",
                FscLinkmanProtos.LinkmanListPb.newBuilder()
                        .setTimestamp((maLinkman != null && maLinkman.getTimestamp() != null) ?
                                maLinkman.getTimestamp() : 0L)
                        .build()
                        .toByteString()
        );
        super.send(sign);
    }

    @Override
    public void resp(CmdSign sign) {
        if (sign.getSource() != null) {
            try {
                FscLinkmanProtos.LinkmanListPb pb = FscLinkmanProtos.LinkmanListPb.parseFrom(sign.getSource());
                List<FscLinkmanVO> linkmanVOList = PbTransfer.listPbToVo(PbTransfer.LINKMAN_FIELDS, pb.getLinkmanList(), FscLinkmanVO.class);
                FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
                for (FscLinkmanVO linkmanVO : linkmanVOList) {
                    // The sort letter is computed from the name before storing, so both the insert
                    // and the update path carry it.
                    linkmanVO.setSortLetters(Utils.getLetter(linkmanVO.getName()));
                    FscLinkmanVO dbLinkmanVO =
                            (FscLinkmanVO)maLinkmanVODao.queryBuilder()
                                    .where(FscLinkmanVODao.Properties.Id.eq(linkmanVO.getId()))
                                    .limit(1)
                                    .unique();
                    if(dbLinkmanVO == null) {
                        maLinkmanVODao.insert(linkmanVO);
                    } else {
                        // Status is copied from the stored row, so a server update does not
                        // overwrite the locally kept status value.
                        linkmanVO.setStatus(dbLinkmanVO.getStatus());
                        maLinkmanVODao.update(linkmanVO);
                    }
                }
            } catch (Exception e) {
                // A parse or database failure ends the loop early; contacts written before it stay
                // written.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_SCHOOL_USER_LIST";
    }

    @Override
    public boolean isSingleReq() {
        return true;
    }
}
