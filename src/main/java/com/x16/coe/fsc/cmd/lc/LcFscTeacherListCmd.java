/*
 * Reads the teachers of one school from the local greenDAO database.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscTeacherVO;
import com.x16.coe.fsc.vo.FscTeacherVODao;

import java.util.List;

/**
 * 老师列表命令类
 *
 */
public class LcFscTeacherListCmd extends ALcCmd<List<FscTeacherVO>> {
    private Long schoolId;

    public LcFscTeacherListCmd(Long schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public List<FscTeacherVO> req() {
        FscTeacherVODao fscTeacherVODao = super.getDaoSession().getFscTeacherVODao();
        // Both where calls combine with AND, so a teacher must belong to the school and have data
        // status 1; when none match, list() gives an empty list.
        List<FscTeacherVO> fscTeacherVOs=  fscTeacherVODao.queryBuilder().where(FscTeacherVODao.Properties.SchoolId.eq(schoolId))
                .where(FscTeacherVODao.Properties.DataStatus.eq(1)).list();
        return fscTeacherVOs;

    }
}
