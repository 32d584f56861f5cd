/*
 * Lists the current user's classes without duplicates and opens a class-specific screen on tap.
 * The list comes from the parent, teacher or dean profile, checked in that order, and is empty for
 * any other role. The opType extra picks the destination: 1 the class album, 2 a live screen, 3
 * the class group chat, and anything else the class user list.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.FscClassListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FClassListActivity extends BaseCloseActivity {

	private FscClassListAdapter adapter;
	private List<FscClassVO> sourceDataList = new ArrayList<FscClassVO>();
	private ListView resultListView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_class);
        
        int opType = super.getIntent().getIntExtra("opType", 0);
        
        List<FscClassVO> list = null;
        if (userVO.isParents()){
        	list = userVO.getParentsVO().getClassList();
        } else if (userVO.isTeacher()){
        	list = userVO.getTeacherVO().getClassList();
        } else if (userVO.isDean()){
        	list = userVO.getDeanVO().getClassList();
        } else {
        	list = new ArrayList<FscClassVO>();
        }
        
        // Keeps only the first entry per class id, so a class listed twice in the profile shows
        // once and positions match the adapter's rows.
        Set<Long> fscClassMap = new HashSet<Long>();
        for(FscClassVO fscClassVO : list) {
    		if (!fscClassMap.contains(fscClassVO.getId())){
    			fscClassMap.add(fscClassVO.getId());
    			sourceDataList.add(fscClassVO);
    		}
    	}
		
		// Only the album mode changes the title; other modes keep the layout's default.
		if (opType == 1){
			getSupportActionBar().setTitle("\u73ed\u7ea7\u76f8\u518c");
		}
		
		adapter = new FscClassListAdapter(this, sourceDataList, opType);
		resultListView = (ListView) super.findViewById(R.id.ma_class_list);
        resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener((parent, view, position, id) -> {
			FscClassVO maClassVO = sourceDataList.get(position);		
			
			Intent intent = null;
			if (opType == 1){
				intent = new Intent(this, FClassAlbumActivity.class);
			} else if (opType == 2){
				// Teachers open PushLiveActivity, everyone else LiveActivity.
				if (userVO.isTeacher()){
					intent = new Intent(this, PushLiveActivity.class);
				}else{
					intent = new Intent(this, LiveActivity.class);
				}
			} else if (opType == 3){
				// Uses the value Scheduler.schedule returns; the group chat id is "CLASS-"
				// followed by the session id.
				FscChatClassSessionVO classStudentVO = (FscChatClassSessionVO)Scheduler.schedule(
						new LcFscChatClassSessionGetCmd(maClassVO.getId(), 1));
				if (classStudentVO != null){
					RongIM.getInstance().startConversation(FClassListActivity.this, 
							Conversation.ConversationType.GROUP, "CLASS-"+classStudentVO.getId(), classStudentVO.getName());
				} else {
					Toast.makeText(FClassListActivity.this, "\u6570\u636e\u5f02\u5e38,\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458", Toast.LENGTH_SHORT).show();
				}
				
				// This branch closes the list whether or not the session was found, and returns
				// before the classId intent below is built.
				FClassListActivity.this.finish();
				return;
			} else {
				intent = new Intent(this, CClassUserListActivity.class);
			}
			
			// FClassAlbumActivity reads this same "classId" extra, defaulting to 0 if it is
			// absent.
			intent.putExtra("classId", maClassVO.getId());
			startActivity(intent);
		});
	}

}
