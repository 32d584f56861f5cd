/*
 * Fetches one stored activity by id with no status filter, returning it or null; limit(1) keeps
 * several matching rows from making unique() fail.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscActivityVO;
import com.x16.coe.fsc.vo.FscActivityVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscActivityGetCmd extends ALcCmd<FscActivityVO> {

    private Long actId;

    public LcFscActivityGetCmd(Long actId) {
        this.actId = actId;
    }

    @Override
    public FscActivityVO req() {
        FscActivityVODao fscActivityVODao = super.getDaoSession().getFscActivityVODao();
        QueryBuilder<FscActivityVO> builder = fscActivityVODao.queryBuilder();
        return builder
                .where(FscActivityVODao.Properties.Id.eq(actId))
                .limit(1)
                .unique();
    }

}
