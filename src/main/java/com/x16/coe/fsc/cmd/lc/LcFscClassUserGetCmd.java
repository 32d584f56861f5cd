/*
 * Looks up one class user by Id in the local store. The constructor sets the Id condition and
 * req() runs it.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscClassUserVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscClassUserGetCmd extends ALcCmd<FscClassUserVO> {
    private QueryBuilder<FscClassUserVO> builder;

    public LcFscClassUserGetCmd(Long userId) {
        init();
        this.builder.where(FscClassUserVODao.Properties.Id.eq(userId));
    }

    private void init() {
        FscClassUserVODao fscClassUserVODao = super.getDaoSession().getFscClassUserVODao();
        this.builder = fscClassUserVODao.queryBuilder();
    }

    @Override
    public FscClassUserVO req() {
        // limit(1) means unique() sees at most one row, and it returns null when no user has this
        // Id; no DataStatus filter applies.
        FscClassUserVO fscClassUserVO = this.builder.limit(1).unique();
        return fscClassUserVO;
    }
}
