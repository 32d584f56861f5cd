/*
 * Marks a session with data status 2 and updates its row instead of deleting it. It then
 * dispatches FSC_SESSION_DELETE_CODE with the session and returns TRUE.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

public class LcFscSessionDelCmd extends ALocalCmd {
	
	
	private FscSessionVO maSessionVO;
	
	public LcFscSessionDelCmd(FscSessionVO maSessionVO) {
		this.maSessionVO= maSessionVO;
	}

	@Override
	public <T> T execute() {
		
		FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
		
		// The caller's object is changed in place and stored before the message is dispatched. A
		// null session fails here.
		maSessionVO.setDataStatus(2);
		
		maSessionVODao.update(maSessionVO);
		
		super.dispatchMsg("FSC_SESSION_DELETE_CODE", maSessionVO);
		
		return (T) new Boolean(true);
	}

}
