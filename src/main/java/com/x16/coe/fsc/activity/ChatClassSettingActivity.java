/*
 * Settings screen for a class chat session. initView reads the session id from the intent, loads
 * the session and its class members, then fills a grid of member heads and a settings list. The
 * settings list holds a pin toggle, a do-not-disturb toggle and a clear-history row. Every setting
 * callback changes the shared sessionVO field, saves it with LcFscSessionPatchCmd, and broadcasts
 * it through MsgDispater so other screens can update. sessionVO must be loaded before
 * getSettingItemList runs, because building the rows reads its current values.
 */
package com.x16.coe.fsc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassRecorderDeleteCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPatchCmd;
import com.x16.coe.fsc.comps.toggle.togglebutton.ToggleButton;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.utils.ListViewUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.List;

public class ChatClassSettingActivity extends BaseCloseActivity{
	private GridView gridView;
    private ListView  settingListView;
    private ClassUserHeadListAdapter classUserHeadListAdapter;
    private ListViewAdapter listViewAdapter;

    /**
     * This list backs the settings adapter and is also read by the click listener. Its positions
     * therefore include the divider and line rows, not just the real settings.
     */
    private List<ListViewItemModel> sourceDateList = new ArrayList<ListViewItemModel>();
    /**
     * Loaded once in initView. The toggle and clear callbacks change this same object in place
     * before patching it, so later patches carry every earlier change too.
     */
    private FscSessionVO sessionVO = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_chat_setting);
        initView();
    }

    /**
     * This screen handles no messages, so the hook is left empty.
     */
    @Override
    protected void initHandler() {

    }

    private void initView(){
    	gridView = (GridView) findViewById(R.id.class_chat_user_gridview);
        settingListView = (ListView)findViewById(R.id.class_chat_setting_list);

        // If the extra is absent, 0 is used as the session id.
        Long sessionId = getIntent().getLongExtra("sessionId", 0L);

        sessionVO = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(sessionId));

        // Members are looked up by the session's msId, not by its id. The list is final so the
        // grid click listener can capture it.
        final List<FscClassUserVO> fscClassUserVOList = (List<FscClassUserVO>) Scheduler.syncSchedule(new LcFscClassUserListCmd(sessionVO.getMsId()));

        // The display models are built from the member list in the same order, so a grid position
        // indexes both lists.
        List<ClassUserModel> userItemList = getUserItemList(fscClassUserVOList);
    	classUserHeadListAdapter = new ClassUserHeadListAdapter(this, userItemList);
        gridView.setAdapter(classUserHeadListAdapter);
        // This is called after setAdapter, so the helper sees the adapter's items.
        ListViewUtils.setGridViewBasedOnChildren(gridView, 10);
        gridView.setFocusable(false);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile of the tapped member using the original value object, not the
                // display model.
                enterDetailInformation(fscClassUserVOList.get(position));
            }
        });
        
        // The rows are added before the adapter is created. The adapter keeps this list, so any
        // later change to sourceDateList would need the adapter to be notified.
        sourceDateList.addAll(getSettingItemList());
        listViewAdapter = new ListViewAdapter(this, sourceDateList);
        settingListView.setAdapter(listViewAdapter);
        ListViewUtils.setListViewBasedOnChildren(settingListView, 0);
        settingListView.setFocusable(false);

        // Each setting row may carry its own click handler
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ListViewItemModel listViewItemModel = sourceDateList.get(position);
				AdapterView.OnItemClickListener itemClickListener = listViewItemModel.getItemClickListener();
				if(itemClickListener != null){
					itemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
    }
    
    private  List<ClassUserModel> getUserItemList(List<FscClassUserVO> linkmanList){
    	List<ClassUserModel>  list = new ArrayList<ClassUserModel>();
    	for(FscClassUserVO fscUserVO : linkmanList) {
    		ClassUserModel classUserModel = new ClassUserModel();
    		classUserModel.portrait = fscUserVO.getPortrait(); 
    		classUserModel.name = fscUserVO.getName();
    		list.add(classUserModel);
    	}
    	return list;
    }
    
    /**
     * Rows are added in a fixed order: divider, pin toggle, line, do-not-disturb toggle, line,
     * divider, clear history. So the clear row sits at position 6. Only the clear row gets an item
     * click listener, so taps on the other rows are ignored by the list listener.
     */
    private List<ListViewItemModel> getSettingItemList(){
    	List<ListViewItemModel> list = new ArrayList<ListViewItemModel>();
    	
    	list.add(ListViewItemModel.dividerModel);
    	ListViewItemModel itemModel = new ListViewItemModel();
        itemModel.setModelType(3);
        itemModel.setTitle(getString(R.string.top_chat));
        // A null stickie is treated as off; only the value 1 shows the toggle as on.
        itemModel.setButtonChecked(sessionVO.getStickie() != null && sessionVO.getStickie().intValue() == 1);
        itemModel.setOnToggleChangedListener(new ToggleButton.OnToggleChanged() {
			public void onToggle(boolean on) {

				// Both branches store 1 or 0 and then patch the whole session. The broadcast goes
				// out after the patch returns, so listeners receive the saved value.
				if(on){
	                sessionVO.setStickie(1);
					Scheduler.syncSchedule(new LcFscSessionPatchCmd(sessionVO));
				}else{
					sessionVO.setStickie(0);
					Scheduler.syncSchedule(new LcFscSessionPatchCmd(sessionVO));
				}
				MsgDispater.dispatchMsg("FSC_SESSION_STICKIE_CODE", sessionVO);
			}
		});
        list.add(itemModel);
        list.add(ListViewItemModel.lineModel);
    	
        ListViewItemModel doNotDisturbModel = new ListViewItemModel();
        doNotDisturbModel.setModelType(3);
        doNotDisturbModel.setTitle(getString(R.string.no_disturbing));
        // The same null-means-off rule applies to doNotDisturb.
        doNotDisturbModel.setButtonChecked(sessionVO.getDoNotDisturb() != null && sessionVO.getDoNotDisturb().intValue() == 1);
        doNotDisturbModel.setOnToggleChangedListener(new ToggleButton.OnToggleChanged() {
			public void onToggle(boolean on) {
				if(on){
					sessionVO.setDoNotDisturb(1);
					Scheduler.syncSchedule(new LcFscSessionPatchCmd(sessionVO));
				}else{
					sessionVO.setDoNotDisturb(0);
					Scheduler.syncSchedule(new LcFscSessionPatchCmd(sessionVO));
				}
				// This uses its own message code, so listeners can tell a do-not-disturb change
				// apart from a pin change.
				MsgDispater.dispatchMsg("FSC_SESSION_DISTURB_CODE", sessionVO);
			}
		});
        list.add(doNotDisturbModel);
        list.add(ListViewItemModel.lineModel);
    	
        list.add(ListViewItemModel.dividerModel);
        ListViewItemModel clearRecordModel = new ListViewItemModel();
        clearRecordModel.setModelType(2);
        clearRecordModel.setTitle(getString(R.string.empty_chat_record));
        clearRecordModel.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Nothing is deleted until the user confirms. Cancelling the dialog leaves both
				// the records and the session unchanged.
				AlertDialog dialog = new AlertDialog(ChatClassSettingActivity.this, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
				dialog.setContentResId(R.string.confirm_clear);
				dialog.setConfirmClick(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Records are deleted by getSessionId() rather than getId(), with the flag
						// set to false.
						Scheduler.syncSchedule(new LcFscChatClassRecorderDeleteCmd(sessionVO.getSessionId(), false));
						// The session's last-message preview is blanked and saved before the
						// broadcasts. First comes a session patch message carrying sessionVO, then
						// a bare clear message for the open chat.
						sessionVO.setLastMsg("");
						Scheduler.syncSchedule(new LcFscSessionPatchCmd(sessionVO));
						MsgDispater.dispatchMsg("FSC_SESSION_PATCH_CODE", sessionVO);
						MsgDispater.dispatchMsg("CHAT_RECORDER_CLEAR");
					}
				});
				dialog.show();
			}
		});
        list.add(clearRecordModel);
    	
    	return list;
    }
    
    private void enterDetailInformation(FscClassUserVO fscClassUserVO){
    	// The member is wrapped with the "NON_FRIEND_APPLY" key before navigation, and the detail
    	// screen decides what to show from that model.
    	NoFriendModel noFriendModel = NoFriendModel.getModel("NON_FRIEND_APPLY", fscClassUserVO);

        Utils.navDetailInformation(ChatClassSettingActivity.this, noFriendModel);
    }
    
    private class ClassUserHeadListAdapter extends BaseAdapter {

        private Context mContext;

        private List<ClassUserModel> list;

        private ImgHandler imageLoader;

        private RelativeLayout.LayoutParams layoutParams;

        public ClassUserHeadListAdapter(Context context, List<ClassUserModel> list){
            mContext = context;

            this.list = list;

            imageLoader = new ImgHandler(context);

            // The 60dp size is converted to pixels once. The single LayoutParams instance is then
            // applied to every newly inflated portrait, so all heads share one square size.
            int wh = Util.DensityUtil.dip2px(context, 60f);
            layoutParams = new RelativeLayout.LayoutParams(wh, wh);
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
            ClassUserModel model = list.get(position);

            ClassUserHeadListAdapter.ItemViewCache viewCache = null;

            // Only new rows are inflated and sized. Recycled rows keep their cached views and
            // already have the layout params.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.class_chat_setting_user_item, null);
                viewCache = new ClassUserHeadListAdapter.ItemViewCache();
                viewCache.portrait = (ImageView) convertView
                        .findViewById(R.id.class_chat_setting_user_portrait);
                viewCache.name = (TextView) convertView
                        .findViewById(R.id.class_chat_setting_user_name);

                viewCache.portrait.setLayoutParams(layoutParams);

                convertView.setTag(viewCache);
            } else {
                viewCache = (ClassUserHeadListAdapter.ItemViewCache) convertView.getTag();
            }


            // The portrait is requested on every bind, including recycled rows, so a reused view
            // is given the current member's image.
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
     * Its fields are private, but the outer class and the adapter can still set and read them
     * because all are nested in the same top-level class.
     */
    private class ClassUserModel{
    	private String portrait;
    	private String name;
    }
    
}
