/*
 * Renders each comment as a sender name, an optional "reply" marker with a recipient name, and the
 * comment text. The logged-in user's name comes from the user fetched from FscApp when the adapter
 * is created; other ids are resolved through BbiUtils.getFscLinkman. Tapping a name opens that
 * contact's message screen, or the user's own message screen for their own id. The comment text
 * width is set from what remains of the screen after the names.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsLinkmanMsgActivity;
import com.x16.coe.fsc.activity.FSnsMyMsgActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSnsCommentVO;

import java.util.List;

public class FSnsCmtListAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<FscSnsCommentVO> list;
	/**
	 * Read once when the adapter is created, so later changes to the app's user are not seen here.
	 */
	private FscUserVO fscUserVO=FscApp.instance.getMaUser();
	private int screenWidth;
	
	private class ItemViewCache{
		public TextView fromName;
		public TextView reply;
		public TextView toName;
		public TextView cmt;
	}
	
	
	public FSnsCmtListAdapter(Context context,List<FscSnsCommentVO> list){
		this.mContext = context;
		this.list= list;
		
		// Screen width in pixels, read once; the comment width below is computed in pixels from
		// it.
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE); 
		Display display = wm.getDefaultDisplay(); 
		screenWidth=display.getWidth();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FscSnsCommentVO model = list.get(position);

		ItemViewCache cache = null;
		if (convertView==null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.find_sns_cmt_item,null);
			cache = new ItemViewCache();
			cache.fromName = (TextView) convertView.findViewById(R.id.f_sns_cmt_item_from_name);
			cache.reply = (TextView) convertView.findViewById(R.id.f_sns_cmt_item_reply);
			cache.toName = (TextView) convertView.findViewById(R.id.f_sns_cmt_item_to_name);
			cache.cmt = (TextView) convertView.findViewById(R.id.f_sns_cmt_item_cmt);
			convertView.setTag(cache);
		}else {
			cache = (ItemViewCache)convertView.getTag();
		}

		// Accumulates the measured pixel widths of only the names that are shown in this row.
		float nameWidth = 0;
		if (model.getFromUser().equals(fscUserVO.getId())) {
			cache.fromName.setText(fscUserVO.getName());
			nameWidth+=cache.fromName.getPaint().measureText(fscUserVO.getName());
			// A toUser of 0 means no reply target, so the reply marker and recipient name are
			// hidden.
			if(model.getToUser()==0){
				cache.reply.setVisibility(View.GONE);
				cache.toName.setVisibility(View.GONE);
			}else{
				FscLinkmanVO toUser=BbiUtils.getFscLinkman(model.getToUser());
				cache.reply.setVisibility(View.VISIBLE);
				cache.toName.setVisibility(View.VISIBLE);
				cache.toName.setText(toUser.getName());
				nameWidth+=cache.toName.getPaint().measureText(toUser.getName());
			}
		}else {
			FscLinkmanVO fromUser=BbiUtils.getFscLinkman(model.getFromUser());
			
			cache.fromName.setText(fromUser.getName());
			nameWidth+=cache.fromName.getPaint().measureText(fromUser.getName());
			if(model.getToUser()==0){
				cache.reply.setVisibility(View.GONE);
				cache.toName.setVisibility(View.GONE);
			}else{
				cache.reply.setVisibility(View.VISIBLE);
				cache.toName.setVisibility(View.VISIBLE);
				// A reply aimed at the current user uses their own name without a contact lookup.
				if (!model.getToUser().equals(fscUserVO.getId())) {
					FscLinkmanVO toUser=BbiUtils.getFscLinkman(model.getToUser());
					cache.toName.setText(toUser.getName());
					nameWidth+=cache.toName.getPaint().measureText(toUser.getName());
				}else{
					cache.toName.setText(fscUserVO.getName());
					nameWidth+=cache.toName.getPaint().measureText(fscUserVO.getName());
				}
				
			}
		}

		cache.fromName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				Long linkmanId = model.getFromUser();  

				if (!linkmanId.equals(fscUserVO.getId())) {
					intent = new Intent(mContext, FSnsLinkmanMsgActivity.class);  
					intent.putExtra("linkmanId", linkmanId);   
				}else {
					intent = new Intent(mContext, FSnsMyMsgActivity.class);  
				}
				mContext.startActivity(intent);
			}
		});

		cache.toName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				Long linkmanId = model.getToUser();  
				// An id of 0 or the user's own id opens the user's own message screen.
				if (!linkmanId.equals(fscUserVO.getId())&&linkmanId!=0) {
					intent = new Intent(mContext, FSnsLinkmanMsgActivity.class);  
					intent.putExtra("linkmanId", linkmanId);   
				}else {
					intent = new Intent(mContext, FSnsMyMsgActivity.class);  
				}
				mContext.startActivity(intent);
			}
		});

		
		// Screen width minus 90dp minus the names; at 1080px, density 3 (270px) and 200px of
		// names, the comment gets 610px.
		float cmtWidth=screenWidth-Util.DensityUtil.dip2px(mContext,90)-nameWidth;
		LinearLayout.LayoutParams cmtLayout=new LinearLayout.LayoutParams((int)cmtWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		cache.cmt.setLayoutParams(cmtLayout);
		return convertView;
	}
	
	
}
