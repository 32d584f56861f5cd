/*
 * Looks up a single vote record by its id in the local greenDAO database.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscVoteVO;
import com.x16.coe.fsc.vo.FscVoteVODao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * 投票基本信息命令类
 *
 */
public class LcFscVoteGetCmd extends ALcCmd<FscVoteVO> {
    private Long voteId;

    public LcFscVoteGetCmd(Long voteId) {
        this.voteId = voteId;
    }

    @Override
    public FscVoteVO req() {
        FscVoteVODao fscVoteVODao = super.getDaoSession().getFscVoteVODao();
        QueryBuilder<FscVoteVO> builder = fscVoteVODao.queryBuilder();
        // limit(1) caps the query at one row, so unique() cannot find several; when no vote has
        // this id unique() returns null, which reaches the caller as is.
        FscVoteVO fscVoteVO = builder.where(FscVoteVODao.Properties.Id.eq(voteId)).limit(1).unique();
        return fscVoteVO;
    }
}
