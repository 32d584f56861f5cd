/*
 * Finds one public user by ID or by code. Each constructor adds one filter, and execute runs it
 * and returns the entity or null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscPublicUserVODao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * local query
 */
public class LcFscPublicUserGetCmd extends ALocalCmd {
	
	QueryBuilder<FscPublicUserVO> builder;
	
	public LcFscPublicUserGetCmd(Long id) {
		
		init();
		
		this.builder.where(FscPublicUserVODao.Properties.Id.eq(id));
		
	}
	
	public LcFscPublicUserGetCmd(String code) {
		
		init();
		
		this.builder.where(FscPublicUserVODao.Properties.Code.eq(code));
		
	}

	private void init() {
		
		FscPublicUserVODao menuVODao = super.getDaoSession().getFscPublicUserVODao();
		
		this.builder = menuVODao.queryBuilder();
	}

	@Override
	public <T> T execute() {
		// limit(1) keeps unique() to at most one row, even if several users share a code.
		return (T) this.builder.limit(1).unique();
	}

}
