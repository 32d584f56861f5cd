/*
 * Lets the user write a question title and body and submit it from an action-bar text button. The
 * click listener checks the title, schedules a post command and shows a progress dialog. The
 * handler registered under FSC_QUES_POST takes the posted question from the reply, sends it on the
 * "my" and "all" question-list channels, shows a success toast, dismisses the dialog and closes
 * the screen. That handler reads the progress field, which only the submit click sets, so a submit
 * must come before the reply.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscQaQuesPostCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.vo.FscQuesVO;

public class FQaQuesPostActivity extends BaseCloseActivity {

	private EditText quesTitle;
	private EditText quesContent;
	
	private ProgressDialog progress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_qa_ques_post);
		
		quesTitle = (EditText) findViewById(R.id.qa_ques_title);
		quesContent = (EditText) findViewById(R.id.qa_ques_content);
	}

	@Override
	public void initHandler() {
		BaseHandler quesPostHandler = new BaseHandler() {
			@Override
			public void handleMessage(Message msg) {
				FscQuesVO quesVO = (FscQuesVO) msg.obj;
				
				// 新的问题 我的
				MsgDispater.dispatchMsg("FSC_QUES_LIST_NEW_MY", quesVO);
				// 新的问题 全部
				MsgDispater.dispatchMsg("FSC_QUES_LIST_NEW_ALL", quesVO);
				
				Toast.makeText(FQaQuesPostActivity.this, "提问成功", Toast.LENGTH_SHORT)
					.show();
				progress.dismiss();
				finish();
			}
		};
		addHandler("FSC_QUES_POST", quesPostHandler);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		setRightTxt("提交", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String title = quesTitle.getText().toString();
				String content = quesContent.getText().toString();
				
				// Only ordinary spaces are stripped for the blank check, so "   " is rejected but
				// a title made of tabs or newlines passes. The 50-character limit counts the
				// untrimmed title, spaces included.
				if(title.replace(" ", "").length() == 0) {
					Toast.makeText(FQaQuesPostActivity.this, "请输入题目标题", Toast.LENGTH_SHORT).show();
				} else if(title.length() > 50) {
					Toast.makeText(FQaQuesPostActivity.this, "问题最多50字", Toast.LENGTH_SHORT).show();
				}
				else {
					Scheduler.schedule( new FscQaQuesPostCmd(title, content) );
					
					progress = new ProgressDialog(FQaQuesPostActivity.this);
					progress.setMessage("创建中...");
					progress.setCanceledOnTouchOutside(false);
					progress.show();
				}
			}
		});
		return super.onCreateOptionsMenu(menu);
	}
	
	
}
