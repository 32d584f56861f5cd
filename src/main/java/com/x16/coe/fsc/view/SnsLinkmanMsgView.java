package com.x16.coe.fsc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.x16.coe.fsc.vo.FscLinkmanVO;

/**
 * Moments list of a linkman: SnsMyMsgView whose header shows the linkman instead of the
 * signed-in user.
 */
public class SnsLinkmanMsgView extends SnsMyMsgView {

    public SnsLinkmanMsgView(Context context) {
        super(context);
    }

    public SnsLinkmanMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsLinkmanMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化当前联系人; a null linkman keeps the header as it is.
     */
    public void initLinkmanVO(FscLinkmanVO linkmanVO) {
        if (linkmanVO == null) {
            return;
        }
        imgHandler.displayImage(linkmanVO.getPortrait(), portrait);
        snsName.setText(linkmanVO.getName());
    }
}
