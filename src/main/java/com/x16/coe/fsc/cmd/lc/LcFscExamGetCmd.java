/*
 * Finds the exam record for one node and one student in the local store.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscExamVO;
import com.x16.coe.fsc.vo.FscExamVODao;

public class LcFscExamGetCmd extends ALcCmd<FscExamVO> {
    private Long nodeId;
    private Long studentId;

    public LcFscExamGetCmd(Long nodeId, Long studentId) {
        this.nodeId = nodeId;
        this.studentId = studentId;
    }

    @Override
    public FscExamVO req() {
        FscExamVODao maExamVODao = super.getDaoSession().getFscExamVODao();

        // No DataStatus filter and no ordering apply; limit(1) means unique() returns one matching
        // row or null.
        FscExamVO maExamVO = maExamVODao.queryBuilder()
                .where(FscExamVODao.Properties.NodeId.eq(nodeId))
                .where(FscExamVODao.Properties.StudentId.eq(studentId))
                .limit(1).unique();
        return maExamVO;
    }
}
