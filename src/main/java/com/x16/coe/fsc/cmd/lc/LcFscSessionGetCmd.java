/*
 * Fetches one session from the local store in one of three ways: by row Id, by type plus
 * sessionId, or by type plus msId. Overloads are chosen by argument order, so (Integer, Long) and
 * (Long, Integer) pick different columns.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscSessionGetCmd extends ALcCmd<FscSessionVO> {
    QueryBuilder<FscSessionVO> builder;

    /**
     * Matches the Id alone, with no DataStatus filter, so a row whose DataStatus is not 1 can
     * still be returned.
     */
    public LcFscSessionGetCmd(Long id) {
        init();
        this.builder.where(FscSessionVODao.Properties.Id.eq(id));
    }

    public LcFscSessionGetCmd(Integer type, Long sessionId) {
        init();
        this.builder.where(FscSessionVODao.Properties.Type.eq(type))
                .where(FscSessionVODao.Properties.SessionId.eq(sessionId))
                .where(FscSessionVODao.Properties.DataStatus.eq(1));
    }

    /**
     * Same as the type-and-sessionId overload, but it matches MsId instead.
     */
    public LcFscSessionGetCmd(Long msId, Integer type) {
        init();
        this.builder.where(FscSessionVODao.Properties.Type.eq(type))
                .where(FscSessionVODao.Properties.MsId.eq(msId))
                .where(FscSessionVODao.Properties.DataStatus.eq(1));
    }

    private void init() {
        FscSessionVODao sessionVODao = super.getDaoSession().getFscSessionVODao();
        this.builder = sessionVODao.queryBuilder();
    }

    @Override
    public FscSessionVO req() {
        // Returns null when nothing matches; limit(1) keeps unique() to at most one row.
        FscSessionVO messageVO = (FscSessionVO) builder.limit(1).unique();
        return messageVO;
    }
}
