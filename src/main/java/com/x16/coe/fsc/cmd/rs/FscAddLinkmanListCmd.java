/*
 * Fetches the linkman list, stores each entry through a local put command, then dispatches
 * FSC_ADD_LINKMAN_LIST. It follows with an unread patch message, using the list returned by
 * LcLinkmanListCmd(2). isSingleReq() returns true.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanPutCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos.LinkmanListPb;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos.LinkmanPb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.List;

/**
 * add linkman list and dispatch the unread count for patch item
 */
public class FscAddLinkmanListCmd extends ARcHttpCmd<CmdSignPb> {

    @Override
    public CmdSignPb req() {
        return super.buildCmdSignPb();
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            if (cmdSign.getSource() != null) {
                LinkmanListPb lps = LinkmanListPb.parseFrom(cmdSign.getSource());
                List<LinkmanPb> list = lps.getLinkmanList();
                // Each linkman is converted and scheduled one at a time; a conversion failure
                // aborts the rest and jumps to the catch.
                for (LinkmanPb lp : list) {
                    FscLinkmanVO lc = (FscLinkmanVO) PbTransfer.pbToVo(
                            PbTransfer.LINKMAN_FIELDS, lp, FscLinkmanVO.class);
                    Scheduler.schedule(new LcLinkmanPutCmd(lc));
                }
            }

            super.dispatchMsg("FSC_ADD_LINKMAN_LIST");

            // A non-empty result dispatches code 3 with its size, for example 5 entries gives (3,
            // 5); null or empty dispatches code 4 alone.
            List<FscLinkmanVO> list = (List<FscLinkmanVO>) Scheduler.schedule(new LcLinkmanListCmd(2));
            if (list != null && !list.isEmpty()) {
                super.dispatchMsg("FSC_LINK_UNREAD_PATCH", (byte) 3, list.size());
            } else {
                super.dispatchMsg("FSC_LINK_UNREAD_PATCH", (byte) 4);
            }
        } catch (Exception e) {
            // Any failure above, including a parse error, sends code 0 to the handler instead of
            // the dispatches.
            e.printStackTrace();
            super.sendMessage((byte)0);
        }
    }

    @Override
    public String getCmdCode() {
        return "ADD_LINKMAN_LIST";
    }

    public boolean isSingleReq() {
        return true;
    }
}
