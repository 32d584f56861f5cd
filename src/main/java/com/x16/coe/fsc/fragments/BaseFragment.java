package com.x16.coe.fsc.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.x16.coe.fsc.application.FscApp;

/**
 * 碎片基类：宿主必须是BaseActivity，子类在initHandler中通过宿主的addHandler注册消息，
 * 宿主销毁时一并注销。
 */
public class BaseFragment extends Fragment {

    // App
    protected FscApp fscApp = FscApp.instance;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 宿主已知，注册消息
        this.initHandler();
    }

    protected void initHandler() {
        // 子类实现
    }
}
