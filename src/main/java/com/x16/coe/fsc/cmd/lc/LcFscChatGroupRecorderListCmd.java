/*
 * Returns a page of up to 18 chat group recorders for one session. The page is taken by descending
 * AiId, optionally at or below lastId, and handed back in ascending AiId order.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVODao;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LcFscChatGroupRecorderListCmd extends ALocalCmd {
	
	private Long sessionId;
	
	private Long lastId;
	
	public LcFscChatGroupRecorderListCmd(Long sessionId, Long lastId) {
		
		super();
		this.sessionId = sessionId;
		this.lastId = lastId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T execute() {
		
		FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
		
		@SuppressWarnings("rawtypes")
		QueryBuilder<FscChatGroupRecorderVO> builder = recorderVODao.queryBuilder();
		
		builder.where(FscChatGroupRecorderVODao.Properties.SessionId.eq(sessionId));
		
		// The bound is inclusive, so a lastId row is repeated on the next page. Without lastId,
		// the page starts at the newest AiId.
		if(lastId != null) builder.where(FscChatGroupRecorderVODao.Properties.AiId.le(lastId));
		
		LazyList<FscChatGroupRecorderVO> recorderList = builder.orderDesc(FscChatGroupRecorderVODao.Properties.AiId).limit(18).listLazy();
		
		List<FscChatGroupRecorderVO> transferList = new ArrayList<FscChatGroupRecorderVO>(recorderList);
		
		// Example: rows with AiIds 50 down to 33 come back as 33 up to 50.
		Collections.reverse(transferList);
		
		return (T) transferList;
	}
	
	
}
