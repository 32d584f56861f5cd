/*
 * A ListView that, when built, adds a header with the signed-in user's portrait and name and a
 * footer with a progress bar and action text, with the header's refresh and new-message parts
 * hidden. Callers toggle a footer spacer with openComment and closeComment. Once paging ends they
 * call noMoreData, which swaps the spinner for a message and sets the flag that isNoMoreData
 * reports. Nothing in this class clears that flag.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;

/**
 * Moments list of one person, like PullDownRefreshView without the pull-down refresh: the header
 * shows the signed-in user's portrait and name, and the footer shows the load-more state.
 */
public class SnsMyMsgView extends ListView {

    protected ImageView portrait;      //头像
    protected TextView snsName;       //名称
    /** One loader for the header, so a later portrait makes an earlier pending one stale. */
    protected ImgHandler imgHandler;

    private TextView actionText;    //加载更多按钮文字
    private ProgressBar progressBar;  //加载更多按钮进度条
    private View footerPlace; //尾部空间

    private boolean isNoMoreData = false;

    public SnsMyMsgView(Context context) {
        super(context);
        init(context);
    }

    public SnsMyMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SnsMyMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors and run after the ListView constructor, so header and
     * footer are in place before any caller can set an adapter.
     */
    private void init(Context context) {
        View header = inflate(context, R.layout.find_sns_header, null);
        View footer = inflate(context, R.layout.find_sns_footer, null);

        // 无下拉刷新和新消息提示
        header.findViewById(R.id.f_sns_hide).setVisibility(GONE);
        header.findViewById(R.id.f_sns_newmsg_layout).setVisibility(GONE);

        portrait = (ImageView) header.findViewById(R.id.f_sns_portrait);
        snsName = (TextView) header.findViewById(R.id.f_sns_name);
        // FscApp.instance must already hold a user here, since getName is called on the result
        // with no null check.
        FscUserVO fscUserVO = FscApp.instance.getMaUser();
        imgHandler = new ImgHandler(context);
        imgHandler.displayMyPortrait(portrait);
        snsName.setText(fscUserVO.getName());

        footerPlace = footer.findViewById(R.id.f_sns_footer_place);
        footerPlace.setVisibility(GONE);
        progressBar = (ProgressBar) footer.findViewById(R.id.f_sns_footer_p);
        actionText = (TextView) footer.findViewById(R.id.f_sns_footer_action);

        // Header first, footer second: they become the first and last items of the list and scroll
        // with the rows.
        addHeaderView(header);
        addFooterView(footer);
    }

    public void openComment() {
        footerPlace.setVisibility(VISIBLE);
    }

    public void closeComment() {
        footerPlace.setVisibility(GONE);
    }

    /**
     * A null msg falls back to the built-in text; the spinner is set to GONE so it takes no layout
     * space beside the text.
     */
    public void noMoreData(String msg) {
        if (msg == null) msg = "亲，已经到底了哦！";
        progressBar.setVisibility(GONE);
        actionText.setText(msg);
        isNoMoreData = true;
    }

    public boolean isNoMoreData() {
        return isNoMoreData;
    }
}
