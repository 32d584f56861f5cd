/*
 * Sets a linkman record's status to 3 and writes it back with update, so the row stays in the
 * table; req returns true whenever update does not throw.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

public class LcLinkmanDeleteCmd  extends ALcCmd<Boolean> {

    private FscLinkmanVO linkmanVO;

    public LcLinkmanDeleteCmd(FscLinkmanVO linkmanVO) {
        this.linkmanVO = linkmanVO;
    }

    @Override
    public Boolean req() {
        FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        linkmanVO.setStatus(3);
        maLinkmanVODao.update(linkmanVO);
        return true;
    }
}
