/*
 * Updates an existing linkman record after recomputing its sort letters from the name, then
 * dispatches a message carrying the record under the chosen message code.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

public class LcLinkmanPatchCmd extends ALcCmd<Boolean> {

    private FscLinkmanVO linkmanVO;


    /**
     * Message code for the dispatch after the update; the two-argument constructor replaces this
     * default.
     */
    private String msgCode = "FSC_LINKMAN_PATCH";

    public LcLinkmanPatchCmd(FscLinkmanVO linkmanVO) {
        this.linkmanVO = linkmanVO;
    }

    public LcLinkmanPatchCmd(FscLinkmanVO linkmanVO, String msgCode) {
        this.linkmanVO = linkmanVO;
        this.msgCode = msgCode;
    }

    @Override
    public Boolean req() {
        linkmanVO.setSortLetters(Utils.getLetter(linkmanVO.getName()));
        FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        maLinkmanVODao.update(linkmanVO);
        super.dispatchMsg(msgCode, linkmanVO);
        return true;
    }
}
