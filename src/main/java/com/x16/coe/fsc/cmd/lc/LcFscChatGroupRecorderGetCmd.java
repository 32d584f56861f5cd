/*
 * Fetches one chat group recorder by primary key. The query is prepared at construction, and
 * execute returns the entity or null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscChatGroupRecorderGetCmd extends ALocalCmd {
	
	private QueryBuilder<FscChatGroupRecorderVO> builder;
	
	public LcFscChatGroupRecorderGetCmd(long id) {
		init();
		this.builder.where(FscChatGroupRecorderVODao.Properties.Id.eq(id));
	}
	
	private void init() {
		FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
		this.builder = recorderVODao.queryBuilder();
	}
	
	@Override
	public <T> T execute() {
		// limit(1) caps the query at one row, so unique() returns that row or null when nothing
		// matches.
		return (T) this.builder.limit(1).unique();
	}
	
}
