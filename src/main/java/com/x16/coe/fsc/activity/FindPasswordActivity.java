/*
 * Resets a password by phone. The first button checks the mobile number and asks the server for a
 * verification code. The confirm button checks the number, the code and the two matching password
 * fields, then sends all three. Toasts and closing come through the "CODE_GET" and
 * "PASSWORD_PATCH" handlers.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.CodeGetCmd;
import com.x16.coe.fsc.cmd.rs.PasswordPatchCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.Utils;

/**
 * <pre>
 * 找回密码：手机号收验证码，重设密码
 * </pre>
 */
public class FindPasswordActivity extends BaseCloseActivity {

	private EditText mobile;
	private EditText code;
	private Button getCode;
	private EditText newPassword;
	private EditText confirmPassword;
	private Button confirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password);

		mobile = (EditText) findViewById(R.id.mobile);
		code = (EditText) findViewById(R.id.code);
		getCode = (Button) findViewById(R.id.get_code);
		newPassword = (EditText) findViewById(R.id.new_password);
		confirmPassword = (EditText) findViewById(R.id.confirm_password);
		confirmBtn = (Button) findViewById(R.id.confirm_button);

		getCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so spaces around the number are not sent.
				String mobileStr = mobile.getText().toString().trim();
				if (TextUtils.isEmpty(mobileStr)) {
					showToast(getString(R.string.login_input_moblie_empty));
				} else if (!Utils.matchMobile(mobileStr)) {
					showToast("手机号格式不正确");
				} else {
					// The code request only runs after both the empty check and the format check
					// pass.
					Scheduler.schedule(new CodeGetCmd(mobileStr));
				}
			}
		});

		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobileStr = mobile.getText().toString().trim();
				String codeStr = code.getText().toString().trim();
				// Passwords are not trimmed: "   " is rejected by the blank check below, but "
				// abc" keeps its spaces.
				String newPasswordStr = newPassword.getText().toString();
				String confirmPasswordStr = confirmPassword.getText().toString();
				if (TextUtils.isEmpty(mobileStr)) {
					showToast(getString(R.string.login_input_moblie_empty));
				} else if (TextUtils.isEmpty(codeStr)) {
					showToast(getString(R.string.login_input_code_empty));
				} else if (TextUtils.isEmpty(newPasswordStr.trim())) {
					showToast("请输入新密码");
				} else if (!confirmPasswordStr.equals(newPasswordStr)) {
					showToast("两次填写的密码不一致");
				} else {
					// 与修改密码相同，明文发送
					Scheduler.schedule(new PasswordPatchCmd(mobileStr, codeStr, newPasswordStr));
				}
			}
		});
	}

	@Override
	protected void initHandler() {
		BaseHandler codeGetHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				// Any "CODE_GET" message counts as success; its contents are not read.
				showToast("验证码发送成功");
			}
		};
		super.addHandler("CODE_GET", codeGetHandler);

		BaseHandler passwordPatchHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				// Only true closes the screen; false leaves it open for another try.
				if ((Boolean) msg.obj) {
					showToast("密码重置成功,请用新密码登录");
					finish();
				}
			}
		};
		super.addHandler("PASSWORD_PATCH", passwordPatchHandler);
	}
}
