/*
 * Shows an operations dialog for one FscSessionVO: mark read or unread, pin or unpin, and delete.
 * onCreate reveals only the option that fits the session's current state, then wires each option
 * to change the session object, run a command through Scheduler, notify listeners through
 * MsgDispater, and dismiss. The handlers change the passed-in session object in place.
 */
package com.x16.coe.fsc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionDelCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscSessionPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.vo.FscSessionVO;

public class SessionOpDialog extends Dialog {
	private Context context;
	private FscSessionVO fscSessionVO;

	/**
	 * The context must be an AppCompatActivity. Any other context fails with ClassCastException
	 * here.
	 */
	public SessionOpDialog(Context context, int theme,FscSessionVO fscSessionVO) {
		super(context, theme);
		this.context = context;
		this.fscSessionVO = fscSessionVO;
		setOwnerActivity((AppCompatActivity) context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.session_op_dialog);
		
		// 透明背景
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView nameView = (TextView) findViewById(R.id.session_op_name);
		nameView.setText(fscSessionVO.getMsName());
		
		RelativeLayout unreadLayout = (RelativeLayout) findViewById(R.id.session_op_unread);
		RelativeLayout readLayout = (RelativeLayout) findViewById(R.id.session_op_read);
		// Only one of the two read-state rows is made visible: a session with unread messages
		// offers mark read, any other offers mark unread; both rows still get listeners.
		if(fscSessionVO.getUnreadCount() > 0){
			readLayout.setVisibility(View.VISIBLE);			
		}else{
			unreadLayout.setVisibility(View.VISIBLE);
		}
		// 标记未读
		unreadLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marking unread sets the count to exactly 1, then runs LcFscSessionPatchCmd
				// through syncSchedule before dispatching, so listeners see the updated object.
				fscSessionVO.setUnreadCount(1);
				Scheduler.syncSchedule(new LcFscSessionPatchCmd(fscSessionVO));
				MsgDispater.dispatchMsg("FSC_SESSION_PATCH_CODE", (byte) 5, fscSessionVO);
				SessionOpDialog.this.dismiss();
			}
		});
		// 标记已读
		readLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mark read leaves fscSessionVO unchanged here; it only hands FscSessionPatchCmd
				// with SESSION_PATCH_READ to Scheduler.schedule rather than syncSchedule, then
				// closes.
				Scheduler.schedule(new FscSessionPatchCmd(fscSessionVO.getId(), ReqCode.SESSION_PATCH_READ));
				SessionOpDialog.this.dismiss();
			}
		});
		
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.session_op_top);
		RelativeLayout cancelTopLayout = (RelativeLayout) findViewById(R.id.session_op_cancel_top);
		// A null stickie counts as not pinned, so the pin option is shown.
		if(fscSessionVO.getStickie() != null && fscSessionVO.getStickie() == 1){
			cancelTopLayout.setVisibility(View.VISIBLE);
		}else{
			topLayout.setVisibility(View.VISIBLE);
		}
		// 置顶
		topLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fscSessionVO.setStickie(1);
				Scheduler.syncSchedule(new LcFscSessionPatchCmd(fscSessionVO));
				MsgDispater.dispatchMsg("FSC_SESSION_STICKIE_CODE", fscSessionVO);
				SessionOpDialog.this.dismiss();
			}
		});
		
		// 取消置顶
		cancelTopLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fscSessionVO.setStickie(0);
				Scheduler.syncSchedule(new LcFscSessionPatchCmd(fscSessionVO));
				MsgDispater.dispatchMsg("FSC_SESSION_STICKIE_CODE", fscSessionVO);
				SessionOpDialog.this.dismiss();
			}
		});
		// 删除
		RelativeLayout delLayout = (RelativeLayout) findViewById(R.id.session_op_del);
		// Type 3 sessions get no delete handler at all, not just a hidden row.
		if(fscSessionVO.getType() == 3){
			// 类型3不可删除
			delLayout.setVisibility(View.GONE);
		}else{
			// 其他类型可删除
			delLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 置顶会话先取消置顶
					if(fscSessionVO.getStickie() != null && fscSessionVO.getStickie() == 1){
						// 修改缓存
						fscSessionVO.setStickie(0);
						// 更新界面
						MsgDispater.dispatchMsg("FSC_SESSION_STICKIE_CODE", fscSessionVO);
					}
					// A pinned session is first unpinned on the object and the stickie change
					// dispatched, then deleted through LcFscSessionDelCmd; the unpin is not passed
					// to LcFscSessionPatchCmd.
					Scheduler.syncSchedule(new LcFscSessionDelCmd(fscSessionVO));
					SessionOpDialog.this.dismiss();
				}
			});			
		}
	}
}
