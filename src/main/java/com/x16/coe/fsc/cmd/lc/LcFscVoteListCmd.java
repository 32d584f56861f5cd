/*
 * Queries local vote records with the highest id first, using the filter its constructor picked:
 * ids below a cursor, a set of ids, or one apply status.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscVoteVO;
import com.x16.coe.fsc.vo.FscVoteVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 投票基本信息表命令类
 *
 */
public class LcFscVoteListCmd extends ALcCmd<List<FscVoteVO>> {
    private QueryBuilder<FscVoteVO> builder;

    public LcFscVoteListCmd(Long lastId) {
        init();
        // A null or non-positive lastId adds no filter or limit, so every vote is returned;
        // otherwise up to 10 votes with ids below lastId, e.g. lastId 50 gives ids 49 down to 40.
        if (lastId != null && lastId > 0) {
            builder.where(FscVoteVODao.Properties.Id.lt(lastId));
            builder.limit(10);
        }
    }

    public LcFscVoteListCmd(List<Long> idList) {
        init();
        builder.where(FscVoteVODao.Properties.Id.in(idList));
    }

    public LcFscVoteListCmd(Integer applyStatus) {
        init();
        builder.where(FscVoteVODao.Properties.ApplyStatus.eq(applyStatus));
    }

    private void init() {
        FscVoteVODao fscVoteVODao = super.getDaoSession().getFscVoteVODao();
        builder = fscVoteVODao.queryBuilder();
    }

    @Override
    public List<FscVoteVO> req() {
        return builder.orderDesc(FscVoteVODao.Properties.Id).list();
    }
}
