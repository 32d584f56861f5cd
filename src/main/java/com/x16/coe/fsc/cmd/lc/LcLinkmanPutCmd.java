/*
 * Stores a linkman record with insertOrReplace, so a row with the same primary key is overwritten
 * and a new key is inserted; the sort letters are recomputed from the name first.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

public class LcLinkmanPutCmd  extends ALcCmd<Boolean> {

    private FscLinkmanVO linkmanVO;

    public LcLinkmanPutCmd(FscLinkmanVO linkmanVO) {
        this.linkmanVO = linkmanVO;
    }

    @Override
    public Boolean req() {
        linkmanVO.setSortLetters(Utils.getLetter(linkmanVO.getName()));
        FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        maLinkmanVODao.insertOrReplace(linkmanVO);
        return true;
    }
}
