/*
 * Pages through local notices ten at a time, newest Id first. One constructor filters by a paging
 * cursor and an optional type, the other by a set of Ids, and req() adds the ordering and the page
 * size.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscNoticeVO;
import com.x16.coe.fsc.vo.FscNoticeVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscNoticeListCmd extends ALcCmd<List<FscNoticeVO>> {
    private QueryBuilder<FscNoticeVO> builder;

    public LcFscNoticeListCmd(Long lastId, String curType) {
        init();
        // Only a positive lastId pages. For example, with lastId 50 the next page is Ids 49 and
        // below, while null or 0 starts from the newest notice.
        if (lastId != null && lastId > 0) {
            this.builder.where(FscNoticeVODao.Properties.Id.lt(lastId));
        }
        // A null curType leaves every notice type in the result.
        if (curType != null) {
            this.builder.where(FscNoticeVODao.Properties.NoticeType.eq(curType));
        }
    }

    public LcFscNoticeListCmd(List<Long> idList) {
        init();
        this.builder.where(FscNoticeVODao.Properties.Id.in(idList));
    }

    private void init() {
        FscNoticeVODao fscNoticeVODao = super.getDaoSession().getFscNoticeVODao();

        this.builder = fscNoticeVODao.queryBuilder();

    }

    @Override
    public List<FscNoticeVO> req() {
        // The limit of 10 also applies to the Id-list constructor, so at most ten of the given Ids
        // come back.
        List<FscNoticeVO> rs = this.builder.orderDesc(FscNoticeVODao.Properties.Id).limit(10).list();
        return rs;
    }
}
