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
import com.x16.coe.fsc.adapter.DiskFileListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileListCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFileListCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件列表Activity
 */
public class FDiskFileFolderActivity extends BaseCloseActivity {

    private DiskFileListAdapter sortAdapter;
    private ListView sortListView;
    private LinearLayout diskFileMoveConsole;
    private TextView cancleTv;
    private TextView commitTv;
    // 本地已有的文件, 按ID索引
    private Map<Long, Object> dataListMap = new HashMap<Long, Object>();
    private List<FscDiskFileVO> sourceDataList = new ArrayList<FscDiskFileVO>();
    // 当前列表的父ID
    private Long parentId;
    /**
     * Counts the levels opened below the starting folder. When it is above 0, row 0 of the list is
     * the ".." entry.
     */
    private int depth = 0;
    private ProgressDialog progress;
    private ArrayList<String> folderIdList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_disk_file_list);
        Intent intent = getIntent();
        // A missing extra gives 0. getParentId treats a parentId of 0 as the root, so 0 ends the
        // ancestor walk.
        parentId = intent.getLongExtra("parentId", 0L);
        folderIdList = intent.getStringArrayListExtra("folderIdList");
        initViews();
        progress = new ProgressDialog(this);
        progress.setMessage("加载中...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        Scheduler.schedule(new FscDiskFileListCmd(parentId));
    }

    @Override
    protected void initHandler() {
        BaseHandler diskFileListHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    List<FscDiskFileVO> updateList = (List<FscDiskFileVO>) msg.obj;
                    for (FscDiskFileVO diskFileVO : updateList) {
                        // A server entry is added only if its id is not already loaded locally and
                        // its data status is not 0. Entries with status 0 are dropped.
                        if (!FDiskFileFolderActivity.this.dataListMap.containsKey(diskFileVO.getId())) {
                            if (diskFileVO.getDataStatus() != 0) {
                                FDiskFileFolderActivity.this.sourceDataList.add(diskFileVO);
                            }
                        }
                    }
                    // Passes false because a ".." row added by the local load may already head the
                    // list, and a second one must not be added.
                    sortDiskFile(false);
                    FDiskFileFolderActivity.this.sortAdapter.notifyDataSetChanged();
                }
                progress.dismiss();
            }
        };
        super.addHandler("FSC_DISK_FILE_LIST", diskFileListHandler);
    }

    // 初始化控件
    private void initViews() {
        sortListView = (ListView) findViewById(R.id.disk_file_list);
        diskFileMoveConsole = (LinearLayout) findViewById(R.id.disk_file_move_console);
        cancleTv = (TextView) findViewById(R.id.disk_file_move_cancle);
        commitTv = (TextView) findViewById(R.id.disk_file_move_commit);
        diskFileMoveConsole.setVisibility(View.VISIBLE);

        List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler
                .schedule(new LcFscDiskFileListCmd(parentId));
        for (FscDiskFileVO diskFileVO : diskFileVOList) {
            dataListMap.put(diskFileVO.getId(), diskFileVO);
        }
        sourceDataList.addAll(diskFileVOList);
        sortDiskFile(true);
        this.sortAdapter = new DiskFileListAdapter(this, sourceDataList, null, R.layout.fsc_disk_file_item);
        // 设置适配器
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FscDiskFileVO diskFileVO = FDiskFileFolderActivity.this.sourceDataList.get(position);
                // 父文件夹
                if (FDiskFileFolderActivity.this.depth != 0 && position == 0) {
                    parentId = diskFileVO.getParentId();
                    FDiskFileFolderActivity.this.depth--;
                    sourceDataList.clear();
                    List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler
                            .schedule(new LcFscDiskFileListCmd(parentId));
                    sourceDataList.addAll(diskFileVOList);
                    sortDiskFile(true);
                    sortAdapter.notifyDataSetChanged();
                } else if (diskFileVO.getFileId() == 0) { // 文件夹才可以点进入
                    parentId = diskFileVO.getId();
                    FDiskFileFolderActivity.this.depth++;
                    progress = new ProgressDialog(FDiskFileFolderActivity.this);
                    progress.setMessage("加载中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    // The server request is asynchronous. The local list is shown at once, and
                    // server results are merged later by the FSC_DISK_FILE_LIST handler.
                    Scheduler.schedule(new FscDiskFileListCmd(diskFileVO.getId()));
                    sourceDataList.clear();
                    List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler
                            .schedule(new LcFscDiskFileListCmd(diskFileVO.getId()));
                    sourceDataList.addAll(diskFileVOList);
                    sortDiskFile(true);
                    sortAdapter.notifyDataSetChanged();
                }
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FDiskFileFolderActivity.this.finish();
            }
        });
        commitTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The target folder plus all its ancestors. If the chain is 9 → 7 → 5, the map
                // holds {7, 5, 9}, so moving folder 5 into 9 is refused.
                Map<Long, Object> parentIdMap = getParentId(parentId);
                parentIdMap.put(parentId, parentId);

                Boolean found = false;
                for (String folderId : folderIdList) {
                    // The ids in folderIdList arrive as strings. A non-numeric id makes
                    // Long.parseLong throw NumberFormatException.
                    if (parentIdMap.containsKey(Long.parseLong(folderId))) {
                        Toast.makeText(FDiskFileFolderActivity.this, "不能将文件移动到自身或其子目录下", Toast.LENGTH_SHORT).show();
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    // 通知更新目录
                    MsgDispater.dispatchMsg("FSC_DISK_FILE_PATCH", parentId);
                }
                // The activity closes whether or not the move was sent.
                FDiskFileFolderActivity.this.finish();
            }
        });
    }

    /**
     * Rebuilds sourceDataList with folders only, so files are dropped. When showParent is set at
     * depth above 0, a ".." row copied from the current folder's record is placed first.
     */
    private void sortDiskFile(Boolean showParent) {
        List<FscDiskFileVO> diskFolderVOs = new ArrayList<FscDiskFileVO>();
        for (FscDiskFileVO diskFileVO : sourceDataList) {
            if (diskFileVO.getFileId() == 0) {
                diskFolderVOs.add(diskFileVO);
            }
        }
        sourceDataList.clear();
        if (this.depth != 0 && showParent) {
            FscDiskFileVO diskFileVO = (FscDiskFileVO) Scheduler
                    .schedule(new LcFscDiskFileGetCmd(parentId, false));
            // 返回上一级的".."项
            FscDiskFileVO fileVO = new FscDiskFileVO();
            // The ".." row takes its parentId and fileId from the current folder. This is why
            // clicking it leads to that folder's parent.
            fileVO.setIsParent(diskFileVO.getIsParent());
            fileVO.setParentId(diskFileVO.getParentId());
            fileVO.setFileId(diskFileVO.getFileId());
            fileVO.setFileName("..");
            fileVO.setFileType(diskFileVO.getFileType());
            sourceDataList.add(fileVO);
        }
        sourceDataList.addAll(diskFolderVOs);
    }

    // 收集指定目录的所有上级目录ID
    private Map<Long, Object> getParentId(Long id) {
        Map<Long, Object> parentIdMap = new HashMap<Long, Object>();
        FscDiskFileVO diskFileVO = (FscDiskFileVO) Scheduler
                .schedule(new LcFscDiskFileGetCmd(id, false));
        if (diskFileVO != null && diskFileVO.getParentId() != 0) {
            parentIdMap.put(diskFileVO.getParentId(), diskFileVO.getParentId());
            parentIdMap.putAll(getParentId(diskFileVO.getParentId()));
        }
        return parentIdMap;
    }

    public void update() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
