/*
 * Loads a page of at most 18 recorders for one chat class session. Rows are read in descending
 * AiId order from an optional lastId, and the page is returned in ascending AiId order.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatClassRecorderVODao;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LcFscChatClassRecorderListCmd extends ALocalCmd {
	
	private Long sessionId;
	
	private Long lastId;
	
	public LcFscChatClassRecorderListCmd(Long sessionId, Long lastId) {
		
		super();
		this.sessionId = sessionId;
		this.lastId = lastId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T execute() {
		
		FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
		
		@SuppressWarnings("rawtypes")
		QueryBuilder<FscChatClassRecorderVO> builder = recorderVODao.queryBuilder();
		
		builder.where(FscChatClassRecorderVODao.Properties.SessionId.eq(sessionId));
		
		// le is inclusive, so the row whose AiId equals lastId is returned again. A null lastId
		// starts the page from the newest row.
		if(lastId != null) builder.where(FscChatClassRecorderVODao.Properties.AiId.le(lastId));
		
		LazyList<FscChatClassRecorderVO> recorderList = builder.orderDesc(FscChatClassRecorderVODao.Properties.AiId).limit(18).listLazy();
		
		List<FscChatClassRecorderVO> transferList = new ArrayList<FscChatClassRecorderVO>(recorderList);
		
		// Example: with lastId 100, AiIds 100 down to 83 are read, and the list returns them as 83
		// up to 100.
		Collections.reverse(transferList);
		
		return (T) transferList;
	}
	
	
}
