/*
 * Group-chat handler that mirrors the class-chat one but works on FscChatGroupRecorderVO records.
 * Records are built from the injected session and user and posted with
 * FscChatGroupRecorderPostCmd. They are loaded through group get and list commands run
 * synchronously on the Scheduler. Senders are resolved as linkmen, which gives an avatar and a
 * name but no role remark, and results are kept in per-sender caches the caller supplies.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.view.View;

import com.x16.coe.fsc.activity.ChatGroupSettingActivity;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupRecorderGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupRecorderListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscChatGroupRecorderPostCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GroupChatHandler extends AChatHandler<FscChatGroupRecorderVO> {

	/**
	 * Delegates to the two-argument builder and then sets voiceLength on the result.
	 */
	@Override
	public FscChatGroupRecorderVO buildChatRecorder(String message,
			Integer voiceLength, Integer type) {
		FscChatGroupRecorderVO recorderVO = buildChatRecorder(message,type);
		recorderVO.setVoiceLength(voiceLength);
		return recorderVO;
	}
	
	/**
	 * fscSessionVO and fscUserVO must already be set. Each record gets a new random UUID, the
	 * current date and status 2, and no id.
	 */
	@Override
	public FscChatGroupRecorderVO buildChatRecorder(String message,
			Integer type) {
		FscChatGroupRecorderVO recorderVO = new FscChatGroupRecorderVO();
		recorderVO.setSessionId( fscSessionVO.getSessionId() );
		recorderVO.setUuid( UUID.randomUUID().toString() );
		recorderVO.setCreatedBy( fscUserVO.getId() );
		recorderVO.setType( type );
		recorderVO.setMessage( message );
		recorderVO.setCreatedDate( new Date() );
		recorderVO.setStatus( 2 );
		return recorderVO;
	}

	/**
	 * Copies the shared fields into a plain FscChatRecorderVO; the session id is not copied.
	 */
	@Override
	public FscChatRecorderVO buildChatRecorder(FscChatGroupRecorderVO recorderVO) {
		FscChatRecorderVO chatRecorderVO = new FscChatRecorderVO();
		chatRecorderVO.setId( recorderVO.getId() );
		chatRecorderVO.setUuid( recorderVO.getUuid() );
		chatRecorderVO.setAiId( recorderVO.getAiId() );
		chatRecorderVO.setCreatedBy( recorderVO.getCreatedBy() );
		chatRecorderVO.setType( recorderVO.getType() );
		chatRecorderVO.setVoiceLength( recorderVO.getVoiceLength() );
		chatRecorderVO.setMessage( recorderVO.getMessage() );
		chatRecorderVO.setCreatedDate( recorderVO.getCreatedDate() );
		chatRecorderVO.setStatus( recorderVO.getStatus() );
		return chatRecorderVO;
	}

	@Override
	public String getRecorderPostCode() {
		return "CHAT_GROUP_RECORDER_POST_CODE";
	}

	@Override
	public Intent doMenuBtn() {
		Intent intent = new Intent(getChatActivity(), ChatGroupSettingActivity.class);
		// Passes the session record's getId() as the sessionId extra for the group settings
		// screen.
		intent.putExtra("sessionId", fscSessionVO.getId());
		return intent;
	}

	/**
	 * The cast requires a FscChatGroupRecorderVO, and any other record type throws
	 * ClassCastException.
	 */
	@Override
	public void doRecorderPost(FscChatRecorderVO messageVO, boolean doDispatch) {
		Scheduler.nowSchedule(new FscChatGroupRecorderPostCmd(
				(FscChatGroupRecorderVO)messageVO,doDispatch));
	}

	@Override
	public FscChatRecorderVO doRecorderPatch(long id) {
		FscChatGroupRecorderVO groupRecorderVO = 
				(FscChatGroupRecorderVO) Scheduler.syncSchedule(
				new LcFscChatGroupRecorderGetCmd( id ) );
		return groupRecorderVO;
	}

	/**
	 * msgId is handed to the group list command together with the session id, and the unchecked
	 * cast assumes the command returns a list of records.
	 */
	@Override
	public List<FscChatRecorderVO> doRecorderList(Long sessionId, Long msgId) {
		List<FscChatRecorderVO> recorderList = 
				(List<FscChatRecorderVO>) Scheduler.syncSchedule(
				new LcFscChatGroupRecorderListCmd( sessionId, msgId ) );
		return recorderList;
	}

	@Override
	public void doShowHeadImg(ChatViewAdapter.ViewHolder viewHolder, ImgHandler imgHandler,
			FscChatRecorderVO messageVO, String publicCode,
			Map<Long, String> portraitCacheMap, ImgHandler imageLoader,
			Map<Long, String> nameCacheMap, Map<Long, String> nameRemarkCacheMap) {
		Long createdBy = messageVO.getCreatedBy();
		// Looked up on every call, before the cache check, so the head click handler can open the
		// linkman's detail page.
		final FscLinkmanVO linkmanVO = 
				(FscLinkmanVO)Scheduler.syncSchedule( new LcLinkmanGetCmd(createdBy) );
		if( viewHolder.isComingMsg ) {
			viewHolder.headIcon.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					enterDetailInformation(linkmanVO);
				}
			} );
		}
		// A cache hit is decided by the portrait map only; incoming messages then take their name
		// from nameCacheMap.
		if( portraitCacheMap.containsKey(createdBy) ) {
			imageLoader.displayImage(portraitCacheMap.get(createdBy), viewHolder.headIcon);
			if( viewHolder.isComingMsg ) {
				viewHolder.name.setText( nameCacheMap.get(createdBy) );
			}
		}else {
			String portrait = null;
			String name = null;
			// Own messages use the current user's portrait and no name, and an unknown linkman
			// leaves both values null.
			if( fscUserVO.getId().equals(createdBy) ) {
				portrait = fscUserVO.getPortrait();
			}else {
				if( linkmanVO != null ) {
					portrait = linkmanVO.getPortrait();
					name = linkmanVO.getName();
				}
			}
			// Both values are cached even when null, so the next message from this sender takes
			// the cache branch.
			portraitCacheMap.put(createdBy, portrait);
			imageLoader.displayImage(portrait, viewHolder.headIcon);
			if( viewHolder.isComingMsg ) {
				nameCacheMap.put(createdBy, name);
				viewHolder.name.setText( name );
			}
		}
	}

}
