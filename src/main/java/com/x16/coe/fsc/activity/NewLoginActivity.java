/*
 * Runs login and registration in one activity by swapping between the login and register layouts
 * with setContentView. Each swap reruns the matching init and binding methods, because the old
 * view references don't belong to the layout now shown, and isRegister records which layout is
 * showing. Both paths MD5-hash the password and schedule commands through Scheduler. Handlers
 * registered in initHandler react to the results, and a successful registration leads straight
 * into a login. TimeCount keeps the code button disabled for sixty seconds after a code request.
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

import com.value.utils.Md5Encoder;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.CodeGetCmd;
import com.x16.coe.fsc.cmd.rs.FscUserPostCmd;
import com.x16.coe.fsc.cmd.rs.SessionPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;

import java.util.Map;

public class NewLoginActivity extends BaseActivity {

	private TextView register;
	private TextView login;
	private TextView getCode;
	private TextView forgetPwd;
	private EditText username;
	private EditText mobile;
	private EditText code;
	private EditText password;
	private Button registerBtn;
	private Button loginBtn;
	private Button loginByQQ;
	private Button loginByWX;
	private ImageView returnImage;
	/**
	 * Sixty-second countdown with one-second ticks, created once in onCreate and shared by every
	 * register layout shown afterwards.
	 */
	private TimeCount time;
	/**
	 * Sent to HomeActivity as the "register" extra after a successful login.
	 */
	private boolean isRegister;
	private String lastUsername;
	/**
	 * Last number entered when a code was requested. It is put back into the mobile box each time
	 * the register layout is built, so switching to login and back keeps it.
	 */
	private String lastMobile = "";
	private ProgressDialog progress;
	private Map<String, String> userInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.login);
		hideActionBar();
		isRegister = false;
		initLoginView();
		bindListener();
		bindLoginListener();
		time = new TimeCount(60000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from touching the views of a destroyed activity.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}


	private void initLoginView() {
		returnImage = (ImageView) findViewById(R.id.return_image);
		register = (TextView) findViewById(R.id.register_text);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		forgetPwd = (TextView) findViewById(R.id.forget_pwd);
		loginBtn = (Button) findViewById(R.id.login_button);
		loginByWX = (Button) findViewById(R.id.login_by_weixin);
		loginByQQ = (Button) findViewById(R.id.login_by_qq);
		// The username box always starts empty, including after coming back from the register
		// layout.
		username.setText("");
	}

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
	
	private void bindListener() {
		// Bound again after every layout swap because each init method looks up returnImage anew.
		returnImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	private void bindLoginListener() {
		register.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Order matters: the register views must be found before bindRegisterListener
				// attaches listeners to them, and bindListener rebinds the back button of the new
				// layout.
				setContentView(R.layout.register);
				initRegisterView();
				bindListener();
				bindRegisterListener();
				isRegister = true;
			}
		});
		forgetPwd.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startAnimActivity(FindPasswordActivity.class);
			}
		});
		loginBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// Both fields are trimmed before the empty check and before hashing, so
					// leading or trailing spaces are never part of the password sent.
					String usernameStr = username.getText().toString().trim();
					String passwordStr = password.getText().toString().trim();
					if (TextUtils.isEmpty(usernameStr) || TextUtils.isEmpty(passwordStr)) {
						Toast.makeText(NewLoginActivity.this, getString(R.string.login_input_empty), Toast.LENGTH_SHORT).show();
						return;
					}
					
					String pwdCode = Md5Encoder.generateCode(passwordStr);
					progress = new ProgressDialog(NewLoginActivity.this);
					progress.setMessage("正在登录...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					
					// The command carries the MD5 code, not the plain password; the LOGIN_CODE or
					// NETWORK_DISABLE handler closes the dialog.
					Scheduler.schedule(new SessionPostCmd(usernameStr, pwdCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void bindRegisterListener() {
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setContentView(R.layout.login);
				initLoginView();
				bindListener();
				bindLoginListener();
				isRegister = false;
			}
		});
		getCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String mobileStr = mobile.getText().toString().trim();
				if (TextUtils.isEmpty(mobileStr)) {
					// An empty entry clears the saved number, so the register layout is rebuilt
					// blank.
					lastMobile = "";
					showToast("请输入手机号");
				} else {
					// Saved even when the format check below fails.
					lastMobile = mobileStr;
					if (Utils.matchMobile(mobileStr)) {
						Scheduler.schedule(new CodeGetCmd(mobileStr));
						// The button stays disabled until TimeCount.onFinish, allowing one request
						// per countdown.
						getCode.setClickable(false);
						time.start();
					} else {
						showToast("手机号格式不正确");
					}
				}
			}
		});
		registerBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike login, these values are not trimmed; only a completely empty field is
				// refused.
				String mobileStr = mobile.getText().toString();
				String codeStr = code.getText().toString();
				String passwordStr = password.getText().toString();
				if (TextUtils.isEmpty(mobileStr)) {
					showToast(getString(R.string.register_input_empty));
				} else if (TextUtils.isEmpty(codeStr)) {
					showToast(getString(R.string.register_input_empty));
				} else if (TextUtils.isEmpty(passwordStr)) {
					showToast(getString(R.string.register_input_empty2));
				} else {
					progress = new ProgressDialog(NewLoginActivity.this);
					progress.setMessage("正在注册...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					
					FscUserVO user = new FscUserVO();
					// The mobile number also serves as username and display name for the new
					// account.
					user.setUsername(mobileStr);
					user.setPassword(Md5Encoder.generateCode(passwordStr));
					user.setMobile(mobileStr);
					user.setCode(codeStr);
					user.setName(mobileStr);
					Scheduler.schedule(new FscUserPostCmd(ReqCode.USER_POST_REGISTER, user));
				}
			}
		});
	}


	@Override
	protected void initHandler() {
		
		BaseHandler loginHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message resp) {
				if (progress != null) {
					progress.dismiss();
				}
				
				// A what of 1 means success. HomeActivity learns whether the user came through
				// registration, and this screen finishes so Back does not return to it.
				if (resp.what == 1) {
					Intent intent = new Intent(NewLoginActivity.this, HomeActivity.class);
					intent.putExtra("register", isRegister);
					startActivity(intent);
					finish();
				} else {
					super.failed(resp);
				}
			}
		};
		super.addHandler("LOGIN_CODE", loginHandler);
		
		BaseHandler networkDisableHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message resp) {
				if (progress != null) {
					progress.dismiss();
				}
			}
		};
		super.addHandler("NETWORK_DISABLE", networkDisableHandler);
		
		BaseHandler codeGetHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message resp) {
				Toast.makeText(NewLoginActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
				
			}
		};
		super.addHandler("CODE_GET", codeGetHandler);
		
		BaseHandler userPostHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message resp) {
				// On success the dialog stays open with new text, and a login is scheduled with
				// the username and password carried in the returned FscUserVO. The LOGIN_CODE
				// handler then closes the dialog.
				if (resp.what == 1) {
					progress.setMessage("注册成功,登录中...");
					FscUserVO user = (FscUserVO) resp.obj;
					Scheduler.schedule(new SessionPostCmd(user.getUsername(), user.getPassword()));
					return;
				}
				progress.dismiss();
				super.failed(resp);
			}
		};
		super.addHandler("FSC_USER_POST", userPostHandler);
	}
	
	/**
	 * Counts down on the code button while a new request is blocked.
	 */
	class TimeCount extends CountDownTimer {
	    public TimeCount(long millisInFuture, long countDownInterval) {
	        super(millisInFuture, countDownInterval);
	    }

	    @Override
    	public void onFinish() {
	        getCode.setClickable(true);
	        getCode.setText("重新获取");
	    }

	    @Override
    	public void onTick(long millisUntilFinished) {
        	// Shows whole seconds, rounded down: 59400 ms left shows "59s".
        	getCode.setText((millisUntilFinished / 1000) + "s");
    	}
	}
}
