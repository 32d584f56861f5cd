/*
 * Supplies the point-to-point variant of the chat handler: outgoing FscChatUserRecorderVO messages
 * carry the session's sessionId, are addressed to the user in the session's msId, and are mapped
 * to the generic FscChatRecorderVO for display. Sending goes through Scheduler.nowSchedule, while
 * single fetch and history listing block on Scheduler.syncSchedule. The inherited fscSessionVO and
 * fscUserVO must be set before building messages or rendering avatars, since both are
 * dereferenced.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.view.View;

import com.x16.coe.fsc.activity.ChatUserSettingActivity;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatUserRecorderGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatUserRecorderListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscChatUserRecorderPostCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscChatUserRecorderVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 点对点聊天业务
 */
public class UserChatHandler extends AChatHandler<FscChatUserRecorderVO> {

    @Override
    public FscChatUserRecorderVO buildChatRecorder(String message, Integer voiceLength, Integer type) {
        // Reuses the two-argument builder and adds only the voice length.
        FscChatUserRecorderVO recorderVO = this.buildChatRecorder(message, type);
        recorderVO.setVoiceLength(voiceLength);
        return recorderVO;
    }

    @Override
    public FscChatUserRecorderVO buildChatRecorder(String message, Integer type) {
        FscChatUserRecorderVO recorderVO = new FscChatUserRecorderVO();
        recorderVO.setUuid(UUID.randomUUID().toString());
        // Unlike a public-account record, the message is bound to a real session and names its
        // recipient.
        recorderVO.setSessionId(fscSessionVO.getSessionId());
        recorderVO.setFromUserId(fscUserVO.getId());
        recorderVO.setToUserId(fscSessionVO.getMsId());
        recorderVO.setType(type);
        recorderVO.setMessage(message);
        recorderVO.setCreatedDate(new Date());
        recorderVO.setStatus(2);
        return recorderVO;
    }

    @Override
    public FscChatRecorderVO buildChatRecorder(FscChatUserRecorderVO vo) {
        // Unlike the public handler's mapping, this copies aiId and leaves fromType and timestamp
        // unset.
        FscChatRecorderVO chatRecorderVO = new FscChatRecorderVO();
        chatRecorderVO.setId(vo.getId());
        chatRecorderVO.setUuid(vo.getUuid());
        chatRecorderVO.setAiId(vo.getAiId());
        chatRecorderVO.setCreatedBy(vo.getFromUserId());
        chatRecorderVO.setType(vo.getType());
        chatRecorderVO.setVoiceLength(vo.getVoiceLength());
        chatRecorderVO.setMessage(vo.getMessage());
        chatRecorderVO.setCreatedDate(vo.getCreatedDate());
        chatRecorderVO.setStatus(vo.getStatus());
        return chatRecorderVO;
    }

    @Override
    public String getRecorderPostCode() {
        return "CHAT_USER_RECORDER_POST_CODE";
    }

    @Override
    public Intent doMenuBtn() {
        Intent menuIntent = new Intent(this.getChatActivity(), ChatUserSettingActivity.class);
        menuIntent.putExtra("sessionId", fscSessionVO.getId());
        return menuIntent;
    }

    @Override
    public void doRecorderPost(FscChatRecorderVO messageVO, boolean doDispatch) {
        // messageVO must be an FscChatUserRecorderVO instance, such as one from
        // buildChatRecorder(String, ...); otherwise the cast throws ClassCastException.
        Scheduler.nowSchedule(new FscChatUserRecorderPostCmd((FscChatUserRecorderVO)messageVO, doDispatch));
    }

    @Override
    public FscChatRecorderVO doRecorderPatch(long messageId) {
        FscChatUserRecorderVO userRecorderVO = (FscChatUserRecorderVO) Scheduler.syncSchedule(new LcFscChatUserRecorderGetCmd(messageId));
        return userRecorderVO;
    }

    @Override
    public List<FscChatRecorderVO> doRecorderList(Long sessionId, Long lastId) {
        // History is requested by session ID with lastId passed through, and is never filtered by
        // user.
        List<FscChatRecorderVO> recordList = (List<FscChatRecorderVO>) Scheduler.syncSchedule(new LcFscChatUserRecorderListCmd(sessionId, lastId));
        return recordList;
    }


    @Override
    public void doShowHeadImg(ChatViewAdapter.ViewHolder holder, ImgHandler finalImageLoader, FscChatRecorderVO chatRecorderVO,
                              String sysServNumber, Map<Long, String> portraitMap, ImgHandler imageLoader,
                              Map<Long, String> nameMap, Map<Long, String> nameRemarkMap) {
        final Long userId = chatRecorderVO.getCreatedBy();
        // The contact lookup runs for every row, cache hit or not, so the click listener can open
        // its details; a null result makes the click do nothing.
        final FscLinkmanVO linkmanVO = (FscLinkmanVO)Scheduler.syncSchedule(new LcLinkmanGetCmd(userId));
        if(holder.isComingMsg){
            holder.headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(linkmanVO != null) {
                        enterDetailInformation(linkmanVO);
                    }
                }
            });
        }
        // portraitMap is the caller's shared cache; on a hit the stored portrait is shown again
        // without being recomputed.
        if(portraitMap.containsKey(userId)){
            imageLoader.displayImage(portraitMap.get(userId), holder.headIcon);
        }else {
            // The portrait stays empty for an unknown sender; own and contact portraits are stored
            // as returned, with no empty check, and nameMap is never filled.
            String portraitStr = "";
            if(fscUserVO.getId().equals(userId)){
                //先取得用户的头像
                portraitStr = fscUserVO.getPortrait();

            } else if(linkmanVO != null){
                //取联系人的头像
                portraitStr = linkmanVO.getPortrait();
            }
            portraitMap.put(userId, portraitStr);
            imageLoader.displayImage(portraitStr, holder.headIcon);
        }
        // Names are never shown in point-to-point chat, so the name view is hidden on incoming
        // messages.
        if(holder.isComingMsg) {
            //没有姓名显示
            holder.name.setVisibility(View.GONE);
        }
    }
}
