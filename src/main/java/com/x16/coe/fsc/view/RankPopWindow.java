/*
 * Drop-down menu with two sort options; each click broadcasts "FSC_CLASS_ALBUM_SORT" through
 * MsgDispater with 1 for the name option or 2 for the time option, then closes the popup.
 * showPopupWindow opens it under an anchor view, or closes it if it is already open.
 */
package com.x16.coe.fsc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.utils.Util;

public class RankPopWindow extends PopupWindow {
    private View conentView;

    @SuppressLint("InflateParams")
    public RankPopWindow(final Activity context) {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
                 R.layout.find_class_album_popup_window, null);
        setContentView(conentView);
        // The size is fixed at 110 by 75 dp, converted to pixels through the application context.
        setWidth(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 110.0f));
        setHeight(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 75.0f));
        // Focus plus outside touch, together with the non-null background set below, let a touch
        // outside the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Color 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        TextView rankByName = (TextView)conentView.findViewById(R.id.f_class_album_rank_by_name);
        TextView rankByTime = (TextView)conentView.findViewById(R.id.f_class_album_rank_by_time);

        rankByName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgDispater.dispatchMsg("FSC_CLASS_ALBUM_SORT", 1);
                RankPopWindow.this.dismiss();
            }
        });

        rankByTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgDispater.dispatchMsg("FSC_CLASS_ALBUM_SORT", 2);
                RankPopWindow.this.dismiss();
            }
        });
    }

    /**
     * Acts as a toggle: the second call on the same anchor closes the popup. It opens 30dp to the
     * left of the anchor's left edge, directly below it.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), -30.0f), 0);
        } else {
            this.dismiss();
        }
    }
}
