/*
 * Reads one setting, identified by its group and code, from the local store.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSettingVO;
import com.x16.coe.fsc.vo.FscSettingVODao;

public class LcFscSettingGetCmd extends ALcCmd<FscSettingVO> {
    private Integer group;
    private String code;

    public LcFscSettingGetCmd(Integer group, String code) {
        this.group = group;
        this.code = code;
    }

    @Override
    public FscSettingVO req() {
        FscSettingVODao settingVODao = super.getDaoSession().getFscSettingVODao();

        // Returns null when no setting has this group and code pair; limit(1) means unique() sees
        // at most one row.
        FscSettingVO settingVO = settingVODao.queryBuilder()
                .where(FscSettingVODao.Properties.Group.eq(group))
                .where(FscSettingVODao.Properties.Code.eq(code)).limit(1).unique();
        return settingVO;
    }
}
