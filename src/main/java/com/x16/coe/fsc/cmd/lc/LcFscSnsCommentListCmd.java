/*
 * Lists active comments from the local store, filtered by message, by message and sender, or by
 * read state. With no argument, every active comment is listed.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSnsCommentVO;
import com.x16.coe.fsc.vo.FscSnsCommentVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscSnsCommentListCmd extends ALcCmd<List<FscSnsCommentVO>> {
    private QueryBuilder<FscSnsCommentVO> builder;

    /**
     * No filter and no order, so the rows come back in the order the database returns them.
     */
    public LcFscSnsCommentListCmd() {
        init();
    }

    public LcFscSnsCommentListCmd(Long msgId) {
        init();
        this.builder.where(FscSnsCommentVODao.Properties.MsgId.eq(msgId));
    }

    public LcFscSnsCommentListCmd(Long msgId, Long fromUser) {
        init();
        this.builder.where(FscSnsCommentVODao.Properties.MsgId.eq(msgId))
                .where(FscSnsCommentVODao.Properties.FromUser.eq(fromUser));
    }

    /**
     * Newest Timestamp first; other constructors set no order.
     */
    public LcFscSnsCommentListCmd(Boolean unRead) {
        init();
        this.builder.where(FscSnsCommentVODao.Properties.UnRead.eq(unRead))
                .orderDesc(FscSnsCommentVODao.Properties.Timestamp);
    }

    private void init() {
        FscSnsCommentVODao fscSnsCommentVODao = super.getDaoSession().getFscSnsCommentVODao();
        this.builder = fscSnsCommentVODao.queryBuilder();
    }

    @Override
    public List<FscSnsCommentVO> req() {
        // The DataStatus condition is added here for every constructor, so rows whose DataStatus
        // is not 1 never appear.
        List<FscSnsCommentVO> list = builder.where(FscSnsCommentVODao.Properties.DataStatus.eq(1)).list();
        return list;
    }
}
