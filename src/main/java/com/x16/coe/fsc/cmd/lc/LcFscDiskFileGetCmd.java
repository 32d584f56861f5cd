/*
 * Fetches one active disk-file record, matched either by its file id or by its own row Id. The
 * constructor picks the column and req() adds the DataStatus filter.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscDiskFileVO;
import com.x16.coe.fsc.vo.FscDiskFileVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscDiskFileGetCmd extends ALcCmd<FscDiskFileVO> {
    private QueryBuilder<FscDiskFileVO> builder;

    public LcFscDiskFileGetCmd(Long id, Boolean isFileId) {
        init();
        // isFileId is unboxed here, so passing null throws NullPointerException.
        if (isFileId) {
            this.builder.where(FscDiskFileVODao.Properties.FileId.eq(id));
        } else {
            this.builder.where(FscDiskFileVODao.Properties.Id.eq(id));
        }
    }

    private void init() {
        FscDiskFileVODao fscDiskFileVODao = super.getDaoSession().getFscDiskFileVODao();
        this.builder = fscDiskFileVODao.queryBuilder();
    }

    @Override
    public FscDiskFileVO req() {
        // Returns null when nothing active matches; limit(1) keeps unique() to at most one row.
        FscDiskFileVO diskFileVO = this.builder.where(FscDiskFileVODao.Properties.DataStatus.eq(1)).limit(1).unique();
        return diskFileVO;
    }
}
