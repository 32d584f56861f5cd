/*
 * Supplies the public-account variant of the chat handler: it builds outgoing FscPublicRecorderVO
 * messages from the current session and user, maps them to the generic FscChatRecorderVO the chat
 * view renders, and routes send, single fetch and history requests through Scheduler commands.
 * Sending uses Scheduler.nowSchedule, while fetching and listing block on Scheduler.syncSchedule
 * and cast its result. The inherited fscSessionVO and fscUserVO are dereferenced by the builders
 * and by avatar rendering, so they must be set first. The optional toUser field narrows history
 * lists to one user.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.x16.coe.fsc.activity.ChatPublicSettingActivity;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatPublicRecorderListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscPublicRecorderGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscChatPublicRecorderPostCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 公众号聊天业务
 */
public class PublicChatHandler extends AChatHandler<FscPublicRecorderVO> {


    /**
     * Only a value above zero turns filtering on in doRecorderList; null or 0 leaves the list
     * unfiltered.
     */
    private Long toUser; //过滤只显示与此用户相关的消息

    @Override
    public FscPublicRecorderVO buildChatRecorder(String message, Integer voiceLength, Integer type) {
        // Reuses the two-argument overload for every common field and adds only the voice length.
        FscPublicRecorderVO publicRecorderVO = this.buildChatRecorder(message, type);
        publicRecorderVO.setVoiceLength(voiceLength);
        return publicRecorderVO;
    }

    @Override
    public FscPublicRecorderVO buildChatRecorder(String message, Integer type) {
        FscPublicRecorderVO publicRecorderVO = new FscPublicRecorderVO();
        publicRecorderVO.setUuid(UUID.randomUUID().toString());
        // Public-account records carry session ID 0 and are keyed instead by the public ID taken
        // from the session's msId.
        publicRecorderVO.setSessionId(0l); //会话ID不启用
        publicRecorderVO.setPublicId(fscSessionVO.getMsId());
        publicRecorderVO.setFromUserId(fscUserVO.getId());
        publicRecorderVO.setType(type);
        publicRecorderVO.setMessage(message);
        publicRecorderVO.setCreatedDate(new Date());
        publicRecorderVO.setStatus(2);
        return publicRecorderVO;
    }

    @Override
    public FscChatRecorderVO buildChatRecorder(FscPublicRecorderVO vo) {
        // Copies the display fields into a new generic record, so the result is a plain
        // FscChatRecorderVO, not the public subtype.
        FscChatRecorderVO chatRecorderVO = new FscChatRecorderVO();
        chatRecorderVO.setId(vo.getId());
        chatRecorderVO.setUuid(vo.getUuid());
        chatRecorderVO.setCreatedBy(vo.getFromUserId());
        chatRecorderVO.setType(vo.getType());
        chatRecorderVO.setMessage(vo.getMessage());
        chatRecorderVO.setVoiceLength(vo.getVoiceLength());
        chatRecorderVO.setFromType(vo.getFromType());
        chatRecorderVO.setCreatedDate(vo.getCreatedDate());
        chatRecorderVO.setTimestamp(vo.getTimestamp());
        chatRecorderVO.setStatus(vo.getStatus());
        return chatRecorderVO;
    }

    @Override
    public String getRecorderPostCode() {
        return "CHAT_PUBLIC_RECORDER_POST_CODE";
    }

    @Override
    public Intent doMenuBtn() {
        Intent menuIntent = new Intent(this.getChatActivity(), ChatPublicSettingActivity.class);
        menuIntent.putExtra("sessionId", fscSessionVO.getId());
        return menuIntent;
    }

    @Override
    public void doRecorderPost(FscChatRecorderVO messageVO, boolean doDispatch) {
        // The cast requires messageVO to be an FscPublicRecorderVO instance, such as one from
        // buildChatRecorder(String, ...); a plain FscChatRecorderVO throws ClassCastException
        // here.
        Scheduler.nowSchedule(new FscChatPublicRecorderPostCmd((FscPublicRecorderVO)messageVO, doDispatch));
    }

    @Override
    public FscChatRecorderVO doRecorderPatch(long messageId) {
        // Blocks until the local get command returns; the public record is returned as the generic
        // type it extends.
        FscPublicRecorderVO publicRecorderVO = (FscPublicRecorderVO) Scheduler.syncSchedule(new LcFscPublicRecorderGetCmd(messageId));
        return publicRecorderVO;
    }

    @Override
    public List<FscChatRecorderVO> doRecorderList(Long publicId, Long lastId) {
        List<FscChatRecorderVO> recordList;
        // With toUser set to, say, 42, the three-argument command also receives 42 and filters by
        // that user; with null or 0 the two-argument command lists the whole public account from
        // lastId.
        if(this.toUser != null && this.toUser > 0)
            recordList = (List<FscChatRecorderVO>) Scheduler.syncSchedule(new LcFscChatPublicRecorderListCmd(publicId, lastId, toUser));
        else
            recordList = (List<FscChatRecorderVO>) Scheduler.syncSchedule(new LcFscChatPublicRecorderListCmd(publicId, lastId));
        return recordList;
    }

    @Override
    public void doShowHeadImg(ChatViewAdapter.ViewHolder holder, ImgHandler finalImageLoader, FscChatRecorderVO chatRecorderVO,
            String sysServNumber, Map<Long, String> portraitMap, ImgHandler imageLoader,
            Map<Long, String> nameMap, Map<Long, String> nameRemarkMap) {

        // The sender is both the avatar source and the key into portraitMap and nameMap, which the
        // caller shares across rows.
        final Long userId = chatRecorderVO.getCreatedBy();
        //dean 身份显示联系人头像与姓名，否则显示服务号图像
        if(fscUserVO.isDean()){
            // The contact is looked up on every call, even on a cache hit, because the listeners
            // below need it; the result may be null.
            final FscLinkmanVO linkmanVO = (FscLinkmanVO)Scheduler.syncSchedule(new LcLinkmanGetCmd(userId));
            // A cache hit redisplays the stored portrait, and the name is read back from nameMap,
            // which was filled on the first miss.
            if(portraitMap.containsKey(userId)){
                finalImageLoader.displayImage(portraitMap.get(userId), holder.headIcon);
            }else {
                String portraitStr = null;
                String nameStr = null;
                // On a miss, the current user gets only a portrait, a known contact gets portrait
                // and name with empty values turned into an empty string, and an unknown sender
                // caches null for both.
                if(fscUserVO.getId().equals(userId)){
                    //先取得用户的头像
                    portraitStr = TextUtils.isEmpty(fscUserVO.getPortrait())?"": fscUserVO.getPortrait();

                } else if(linkmanVO != null){
                    //取联系人的头像与姓名
                    portraitStr = TextUtils.isEmpty(linkmanVO.getPortrait())?"": linkmanVO.getPortrait();
                    nameStr = TextUtils.isEmpty(linkmanVO.getName())?"": linkmanVO.getName();
                }
                portraitMap.put(userId, portraitStr);
                nameMap.put(userId, nameStr);
                imageLoader.displayImage(portraitStr, holder.headIcon);
            }
            if(holder.isComingMsg){
                //将NAME 显示出来
                final boolean[] isLongClick = {false};
                holder.name.setText(nameMap.get(userId));
                holder.headIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A long press returns false, so Android still delivers the click on
                        // release; the flag swallows that one click and is reset, so the next tap
                        // opens contact details again.
                        if (!isLongClick[0]) {
                            //查看联系人详情
                            enterDetailInformation(linkmanVO);
                        } else {
                            isLongClick[0] = false;
                        }
                    }
                });
                /** 仅官方公众号支持长按头像 */
                if("OS_OFFICIAL".equals(sysServNumber)) {
                    holder.headIcon.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            isLongClick[0] = true;
                            MsgDispater.dispatchMsg("FSC_CHAT_LONG_CLICK_HEAD", linkmanVO);
                            return false;
                        }

                    });
                }
            }
        } else {
            //如果是自己的头像直接取系统设定用户的头像
            if(userId.equals(fscUserVO.getId())){
                finalImageLoader.displayMyPortrait(holder.headIcon);
            }else{
                //通过系统号显示服务图像
                holder.headIcon.setImageResource(BbiUtils.getSysPublicRes(sysServNumber));
            }
            if(holder.isComingMsg) {
                //没有姓名显示
                holder.name.setVisibility(View.GONE);
            }
        }
    }

    public Long getToUser() {
        return toUser;
    }

    public void setToUser(Long toUser) {
        this.toUser = toUser;
    }
}
