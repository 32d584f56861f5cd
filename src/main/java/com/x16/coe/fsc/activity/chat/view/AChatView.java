package com.x16.coe.fsc.activity.chat.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;

/**
 * One kind of chat row: setComponent looks up the row's views once, setContent binds a message to
 * them. ChatViewFactory makes one instance per message type.
 */
public abstract class AChatView {

    protected Activity context;
    protected FscUserVO user;
    protected ImgHandler imageLoader;
    private FscSessionVO sessionVO;

    void init(FscUserVO user, Activity context, ImgHandler imageLoader) {
        this.user = user;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public abstract void setComponent(ChatViewAdapter.ViewHolder viewHolder, View rowView);

    public abstract void setContent(ChatViewAdapter.ViewHolder viewHolder, FscChatRecorderVO messageVO);

    /**
     * True when the row draws its own head (or has none); false leaves it to the chat handler.
     */
    public boolean showHead() {
        return false;
    }

    public Context getContext() {
        return context;
    }

    public FscSessionVO getSessionVO() {
        return sessionVO;
    }

    public void setSessionVO(FscSessionVO sessionVO) {
        this.sessionVO = sessionVO;
    }

    /**
     * 发送中(status 2)显示进度条; only own rows have one.
     */
    protected void doUnreadBar(ChatViewAdapter.ViewHolder viewHolder, FscChatRecorderVO messageVO) {
        if (viewHolder.unreadBar != null) {
            boolean sending = messageVO.getStatus() != null && messageVO.getStatus() == 2;
            viewHolder.unreadBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        }
    }
}
