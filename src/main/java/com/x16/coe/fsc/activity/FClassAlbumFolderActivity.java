package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ClassAlbumListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassAlbumGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassAlbumListCmd;
import com.x16.coe.fsc.cmd.rs.FscClassAlbumListCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Folder picker for moving album items. Commit dispatches the chosen parentId unless a moved
 * folder is the target itself or one of its ancestors.
 */
public class FClassAlbumFolderActivity extends BaseCloseActivity {
	
	private ProgressDialog progress;
	
	private LinearLayout diskFileMoveConsole;
	private TextView cancleTv;
	private TextView commitTv;
	
	/**
	 * Ids already loaded from the local list for the starting folder. Remote entries with these
	 * ids are skipped so they are not added twice.
	 */
	private Map<Long, Object> dataListMap = new HashMap<Long, Object>();
	private List<FscClassAlbumVO> sourceDataList = new ArrayList<FscClassAlbumVO>();
	private ListView sortListView;
	private ClassAlbumListAdapter sortAdapter;
	
	private Long parentId;
	private Long classId;
	
	private ArrayList<String> folderIdList;
	
	/**
	 * Levels below the starting folder. At depth > 0, row 0 is the ".." entry.
	 */
	private int depth = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fsc_disk_file_list);
        
        Intent intent = super.getIntent();
        parentId = intent.getLongExtra("parentId", 0L);
		folderIdList = intent.getStringArrayListExtra("folderIdList");
		classId = super.getIntent().getLongExtra("classId", 0L);
        
        initViews();
        
        progress = new ProgressDialog(this);
    	progress.setMessage("\u52a0\u8f7d\u4e2d...");
    	progress.setCanceledOnTouchOutside(false);
    	progress.show();
    	
		Scheduler.schedule(new FscClassAlbumListCmd(classId));
    }

	@SuppressWarnings("unchecked")
	@Override
	protected void initHandler() {
		BaseHandler classAlbumListHandler = new BaseHandler(this) {
			@Override
			public void handleMessage(Message msg) {
				List<FscClassAlbumVO> list = (List<FscClassAlbumVO>) msg.obj;
				
				// Entries with dataStatus 0 and ones already present are skipped.
				for (FscClassAlbumVO diskFileVO : list) {
					if (!dataListMap.containsKey(diskFileVO.getId())
							&& diskFileVO.getDataStatus() != 0){
						sourceDataList.add(diskFileVO);
					}
				}
				
				// A batch of exactly 100 is taken as a full page, so another request is sent.
				// Sorting and dismissing the dialog wait for a shorter batch.
				if (list.size() == 100){
					Scheduler.schedule(new FscClassAlbumListCmd(classId));
				} else {
					sortClassAlbum(false);
		        	
		        	sortAdapter.notifyDataSetChanged();
		    		progress.dismiss();
				}
			}
			
		};
		super.addHandler("FSC_CLASS_ALBUM_LIST", classAlbumListHandler);
	}
	
	
	@SuppressWarnings("unchecked")
	private void initViews() {
		sortListView = (ListView) super.findViewById(R.id.disk_file_list);
		diskFileMoveConsole = (LinearLayout) super.findViewById(R.id.disk_file_move_console);
		cancleTv = (TextView) super.findViewById(R.id.disk_file_move_cancle);
		commitTv = (TextView) super.findViewById(R.id.disk_file_move_commit); 
		
		diskFileMoveConsole.setVisibility(View.VISIBLE);
		
		List<FscClassAlbumVO> parentList = (List<FscClassAlbumVO>)Scheduler.schedule(
				new LcFscClassAlbumListCmd(classId, parentId));
		for (FscClassAlbumVO diskFileVO : parentList) {
			dataListMap.put(diskFileVO.getId(), diskFileVO);
		}
    	sourceDataList.addAll(parentList);
		sortClassAlbum(true);
		sortAdapter = new ClassAlbumListAdapter(this, sourceDataList, 
				null, R.layout.fsc_disk_file_item);
		sortListView.setAdapter(sortAdapter);
		
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FscClassAlbumVO diskFileVO = sourceDataList.get(position);
				
				// Row 0 is ".." here; its parentId is the folder containing the current one, so
				// tapping it goes up one level.
				if (depth != 0 && position == 0) {
					parentId = diskFileVO.getParentId();
					depth--;
					
					sourceDataList.clear();
					sourceDataList.addAll((List<FscClassAlbumVO>)Scheduler.schedule(
							new LcFscClassAlbumListCmd(classId, parentId)));
					sortClassAlbum(true);
					
					sortAdapter.notifyDataSetChanged();
				} else if (diskFileVO.getFileId() == 0) {
					parentId = diskFileVO.getId();
					depth++;
					
					sourceDataList.clear();
					sourceDataList.addAll((List<FscClassAlbumVO>)Scheduler.schedule(
							new LcFscClassAlbumListCmd(classId, parentId)));
					sortClassAlbum(true);
					
					sortAdapter.notifyDataSetChanged();
				}
			}
		});
		
		cancleTv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		commitTv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The set holds every ancestor of the target, plus the target itself. For example,
				// with chain 9 -> 7 -> 5 -> 0, target 9 gives {9, 7, 5}, so moving folder 5 is
				// refused.
				Map<Long, Object> parentIdmap = getParentId(parentId);
				parentIdmap.put(parentId, parentId);
				Boolean SUCCESS = true;
				OUT_FOR:
				for (String folderId : folderIdList) {
					if (parentIdmap.containsKey(Long.parseLong(folderId))) {
						Toast.makeText(FClassAlbumFolderActivity.this, 
								"\u4e0d\u80fd\u5c06\u6587\u4ef6\u79fb\u52a8\u5230\u81ea\u8eab\u6216\u5176\u5b50\u76ee\u5f55\u4e0b", Toast.LENGTH_SHORT).show();
						SUCCESS = false;
						break OUT_FOR;
					}
				}
				if (SUCCESS)
					MsgDispater.dispatchMsg("FSC_CLASS_ALBUM_PATCH", parentId);
				 
				// Closes whether or not the move was accepted.
				finish();
			}
		});
	}
	
	/**
	 * Keeps only folders (fileId 0) and drops files. When isBack is true below the start level, a
	 * ".." row copied from the current folder's record is put first.
	 */
	private void sortClassAlbum(Boolean isBack) {
		List<FscClassAlbumVO> folderList = new ArrayList<FscClassAlbumVO>();
		for (FscClassAlbumVO diskVO : sourceDataList){
			if (diskVO.getFileId() == 0L){
				folderList.add(diskVO);
			}
		}
		
		sourceDataList.clear();
		
		if (depth != 0 && isBack){
			FscClassAlbumVO classAlbumVO = (FscClassAlbumVO)Scheduler.schedule(
					new LcFscClassAlbumGetCmd(parentId));
			
			FscClassAlbumVO diskFileVO = new FscClassAlbumVO();
			diskFileVO.setIsParent(classAlbumVO.getIsParent());
			diskFileVO.setParentId(classAlbumVO.getParentId());
			diskFileVO.setFileId(classAlbumVO.getFileId());
			diskFileVO.setFileName("..");
			diskFileVO.setFileType(classAlbumVO.getFileType());
			sourceDataList.add(diskFileVO);
		}
		
		sourceDataList.addAll(folderList);
	}
	
	
	/**
	 * Walks up parent links recursively, stopping at parentId 0 or a missing record. The root id 0
	 * is never added.
	 */
	private Map<Long, Object> getParentId(Long parentId){
		Map<Long, Object> map = new HashMap<Long, Object>();
		FscClassAlbumVO diskFileVO = (FscClassAlbumVO)Scheduler.schedule(
				new LcFscClassAlbumGetCmd(parentId));
		if (diskFileVO != null && diskFileVO.getParentId() != 0L){
			map.put(diskFileVO.getParentId(), diskFileVO.getParentId());
			map.putAll(getParentId(diskFileVO.getParentId()));
		}
		return map;
	}
	
    @Override
	public void onDestroy() {
		super.onDestroy();
	}


}
