/*
 * Lists active praise records from the local store, either for every message, for one message, or
 * filtered by read state. Constructors set filters and order, and req() adds the DataStatus
 * condition.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSnsPraiseVO;
import com.x16.coe.fsc.vo.FscSnsPraiseVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscSnsPraiseListCmd extends ALcCmd<List<FscSnsPraiseVO>> {

    private QueryBuilder<FscSnsPraiseVO> builder;

    /**
     * Lists every praise, newest Timestamp first.
     */
    public LcFscSnsPraiseListCmd() {
        init();
        this.builder.orderDesc(FscSnsPraiseVODao.Properties.Timestamp);
    }

    /**
     * Filters by message only, with no ordering set.
     */
    public LcFscSnsPraiseListCmd(Long msgId) {
        init();
        this.builder.where(FscSnsPraiseVODao.Properties.MsgId.eq(msgId));
    }

    public LcFscSnsPraiseListCmd(Boolean unRead) {
        init();
        // Matches rows whose UnRead equals the given flag, newest first.
        this.builder.where(FscSnsPraiseVODao.Properties.UnRead.eq(unRead))
                .orderDesc(FscSnsPraiseVODao.Properties.Timestamp);
    }

    private void init() {
        FscSnsPraiseVODao fscSnsPraiseVODao = super.getDaoSession().getFscSnsPraiseVODao();
        this.builder = fscSnsPraiseVODao.queryBuilder();
    }

    @Override
    public List<FscSnsPraiseVO> req() {
        // DataStatus 1 is required for every constructor.
        List<FscSnsPraiseVO> list = builder.where(FscSnsPraiseVODao.Properties.DataStatus.eq(1)).list();
        return list;
    }
}
