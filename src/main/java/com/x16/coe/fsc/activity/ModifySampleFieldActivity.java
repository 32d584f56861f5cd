/*
 * Edits one text field chosen by the "field" intent extra, so five kinds of rename share one
 * screen. onCreate picks the title, the prefilled text and the tip for that kind. The save
 * listener strips every space, checks the length or character rules for the same kind, then passes
 * the result on. Name, group, disk file and album edits finish at once after updating userVO or
 * dispatching the new text through MsgDispater. A username edit instead schedules
 * PersonalInfoPatchCmd and waits for the PERSONAL_INFO_PATCH handler.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.PersonalInfoPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.StringUtils;

/**
 * <pre>
 * 专门修改单个字段的Activity
 * 方便复用,某个字段的修改只需在跳转时传入字段名field参数
 * </pre>
 */
public class ModifySampleFieldActivity extends BaseCloseActivity {
	
	private EditText editText;
	
	/**
	 * Value of the "field" extra; both onCreate and the save listener branch on it. Any other
	 * value leaves the title and text unset, and saving then does nothing after the empty check.
	 */
	private String type;
	
	private TextView textView;
	
	/**
	 * Created only by the username save; the handler in initHandler dismisses it.
	 */
	private ProgressDialog progress;
	
	/**
	 * Extension of the disk file being renamed, kept from onCreate until save so the user edits
	 * only the base name.
	 */
	private String diskFileType;
	
	private String classAlbumType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_field);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		Intent intent = getIntent();
		type = intent.getStringExtra("field");
		editText = (EditText) findViewById(R.id.field);
		textView = (TextView) findViewById(R.id.field_tip);
		if ("name".equals(type)) {
			setTitleTxt("修改" + getString(R.string.name));
			editText.setText(userVO.getName());
			textView.setText("* 字符数不得超过10个,且不能含有空格");
		}else if ("username".equals(type)) {
			setTitleTxt("修改" + getString(R.string.username));
			editText.setText(userVO.getUsername());
			textView.setText("* 必须同时包含字母和数字,且不能含有符号");
		}else if ("groupName".equals(type)) {
			setTitleTxt("修改" + getString(R.string.group_name));
			editText.setText(intent.getStringExtra("groupName"));
			textView.setText("* 字符数不得超过20个,且不能含有空格");
		} else if ("diskFileName".equals(type)) {
			setTitleTxt("修改" + getString(R.string.disk_file_name));
			String diskFileName = intent.getStringExtra("diskFileName");
			diskFileType = intent.getStringExtra("diskFileType");
			if (diskFileType == null || "".equals(diskFileType)) {
				editText.setText(diskFileName);
			} else {
				// Drops the extension and its dot: "report.pdf" with type "pdf" keeps 10 - 3 - 1 =
				// 6 characters, which gives "report".
				editText.setText(diskFileName.substring(0, diskFileName.length() - diskFileType.length() - 1));
			}
			
			textView.setText("* 字符数不得超过20个,且不能含有空格");
		} else if ("classAlbumName".equals(type)) {
			setTitleTxt("修改" + getString(R.string.disk_file_name));
			String classAlbumName = intent.getStringExtra("classAlbumName");
			classAlbumType = intent.getStringExtra("classAlbumType");
			if (classAlbumType == null || "".equals(classAlbumType)) {
				editText.setText(classAlbumName);
			} else {
				// Same trimming as for disk files, using the album's type.
				editText.setText(classAlbumName.substring(0, classAlbumName.length() - classAlbumType.length() - 1));
			}
			
			textView.setText("* 字符数不得超过20个,且不能含有空格");
		}
		
		setRightTxt("保存", new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Removes every space, not just the ends, so "a b" is saved as "ab" and a field of
				// only spaces counts as empty.
				String content = editText.getText().toString().replaceAll(" ", "");
				if (content.length() <= 0) {
					Toast.makeText(getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
					return;
				}
				if ("name".equals(type)) {
					// Counted after the spaces are removed, so an eleven-character name is
					// rejected.
					if (content.length() > 10) {
						Toast.makeText(getApplicationContext(), "字数不得超过10个", Toast.LENGTH_SHORT).show();
						return;
					}
					// The name is changed only on the shared userVO; this screen then finishes
					// without scheduling a command of its own.
					userVO.setName(content);
					MsgDispater.dispatchMsg("PERSONAL_NAME_GENDER_UPDATE");
					finish();
				}else if ("username".equals(type)) {
					if (StringUtils.isChinese(content)) {
						Toast.makeText(getApplicationContext(), "用户名不能含有中文", Toast.LENGTH_SHORT).show();
						return;
					}
					if (StringUtils.isConSpeCharacters(content)) {
						Toast.makeText(getApplicationContext(), "含有非法字符", Toast.LENGTH_SHORT).show();
						return;
					}
					// Only a value made purely of digits is rejected here: "12345" fails and
					// "abc123" passes.
					if (content.matches("[0-9]+")) {
						Toast.makeText(getApplicationContext(), "用户名不能为纯数字", Toast.LENGTH_SHORT).show();
						return;
					}
					// The dialog stays up and the activity stays open until a message reaches the
					// handler registered in initHandler.
					progress = new ProgressDialog(ModifySampleFieldActivity.this);
					progress.setMessage("修改中...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					Scheduler.schedule(new PersonalInfoPatchCmd(content, "PERSONAL_USERNAME_UPDATE"));
					return ;
				}else if ("groupName".equals(type)) {
					if (content.length() > 20) {
						Toast.makeText(getApplicationContext(), "字数不得超过20个", Toast.LENGTH_SHORT).show();
						return;
					}
					MsgDispater.dispatchMsg("GROUP_NAME_PATCH", content);
					finish();
				} else if ("diskFileName".equals(type)) {
					if (content.length() > 20) {
						Toast.makeText(getApplicationContext(), "字数不得超过20个", Toast.LENGTH_SHORT).show();
						return;
					}
					
					if(diskFileType != null && !"".equals(diskFileType)) {
						// Puts the stored extension back, so editing "report" to "summary" for a
						// pdf dispatches "summary.pdf".
						content = content + "." + diskFileType;
					}
					
					MsgDispater.dispatchMsg("FSC_DISK_FILE_NAME_PATCH", content);
					finish();
				} else if ("classAlbumName".equals(type)) {
					if (content.length() > 20) {
						Toast.makeText(getApplicationContext(), "字数不得超过20个", Toast.LENGTH_SHORT).show();
						return;
					}
					
					if(classAlbumType != null && !"".equals(classAlbumType)) {
						content = content + "." + classAlbumType;
					}
					
					MsgDispater.dispatchMsg("FSC_CLASS_ALBUM_NAME_PATCH", content);
					finish();
				}
				
			}
		});
	}

	
	@Override
	protected void initHandler() {
		BaseHandler passwrordPatchHandler = new BaseHandler(this){
			@Override
			public void handleMessage(Message msg) {
				if (progress != null && progress.isShowing()) {
					progress.dismiss();
				}
				// Finishes only on a true result; on false the dialog still closes and the user
				// can edit again.
				if ((Boolean)msg.obj) {
					finish();
				}
			}
		};
		super.addHandler("PERSONAL_INFO_PATCH", passwrordPatchHandler);
	}
}
