/*
 * Pages through active messages ten at a time, newest Id first, optionally limited to one author.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscSnsMsgListCmd extends ALcCmd<List<FscSnsMsgVO>> {
    private QueryBuilder<FscSnsMsgVO> builder;

    public LcFscSnsMsgListCmd() {
        init();
    }

    /**
     * Either argument may be null, and a null argument adds no condition. For example, with
     * createdBy null and lastId 30, the page covers Ids 29 and below from any author.
     */
    public LcFscSnsMsgListCmd(Long createdBy, Long lastId) {
        init();
        if (createdBy != null) {
            this.builder.where(FscSnsMsgVODao.Properties.CreatedBy.eq(createdBy));
        }
        if (lastId != null) {
            this.builder.where(FscSnsMsgVODao.Properties.Id.lt(lastId));
        }
    }

    private void init() {
        FscSnsMsgVODao fscSnsMsgVODao = super.getDaoSession().getFscSnsMsgVODao();
        this.builder = fscSnsMsgVODao.queryBuilder();
    }

    @Override
    public List<FscSnsMsgVO> req() {
        // Status, order and page size are added here, so they apply to both constructors.
        List<FscSnsMsgVO> list = builder.where(FscSnsMsgVODao.Properties.DataStatus.eq(1)).orderDesc(FscSnsMsgVODao.Properties.Id).limit(10).list();
        return list;
    }
}
