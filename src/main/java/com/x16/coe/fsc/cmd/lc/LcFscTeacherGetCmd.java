/*
 * Looks up one teacher by Id in the local store; the constructor sets the condition and req() runs
 * it.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscTeacherVO;
import com.x16.coe.fsc.vo.FscTeacherVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscTeacherGetCmd extends ALcCmd<FscTeacherVO> {
    private QueryBuilder<FscTeacherVO> builder;

    public LcFscTeacherGetCmd(Long userId) {
        init();
        this.builder.where(FscTeacherVODao.Properties.Id.eq(userId));
    }

    private void init() {
        FscTeacherVODao fscTeacherVODao = super.getDaoSession().getFscTeacherVODao();
        this.builder = fscTeacherVODao.queryBuilder();
    }

    @Override
    public FscTeacherVO req() {
        // Returns null when no teacher has this Id; no DataStatus filter applies.
        FscTeacherVO fscTeacherVO = this.builder.limit(1).unique();
        return fscTeacherVO;
    }
}
