/*
 * Lets the user set a new password. The button checks that both fields are non-blank and equal,
 * shows a progress dialog and schedules PasswordPatchCmd. The result returns as a "PASSWORD_PATCH"
 * message whose Boolean payload decides whether the screen closes.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.PasswordPatchCmd;
import com.x16.coe.fsc.handle.BaseHandler;

/**
 * 初始密码FSC
 * 
 */
public class InitInformationActivity extends BaseActivity {

	// 进度条
	private ProgressDialog progress;

	// 新密码
	private EditText newPassword;

	// 确认新密码
	private EditText confirmPassword;

	// 确定按钮
	private Button confirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_information);
		newPassword = (EditText) findViewById(R.id.new_password);
		confirmPassword = (EditText) findViewById(R.id.confirm_password);
		confirmBtn = (Button) findViewById(R.id.confirm_button);

		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 新登录密码
				String newPasswordStr = newPassword.getText().toString();
				// 重新输入的登录密码
				String confirmPasswordStr = confirmPassword.getText().toString();
				// Blank checks use trimmed text, but the equality check and the value sent are
				// untrimmed, so " abc" and "abc" count as different.
				if (TextUtils.isEmpty(newPasswordStr.trim())) {
					Toast.makeText(InitInformationActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(confirmPasswordStr.trim())) {
					Toast.makeText(InitInformationActivity.this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
				} else if (!confirmPasswordStr.equals(newPasswordStr)) {
					Toast.makeText(InitInformationActivity.this, "两次填写的密码不一致", Toast.LENGTH_SHORT).show();
				} else {
					progress = new ProgressDialog(InitInformationActivity.this);
					progress.setMessage("修改中...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					Scheduler.schedule(new PasswordPatchCmd(newPasswordStr));
				}
			}
		});
	}

	@Override
	protected void initHandler() {
		BaseHandler passwrordPatchHandler = new BaseHandler(this) {

			@Override
			public void handleMessage(Message msg) {
				// A false result leaves the screen open so the user can retry; the dialog is
				// dismissed either way.
				if ((Boolean) msg.obj) {
					InitInformationActivity.this.showToast("密码修改成功,请牢记新密码");
					InitInformationActivity.this.finish();
				}
				// progress is created only in the button branch, so this handler relies on the
				// request having been sent from this screen.
				progress.dismiss();
			}
		};
		super.addHandler("PASSWORD_PATCH", passwrordPatchHandler);
	}

}
