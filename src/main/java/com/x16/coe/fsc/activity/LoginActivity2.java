/*
 * Handles sign-in and sign-up on one screen by swapping two layouts in place, re-finding views and
 * rebinding listeners after each swap. Password login encodes the trimmed password and schedules a
 * session command. QQ and WeChat login authorize through the social SDK, fetch the profile, then
 * look up the bound account, which either logs in or opens a profile-completion screen.
 * Registration requests a verification code behind a 60-second countdown, posts the new user and
 * then logs straight in. Replies reach handlers added by key in initHandler; they share the
 * progress field and userInfo, which the OAuth callbacks fill before the account lookup is
 * scheduled.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.value.utils.Md5Encoder;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.CodeGetCmd;
import com.x16.coe.fsc.cmd.rs.FscUserGetCmd;
import com.x16.coe.fsc.cmd.rs.FscUserPostCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;

import java.util.Map;

public class LoginActivity2 extends BaseActivity {

	private ProgressDialog progress;
	
	private ImageView returnImage; // 返回
	
	private TextView getCode; // 获取验证码
	
	private TextView register; // 注册
	private EditText username; // 用户名
	private EditText password; // 密码
	private TextView forgetPwd; // 忘记密码
	private Button loginBtn; // 登录
	private Button loginByQQ; // 腾讯QQ
	private Button loginByWX; // 微信
	
	private EditText mobile; // 手机号
	private EditText code; // 验证码
	private Button registerBtn; // 注册
	private TextView login;
	
	/**
	 * One social SDK service, used both for authorization and for fetching the platform profile.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	
	/**
	 * Profile map from the last successful third-party fetch, with "platform" and "uid" added.
	 * Only the FSC_USER_GET_LOGIN handler reads it, when no account is bound.
	 */
	private Map<String, Object> userInfo;
	
	/**
	 * Created once in onCreate, so one countdown is shared by every code request across layout
	 * swaps.
	 */
	private TimeCount time;
	
	/**
	 * True while the register layout is shown. It is sent to HomeActivity as the "register" extra.
	 */
	private boolean isRegister; // 是否为注册完成后自动登录
	
	private String lastUsername;
	
	/**
	 * Starts empty rather than null because initRegisterView puts it straight into the mobile
	 * field.
	 */
	private String lastMobile = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //锁定为竖屏
		
		this.setContentView(R.layout.login2);
		hideActionBar();
		
		isRegister = false;
		
		// initLoginView must run first: bindListener and bindLoginListener use the views it finds.
		initLoginView();
		bindListener();
		bindLoginListener();
		
		// 60000 ms total at 1000 ms ticks, so the code button stays locked for about a minute.
		time = new TimeCount(60000, 1000);
	}
	
	/** 初始化登陆界面 */ 
	private void initLoginView() {
		returnImage = (ImageView) findViewById(R.id.return_image);
		
		register = (TextView) findViewById(R.id.register_text);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		forgetPwd = (TextView) findViewById(R.id.forget_pwd);
		loginBtn = (Button) findViewById(R.id.login_button);
		loginByWX = (Button) findViewById(R.id.login_by_weixin);
		loginByQQ = (Button) findViewById(R.id.login_by_qq);
		
		// 取出上一次登录的用户名
		lastUsername = fscApp.getSharedPreferences().getString("lastUsername", null);
		if(lastUsername != null && !lastUsername.isEmpty()) {
			username.setText(lastUsername);
		}
		
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, Constants.WX_APPID, Constants.WX_APPSECRET);
		wxHandler.addToSocialSDK();

		// 添加QQ平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, Constants.QQ_APPID, Constants.QQ_APPSECRET);
		qqSsoHandler.addToSocialSDK();
	}
	
	/** 初始化注册界面 */
	private void initRegisterView() {
		returnImage = (ImageView) findViewById(R.id.return_image);
		
		login = (TextView) findViewById(R.id.login_text);
		mobile = (EditText) findViewById(R.id.mobile);
		code = (EditText) findViewById(R.id.code);
		getCode = (TextView) findViewById(R.id.get_code);
		password = (EditText) findViewById(R.id.password);
		registerBtn = (Button) findViewById(R.id.register_button);
		
		mobile.setText(lastMobile);
	}
	
	/** 绑定返回键监听事件 */
	private void bindListener() {
		// Must run again after every setContentView, because returnImage then refers to a view in
		// the new layout.
		returnImage.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/** 绑定登陆界面监听事件 */
	private void bindLoginListener() {
		register.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The layout is swapped in place, so views and listeners must be found and bound
				// again, in this order.
				LoginActivity2.this.setContentView(R.layout.register);
				initRegisterView();
				bindListener();
				bindRegisterListener();
				isRegister = true;
			}
		});
		
		forgetPwd.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAnimActivity(FindPasswordActivity.class);
			}
		});
		
		// 登陆
		loginBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String username = LoginActivity2.this.username.getText().toString().trim();
					String password = LoginActivity2.this.password.getText().toString().trim();
					if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
						// Only the encoded form of the trimmed password is sent with the session
						// command.
						password = Md5Encoder.generateCode(password);
						progress = new ProgressDialog(LoginActivity2.this);
						progress.setMessage("正在登录...");
						progress.setCanceledOnTouchOutside(false);
						progress.show();
						
						Scheduler.schedule(new SessionPostCmd(username, password));
					} else {
						Toast.makeText(LoginActivity2.this, getString(R.string.login_input_empty), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// 微信登陆
		loginByWX.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doOauthVerify(SHARE_MEDIA.WEIXIN);
			}
		});
		
		// QQ登陆
		loginByQQ.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doOauthVerify(SHARE_MEDIA.QQ);
			}
		});
	}
	
	/** 绑定注册监听事件 */
	private void bindRegisterListener() {
		login.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes back to the login layout; any text typed in the login fields before the
				// swap is gone.
				LoginActivity2.this.setContentView(R.layout.login2);
				initLoginView();
				bindListener();
				bindLoginListener();
				isRegister = false;
			}
		});
		
		getCode.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobile = LoginActivity2.this.mobile.getText().toString().trim();
				
				if(TextUtils.isEmpty(mobile)) {
					// lastMobile is cleared so an empty number is restored when the register
					// layout is shown again.
					lastMobile = "";
					showToast("请输入手机号");
					return;
				}
				
				// Stored before the format check, so an invalid number is also restored after a
				// swap.
				lastMobile = mobile;
				
				if(Utils.matchMobile(mobile)) {
					Scheduler.schedule(new CodeGetCmd(mobile));
					// Stays unclickable until TimeCount.onFinish turns it back on.
					getCode.setClickable(false);
					time.start();
				} else {
					showToast("手机号格式不正确");
				}
			}
		});
		
		// 注册按钮
		registerBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobile = LoginActivity2.this.mobile.getText().toString();
				String code = LoginActivity2.this.code.getText().toString();
				String password = LoginActivity2.this.password.getText().toString();
				
				// The register fields are not trimmed; only emptiness is checked here.
				if(TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
					showToast(getString(R.string.register_input_empty));
				}
				else if(TextUtils.isEmpty(password)) {
					showToast(getString(R.string.register_input_empty2));
				} else {
					progress = new ProgressDialog(LoginActivity2.this);
					progress.setMessage("正在注册...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					
					FscUserVO user = new FscUserVO();
					// The mobile number serves as username, mobile and display name.
					user.setUsername(mobile);
					user.setPassword(Md5Encoder.generateCode(password));
					user.setMobile(mobile);
					user.setCode(code);
					user.setName(mobile);
					
					Scheduler.schedule(new FscUserPostCmd(ReqCode.USER_POST_REGISTER, user));
				}
			}
		});
	}

	@Override
	protected void initHandler() {
		// 登陆处理
		BaseHandler loginHandler = new BaseHandler(LoginActivity2.this) {
			@Override
			public void handleMessage(Message msg) {
				// The null check covers a reply that arrives before any dialog was created.
				if(progress != null) {
					progress.dismiss();
				}
				
				// what == 1 opens HomeActivity and closes this screen; any other value goes to
				// BaseHandler.failed.
				if(msg.what == 1) {
					Intent intent = new Intent(LoginActivity2.this, HomeActivity.class);
					intent.putExtra("register", isRegister);
					startActivity(intent);
					finish();
				} else {
					super.failed(msg);
				}
			}
		};
		super.addHandler("LOGIN_CODE", loginHandler);
		
		// Only closes the dialog; no message is shown here.
		BaseHandler networkDisableHandler = new BaseHandler(LoginActivity2.this) {
			@Override
			public void handleMessage(Message msg) {
				if(progress != null) {
					progress.dismiss();
				}
			}
		};
		super.addHandler("NETWORK_DISABLE", networkDisableHandler);
		
		// 发送验证码成功
		BaseHandler codeGetHandler = new BaseHandler(LoginActivity2.this) {
			public void handleMessage(Message msg) {
				Toast.makeText(LoginActivity2.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
			}
		};
		super.addHandler("CODE_GET", codeGetHandler);
		
		
		// 使用第三方帐号 登陆 获取平台信息 处理
		BaseHandler userGetHandler = new BaseHandler(LoginActivity2.this) {
			public void handleMessage(Message msg) {
				FscUserVO userVO = (FscUserVO) msg.obj;
				// A bound account logs in with the username and password from the reply, passed on
				// without encoding.
				if(userVO != null) { // 该第三方账号已注册,直接执行登陆
					Scheduler.schedule(new SessionPostCmd(userVO.getUsername(), userVO.getPassword()));
				} else { // 该第三方账号没有注册，进入完善信息界面
					// Closes the dialog opened in the OAuth onStart callback.
					progress.dismiss();
					
					Intent intent = new Intent(LoginActivity2.this, InitThridPartyActivity.class);
					
					// Compared with == against the enum constants, which works because each enum
					// constant has a single instance.
					if(userInfo.get("platform") == SHARE_MEDIA.QQ) {
						intent.putExtra("platform", "qq");
						intent.putExtra("name", userInfo.get("screen_name").toString());
						intent.putExtra("portrait", userInfo.get("profile_image_url").toString());
						// Maps the QQ gender text to 1 or 2 and anything else to 0; for example
						// "女" gives 2.
						int gender = 0;
						if("男".equals(userInfo.get("gender").toString())) {
							gender = 1;
						}
						else if("女".equals(userInfo.get("gender").toString())) {
							gender = 2;
						}
						intent.putExtra("gender", gender);
					}
					else if(userInfo.get("platform") == SHARE_MEDIA.WEIXIN) {
						intent.putExtra("platform", "weixin");
						intent.putExtra("name", userInfo.get("nickname").toString());
						intent.putExtra("portrait", userInfo.get("headimgurl").toString());
						// WeChat's "sex" is passed on as is, so it must be an Integer in the
						// profile map.
						intent.putExtra("gender", ((Integer) userInfo.get("sex")).intValue());
					}
					// Both platforms get the uid that onComplete added from the authorization
					// bundle.
					intent.putExtra("uid", userInfo.get("uid").toString());
					
					startActivity(intent);
				}
			}
		};
		super.addHandler("FSC_USER_GET_LOGIN", userGetHandler);
		
		// 注册成功 处理
		BaseHandler userPostHandler = new BaseHandler(LoginActivity2.this) {
			public void handleMessage(Message msg) {
				if(msg.what == 1) {
					
					// The same dialog stays open with a new message; loginHandler closes it when
					// the session reply comes.
					progress.setMessage("注册成功,登录中...");
					
					FscUserVO userVO = (FscUserVO) msg.obj;
					// Logs in with the username and password from the reply, not with the values
					// typed in.
					Scheduler.schedule(new SessionPostCmd(userVO.getUsername(), userVO.getPassword()));
				} else {
					progress.dismiss();
					super.failed(msg);
				}
			}
		};
		super.addHandler("FSC_USER_POST", userPostHandler);
	}
	
	/** 授权第三方账号 */
	private void doOauthVerify(SHARE_MEDIA platform) {
		// onStart opens the dialog, and onError or onCancel close it. onComplete fetches the
		// profile and keeps the dialog open until the account lookup or the login reply.
		mController.doOauthVerify(LoginActivity2.this, platform, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				progress = new ProgressDialog(LoginActivity2.this);
				progress.setMessage("授权中...");
				progress.setCanceledOnTouchOutside(false);
				progress.show();
			}
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				progress.dismiss();
				Toast.makeText(LoginActivity2.this, "授权错误", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onComplete(final Bundle value, final SHARE_MEDIA platform) {
				mController.getPlatformInfo(LoginActivity2.this, platform, new SocializeListeners.UMDataListener() {
					@Override
					public void onStart() {
						// Reuses the dialog created in the authorization onStart.
						progress.setMessage("正在登录...");
					}
					@Override
					public void onComplete(int code, Map<String, Object> info) {
						if(code == 200 && info != null) {
							// The uid comes from the authorization bundle, not from the profile
							// map.
							String uid = value.getString("uid");
							userInfo = info;
							// The SDK's own profile map is changed in place and kept as userInfo.
							userInfo.put("platform", platform);
							userInfo.put("uid", uid);
							
							// 根据uid到第三方账号表中 取出该ID绑定的用户
							Scheduler.schedule(new FscUserGetCmd(platform, uid));
							
						} else {
							progress.dismiss();
							Toast.makeText(LoginActivity2.this, "获取信息失败,请重试", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				progress.dismiss();
				Toast.makeText(LoginActivity2.this, "授权取消", Toast.LENGTH_SHORT).show();
			}
		});

	}
	
	/** 验证码倒计时 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {//计时完毕时触发
			getCode.setClickable(true);
			getCode.setText("重新获取");
		}
		@Override
		public void onTick(long millisUntilFinished){//计时过程显示
			// Integer division drops the remainder; for example, 42700 ms left shows "42s".
			getCode.setText(millisUntilFinished / 1000 + "s");
		}
	}


}
