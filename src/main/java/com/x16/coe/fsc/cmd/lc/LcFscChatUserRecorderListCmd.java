/*
 * Loads a page of up to 18 chat user recorders for one session. Rows are read by descending AiId,
 * optionally capped at lastId, then reversed so the result runs in ascending AiId order.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVODao;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LcFscChatUserRecorderListCmd extends ALocalCmd {
	
	private Long sessionId;
	
	private Long lastId;
	
	public LcFscChatUserRecorderListCmd(Long sessionId, Long lastId) {
		
		super();
		this.sessionId = sessionId;
		this.lastId = lastId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T execute() {
		
		FscChatUserRecorderVODao recorderVODao = super.getDaoSession().getFscChatUserRecorderVODao();
		
		@SuppressWarnings("rawtypes")
		QueryBuilder<FscChatUserRecorderVO> builder = recorderVODao.queryBuilder();
		
		builder.where(FscChatUserRecorderVODao.Properties.SessionId.eq(sessionId));
		
		// le includes lastId itself, so the row with that AiId appears on both pages. A null
		// lastId begins the page at the newest row.
		if(lastId != null) builder.where(FscChatUserRecorderVODao.Properties.AiId.le(lastId));
		
		LazyList<FscChatUserRecorderVO> recorderList = builder.orderDesc(FscChatUserRecorderVODao.Properties.AiId).limit(18).listLazy();
		
		List<FscChatUserRecorderVO> transferList = new ArrayList<FscChatUserRecorderVO>(recorderList);
		
		// Example: with lastId 40, AiIds 40 down to 23 are read and returned as 23 up to 40.
		Collections.reverse(transferList);
		
		return (T) transferList;
	}
	
	
}
