/*
 * Looks up a single praise record for a message from the local store.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSnsPraiseVO;
import com.x16.coe.fsc.vo.FscSnsPraiseVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscSnsPraiseGetCmd extends ALcCmd<FscSnsPraiseVO> {
    private QueryBuilder<FscSnsPraiseVO> builder;

    /**
     * With Id descending and the limit of 1 in req(), this returns the newest praise on the
     * message.
     */
    public LcFscSnsPraiseGetCmd(Long msgId) {
        init();
        this.builder.where(FscSnsPraiseVODao.Properties.MsgId.eq(msgId))
                .orderDesc(FscSnsPraiseVODao.Properties.Id);
    }

    /**
     * Matches the praise that one user gave on one message; the result is null when there is none.
     */
    public LcFscSnsPraiseGetCmd(Long msgId, Long userId) {
        init();
        this.builder.where(FscSnsPraiseVODao.Properties.MsgId.eq(msgId))
                .where(FscSnsPraiseVODao.Properties.UserId.eq(userId));
    }

    private void init() {
        FscSnsPraiseVODao fscSnsPraiseVODao = super.getDaoSession().getFscSnsPraiseVODao();
        this.builder = fscSnsPraiseVODao.queryBuilder();
    }

    @Override
    public FscSnsPraiseVO req() {
        // limit(1) keeps unique() to at most one row; no DataStatus filter applies.
        FscSnsPraiseVO fscSnsPraiseVO = (FscSnsPraiseVO) builder.limit(1).unique();
        return fscSnsPraiseVO;
    }
}
