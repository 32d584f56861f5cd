/*
 * Saves a setting keyed by group and code, inserting a new row or overwriting the one already
 * stored.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSettingVO;
import com.x16.coe.fsc.vo.FscSettingVODao;

public class LcFscSettingPostCmd extends ALcCmd<Boolean> {
    private FscSettingVO fscSettingVO;

    public LcFscSettingPostCmd(FscSettingVO fscSettingVO) {
        this.fscSettingVO = fscSettingVO;
    }

    @Override
    public Boolean req() {
        FscSettingVODao fscSettingVODao = super.getDaoSession().getFscSettingVODao();
        // Looks for a stored setting with the same group and code as the incoming one.
        FscSettingVO settingVO = fscSettingVODao.queryBuilder()
                .where(FscSettingVODao.Properties.Group.eq(fscSettingVO.getGroup()))
                .where(FscSettingVODao.Properties.Code.eq(fscSettingVO.getCode()))
                .limit(1).unique();
        if (settingVO == null) {
            fscSettingVODao.insert(fscSettingVO);
        } else {
            // The stored row's AiId is copied onto the incoming VO before update(), so any AiId
            // the caller set is replaced.
            fscSettingVO.setAiId(settingVO.getAiId());
            fscSettingVODao.update(fscSettingVO);
        }
        return true;
    }
}
