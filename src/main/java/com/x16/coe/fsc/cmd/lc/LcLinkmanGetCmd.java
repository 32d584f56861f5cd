/*
 * Fetches one linkman record by id from the local database, and the second constructor also
 * requires a given status; each constructor fixes the conditions and req runs them.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcLinkmanGetCmd extends ALcCmd<FscLinkmanVO> {

    private QueryBuilder<FscLinkmanVO> builder;

    public LcLinkmanGetCmd(Long userId) {
        init();
        this.builder.where(FscLinkmanVODao.Properties.Id.eq(userId));
    }

    public LcLinkmanGetCmd(Long userId, Integer status) {
        init();

        this.builder.where(FscLinkmanVODao.Properties.Id.eq(userId))
                .where(FscLinkmanVODao.Properties.Status.eq(status));
    }

    private void init() {
        FscLinkmanVODao maLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        this.builder = maLinkmanVODao.queryBuilder();
    }

    @Override
    public FscLinkmanVO req() {
        // limit(1) keeps unique() to at most one row, so it returns that match or null when
        // nothing matches.
        return this.builder.limit(1).unique();
    }
}
