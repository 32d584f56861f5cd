/*
 * Splash router that chooses the next screen after a delay. If the "hasWelcome" preference is true
 * (its default), it goes to the ad screen after 1.5 s when a session exists and an ad is found,
 * otherwise to the home screen after 3 s. If the preference is false, it goes to the welcome
 * screen after 3 s. Navigation runs through delayed messages, which onDestroy clears.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscADGetCmd;
import com.x16.coe.fsc.cmd.lc.LcSessionGetCmd;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscADVO;

/**
 * 导入FSC，判断是否要显示欢迎页面 判断是否要显示广告
 * 
 */
public class LeadInActivity extends BaseActivity {

	/** 显示欢迎页面 */
	private static final int GO_WELCOME = 200;
	/** 显示主页面 */
	private static final int GO_MAIN = 300;
	/** 显示广告页面 */
	private static final int GO_AD = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.hideActionBar();
		doWelcome();
	}

	@Override
	protected void onDestroy() {
		// The null token removes every pending message, so a closed splash never launches a screen
		// later.
		navHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 根据设置延时跳转到欢迎、广告或主页面
	 */
	private void doWelcome() {
		boolean hasWelcome = super.fscApp.getSharedPreferences().getBoolean("hasWelcome", true);
		if (hasWelcome) {
			FscUserVO userVO = (FscUserVO) Scheduler.schedule(new LcSessionGetCmd());
			FscADVO fscADVO = null;
			// The ad is only looked up when a session user exists.
			if(userVO != null){
				// 判断是否有广告图片
				fscADVO = (FscADVO) Scheduler.schedule(new LcFscADGetCmd(1));
			}
			if (fscADVO != null) {
				navHandler.sendEmptyMessageDelayed(GO_AD, 1500);
			} else {
				navHandler.sendEmptyMessageDelayed(GO_MAIN, 3000);
			}
		} else {
			navHandler.sendEmptyMessageDelayed(GO_WELCOME, 3000);
		}
	}

	private Handler navHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GO_WELCOME:
				// 显示欢迎页面
				startAnimActivity(WelcomeActivity.class);
				// Each branch finishes the splash so it does not stay behind the new screen.
				finish();
				break;
			case GO_MAIN:
				startAnimActivity(HomeActivity.class);
				finish();
				break;
			case GO_AD:
				startAnimActivity(ADActivity.class);
				finish();
				break;
			}
		}
	};

}
