/*
 * Lists the active disk files directly under one parent, newest Id first. The query is built and
 * run in req().
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscDiskFileVO;
import com.x16.coe.fsc.vo.FscDiskFileVODao;

import java.util.List;

public class LcFscDiskFileListCmd extends ALcCmd<List<FscDiskFileVO>> {
    private Long parentId;

    public LcFscDiskFileListCmd(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public List<FscDiskFileVO> req() {
        FscDiskFileVODao fscDiskFileVODao = super.getDaoSession().getFscDiskFileVODao();

        // A null parentId goes straight into eq(); no null check is made here.
        List<FscDiskFileVO> diskFileVOList = fscDiskFileVODao.queryBuilder()
                .where(FscDiskFileVODao.Properties.ParentId.eq(parentId))
                .where(FscDiskFileVODao.Properties.DataStatus.eq(1))
                .orderDesc(FscDiskFileVODao.Properties.Id).list();

        return diskFileVOList;
    }
}
