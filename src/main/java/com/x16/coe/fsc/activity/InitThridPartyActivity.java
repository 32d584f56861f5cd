/*
 * Completes sign-up for a user arriving from a QQ or WeChat login. The name, portrait, gender,
 * platform and uid come from the intent, and the user adds a mobile number and an SMS code. "Get
 * code" validates the number, schedules CodeGetCmd and starts a 60-second countdown that keeps the
 * link disabled. Confirm builds an FscUserVO and posts it as a third-party registration. On a
 * "FSC_USER_POST" success the returned username and password start a session, and a "LOGIN_CODE"
 * success closes the screen; the shared progress dialog spans both steps.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.CodeGetCmd;
import com.x16.coe.fsc.cmd.rs.FscUserPostCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;

/**
 * QQ微信注册FSC
 * 
 */
public class InitThridPartyActivity extends BaseActivity {

	/** 用户FscVO */
	private FscUserVO userVO;
	// 进度条
	private ProgressDialog progress;
	// 返回上一级
	private ImageView returnImage;
	// 手机号
	private EditText mobile;
	// 验证码
	private EditText code;
	// 获取验证码
	private TextView getCode;
	// 确定
	private Button confirmBtn;
	// 60秒倒计时
	private TimeCount time;
	// 第三方平台用户姓名
	private String name;
	// 第三方平台头像
	private String portrait;
	// 第三方平台性别
	private int gender;
	// 第三方平台
	private String platform;
	// 第三方平台 uid
	private String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_thrid_party);
		hideActionBar();
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		portrait = intent.getStringExtra("portrait");
		gender = intent.getIntExtra("gender", 0);
		platform = intent.getStringExtra("platform");
		uid = intent.getStringExtra("uid");
		initView();
		bindListener();
		// 60000 ms in total with one tick per 1000 ms; the timer must exist before the code link
		// is clicked, since that click starts it.
		time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		returnImage = (ImageView) findViewById(R.id.return_image);
		mobile = (EditText) findViewById(R.id.mobile);
		code = (EditText) findViewById(R.id.code);
		getCode = (TextView) findViewById(R.id.get_code);
		confirmBtn = (Button) findViewById(R.id.confirm_button);
	}
	
	/**
	 * 绑定监听事件
	 */
	private void bindListener() {
		// 返回上一级
		returnImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 获取验证码
		getCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 输入的手机号码
				String mobileStr = mobile.getText().toString().trim();
				if (TextUtils.isEmpty(mobileStr)) {
					Toast.makeText(InitThridPartyActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
				} else if (Utils.matchMobile(mobileStr)) {
					Scheduler.schedule(new CodeGetCmd(mobileStr));
					getCode.setClickable(false);
					time.start();
				} else {
					Toast.makeText(InitThridPartyActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 确定按钮
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 手机号码
				String mobileStr = mobile.getText().toString().trim();
				// 验证码
				String codeStr = code.getText().toString().trim();
				if (TextUtils.isEmpty(mobileStr.trim())) {
					showToast("请输入手机号");
				} else if (!Utils.matchMobile(mobileStr)) {
					showToast("请输入正确的手机号");
				} else if (TextUtils.isEmpty(codeStr.trim())) {
					showToast("请填写验证码");
				} else {
					progress = new ProgressDialog(InitThridPartyActivity.this);
					progress.setMessage("正在创建...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();

					// The mobile number serves as both the username and the mobile field.
					userVO = new FscUserVO();
					// 设置用户名
					userVO.setUsername(mobileStr);
					// 设置性别
					userVO.setGender(gender);
					// 设置手机号
					userVO.setMobile(mobileStr);
					// 设置验证码
					userVO.setCode(codeStr);
					// 设置名称
					userVO.setName(name);
					// 头像路径
					userVO.setPortrait(portrait);
					// 判断平台
					if (platform.equals("qq")) {
						userVO.setQqUid(uid);
					} else if (platform.equals("weixin")) {
						userVO.setWxUid(uid);
					}
					Scheduler.schedule(new FscUserPostCmd(ReqCode.USER_POST_THIRD_PARTY, userVO));
				}
			}
		});
	}
	

	@Override
	protected void initHandler() {
		BaseHandler userPostHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					progress.setMessage("创建成功,登录中...");
					FscUserVO userVO = (FscUserVO) msg.obj;
					// Logs in with the credentials from the reply object, not the locally built
					// userVO.
					Scheduler.schedule(new SessionPostCmd(userVO.getUsername(), userVO.getPassword()));
				} else {
					progress.dismiss();
					// Failure handling is delegated to BaseHandler.failed after the dialog is
					// closed.
					super.failed(msg);
				}
			}
		};
		super.addHandler("FSC_USER_POST", userPostHandler);
		BaseHandler loginHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				progress.dismiss();
				if (msg.what == 1) {
					finish();
				}
			}
		};
		super.addHandler("LOGIN_CODE", loginHandler);
		// 网络不可用
		BaseHandler networkDisableHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				// progress is null until confirm has been pressed, hence the check.
				if (progress != null) {
					progress.dismiss();
				}
			}
		};
		super.addHandler("NETWORK_DISABLE", networkDisableHandler);
	}

	@Override
	protected void onDestroy() {
		// Stops ticks from updating the view after the activity is gone.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 59400 ms shows "59s".
			getCode.setText(millisUntilFinished / 1000 + "s");
		}

		@Override
		public void onFinish() {
			getCode.setClickable(true);
			getCode.setText("重新获取");
		}
	}

}
