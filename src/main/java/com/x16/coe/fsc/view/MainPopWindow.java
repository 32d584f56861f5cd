/*
 * Shows a dropdown menu from the main screen with two entries, group chat and scan. Both entries
 * show a toast instead for a tourist account (isTourist equal to 1), otherwise start
 * ChatGroupPostActivity or, for a result, RqCodeActivity, and the popup closes in every case.
 * Sizing, outside-touch dismissal and the show/hide toggle follow the same pattern as
 * ImgPopWindow, with a height of 100 dp.
 */
package com.x16.coe.fsc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatGroupPostActivity;
import com.x16.coe.fsc.activity.RqCodeActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Util;

/**
 * 主界面弹出菜单：发起群聊、扫一扫
 */
public class MainPopWindow extends PopupWindow {
    private View conentView;

    @SuppressLint("InflateParams")
    public MainPopWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.main_popup_window, null);
        //布局设置添加监听
        this.setContentView(conentView);
        setWidth(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 145));
        setHeight(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 100));
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        // A transparent, non-null background is what lets outside-touch dismissal work on older
        // Android versions.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

        // 群聊
        LinearLayout group_chat = (LinearLayout) conentView.findViewById(R.id.group_chat);
        LinearLayout sao_sao = (LinearLayout) conentView.findViewById(R.id.sao_sao);

        // Captured once when the popup is built, so both checks reflect the user logged in at that
        // moment.
        FscUserVO userVO = FscApp.instance.getMaUser();
        group_chat.setOnClickListener(v -> {
            // The null check comes first so an unset flag counts as a normal account instead of
            // failing.
            if (userVO.getIsTourist()!=null&&userVO.getIsTourist().equals(1)) {
                Toast.makeText(context,"试用账号无法使用此功能，请登录后再试",Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(context, ChatGroupPostActivity.class);
                context.startActivity(intent);
            }
            // Runs after either branch, so the menu closes whether or not the action was allowed.
            dismiss();
        });

        sao_sao.setOnClickListener(v -> {
            if (userVO.getIsTourist()!=null&&userVO.getIsTourist().equals(1)) {
                Toast.makeText(context,"试用账号无法使用此功能，请登录后再试",Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(context, RqCodeActivity.class);
                // The scanner is told no node has been chosen yet.
                intent.putExtra("hasChooseNode", false);
                // Launched from the hosting Activity, so the result returns to that activity's
                // onActivityResult with request code 1.
                context.startActivityForResult(intent, 1);
            }
            dismiss();
        });

    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // A second call while open closes the menu; when opening, the -86 dp x offset shifts it
        // left of the anchor.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), -86), 0);
        } else {
            this.dismiss();
        }
    }

}
