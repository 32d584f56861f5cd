/*
 * Changes the bound mobile number in two steps. The get-code button checks the new number and
 * schedules a code request, and the confirm button sends the number and code as a
 * PERSONAL_MOBILE_UPDATE patch. The handlers registered in initHandler report that the code was
 * sent, and close the screen when the patch result is true.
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
import com.x16.coe.fsc.cmd.rs.PersonalInfoPatchCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.Utils;

/**
 * <pre>
 * 修改绑定手机：新手机号收验证码后提交
 * </pre>
 */
public class MineInfoMobilePatchActivity extends BaseCloseActivity {

	private EditText mobile;
	private EditText code;
	private Button getCode;
	private Button confirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_info_mobile_patch);

		mobile = (EditText) findViewById(R.id.mobile);
		code = (EditText) findViewById(R.id.code);
		getCode = (Button) findViewById(R.id.get_code);
		confirmBtn = (Button) findViewById(R.id.confirm_button);

		// 当前绑定的手机号
		String oldMobile = getIntent().getStringExtra("mobile");
		// With no current number passed in, the field keeps its layout hint.
		if (!TextUtils.isEmpty(oldMobile)) {
			mobile.setHint(getString(R.string.mobile_patch_current, oldMobile));
		}

		getCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobileStr = mobile.getText().toString().trim();
				// An empty number is reported before the format check, so each case gets its own
				// message, and a code is requested only for a well-formed number.
				if (TextUtils.isEmpty(mobileStr)) {
					showToast(getString(R.string.login_input_moblie_empty));
				} else if (!Utils.matchMobile(mobileStr)) {
					showToast("手机号格式不正确");
				} else {
					Scheduler.schedule(new CodeGetCmd(mobileStr));
				}
			}
		});

		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobileStr = mobile.getText().toString().trim();
				String codeStr = code.getText().toString().trim();
				// Both fields must be non-empty before the patch is scheduled; an empty number is
				// reported before an empty code.
				if (TextUtils.isEmpty(mobileStr)) {
					showToast(getString(R.string.login_input_moblie_empty));
				} else if (TextUtils.isEmpty(codeStr)) {
					showToast(getString(R.string.login_input_code_empty));
				} else {
					Scheduler.schedule(new PersonalInfoPatchCmd(mobileStr, codeStr, "PERSONAL_MOBILE_UPDATE"));
				}
			}
		});
	}

	@Override
	protected void initHandler() {
		BaseHandler codeGetHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				showToast("验证码发送成功");
			}
		};
		super.addHandler("CODE_GET", codeGetHandler);

		// 成功后个人信息界面同时更新手机号
		BaseHandler personalInfoPatchHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				// A false result leaves the screen open with the entered values, so the user can
				// try again.
				if ((Boolean) msg.obj) {
					showToast("手机号修改成功");
					finish();
				}
			}
		};
		super.addHandler("PERSONAL_INFO_PATCH", personalInfoPatchHandler);
	}
}
