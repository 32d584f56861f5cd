package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

public class LcFscPublicSessionPatchCmd extends ALocalCmd {
	
	private FscSessionVO fscSessionVO;
	
	private Byte what;
	
	public LcFscPublicSessionPatchCmd(FscSessionVO fscSessionVO) {
		this.fscSessionVO = fscSessionVO;
	}
	
	/**
	 * When given, what is forwarded with every dispatched message.
	 */
	public LcFscPublicSessionPatchCmd(FscSessionVO fscSessionVO, byte what) {
		this.fscSessionVO = fscSessionVO;
		this.what = what;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T execute() {
		
		// Nothing is dispatched when the public user is not found locally.
		FscPublicUserVO publicUserVO = BbiUtils.getFscPublicUser(fscSessionVO.getMsId());
		
		if(publicUserVO != null) {
			
			// An empty group code counts as none: the session is dispatched unchanged.
			if(publicUserVO.getGroupCode() == null || "".equals(publicUserVO.getGroupCode())) {
				
				if(what == null) {
					
					super.dispatchMsg("FSC_SESSION_PATCH_CODE", fscSessionVO);
					
				} else {
					
					super.dispatchMsg("FSC_SESSION_PATCH_CODE", what.byteValue(), fscSessionVO);
					
				}
				
			} else {
				// the grouped public account's own session (type 3)
				FscSessionVO sessionVO = (FscSessionVO)Scheduler.syncSchedule(new LcFscSessionGetCmd(publicUserVO.getId(), Integer.valueOf(3)));
				
				// Sum of unread counts over sessions whose public user has GROUP_CODE equal to
				// this account's code.
				Integer unreadCount = (Integer) Scheduler.syncSchedule(new LcFscPublicGroupUnreadCountCmd(publicUserVO.getCode()));
				
				sessionVO.setUnreadCount(unreadCount);
				sessionVO.setModifiedDate(fscSessionVO.getModifiedDate());
				sessionVO.setLastMsg(fscSessionVO.getLastMsg());
				
				// Stored before dispatch so listeners read the updated row.
				Scheduler.syncSchedule(new LcFscSessionPutCmd(sessionVO));
				
				if(what == null) {
					
					super.dispatchMsg("FSC_SESSION_PATCH_CODE", sessionVO);
					
					super.dispatchMsg("FSC_GROUP_SESSION_PATCH_CODE", fscSessionVO);
					
				} else {
					
					super.dispatchMsg("FSC_SESSION_PATCH_CODE", what.byteValue(), sessionVO);
					
					super.dispatchMsg("FSC_GROUP_SESSION_PATCH_CODE", what.byteValue(), fscSessionVO);
					
				}
			}	
		}
		
		return (T) null;
	}
	
}
