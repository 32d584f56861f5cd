/*
 * Base for per-chat-type handlers that build, convert, post and load chat records and fill the
 * head views of messages. Each subclass fixes T to its own record type. The activity, the current
 * user and the session are injected through setters and read by the subclass methods, so they must
 * be set before any build or display call. The two enterDetailInformation helpers open a
 * non-friend detail page for a tapped sender.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.widget.Toast;

import com.x16.coe.fsc.activity.ChatActivity;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.List;
import java.util.Map;

public abstract class AChatHandler<T extends FscChatRecorderVO> {

	/**
	 * Set through setChatActivity and used as the context for toasts, intents and page navigation.
	 */
	protected ChatActivity chatActivity;
	protected FscUserVO fscUserVO;
	protected FscSessionVO fscSessionVO;

	public FscUserVO getFscUserVO() {
		return fscUserVO;
	}

	public void setFscUserVO(FscUserVO fscUserVO) {
		this.fscUserVO = fscUserVO;
	}

	public FscSessionVO getFscSessionVO() {
		return fscSessionVO;
	}

	public void setFscSessionVO(FscSessionVO fscSessionVO) {
		this.fscSessionVO = fscSessionVO;
	}

	public ChatActivity getChatActivity() {
		return chatActivity;
	}

	public void setChatActivity(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	/**
	 * Builds a new outgoing record of the subclass type from the injected session and user.
	 */
	public abstract T buildChatRecorder( String message,
			Integer type );
	
	public abstract T buildChatRecorder( String message, Integer voiceLength,
			Integer type );
	
	/**
	 * Copies a subclass record into a plain FscChatRecorderVO.
	 */
	public abstract FscChatRecorderVO buildChatRecorder(T recorderVO);
	
	public abstract String getRecorderPostCode();
	
	public abstract Intent doMenuBtn();
	
	public abstract void doRecorderPost(FscChatRecorderVO messageVO, boolean doDispatch);
	
	public abstract FscChatRecorderVO doRecorderPatch(long sessionId);
	
	public abstract List<FscChatRecorderVO> doRecorderList(Long sessionId, Long msgId);
	
	public abstract void doShowHeadImg(ChatViewAdapter.ViewHolder viewHolder, ImgHandler imgHandler, FscChatRecorderVO messageVO, String publicCode,
            Map<Long, String> portraitCacheMap, ImgHandler imageLoader,
            Map<Long, String> nameCacheMap, Map<Long, String> nameRemarkCacheMap);
	
	/**
	 * A null class user only shows a short fixed toast and opens nothing. Otherwise the detail
	 * page is opened with a NON_FRIEND_APPLY model.
	 */
	protected void enterDetailInformation(final FscClassUserVO fscClassUserVO) {
		if( fscClassUserVO == null ) {
			Toast.makeText(chatActivity, "该同学已经转到别的班级", Toast.LENGTH_SHORT).show();
			return ;
		}
		NoFriendModel model = NoFriendModel.getModel("NON_FRIEND_APPLY", fscClassUserVO);
		Utils.navDetailInformation(chatActivity, model);
	}
	
	protected void enterDetailInformation(final FscLinkmanVO linkmanVO) {
		NoFriendModel model = NoFriendModel.getModel("NON_FRIEND_APPLY", linkmanVO);
		Utils.navDetailInformation(chatActivity, model);
	}
	
	
}
