/*
 * Fetches one chat user recorder by uuid or by ID. Each constructor builds the query with one
 * filter, and execute runs it and returns the entity or null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscChatUserRecorderGetCmd extends ALocalCmd {
	
	private QueryBuilder<FscChatUserRecorderVO> builder;
	
	public LcFscChatUserRecorderGetCmd(String uuid) {
		init();
		this.builder.where(FscChatUserRecorderVODao.Properties.Uuid.eq(uuid));
	}

	public LcFscChatUserRecorderGetCmd(long id) {
		init();
		this.builder.where(FscChatUserRecorderVODao.Properties.Id.eq(id));
	}
	
	private void init() {
		FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
		this.builder = recorderVODao.queryBuilder();
	}
	
	@Override
	public <T> T execute() {
		// limit(1) keeps unique() to at most one row, so it does not fail when several rows share
		// a uuid.
		return (T) this.builder.limit(1).unique();
	}
	
}
