/*
 * Changes the signed-in user's password. The confirm listener checks, in order, that the old
 * password is given and matches the stored hash, and that the new password and its confirmation
 * are non-blank and equal. Only then does it schedule PasswordPatchCmd behind a progress dialog.
 * The PASSWORD_PATCH handler clears the three inputs on a true result and closes the dialog.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.value.utils.Md5Encoder;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.PasswordPatchCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscUserVO;

/**
 * <pre>
 * 密码修改
 * </pre>
 */
public class PasswordActivity extends BaseCloseActivity {
	
	private TextView myAccount;
	private EditText oldPassword;
	private EditText newPassword;
	private EditText confirmPassword;
	private Button confirmBtn;
	private ProgressDialog progress;
	
	private SharedPreferences sharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_setting_password);
		
		myAccount = (TextView) findViewById(R.id.my_account);
		oldPassword = (EditText) findViewById(R.id.old_password);
		newPassword = (EditText) findViewById(R.id.new_password);
		confirmPassword = (EditText) findViewById(R.id.confirm_password);
		confirmBtn = (Button) findViewById(R.id.confirm_button);
		sharedPreferences = FscApp.instance.getSharedPreferences();
		
		myAccount.setText(userVO.getUsername());
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Read on each click, so the comparison uses the password stored at that moment.
				FscUserVO maUser = FscApp.instance.getMaUser();
				String password = maUser.getPassword();
				String oldPasswordStr = oldPassword.getText().toString();
				String newPasswordStr = newPassword.getText().toString();
				String confirmPasswordStr = confirmPassword.getText().toString();
				// Blank checks use trimmed text, but hashing and the equality test use the text as
				// typed, so " abc" and "abc" differ.
				if (TextUtils.isEmpty(oldPasswordStr.trim())) {
					showToast("请输入原密码");
				} else if (!Md5Encoder.generateCode(oldPasswordStr).equals(password)) {
					showToast("原密码输入错误");
				} else if (TextUtils.isEmpty(newPasswordStr.trim())) {
					showToast("请输入新密码");
				} else if (TextUtils.isEmpty(confirmPasswordStr.trim())) {
					showToast("请再次输入新密码");
				} else if (!confirmPasswordStr.equals(newPasswordStr)) {
					showToast("两次填写的密码不一致");
				} else {
					progress = new ProgressDialog(PasswordActivity.this);
					progress.setMessage("修改中...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					// Only the plain new password is passed to the command.
					Scheduler.schedule(new PasswordPatchCmd(newPasswordStr));
				}
			}
		});
	}
	
	@Override
	protected void initHandler() {
		BaseHandler passwrordPatchHandler = new BaseHandler(this){
			@Override
			public void handleMessage(Message msg) {
				// On false the inputs are kept so the user can retry; the dialog closes either
				// way.
				if((Boolean)msg.obj){
					oldPassword.setText("");
					newPassword.setText("");
					confirmPassword.setText("");
					showToast("密码修改成功,请牢记新密码");
				}
				progress.dismiss();
			}
		};
		super.addHandler("PASSWORD_PATCH", passwrordPatchHandler);
	}
}
