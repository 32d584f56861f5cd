/*
 * Lets the user pick a chat member and returns that member's name to the screen that opened it.
 * onCreate loads the session named by the "sessionId" extra and then builds the list. initView
 * branches on the session type: 2 lists group linkmen and 4 lists class users, each fetched by the
 * session's msId. Each branch converts its value objects to ReplyUserModel in order for display.
 * Its click listener reads the original list at the same position, sets result code 4 with a
 * "name" extra, and finishes.
 */
package com.x16.coe.fsc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupLinkmanListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.List;

public class ChatReplyUserActivity extends BaseCloseActivity{
	
	private ListView userListView;
    private ReplyUserListAdapter replyUserListAdapter;
    /**
     * Loaded in onCreate before initView, which reads its type and msId.
     */
    private FscSessionVO sessionVO = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_reply_user_list);
        // If the extra is absent, 0 is used as the session id.
        Long sessionId = getIntent().getLongExtra("sessionId", 0L);
        sessionVO = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(sessionId));
        
        initView();
    }

    /**
     * This screen handles no messages, so the hook is left empty.
     */
    @Override
    protected void initHandler() {

    }

    private void initView(){
    	userListView = (ListView)findViewById(R.id.chat_reply_user_list);
    	// This stays null when the type is neither 2 nor 4. In that case no adapter or click
    	// listener is set and the list shows nothing.
    	List<ReplyUserModel> userItemList = null; 
    	// With type 2, the members come from the group linkman command keyed by msId.
    	if(sessionVO.getType().intValue() == 2){
    		final List<FscLinkmanVO> fscLinkmanVOList = (List<FscLinkmanVO>) Scheduler.syncSchedule(new LcFscChatGroupLinkmanListCmd(sessionVO.getMsId()));
    		userItemList = groupUserItemList(fscLinkmanVOList);
    		replyUserListAdapter = new ReplyUserListAdapter(this, userItemList);
            userListView.setAdapter(replyUserListAdapter);
            userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                    // The position indexes the same element the row shows, because
                    // groupUserItemList keeps the input order.
                    FscLinkmanVO linkmanVO = fscLinkmanVOList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("name", linkmanVO.getName());
                    // Only the display name goes back, under "name", with result code 4, and the
                    // caller has to match both. Finishing right away delivers the result.
                    ChatReplyUserActivity.this.setResult(4, intent);
                    ChatReplyUserActivity.this.finish();
                }
            });
    	}else if(sessionVO.getType().intValue() == 4){
    		// With type 4, the members come from the class user command, also keyed by msId.
    		final List<FscClassUserVO> fscClassUserVOList = (List<FscClassUserVO>) Scheduler.syncSchedule(new LcFscClassUserListCmd(sessionVO.getMsId()));
    		userItemList = classUserItemList(fscClassUserVOList);
    		replyUserListAdapter = new ReplyUserListAdapter(this, userItemList);
            userListView.setAdapter(replyUserListAdapter);
            userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                    FscClassUserVO classUserVO = fscClassUserVOList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("name", classUserVO.getName());
                    // The result is identical to the type 2 branch, so the caller does not need to
                    // know which kind of session it was.
                    ChatReplyUserActivity.this.setResult(4, intent);
                    ChatReplyUserActivity.this.finish();
                }
            });
    	}
    }
    
    /**
     * Creates one display model per linkman, in input order; an empty input gives an empty list.
     * It only reads the portrait and the name.
     */
    private  List<ReplyUserModel> groupUserItemList(List<FscLinkmanVO> linkmanList){
    	List<ReplyUserModel>  list = new ArrayList<ReplyUserModel>();
    	for(FscLinkmanVO fscUserVO : linkmanList) {
    		ReplyUserModel replyUserModel = new ReplyUserModel();
    		replyUserModel.portrait = fscUserVO.getPortrait(); 
    		replyUserModel.name = fscUserVO.getName();
    		list.add(replyUserModel);
    	}
    	return list;
    }
    
    /**
     * Works the same as groupUserItemList but takes class user value objects.
     */
    private  List<ReplyUserModel> classUserItemList(List<FscClassUserVO> linkmanList){
    	List<ReplyUserModel>  list = new ArrayList<ReplyUserModel>();
    	for(FscClassUserVO fscUserVO : linkmanList) {
    		ReplyUserModel replyUserModel = new ReplyUserModel();
    		replyUserModel.portrait = fscUserVO.getPortrait(); 
    		replyUserModel.name = fscUserVO.getName();
    		list.add(replyUserModel);
    	}
    	return list;
    }
    
    /**
     * Shows each member's portrait and name. It keeps the list reference it was given, so position
     * lookups match the list built in initView.
     */
    private class ReplyUserListAdapter extends BaseAdapter {

        private Context mContext;

        private List<ReplyUserModel> list;

        private ImgHandler imageLoader;

        public ReplyUserListAdapter(Context context, List<ReplyUserModel> list){
            mContext = context;

            this.list = list;

            // Each adapter makes its own ImgHandler from the activity context and uses it to load
            // every portrait.
            imageLoader = new ImgHandler(context);
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ReplyUserModel model = list.get(position);

            ReplyUserListAdapter.ItemViewCache viewCache = null;

            // New rows are inflated once and their child views are cached in the tag. Recycled
            // rows reuse the cached references.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.chat_reply_user_item, null);
                viewCache = new ReplyUserListAdapter.ItemViewCache();
                viewCache.portrait = (ImageView) convertView
                        .findViewById(R.id.chat_reply_user_portrait);
                viewCache.name = (TextView) convertView
                        .findViewById(R.id.chat_reply_user_name);
                convertView.setTag(viewCache);
            } else {
                viewCache = (ReplyUserListAdapter.ItemViewCache) convertView.getTag();
            }


            // The portrait is requested on every bind, so a recycled row is given the current
            // member's image.
            imageLoader.displayImage(model.portrait, viewCache.portrait);

            viewCache.name.setText(model.name);

            return convertView;
        }


        private class ItemViewCache {
            public TextView name;
            public ImageView portrait;
        }

    }
    
    /**
     * Its fields are private but still set by the converter methods and read by the adapter,
     * because all are nested in the same top-level class.
     */
    private class ReplyUserModel{
    	private String portrait;
    	private String name;
    }
    
}
