/*
 * Fetches one message from the local store, either by Id or with no filter at all.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscSnsMsgGetCmd extends ALcCmd<FscSnsMsgVO> {
    private QueryBuilder<FscSnsMsgVO> builder;

    /**
     * With no condition and no ordering, which row comes back is left to the database.
     */
    public LcFscSnsMsgGetCmd() {
        init();
    }

    public LcFscSnsMsgGetCmd(Long id) {
        init();
        this.builder.where(FscSnsMsgVODao.Properties.Id.eq(id));
    }

    private void init() {
        FscSnsMsgVODao fscSnsMsgVODao = super.getDaoSession().getFscSnsMsgVODao();
        this.builder = fscSnsMsgVODao.queryBuilder();
    }

    @Override
    public FscSnsMsgVO req() {
        // Returns null when nothing matches; no DataStatus filter applies.
        FscSnsMsgVO fscSnsMsgVO = (FscSnsMsgVO) builder.limit(1).unique();
        return fscSnsMsgVO;
    }
}
