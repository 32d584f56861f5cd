/*
 * Lists the ads for one position that have DataStatus 1, highest Weight first. The constructor
 * fixes the position filter; req adds the status filter and the ordering, then runs the query.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscADVO;
import com.x16.coe.fsc.vo.FscADVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * Description : 广告列表查询指令
 */
public class LcFscADListCmd extends ALcCmd<List<FscADVO>> {

    private QueryBuilder<FscADVO> builder;

    public LcFscADListCmd(Integer position) {
        init();
        builder.where(FscADVODao.Properties.Position.eq(position));
    }

    private void init() {
        FscADVODao fscADVODao = super.getDaoSession().getFscADVODao();
        builder = fscADVODao.queryBuilder();
    }

    @Override
    public List<FscADVO> req() {
        return builder
                .where(FscADVODao.Properties.DataStatus.eq(1))
                .orderDesc(FscADVODao.Properties.Weight)
                .list();
    }
}
