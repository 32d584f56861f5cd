/*
 * Lists a class's album entries from the local greenDAO store, newest Id first. Each constructor
 * calls init() to create the builder and then adds its filters, so init() must run first; req()
 * runs the query.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscClassAlbumVO;
import com.x16.coe.fsc.vo.FscClassAlbumVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscClassAlbumListCmd extends ALcCmd<List<FscClassAlbumVO>> {
    private QueryBuilder<FscClassAlbumVO> builder;

    /**
     * Matches active entries anywhere in the class whose FileId is not 0.
     */
    public LcFscClassAlbumListCmd(Long classId) {
        init();
        this.builder.where(FscClassAlbumVODao.Properties.ClassId.eq(classId))
                .where(FscClassAlbumVODao.Properties.DataStatus.eq(1))
                .where(FscClassAlbumVODao.Properties.FileId.notEq(0));
    }

    /**
     * Matches active entries directly under parentId.
     */
    public LcFscClassAlbumListCmd(Long classId, Long parentId) {
        init();
        this.builder.where(FscClassAlbumVODao.Properties.ClassId.eq(classId))
                .where(FscClassAlbumVODao.Properties.DataStatus.eq(1))
                .where(FscClassAlbumVODao.Properties.ParentId.eq(parentId));
    }

    private void init() {
        FscClassAlbumVODao fscClassAlbumVODao = super.getDaoSession().getFscClassAlbumVODao();
        this.builder = fscClassAlbumVODao.queryBuilder();
    }

    @Override
    public List<FscClassAlbumVO> req() {
        // Both constructors already filter DataStatus 1, and conditions are ANDed, so adding it
        // again here does not change the rows returned.
        List<FscClassAlbumVO> fscClassAlbumVOList = this.builder.where(FscClassAlbumVODao.Properties.DataStatus.eq(1))
                .orderDesc(FscClassAlbumVODao.Properties.Id).list();
        return fscClassAlbumVOList;
    }
}
