/*
 * Synchronizes the contact list from the server into local storage and the chat SDK's user cache.
 * The request sends the newest stored contact timestamp, or 0 when there is none. Each returned
 * contact is converted, passed to BbiUtils, stored through a local put command, and registered
 * with the chat SDK, and its name is copied into a matching session. Two listener messages then
 * report that the sync finished.
 */
package com.x16.coe.fsc.cmd.rs;

import android.net.Uri;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanPutCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class FscLinkmanListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        FscLinkmanVO maLinkman =
                (FscLinkmanVO)
                        maLinkmanVODao
                                .queryBuilder()
                                .orderDesc(FscLinkmanVODao.Properties.Timestamp)
                                .limit(1)
                                .unique();

        // An empty table and a newest row with no timestamp both send 0.
        FscLinkmanProtos.LinkmanListPb linkmanPb =
                FscLinkmanProtos.LinkmanListPb.newBuilder()
                        .setTimestamp(
                                maLinkman == null || maLinkman.getTimestamp() == null
                                        ? 0L
                                        : maLinkman.getTimestamp().longValue())
                        .build();
        return super.buildCmdSignPb(linkmanPb.toByteString());
    }

    @Override
    public void resp(CmdSign sign) throws Exception {
        // This resp declares Exception, so parse or storage failures propagate to the caller
        // instead of being printed here. A reply without a body does nothing.
        if (sign.getSource() != null) {
            FscLinkmanProtos.LinkmanListPb pb = FscLinkmanProtos.LinkmanListPb.parseFrom(sign.getSource());

            List<FscLinkmanProtos.LinkmanPb> linkmanPbList = pb.getLinkmanList();
            FscSessionVODao fscSessionVODao = super.getDaoSession().getFscSessionVODao();
            for (FscLinkmanProtos.LinkmanPb linkmanPb : linkmanPbList) {
                FscLinkmanVO maLinkman =
                        (FscLinkmanVO)
                                PbTransfer.pbToVo(
                                        PbTransfer.LINKMAN_FIELDS,
                                        linkmanPb,
                                        FscLinkmanVO.class);
                BbiUtils.setFscLinkman(maLinkman);
                Scheduler.schedule(new LcLinkmanPutCmd(maLinkman));

                // The user id given to the chat SDK is the contact id as text. The portrait URL is
                // built from the bucket domain, a slash, and the portrait key.
                RongIM.getInstance()
                        .refreshUserInfoCache(
                                new UserInfo(
                                        String.valueOf(maLinkman.getId()),
                                        maLinkman.getName(),
                                        Uri.parse(
                                                FscApp.instance.getMaUser().getBucketDomain()
                                                        + "/"
                                                        + maLinkman.getPortrait())));

                // Looks up sessions with Type 1 whose MsId equals the contact id. Only the first
                // match is renamed, so that session shows the contact's current name.
                List<FscSessionVO> maSessionList =
                        fscSessionVODao
                                .queryBuilder()
                                .where(FscSessionVODao.Properties.Type.eq(1))
                                .where(FscSessionVODao.Properties.MsId.eq(maLinkman.getId()))
                                .list();
                if (!maSessionList.isEmpty()) {
                    FscSessionVO maSession = maSessionList.get(0);
                    maSession.setMsName(maLinkman.getName());
                    fscSessionVODao.update(maSession);
                }
            }

            // FSC_LINKMAN_LIST fires only when at least one contact came back.
            // FSC_ADD_LINKMAN_LIST fires on every reply with a body, even an empty list.
            if (!linkmanPbList.isEmpty())
                super.dispatchMsg("FSC_LINKMAN_LIST");

            dispatchMsg("FSC_ADD_LINKMAN_LIST");
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_LINKMAN_LIST";
    }

    /**
     * Returns true for this command, while the other commands in this package leave the base
     * setting.
     */
    public boolean isSingleReq() {
        return true;
    }
}
