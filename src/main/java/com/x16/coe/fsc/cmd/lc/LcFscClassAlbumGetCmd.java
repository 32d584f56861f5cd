/*
 * Fetches one class album by id, counted only while its DataStatus is 1; req returns the row or
 * null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscClassAlbumVO;
import com.x16.coe.fsc.vo.FscClassAlbumVODao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Description : 获取班级相册信息
 */
public class LcFscClassAlbumGetCmd extends ALcCmd<FscClassAlbumVO> {

    private QueryBuilder<FscClassAlbumVO> builder;

    public LcFscClassAlbumGetCmd(Long id) {
        init();
        builder.where(FscClassAlbumVODao.Properties.Id.eq(id));
    }

    private void init() {
        FscClassAlbumVODao fscClassAlbumVODao = super.getDaoSession().getFscClassAlbumVODao();
        builder = fscClassAlbumVODao.queryBuilder();
    }

    @Override
    public FscClassAlbumVO req() {

        // limit(1) stops unique() from failing on several matches, and no match gives null.
        return builder
                .where(FscClassAlbumVODao.Properties.DataStatus.eq(1))
                .limit(1)
                .unique();
    }

}
