/*
 * Lists local linkman records filtered either by status or by school, depending on which
 * constructor set its field.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

import java.util.List;

public class LcLinkmanListCmd   extends ALcCmd<List<FscLinkmanVO>> {

    private Integer status;
    private Long schoolId;
    public LcLinkmanListCmd(Integer status) {
        this.status = status;
    }

    public LcLinkmanListCmd(Long schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public List<FscLinkmanVO> req() {
        FscLinkmanVODao fscLinkmanVODao = super.getDaoSession().getFscLinkmanVODao();
        List<FscLinkmanVO> list = null;
        // Each constructor sets only one field and status is tested first; if that argument was
        // null, neither branch runs and req returns null, not an empty list.
        if(this.status != null) {
            list =fscLinkmanVODao.queryBuilder().where(FscLinkmanVODao.Properties.Status.eq(status)).list();
        }else if(this.schoolId != null){
            list =fscLinkmanVODao.queryBuilder().where(FscLinkmanVODao.Properties.SchoolId.eq(schoolId)).list();
        }
        return list;

    }

}
