/*
 * Fetches the newest comment on one message.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSnsCommentVO;
import com.x16.coe.fsc.vo.FscSnsCommentVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscSnsCommentGetCmd extends ALcCmd<FscSnsCommentVO> {
    private QueryBuilder<FscSnsCommentVO> builder;

    public LcFscSnsCommentGetCmd(Long msgId) {
        init();
        // Sorting by Id descending and then taking one row in req() yields the highest-Id comment;
        // no DataStatus filter applies.
        this.builder.where(FscSnsCommentVODao.Properties.MsgId.eq(msgId))
                .orderDesc(FscSnsCommentVODao.Properties.Id);
    }

    private void init() {
        FscSnsCommentVODao fscSnsCommentVODao = super.getDaoSession().getFscSnsCommentVODao();
        this.builder = fscSnsCommentVODao.queryBuilder();
    }

    @Override
    public FscSnsCommentVO req() {
        // Returns null when the message has no comments.
        FscSnsCommentVO fscSnsCommentVO = (FscSnsCommentVO) builder.limit(1).unique();
        return fscSnsCommentVO;
    }
}
