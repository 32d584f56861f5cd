/*
 * Loads a page of at most 18 public account recorders for one publicId. The page can be limited to
 * rows older than a timestamp and to messages to or from one user, and it is returned in ascending
 * AiId order.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * local query
 */
public class LcFscChatPublicRecorderListCmd extends ALocalCmd {
	
	private Long publicId;
	
	private Long lastId;
	
	private Long toUserId;
	
	public LcFscChatPublicRecorderListCmd(Long publicId, Long lastId) {
		super();
		this.publicId = publicId;
		this.lastId = lastId;
	}
	
	public LcFscChatPublicRecorderListCmd(Long publicId, Long lastId, Long toUserId) {
		this.publicId = publicId;
		this.lastId = lastId;
		this.toUserId = toUserId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T execute() {
		
		FscPublicRecorderVODao recorderVODao = super.getDaoSession().getFscPublicRecorderVODao();
		
		@SuppressWarnings("rawtypes")
		QueryBuilder<FscPublicRecorderVO> builder = recorderVODao.queryBuilder();
		
		// LOG_SQL is a static greenDAO flag, so setting it here turns on SQL logging for every
		// query builder used after this point.
		QueryBuilder.LOG_SQL = true;
		
		// lastId is compared with Timestamp and must be strictly less, while the ordering below
		// uses AiId.
		if(lastId != null) builder.where(FscPublicRecorderVODao.Properties.Timestamp.lt(lastId));
		
		if(toUserId != null) {
			WhereCondition wc1 = FscPublicRecorderVODao.Properties.ToUserId.eq(toUserId);
			WhereCondition wc2 = FscPublicRecorderVODao.Properties.FromUserId.eq(toUserId);
			// A row matches if either ToUserId or FromUserId equals toUserId. This group is ANDed
			// with the other where() conditions. toUserId stays null with the two-argument
			// constructor, so that constructor applies no user filter.
			builder.where(builder.or(wc1, wc2));
		}
		
		LazyList<FscPublicRecorderVO> recorderList = builder
				.where(FscPublicRecorderVODao.Properties.PublicId.eq(publicId))
				.orderDesc(FscPublicRecorderVODao.Properties.AiId).limit(18).listLazy();
		
		List<FscPublicRecorderVO> transferList = new ArrayList<FscPublicRecorderVO>(recorderList);
		
		Collections.reverse(transferList);
		
		return (T) transferList;
	}
	
	
}
