/*
 * Lists stored activities, highest id first, under one of three filters chosen by constructor: a
 * page below a given id, a set of ids, or an apply status.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscActivityVO;
import com.x16.coe.fsc.vo.FscActivityVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * Description : 获取班级活动列表
 */
public class LcFscActivityListCmd extends ALcCmd<List<FscActivityVO>> {

    private QueryBuilder<FscActivityVO> builder;

    public LcFscActivityListCmd(Long lastId) {
        init();
        // Example: a lastId of 50 yields at most 10 rows with ids below 50. A null lastId, or one
        // of 0 or less, adds no filter and no limit, so every row is returned.
        if (lastId != null && lastId > 0) {
            builder.where(FscActivityVODao.Properties.Id.lt(lastId));
            builder.limit(10);
        }
    }

    public LcFscActivityListCmd(List<Long> idList) {
        init();
        builder.where(FscActivityVODao.Properties.Id.in(idList));
    }

    public LcFscActivityListCmd(Integer applyStatus) {
        init();
        builder.where(FscActivityVODao.Properties.ApplyStatus.eq(applyStatus));
    }

    private void init() {
        FscActivityVODao fscActivityVODao = super.getDaoSession().getFscActivityVODao();
        builder = fscActivityVODao.queryBuilder();
    }

    @Override
    public List<FscActivityVO> req() {
        return builder
                .orderDesc(FscActivityVODao.Properties.Id)
                .list();
    }

}
