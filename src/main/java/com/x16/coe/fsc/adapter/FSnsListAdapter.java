/*
 * Binds each social-feed message in a list to a recycled row view and wires that row's praise,
 * comment, delete, profile and attachment actions. getView reads the message, queries the praise
 * state and comment list through Scheduler commands, and filters the comments by the current
 * user's linkmen. It then picks one of four bodies by msgType: plain text, an image grid, a
 * disk-file card or a web-page card. Commenting goes through popupWindow, which records the row's
 * screen bottom in itemScreenY. popupInputMethodWindow later reads that value in a delayed message
 * so the list can scroll the row above the input box.
 */
package com.x16.coe.fsc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailDiskFileActivity;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.FSnsLinkmanMsgActivity;
import com.x16.coe.fsc.activity.FSnsMyMsgActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsCommentListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraiseGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsMsgDelCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsPraiseDelCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsPraisePostCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.DateUtils;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.view.InputDialog;
import com.x16.coe.fsc.view.InputEditText;
import com.x16.coe.fsc.view.SnsCmtDelDialog;
import com.x16.coe.fsc.view.SnsImgGridView;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSnsCommentVO;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsPraiseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FSnsListAdapter extends BaseAdapter {
	private Context mContext;
	private List<FscSnsMsgVO> list;
	/**
	 * The signed-in user, read once when the adapter is built; ownership checks, the praise lookup
	 * and the web-link userId rewrite all compare against its id.
	 */
	private FscUserVO fscUserVO = FscApp.instance.getMaUser();
	private ImgHandler imageLoader;
	private ListView listView;
	/**
	 * Screen Y of the bottom edge of the row being commented on. It is written by popupWindow and
	 * read 500 ms later by the runnable in popupInputMethodWindow.
	 */
	private int itemScreenY = 0;
	/**
	 * Chooses where a portrait or name tap leads in onClickListener: 0, 1 or any other value.
	 */
	private int type = 0;
	
	public FSnsListAdapter(Context mContext, List<FscSnsMsgVO> list, int type, ListView listView) {
		this.mContext = mContext;
		this.list = list;
		this.type = type;
		this.listView = listView;
		
		this.imageLoader = new ImgHandler(mContext, R.drawable.img_default);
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
		// Views are recycled, so every visible property below is set on each call, even when the
		// value does not change. Otherwise a row would keep the state of the message it showed
		// before.
		final FscSnsMsgVO snsMsgVO = list.get(position);
		ItemViewCache viewCache;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.find_sns_item, null);
			viewCache = new ItemViewCache();
			viewCache.portrait = (ImageView) convertView.findViewById(R.id.f_sns_item_portrait);
			viewCache.name = (TextView) convertView.findViewById(R.id.f_sns_item_name);
			viewCache.tip = (TextView) convertView.findViewById(R.id.f_sns_item_tip);
			viewCache.content = (TextView) convertView.findViewById(R.id.f_sns_item_content);
			viewCache.date = (TextView) convertView.findViewById(R.id.f_sns_item_date);
			viewCache.source = (TextView) convertView.findViewById(R.id.f_sns_item_source);
			viewCache.del = (TextView) convertView.findViewById(R.id.f_sns_item_del);
			viewCache.praiseText = (TextView) convertView.findViewById(R.id.sns_praise_text);
			viewCache.praiseContainer = (LinearLayout) convertView.findViewById(R.id.sns_praise_layout);
			viewCache.replyContainer = (LinearLayout) convertView.findViewById(R.id.sns_reply_container);
			viewCache.cmtList = (ListView) convertView.findViewById(R.id.sns_cmt_list);
			viewCache.commentImg = (ImageView) convertView.findViewById(R.id.f_sns_item_comment);
			viewCache.praiseImg = (ImageView) convertView.findViewById(R.id.f_sns_item_praise);
			viewCache.divider = convertView.findViewById(R.id.sns_reply_divider);
			viewCache.imgView = (SnsImgGridView) convertView.findViewById(R.id.f_sns_item_img_view);
			viewCache.diskFileContainer = (LinearLayout) convertView.findViewById(R.id.f_sns_disk_file_view);
			viewCache.diskFileImg = (ImageView) convertView.findViewById(R.id.f_sns_disk_file_image);
			viewCache.diskFileTitle = (TextView) convertView.findViewById(R.id.f_sns_disk_file_title);
			viewCache.webViewContainer = (LinearLayout) convertView.findViewById(R.id.f_sns_web_view_view);
			viewCache.webViewImg = (ImageView) convertView.findViewById(R.id.f_sns_web_view_image);
			viewCache.webViewTitle = (TextView) convertView.findViewById(R.id.f_sns_web_view_title);
			
			// The holder is kept as the view's tag so a recycled convertView skips all the
			// findViewById lookups.
			convertView.setTag(viewCache);
		} else {
			viewCache = (ItemViewCache) convertView.getTag();
		}
		
		final ItemViewCache viewCache1 = viewCache;
		
		// Praise
		viewCache.praiseImg.setImageResource(R.drawable.sns_praise2);
		// The praise state is read locally for each bind, and a dataStatus of 1 counts as praised.
		// The result is stored as a Boolean tag, which the click listener reads back.
		FscSnsPraiseVO snsPraiseVO = (FscSnsPraiseVO) Scheduler.schedule(new LcFscSnsPraiseGetCmd(snsMsgVO.getId(), fscUserVO.getId()));
		if(snsPraiseVO != null && snsPraiseVO.getDataStatus().intValue() == 1) {
			viewCache.praiseImg.setImageResource(R.drawable.sns_praise_check);
			viewCache.praiseImg.setTag(true);
		} else {
			viewCache.praiseImg.setTag(false);
		}
		viewCache.praiseImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Boolean isPraise = (Boolean)viewCache1.praiseImg.getTag();
				// The icon and tag flip at once after the post or delete command is scheduled,
				// without waiting for any result. The next bind re-reads the state from the local
				// query.
				if(isPraise) {
					Scheduler.schedule(new FscSnsPraiseDelCmd(snsMsgVO.getId()));
					viewCache1.praiseImg.setImageResource(R.drawable.sns_praise2);
				} else {
					Scheduler.schedule(new FscSnsPraisePostCmd(snsMsgVO.getId()));
					viewCache1.praiseImg.setImageResource(R.drawable.sns_praise_check);
				}
				viewCache1.praiseImg.setTag(!isPraise);
			}
		});
		
		// Comment
		viewCache.commentImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An id of 0 tells popupWindow that this is a top-level comment on the message,
				// not a reply to a user.
				popupWindow(v, snsMsgVO, 0l);
			}
		});
		
		final Long createdBy = snsMsgVO.getCreatedBy();
		// For the user's own message, the user's own portrait and name are shown and the delete
		// link is enabled. Otherwise the author is looked up among the linkmen. An unknown author
		// gets the stub image and an empty name.
		if(createdBy.equals(fscUserVO.getId())) {
			imageLoader.displayMyPortrait(viewCache.portrait);
			viewCache.name.setText(fscUserVO.getName());
			viewCache.del.setVisibility(View.VISIBLE);
			viewCache.del.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog dialog = new AlertDialog(mContext, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
					dialog.setContentResId(R.string.confirm_del);
					dialog.setConfirmClick(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Only the delete command is scheduled here; this adapter's list is
							// not changed.
							Scheduler.schedule(new FscSnsMsgDelCmd(snsMsgVO.getId()));
						}
					});
					
					dialog.show();
				}
			});
		} else {
			FscLinkmanVO linkmanVO = BbiUtils.getFscLinkman(createdBy);
			if(linkmanVO != null) {
				imageLoader.displayImage(linkmanVO.getPortrait(), viewCache.portrait);
				viewCache.name.setText(linkmanVO.getName());
			} else {
				viewCache.portrait.setImageResource(R.drawable.stub);
				viewCache.name.setText("");
			}
			
			viewCache.del.setVisibility(View.GONE);
		}
		
		viewCache.portrait.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				onClickListener(createdBy);
			}
		});
		
		viewCache.name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				onClickListener(createdBy);
			}
		});
		
		viewCache.content.setText(snsMsgVO.getMsg());
		viewCache.date.setText(DateUtils.getTimeRecorderMsg(snsMsgVO.getCreatedDate()));
		
		// Source values other than these two leave the source view's visibility as it was.
		if(snsMsgVO.getSource().equals("RRT")) {
			viewCache.source.setVisibility(View.GONE);
		} else if(snsMsgVO.getSource().equals("SINA")){
			viewCache.source.setText(R.string.sns_source_sina);
			viewCache.source.setVisibility(View.VISIBLE);
		}
		
		boolean showPraise = false;
		if(snsMsgVO.getPraiseCount() > 0) {
			showPraise = true;
			viewCache.praiseContainer.setVisibility(View.VISIBLE);
			// The count is shown followed by a fixed Chinese suffix, so 3 shows as "3个赞".
			viewCache.praiseText.setText(snsMsgVO.getPraiseCount() + "个赞");
		} else {
			viewCache.praiseContainer.setVisibility(View.GONE);
		}
		
		// The result is copied into an ArrayList (greenDAO answers an empty query with an
		// immutable list) and filtered in place through the iterator. The same list is passed to
		// the comment adapter, so click positions match it.
		final ArrayList<FscSnsCommentVO> commentVOList = new ArrayList<FscSnsCommentVO>((List<FscSnsCommentVO>) Scheduler.schedule(new LcFscSnsCommentListCmd(snsMsgVO.getId())));
		
		// Keep own comments and those of active linkmen only
		Iterator<FscSnsCommentVO> iter = commentVOList.iterator();   
        while(iter.hasNext()){  
        	FscSnsCommentVO vo = iter.next();  
            if(!vo.getFromUser().equals(fscUserVO.getId())) {
            	FscLinkmanVO linkman = BbiUtils.getFscLinkman(vo.getFromUser());
            	if(linkman == null || linkman.getStatus().intValue() != 1) {
            		iter.remove(); 
            	}
            }  
        }  
		
		boolean showComment = false;
		// Only when at least one comment survives the filter is the nested list given an adapter,
		// sized and wired. This is also the only path that calls setListViewBasedOnChildren, so
		// the list it sizes is never empty.
		if(!commentVOList.isEmpty()) {
			showComment = true;
			viewCache.cmtList.setVisibility(View.VISIBLE);
			viewCache.cmtList.setAdapter(new FSnsCmtListAdapter(mContext, commentVOList));
			setListViewBasedOnChildren(viewCache.cmtList);
			
			viewCache.cmtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					FscSnsCommentVO commentVO = commentVOList.get(position);
					// Tapping your own comment offers to delete it. Tapping anyone else's opens a
					// reply box addressed to that comment's author.
					if(fscUserVO.getId().equals(commentVO.getFromUser())) {
						SnsCmtDelDialog dialog = new SnsCmtDelDialog(mContext, R.style.NoTitleDialog, commentVO);
						dialog.show();
					} else {
						popupWindow(view, snsMsgVO, commentVO.getFromUser());
					}
					
				}
			});
		} else {
			viewCache.cmtList.setVisibility(View.GONE);
		}
		
		// The reply area shows when there are praises, comments or both. The divider between them
		// shows only when both are present.
		if(!showPraise && !showComment) {
			viewCache.replyContainer.setVisibility(View.GONE);
		} else {
			viewCache.replyContainer.setVisibility(View.VISIBLE);
		}
		
		if(showPraise && showComment) {
			viewCache.divider.setVisibility(View.VISIBLE);
		} else {
			viewCache.divider.setVisibility(View.GONE);
		}
		
		// Both attachment containers are hidden first, so a recycled row never keeps a card from
		// the message it showed before.
		viewCache.diskFileContainer.setVisibility(View.GONE);
		viewCache.webViewContainer.setVisibility(View.GONE);
		if(snsMsgVO.getMsgType().intValue() == 2) {
			viewCache.imgView.setVisibility(View.VISIBLE);
			viewCache.diskFileContainer.setVisibility(View.GONE);
			viewCache.webViewContainer.setVisibility(View.GONE);
			
			viewCache.tip.setVisibility(View.GONE);
			// resPath holds comma-separated image paths. The grid gets them as they are, while the
			// viewer gets them with a "thumbnail/" prefix, so "a.jpg,b.jpg" opens as
			// ["thumbnail/a.jpg", "thumbnail/b.jpg"].
			final List<String> imgPathList = Arrays.asList(snsMsgVO.getResPath().split(","));
			viewCache.imgView.setAdapter(new FSnsImgListAdapter(mContext, imgPathList));
			final List<String> imgList = new ArrayList<String>();
			for(String imgPath : imgPathList) {
				imgList.add("thumbnail/" + imgPath);
			}
			
			viewCache.imgView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(mContext, ImgShowActivity.class);
					// The cast holds because imgList was created as an ArrayList.
					intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgList);
					intent.putExtra("selectIndex", position);
					intent.putExtra("showMenu", false);
					mContext.startActivity(intent);
				}
			});

		} else if(snsMsgVO.getMsgType().intValue() == 3) {
			viewCache.imgView.setVisibility(View.GONE);
			viewCache.diskFileContainer.setVisibility(View.VISIBLE);
			viewCache.webViewContainer.setVisibility(View.GONE);
			
			viewCache.tip.setVisibility(View.VISIBLE);
			viewCache.tip.setText(R.string.sns_item_tip_disk_file);
			final JSONObject json;
			try {
				// For disk-file messages, msg is a JSON object and its "msg" field replaces the
				// raw text set earlier. If parsing fails, only a stack trace is printed and the
				// row keeps the raw JSON text.
				json = new JSONObject(snsMsgVO.getMsg());
				
				String msg = json.getString("msg");
				String fileName = json.getString("fileName");
				String fileType = json.getString("fileType").toLowerCase();
				Long fileSize = json.getLong("fileSize");
				String filePath = json.getString("filePath");
				
				viewCache.content.setText(msg);
				
				// Shorten long file names to "first8...last4.ext"
				String tempStr = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
				// The new name uses the lowercased fileType as its extension. For example,
				// "homework_assignment_final.docx" has a 25-character stem, so it becomes
				// "homework...inal.docx". Stems of 12 characters or fewer are left unchanged.
				if(tempStr.length() > 12) {
					fileName = tempStr.substring(0, 8) + "..." + tempStr.substring(tempStr.length() - 4) + "." + fileType;
				}
				

				BigDecimal filesize = new BigDecimal(fileSize);
				BigDecimal megabyte = new BigDecimal(1024 * 1024);
				// Sizes are divided with scale 2, rounding up. For example, 1572864 bytes gives
				// 1.5, which is over 1, so it shows "1.5MB". 512000 bytes gives 0.49, so it is
				// recomputed as 500.0 and shows "500.0KB". Exactly 1048576 bytes gives 1.0, which
				// is not over 1, so it shows "1024.0KB".
				float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
						.floatValue();
				String fileSizeStr = "";
				if (returnValue > 1) {
					fileSizeStr = returnValue + "MB";
				} else {
					BigDecimal kilobyte = new BigDecimal(1024);
					returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
							.floatValue();
					fileSizeStr = returnValue + "KB";
				}
				
				viewCache.diskFileTitle.setText(fileName);
				
				// For image file types, the file itself is loaded as the thumbnail; any other type
				// gets an icon chosen by ImageUtils from the type.
				if(fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpe") || fileType.equals("jpeg")) {
					imageLoader.displayImage(filePath, viewCache.diskFileImg);
				} else {
					ImageUtils.displayFileImage(fileType, viewCache.diskFileImg);
				}
				final String s = fileSizeStr;
				viewCache.diskFileContainer.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, DetailDiskFileActivity.class);
						try {
							// Values are re-read from the JSON on click. fileSize is passed as a
							// long, as DetailDiskFileActivity reads it, and the formatted size
							// travels separately.
							intent.putExtra("fileId", json.getLong("fileId"));
							intent.putExtra("fileName", json.getString("fileName"));
							intent.putExtra("fileType", json.getString("fileType"));
							intent.putExtra("fileSize", json.getLong("fileSize"));
							intent.putExtra("fileSizeStr", s);
							intent.putExtra("filePath", json.getString("filePath"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						mContext.startActivity(intent);		
					}
				});
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else if(snsMsgVO.getMsgType().intValue() == 4) {
			viewCache.imgView.setVisibility(View.GONE);
			viewCache.diskFileContainer.setVisibility(View.GONE);
			viewCache.webViewContainer.setVisibility(View.VISIBLE);
			
			viewCache.tip.setVisibility(View.VISIBLE);
			viewCache.tip.setText(R.string.sns_item_tip_web_view);
			try {
				// Web-page messages carry a JSON object with msg, url, title and imgPath. A parse
				// failure only prints the stack trace, leaving the raw text and an unwired card.
				JSONObject json = new JSONObject(snsMsgVO.getMsg());
				
				String msg = json.getString("msg");
				String urlStr = json.getString("url");
				final String title = json.getString("title");
				final String imgPath = json.getString("imgPath");
				
				viewCache.content.setText(msg);
				viewCache.webViewTitle.setText(title);
				imageLoader.displayImage(imgPath, viewCache.webViewImg);
				
				// Replace the userId parameter with the current user's id
				if(urlStr.contains("?userId=")) {
					urlStr = urlStr.substring(0, urlStr.lastIndexOf("?userId=") + "?userId=".length()) + fscUserVO.getId();
				}
				
				final String url = urlStr;
				viewCache.webViewContainer.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Utils.openWebPaper(mContext, title, url, imgPath);
					}
				});
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			// Messages of any other type show text only; the two containers were already hidden
			// above.
			viewCache.imgView.setVisibility(View.GONE);
			viewCache.tip.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * Gives a nested ListView the full height of its rows, so all comments show inside the feed
	 * row. Each row is built and measured with unspecified size. The heights are summed and a
	 * divider is added between each pair of rows, and the width is set to the widest row. For
	 * example, three 40px rows with a 2px divider give 120 + 2 × 2 = 124px.
	 */
	public void setListViewBasedOnChildren(ListView listView) {  
	    ListAdapter listAdapter = listView.getAdapter();  
	    if (listAdapter == null) {  
	        return;  
	    }  
	      
	    int totalHeight = 0;
	    int maxWidth = 0;
	    for (int i = 0; i < listAdapter.getCount(); i++) {  
	        View listItem = listAdapter.getView(i,null,listView);  
	        listItem.measure(0, 0);  
	        totalHeight += listItem.getMeasuredHeight();
	        int width = listItem.getMeasuredWidth();
	        if(width > maxWidth) {
	        	maxWidth = width;
	        }
	    }  
	      
	    ViewGroup.LayoutParams params = listView.getLayoutParams();  
	    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
	    params.width = maxWidth;
	    listView.setLayoutParams(params);
	} 
	
	/**
	 * A fromUserId of 0 means a comment on the message itself. Any other id means a reply to that
	 * user, which also puts that linkman's name in the input hint.
	 */
	private void popupWindow(View view, FscSnsMsgVO snsMsgVO, Long fromUserId) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_input, null);
        
        RelativeLayout itemView = null;
        if(fromUserId != 0) {
        	// From a comment row, the enclosing feed row is four parents up. From the comment
        	// icon, it is three parents up. Both walks depend on the nesting in the row layouts
        	// and cast the result to RelativeLayout.
        	itemView = (RelativeLayout)view.getParent().getParent().getParent().getParent();
        	FscLinkmanVO linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(fromUserId));
            
            InputEditText inputEditText = (InputEditText)popupView.findViewById(R.id.msg_input_text);
            inputEditText.setHint("回复" + linkmanVO.getName() + ":");
        } else {
        	itemView = (RelativeLayout)view.getParent().getParent().getParent();
        }
        
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        // The row's on-screen bottom edge is saved for the delayed scroll message sent from
        // popupInputMethodWindow.
        itemScreenY = location[1] + itemView.getHeight();
        
        InputDialog mPopupWindow = new InputDialog(popupView, mContext, snsMsgVO, fromUserId);
        
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
                (Bitmap) null));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Activity ac = (Activity) mContext;
        View bottomView = (View)ac.findViewById(R.id.f_sns_bottom);
        location = new int[2];
        bottomView.getLocationOnScreen(location);
        int inputHeight = Util.DensityUtil.dip2px(mContext, 50);
        // The input popup is placed 50dp above the top of the activity's f_sns_bottom view. This
        // requires mContext to be an Activity whose layout contains that view.
        mPopupWindow.showAtLocation(listView, Gravity.TOP, 0, location[1] - inputHeight);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        
        // Other components are told that a comment box has opened before the delayed scroll
        // request is queued.
        MsgDispater.dispatchMsg("FSC_SNS_MSG_OPEM_CMT");
        popupInputMethodWindow(popupView);
	}
	
	private void popupInputMethodWindow(final View popupView) {
		Handler handler = new Handler();
        // The 500 ms delay gives the shown popup time to be laid out before its height is read.
        // That height is sent as inputY together with itemScreenY, so a receiver can scroll the
        // commented row clear of the input box.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
            	int[] location = new int[2];
            	popupView.getLocationOnScreen(location);
            	
            	Map<String, Object> params = new HashMap<String, Object>();
            	params.put("inputY", popupView.getHeight());
            	params.put("itemScreenY", itemScreenY);
            	MsgDispater.dispatchMsg("FSC_SNS_MSG_LIST_SCROLL", params);
            }

        }, 500);
	}
	
	private void onClickListener(Long createdBy) {
		
		Intent intent = null;
		// Type 0 always opens the personal-information screen, whoever the author is. Type 1 opens
		// the friend detail for the author's id. Any other type opens the user's own message list
		// when the author is the user, and otherwise that linkman's message list.
		if(type == 0) {
			intent = new Intent(mContext, PersonalInformationActivity.class);
		} else if(type == 1) {
			intent = new Intent(mContext, DetailFriendActivity.class);
			intent.putExtra("id", createdBy);
		} else {
			if(!createdBy.equals(fscUserVO.getId())) {
				intent = new Intent(mContext, FSnsLinkmanMsgActivity.class);
				intent.putExtra("linkmanId", createdBy);
			} else {
				intent = new Intent(mContext, FSnsMyMsgActivity.class);
			}
		}
		
		mContext.startActivity(intent);
	}
	
	/**
	 * View holder for one feed row, created once per inflated view and stored as its tag.
	 */
	private class ItemViewCache {
	    public ImageView portrait, commentImg, praiseImg;
	    public TextView name, tip, content, date, source, del, praiseText;
	    public LinearLayout praiseContainer;
	    public LinearLayout replyContainer;
	    public LinearLayout diskFileContainer, webViewContainer;
	    public ImageView diskFileImg, webViewImg;
	    public TextView diskFileTitle, webViewTitle;
	    public ListView cmtList;
	    public View divider;
	    public SnsImgGridView imgView;
	  }

}
