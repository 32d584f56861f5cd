/*
 * Lists active sessions from the local store. The constructor chooses the filter and the sort
 * order, and req() only runs the query.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscSessionListCmd extends ALcCmd<List<FscSessionVO>> {
    private QueryBuilder<FscSessionVO> builder;

    public LcFscSessionListCmd() {
        init();
        // Stickie descending comes first, so higher Stickie values list before the rest; within
        // equal Stickie, the most recently modified comes first.
        this.builder.where(FscSessionVODao.Properties.DataStatus.eq(1)).orderDesc(FscSessionVODao.Properties.Stickie).orderDesc(FscSessionVODao.Properties.ModifiedDate);
    }

    /**
     * Restricts the list to one session type and sorts only by ModifiedDate, newest first, without
     * looking at Stickie.
     */
    public LcFscSessionListCmd(int type) {
        init();
        this.builder.where(FscSessionVODao.Properties.DataStatus.eq(1))
                .where(FscSessionVODao.Properties.Type.eq(type))
                .orderDesc(FscSessionVODao.Properties.ModifiedDate);
    }

    private void init() {
        FscSessionVODao sessionVODao = super.getDaoSession().getFscSessionVODao();
        this.builder = sessionVODao.queryBuilder();
    }

    @Override
    public List<FscSessionVO> req() {
        List<FscSessionVO> rs = this.builder.list();
        return rs;
    }
}
