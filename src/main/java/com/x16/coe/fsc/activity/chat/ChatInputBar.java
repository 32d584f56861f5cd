/*
 * Controls the bottom area of a chat screen, switching between a text input panel and a
 * public-account menu panel. The menu is built from at most three top-level entries loaded
 * synchronously for publicId. Each menu item either opens a sub-menu popup or dispatches a click
 * message. showBoth wires a switch button that slides the input layout out, swaps the visible
 * panel and slides it back, and showInputMsg2 shows the input with a button that picks a school
 * user. Views are looked up from the activity on every call, so its layout must contain every
 * referenced id.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.CSchoolUserListActivity;
import com.x16.coe.fsc.activity.ChatActivity;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicMenuGetCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.SubMenuDialog;
import com.x16.coe.fsc.vo.FscPublicMenuVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatInputBar {

	private ChatActivity chatActivity;
	/**
	 * Public account whose menu is loaded: top-level entries use parent id 0, and sub-entries use
	 * their parent entry's id.
	 */
	private Long publicId;
	
	public ChatInputBar(ChatActivity chatActivity, Long publicId) {
		this.chatActivity = chatActivity;
		this.publicId = publicId;
	}
	
	public void initView() {
	}
	
	public void showInputMsg() {
		View inputMsgView = chatActivity.findViewById( R.id.chat_input );
		inputMsgView.setVisibility( View.VISIBLE );
		View inputMenuView = chatActivity.findViewById( R.id.chat_menu );
		inputMenuView.setVisibility( View.GONE );
	}
	
	public void showInputMenu() {
		View inputMsgView = chatActivity.findViewById( R.id.chat_input );
		inputMsgView.setVisibility( View.GONE );
		View inputMenuView = chatActivity.findViewById( R.id.chat_menu );
		inputMenuView.setVisibility( View.VISIBLE );
		// Top-level entries are fetched with parent id 0L, and the result is iterated directly, so
		// the command is expected to return a list.
		final List<FscPublicMenuVO> menuList = 
				(List<FscPublicMenuVO>) Scheduler.syncSchedule( 
				new LcFscPublicMenuGetCmd( publicId, 0L ) );
		// Both maps are keyed by the item View, so the click listener can find the entry and its
		// sub-entries from the clicked view v. They are filled within this method, after each
		// listener is set.
		final Map<View, List<FscPublicMenuVO>> subMenuMap = new HashMap<View, List<FscPublicMenuVO>>();
		final Map<View, FscPublicMenuVO> menuMap = new HashMap<View, FscPublicMenuVO>();
		for( int i=0;i<menuList.size();i++ ) {
			FscPublicMenuVO menuVO = menuList.get( i );
			View item = null;
			TextView itemName = null;
			ImageView more = null;
			if( i == 0 ) {
				item = (View)chatActivity.findViewById( R.id.chat_menu_item1 );
				itemName = (TextView)chatActivity.findViewById( R.id.chat_menu_item1_name );
				more = (ImageView)chatActivity.findViewById( R.id.chat_menu_item1_more );
			}else if( i == 1 ) {
				item = (View)chatActivity.findViewById( R.id.chat_menu_item2 );
				itemName = (TextView)chatActivity.findViewById( R.id.chat_menu_item2_name );
				more = (ImageView)chatActivity.findViewById( R.id.chat_menu_item2_more );
			}else if( i == 2 ) {
				item = (View)chatActivity.findViewById( R.id.chat_menu_item3 );
				itemName = (TextView)chatActivity.findViewById( R.id.chat_menu_item3_name );
				more = (ImageView)chatActivity.findViewById( R.id.chat_menu_item3_more );
			}else {
				continue;
			}
			item.setVisibility( View.VISIBLE );
			item.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<FscPublicMenuVO> selectSubMenuList = 
							subMenuMap.get( v );
					// An entry without sub-entries has no subMenuMap key, so the click is sent as
					// a CHAT_PUBLIC_SUB_MENU_CLICK message carrying the entry itself.
					if( selectSubMenuList == null ) {
						FscPublicMenuVO selectMenuVO = menuMap.get( v );
						MsgDispater.dispatchMsg( "CHAT_PUBLIC_SUB_MENU_CLICK", selectMenuVO );
					}else {
						View sub_menu = (View) chatActivity.getLayoutInflater().inflate( R.layout.chat_sub_menu, null );
						TextView wrap = (TextView)sub_menu.findViewById( R.id.chat_sub_menu_wrap );
			        	// The longest sub-entry name, with one extra character appended, is put
			        	// into the wrap view of the popup content, and the popup is sized
			        	// WRAP_CONTENT around that content.
			        	int nameLength = 0;
			        	String maxName = "";
			        	for(FscPublicMenuVO fscPublicMenuVO : selectSubMenuList){
			        		String name = fscPublicMenuVO.getItemName();
			        		if(name.length()>nameLength){
			        			nameLength = name.length();
			        			maxName = name;
			        		}
			        	}
			        	wrap.setText(maxName + "q");
			        	int location[]=new int[2];
			        	//获取在屏幕上的绝对坐标
			        	v.getLocationOnScreen(location);
			        	// Vertical offset that lifts the popup above the tapped item: 40 dp for
			        	// each sub-entry plus a small extra. For 3 sub-entries it is dip2px(40)*3
			        	// + dip2px(11).
			        	int marginTopId = Util.DensityUtil.dip2px(chatActivity, 40) * selectSubMenuList.size() + 
			        			Util.DensityUtil.dip2px(chatActivity, selectSubMenuList.size() + 8);
			    		SubMenuDialog mPopupWindow = new SubMenuDialog(sub_menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, chatActivity, selectSubMenuList);
			    		mPopupWindow.setTouchable(true);
			    		mPopupWindow.setOutsideTouchable(true);
			    		// The background drawable's alpha is set to 50 on the 0 to 255 scale.
			    		Drawable drawable = chatActivity.getResources().getDrawable(R.drawable.chat_sub_menu_bg);
			    		drawable.setAlpha(50);
			    		mPopupWindow.setBackgroundDrawable(drawable);
			    		// Anchored top-left on chat_main, at the item's screen x and at its screen
			    		// y minus the offset.
			    		mPopupWindow.showAtLocation((View) chatActivity.findViewById(R.id.chat_main), Gravity.LEFT | Gravity.TOP, location[0], location[1]-marginTopId);
					}
				}
			});
			itemName.setText( menuVO.getItemName() );
			List<FscPublicMenuVO> subMenuList = 
					(List<FscPublicMenuVO>) Scheduler.syncSchedule( 
					new LcFscPublicMenuGetCmd( publicId, menuVO.getId() ) );
			// Sub-entries are loaded for each shown item. A non-empty list registers the item in
			// subMenuMap and shows its more indicator, so a click opens the popup instead of
			// dispatching.
			if( !subMenuList.isEmpty() ) {
				subMenuMap.put(item, subMenuList);
				more.setVisibility( View.VISIBLE );
			}
			menuMap.put(item, menuVO);
		}
	}
	
	public void showBoth() {
		final ImageButton switchInputBtn = 
				(ImageButton)chatActivity.findViewById( R.id.switch_input_btn );
		switchInputBtn.setVisibility( View.VISIBLE );
		
		View switchInputDivider = 
				(View)chatActivity.findViewById( R.id.switch_input_divider );
		switchInputDivider.setVisibility( View.VISIBLE );
		
		final LinearLayout chatInputLayout = 
				(LinearLayout)chatActivity.findViewById( R.id.chat_input_layout );
		// Two-slot state shared by the listeners: slot 0 is the switch button's next icon, and
		// slot 1 is the id of the panel currently visible. It starts as chat_menu, which matches
		// the state left by the calls at the end of this method.
		final int switchRes[] = {
			R.drawable.chat_to_input_xml,
			R.id.chat_menu
		};
		final int dis = Util.DensityUtil.dip2px(chatActivity, 100);
		// transOut slides the layout up from dis pixels below to its place, and transIn slides it
		// down by dis. fillAfter keeps each end position until the next animation starts.
		final Animation transOut = new TranslateAnimation(0, 0, dis, 0);
		transOut.setDuration( 200 );
		transOut.setFillAfter( true );
		
		final Animation transIn = new TranslateAnimation(0, 0, 0, dis);
		transIn.setDuration( 200 );
		transIn.setFillAfter( true );
		transIn.setAnimationListener( new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				if( switchRes[0] == R.drawable.chat_to_input_xml ) {
					switchRes[0] = R.drawable.chat_to_list_xml;
				}else {
					switchRes[0] = R.drawable.chat_to_input_xml;
				}
				int oldRes = switchRes[1];
				View oldView = chatActivity.findViewById( oldRes );
				oldView.setVisibility( View.GONE );
				if( switchRes[1] == R.id.chat_input ) {
					switchRes[1] = R.id.chat_menu;
				}else {
					switchRes[1] = R.id.chat_input;
				}
				int newRes = switchRes[1];
				View newView = chatActivity.findViewById( newRes );
				newView.setVisibility( View.VISIBLE );

				switchInputBtn.setImageResource( switchRes[0] );
				chatInputLayout.startAnimation( transOut );
			}
		} );
		switchInputBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chatInputLayout.startAnimation( transIn );
			}
		} );
		
		// Order matters: showInputMenu runs last, so the menu panel ends visible and the input
		// hidden, as switchRes[1] assumes.
		showInputMsg();
		showInputMenu();
		
	}
	
	public void showInputMsg2() {
		ImageView chooseUserImage = (ImageView) chatActivity.findViewById( R.id.choose_user_btn );
		chooseUserImage.setVisibility( View.VISIBLE );
		
		View switchInputDivider = 
				(View)chatActivity.findViewById( R.id.switch_input_divider );
		switchInputDivider.setVisibility( View.VISIBLE );
		
		View inputMsgView = chatActivity.findViewById( R.id.chat_input );
		inputMsgView.setVisibility( View.VISIBLE );
		chatActivity.findViewById( R.id.chat_menu ).setVisibility( View.GONE );
		
		chooseUserImage.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent( chatActivity, CSchoolUserListActivity.class );
				// The user list screen is started with request code 5, and its result comes back
				// to chatActivity's onActivityResult.
				chatActivity.startActivityForResult(intent, 5);
			}
		} );
	}
	
	public void hideBoth() {
		View inputMsgView = chatActivity.findViewById( R.id.chat_input );
		inputMsgView.setVisibility( View.GONE );
		View inputMenuView = chatActivity.findViewById( R.id.chat_menu );
		inputMenuView.setVisibility( View.GONE );
	}
	
}
