/*
 * Lists a class's users from the local store, keeping rows with Status 1 and leaving out those
 * whose UserType is 2.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscClassUserVODao;

import java.util.List;

public class LcFscClassUserListCmd extends ALcCmd<List<FscClassUserVO>> {
    private Long classId;

    public LcFscClassUserListCmd(Long classId) {
        this.classId = classId;
    }

    @Override
    public List<FscClassUserVO> req() {
        FscClassUserVODao fscClassUserVODao = super.getDaoSession().getFscClassUserVODao();

        // The query is built inside req(), so each call starts from a new builder with the same
        // three ANDed conditions and no ordering.
        List<FscClassUserVO> fscClassUserVOList = fscClassUserVODao.queryBuilder()
                .where(FscClassUserVODao.Properties.ClassId.eq(classId))
                .where(FscClassUserVODao.Properties.Status.eq(1)).where(FscClassUserVODao.Properties.UserType.notEq(2))
                .list();

        return fscClassUserVOList;
    }
}
