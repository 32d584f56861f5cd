package com.x16.coe.fsc.activity.chat.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscChatRecorderVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat row views by message type (2 voice, 11 web page). init, called by each new ChatViewAdapter,
 * makes fresh views bound to that chat.
 */
public class ChatViewFactory {

    private static Map<Integer, AChatView> chatViewMap = new HashMap<>();
    private static AChatView plainChatView;

    public static void init(FscUserVO user, Activity context, List<FscChatRecorderVO> list, ImgHandler imageLoader) {
        chatViewMap.clear();
        chatViewMap.put(2, new VoiceChatView());
        chatViewMap.put(11, new WebviewChatView());
        plainChatView = new PlainChatView();
        for (AChatView chatView : chatViewMap.values()) {
            chatView.init(user, context, imageLoader);
        }
        plainChatView.init(user, context, imageLoader);
    }

    public static AChatView getChatView(Integer type) {
        AChatView chatView = chatViewMap.get(type);
        return chatView != null ? chatView : plainChatView;
    }

    /**
     * Rows of the other types, which have no view class of their own: binds the sender's name
     * views, the head tag and the send state. Date (4) and tip (5) rows have no head.
     */
    static class PlainChatView extends AChatView {

        private Integer type;

        @Override
        public void setComponent(ChatViewAdapter.ViewHolder viewHolder, View rowView) {
            if (viewHolder.isComingMsg) {
                viewHolder.name = (TextView) rowView.findViewById(R.id.chat_name);
                viewHolder.nameRemark = (TextView) rowView.findViewById(R.id.chat_name_remark);
                if (viewHolder.name != null) {
                    viewHolder.name.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void setContent(ChatViewAdapter.ViewHolder viewHolder, FscChatRecorderVO messageVO) {
            type = messageVO.getType();
            if (viewHolder.headIcon != null) {
                viewHolder.headIcon.setTag(user.getId());
            }
            doUnreadBar(viewHolder, messageVO);
        }

        @Override
        public boolean showHead() {
            return type != null && (type == 4 || type == 5);
        }
    }
}
