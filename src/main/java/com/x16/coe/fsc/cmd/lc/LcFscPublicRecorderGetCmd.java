/*
 * Fetches one public recorder by uuid or by ID. Each constructor adds the single filter, and
 * execute runs the query and returns the entity or null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscPublicRecorderGetCmd extends ALocalCmd {
	
	private QueryBuilder<FscPublicRecorderVO> builder;
	
	public LcFscPublicRecorderGetCmd(String uuid) {
		init();
		this.builder.where(FscPublicRecorderVODao.Properties.Uuid.eq(uuid));
	}
	
	
	public LcFscPublicRecorderGetCmd(long id) {
		init();
		this.builder.where(FscPublicRecorderVODao.Properties.Id.eq(id));
	}
	
	private void init() {
		FscPublicRecorderVODao recorderVODao = super.getDaoSession().getFscPublicRecorderVODao();
		this.builder = recorderVODao.queryBuilder();
	}
	
	@Override
	public <T> T execute() {
		// limit(1) caps the result at one row, so unique() does not fail when several rows share a
		// uuid.
		return (T) this.builder.limit(1).unique();
	}
	
}
