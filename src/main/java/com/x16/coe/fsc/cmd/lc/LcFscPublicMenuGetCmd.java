/*
 * Lists one public account's menu entries under a given parent that have data status 1, sorted by
 * ascending Index. The constructor sets the three filters, and execute runs the query.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscPublicMenuVO;
import com.x16.coe.fsc.vo.FscPublicMenuVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * local query
 */
public class LcFscPublicMenuGetCmd extends ALocalCmd {
	
	QueryBuilder<FscPublicMenuVO> builder;
	
	public LcFscPublicMenuGetCmd(Long publicId, Long parentId) {
		
		init();
		
		this.builder.where(FscPublicMenuVODao.Properties.PublicId.eq(publicId))
		.where(FscPublicMenuVODao.Properties.ParentId.eq(parentId))
		.where(FscPublicMenuVODao.Properties.DataStatus.eq(1));
		
	}

	private void init() {
		
		FscPublicMenuVODao menuVODao = super.getDaoSession().getFscPublicMenuVODao();
		
		this.builder = menuVODao.queryBuilder();
	}

	@Override
	public <T> T execute() {
		// list() loads every match at once, and it returns an empty list when no entry matches.
		List<FscPublicMenuVO> list = this.builder.orderAsc(FscPublicMenuVODao.Properties.Index).list();
		return (T) list;
	}

}
