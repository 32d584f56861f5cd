/*
 * Fetches one chat class recorder by primary key. The constructor builds the query, and execute
 * runs it and returns the entity or null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatClassRecorderVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscChatClassRecorderGetCmd extends ALocalCmd {
	
	private QueryBuilder<FscChatClassRecorderVO> builder;
	
	public LcFscChatClassRecorderGetCmd(long id) {
		init();
		this.builder.where(FscChatClassRecorderVODao.Properties.Id.eq(id));
	}
	
	private void init() {
		FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
		this.builder = recorderVODao.queryBuilder();
	}
	
	@Override
	public <T> T execute() {
		// limit(1) means unique() sees at most one row, so it returns that row or null when
		// nothing matches.
		return (T) this.builder.limit(1).unique();
	}
	
}
