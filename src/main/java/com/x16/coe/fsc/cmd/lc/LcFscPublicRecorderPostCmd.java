/*
 * Inserts the given public recorder through its DAO when executed. execute returns null, so
 * callers get no result from it.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;

public class LcFscPublicRecorderPostCmd extends ALocalCmd {
	
	private FscPublicRecorderVO recorderVO;
	
	public LcFscPublicRecorderPostCmd(FscPublicRecorderVO recorderVO) {
		this.recorderVO = recorderVO;
	}

	@Override
	public <T> T execute() {
		
		FscPublicRecorderVODao recorderVODao = super.getDaoSession().getFscPublicRecorderVODao();
		
		recorderVODao.insert(this.recorderVO);
		
		return null;
	}

}
