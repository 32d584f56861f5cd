/*
 * Popup with praise and comment actions for one social feed message. The constructor synchronously
 * looks up the current user's praise record for the message and labels the praise button from it;
 * that button then either deletes or posts the praise. The comment button replaces this popup with
 * an InputDialog placed above the screen's bottom bar, toggles the soft keyboard, and after a
 * delay tells listeners how far to scroll the feed list.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraiseGetCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsPraiseDelCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsPraisePostCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsPraiseVO;

import java.util.HashMap;
import java.util.Map;

public class SnsCmtDialog extends PopupWindow {
	private Context context;
	/**
	 * Screen y of the feed item this popup was opened for; forwarded unchanged in the scroll
	 * message.
	 */
	private int itemScreenY;

	/**
	 * 
	 * @param contentView
	 *            PopupWindow对应的视图
	 * @param context
	 */
	public SnsCmtDialog(View contentView, final Context context,
			final FscSnsMsgVO model, int itemScreenY) {
		super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		Long msgId = model.getId();
		this.itemScreenY = itemScreenY;

		FscUserVO maUser = FscApp.instance.getMaUser();
		// Looked up once, when the popup is built; the click handler reuses this result, so the
		// choice between delete and post reflects the state at construction time.
		final FscSnsPraiseVO snsPraiseVO = (FscSnsPraiseVO) Scheduler.syncSchedule(new LcFscSnsPraiseGetCmd(msgId, maUser.getId()));
		// 更新点赞文字
		TextView praiseText = (TextView) contentView.findViewById(R.id.f_sns_praise_text);
		// dataStatus 1 marks an existing praise, so the label reads cancel; otherwise the layout's
		// own text stays.
		if(snsPraiseVO != null && snsPraiseVO.getDataStatus() == 1){
			praiseText.setText("取消");			
		}
		// 点赞
		LinearLayout praiseLayout = (LinearLayout) contentView
				.findViewById(R.id.f_sns_reply_praise);
		praiseLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (snsPraiseVO != null && snsPraiseVO.getDataStatus() == 1) {
							Scheduler.schedule(new FscSnsPraiseDelCmd(model.getId()));							
						}else{
							Scheduler.schedule(new FscSnsPraisePostCmd(model.getId()));
						}
						SnsCmtDialog.this.dismiss();
					}
				});

		// 评论
		LinearLayout cmtLayout = (LinearLayout) contentView
				.findViewById(R.id.f_sns_reply_cmt);
		cmtLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The anchor list and the bottom bar are both looked up in FscApp's
						// current activity, not in this popup's context, so that activity must
						// contain f_sns_list and f_sns_bottom.
						View parent = FscApp.instance.getCurrentActivity()
								.findViewById(R.id.f_sns_list);
						LayoutInflater inflater = (LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						View popupView = inflater.inflate(
								R.layout.dialog_input, null);
						InputDialog mPopupWindow = new InputDialog(popupView,
								context, model, 0l);
						mPopupWindow.setTouchable(true);
						mPopupWindow.setOutsideTouchable(true);
						mPopupWindow.setFocusable(true);
						mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
						// A background drawable is set so the popup can be closed by touching
						// outside it.
						mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context
								.getResources(), (Bitmap) null));

						mPopupWindow
								.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
						View bottomView = FscApp.instance.getCurrentActivity()
								.findViewById(R.id.f_sns_bottom);
						int[] location = new int[2];
						bottomView.getLocationOnScreen(location);
						// The input's top is placed inputHeight above the bottom bar's top: if the
						// bar's top is at y 1800 and dip2px returns 150, the popup shows at y
						// 1650.
						int inputHeight = Util.DensityUtil.dip2px(context, 50.0F);
						mPopupWindow.showAtLocation(parent, Gravity.TOP, 0,
								location[1] - inputHeight);

						SnsCmtDialog.this.dismiss();

						InputMethodManager imm = (InputMethodManager) context
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						// toggleSoftInput flips the keyboard state, opening it when it is hidden.
						imm.toggleSoftInput(0,
								InputMethodManager.HIDE_NOT_ALWAYS);

						// 打开输入窗口
						MsgDispater
								.dispatchMsg("FSC_SNS_MSG_OPEM_CMT");
						// 通知列表滚动
						popupInputMethodWindow(popupView);
					}
				});
	}

	// 软键盘将要完成加载函数（可读取到输入框高度）
	private void popupInputMethodWindow(final View popupView) {
		// The Handler binds to the looper of the calling thread, here the UI thread of the click;
		// the 500 ms delay gives the keyboard time to resize the input popup before its height is
		// read.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				int[] location = new int[2];
				popupView.getLocationOnScreen(location);
				Map<String, Object> params = new HashMap<String, Object>();
				// inputY carries the popup's height, not a screen position.
				params.put("inputY", popupView.getHeight());
				params.put("itemScreenY", itemScreenY);
				MsgDispater
						.dispatchMsg("FSC_SNS_MSG_LIST_SCROLL", params);
			}
		}, 500);
	}
}
