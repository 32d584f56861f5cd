/*
 * Lists every public user with data status 1, in whatever order the database returns, since no
 * ordering is set.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscPublicUserVODao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * local query
 */
public class LcFscPublicUserListCmd extends ALocalCmd {
	
	QueryBuilder<FscPublicUserVO> builder;
	
	public LcFscPublicUserListCmd() {
		
		init();
		
		this.builder.where(FscPublicUserVODao.Properties.DataStatus.eq(1));
		
	}
	
	private void init() {
		
		FscPublicUserVODao menuVODao = super.getDaoSession().getFscPublicUserVODao();
		
		this.builder = menuVODao.queryBuilder();
	}

	@Override
	public <T> T execute() {
		
		// The builder is created in the constructor, so a DaoSession must be available when the
		// command is created.
		return (T) this.builder.list();
		
	}

}
