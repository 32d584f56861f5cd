/*
 * Class-chat handler working on FscChatClassRecorderVO records. New records are built from the
 * injected session and user and posted through FscChatClassRecorderPostCmd. Records are read back
 * one at a time or as a list through local get and list commands run synchronously on the
 * Scheduler. doShowHeadImg resolves each sender as a class user to fill the avatar, name and role
 * remark, and keeps per-sender results in caches the caller supplies.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.view.View;

import com.x16.coe.fsc.activity.ChatClassSettingActivity;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassRecorderGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassRecorderListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserGetCmd;
import com.x16.coe.fsc.cmd.rs.FscChatClassRecorderPostCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscClassUserVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ClassChatHandler extends AChatHandler<FscChatClassRecorderVO> {

	/**
	 * Same as the two-argument builder, with voiceLength set afterwards; a null voiceLength is
	 * stored as null.
	 */
	@Override
	public FscChatClassRecorderVO buildChatRecorder(String message,
			Integer voiceLength, Integer type) {
		FscChatClassRecorderVO recorderVO = buildChatRecorder(message,type);
		recorderVO.setVoiceLength(voiceLength);
		return recorderVO;
	}
	
	/**
	 * Needs fscSessionVO and fscUserVO to be set first. Each call gets a fresh random UUID, the
	 * current time and status 2, and no id is set here.
	 */
	@Override
	public FscChatClassRecorderVO buildChatRecorder(String message,
			Integer type) {
		FscChatClassRecorderVO recorderVO = new FscChatClassRecorderVO();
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
	 * Field-by-field copy into a base record; the session id is not among the copied fields.
	 */
	@Override
	public FscChatRecorderVO buildChatRecorder(FscChatClassRecorderVO recorderVO) {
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
		return "CHAT_CLASS_RECORDER_POST_CODE";
	}

	@Override
	public Intent doMenuBtn() {
		Intent intent = new Intent(getChatActivity(), ChatClassSettingActivity.class);
		// The extra named sessionId carries the session record's getId(), not the getSessionId()
		// value used when building records.
		intent.putExtra("sessionId", fscSessionVO.getId());
		return intent;
	}

	/**
	 * messageVO must be a FscChatClassRecorderVO, or the cast throws ClassCastException.
	 * doDispatch is passed to the post command unchanged.
	 */
	@Override
	public void doRecorderPost(FscChatRecorderVO messageVO, boolean doDispatch) {
		Scheduler.nowSchedule(
				new FscChatClassRecorderPostCmd((FscChatClassRecorderVO) messageVO, doDispatch) );
	}

	/**
	 * Reads one class record by id, and a null result is returned as null.
	 */
	@Override
	public FscChatRecorderVO doRecorderPatch(long id) {
		FscChatClassRecorderVO classRecorderVO = 
				(FscChatClassRecorderVO) Scheduler.syncSchedule(
				new LcFscChatClassRecorderGetCmd( id ) );
		return classRecorderVO;
	}

	@Override
	public List<FscChatRecorderVO> doRecorderList(Long sessionId, Long msgId) {
		List<FscChatRecorderVO> recorderList = 
				(List<FscChatRecorderVO>) Scheduler.syncSchedule( 
				new LcFscChatClassRecorderListCmd( sessionId, msgId ) );
		return recorderList;
	}

	@Override
	public void doShowHeadImg(ChatViewAdapter.ViewHolder viewHolder, ImgHandler imgHandler,
			FscChatRecorderVO messageVO, String publicCode,
			Map<Long, String> portraitCacheMap, ImgHandler imageLoader,
			Map<Long, String> nameCacheMap, Map<Long, String> nameRemarkCacheMap) {
		// The class user is looked up on every call, cached or not, because the click listener
		// below needs it.
		Long createdBy = messageVO.getCreatedBy();
		final FscClassUserVO fscClassUserVO = (FscClassUserVO)Scheduler.syncSchedule(
				new LcFscClassUserGetCmd(createdBy) );
		// Only incoming messages get a head click handler. It opens the sender's detail page, or
		// shows the toast when no class user was found.
		if( viewHolder.isComingMsg ) {
			viewHolder.headIcon.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					enterDetailInformation(fscClassUserVO);
				}
			} );
		}
		// The branch is chosen by the portrait cache alone, so a sender cached earlier with a null
		// portrait still counts as a hit.
		if( portraitCacheMap.containsKey(createdBy) ) {
			imageLoader.displayImage(portraitCacheMap.get(createdBy), viewHolder.headIcon);
			if( viewHolder.isComingMsg ) {
				viewHolder.name.setText( nameCacheMap.get(createdBy) );
				viewHolder.nameRemark.setVisibility(View.VISIBLE);
				viewHolder.nameRemark.setText( nameRemarkCacheMap.get(createdBy) );
			}
		}else {
			String portrait = null;
			String name = null;
			String nameRemark = null;
			// For the current user only the portrait is set, and the name and remark stay null.
			if( fscUserVO.getId().equals(createdBy) ) {
				portrait = fscUserVO.getPortrait();
			}else {
				if( fscClassUserVO != null ) {
					portrait = fscClassUserVO.getPortrait();
					name = fscClassUserVO.getName();
					// A teacher gets a fixed teacher remark. Anyone else gets the student's name
					// between a space and a fixed suffix.
					if( fscClassUserVO.getUserType().equals( Constants.USER_TYPE_TEACHER ) ) {
						nameRemark = " 老师 ";
					}else {
						nameRemark = " " + fscClassUserVO.getStudentName() + "家长 ";
					}
				}
			}
			// The portrait is cached even when null, so later messages from the same sender take
			// the cache branch.
			portraitCacheMap.put(createdBy, portrait);
			imageLoader.displayImage(portrait, viewHolder.headIcon);
			// The name and remark caches are written only for incoming messages, which are the
			// only ones that display them.
			if( viewHolder.isComingMsg ) {
				nameCacheMap.put(createdBy, name);
				viewHolder.name.setText( name );
				nameRemarkCacheMap.put(createdBy, nameRemark);
				viewHolder.nameRemark.setVisibility(View.VISIBLE);
				viewHolder.nameRemark.setText( nameRemark );
			}
		}
	}

}
