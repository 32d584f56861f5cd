/*
 * Picks the ad for a given position: among rows with that position and DataStatus 1, the one with
 * the highest Weight, or null if there is none.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscADVO;
import com.x16.coe.fsc.vo.FscADVODao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Description : 广告查询指令
 */
public class LcFscADGetCmd extends ALcCmd<FscADVO> {

    private int position;

    public LcFscADGetCmd(int position) {
        this.position = position;
    }

    @Override
    public FscADVO req() {
        FscADVODao fscADVODao = super.getDaoSession().getFscADVODao();
        QueryBuilder<FscADVO> builder = fscADVODao.queryBuilder();

        // limit(1) leaves unique() at most one row, so equal Weights raise no error.
        return builder
                .where(FscADVODao.Properties.Position.eq(position))
                .where(FscADVODao.Properties.DataStatus.eq(1))
                .orderDesc(FscADVODao.Properties.Weight)
                .limit(1)
                .unique();
    }
}
