/*
 * Stores an error record in the local store and reports success.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscErrorRecorderVO;
import com.x16.coe.fsc.vo.FscErrorRecorderVODao;

public class LcFscErrorRecorderPostCmd extends ALcCmd<Boolean> {
    private FscErrorRecorderVO recorderVO;

    public LcFscErrorRecorderPostCmd(FscErrorRecorderVO recorderVO) {
        this.recorderVO = recorderVO;
    }

    @Override
    public Boolean req() {
        FscErrorRecorderVODao maErrorRecorderVODao = super.getDaoSession().getFscErrorRecorderVODao();
        // greenDAO's insert throws on a database error, so true only comes back after the row has
        // been written.
        maErrorRecorderVODao.insert(recorderVO);
        return true;
    }
}
