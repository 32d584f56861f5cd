/*
 * Lets the user browse disk folders and pick one file, either to hand back to the calling screen
 * or to open in a posting screen. Each folder is shown first from the local cache through a
 * synchronous command, while an asynchronous list command is scheduled. Its reply arrives through
 * the FSC_DISK_FILE_LIST handler, which appends entries not yet shown. parentId and depth track
 * the folder on screen and are read both by that handler's filter and by sortDiskFile, so they
 * must change before either runs. sourceDataList is the adapter's backing list, so it is changed
 * in place and then followed by notifyDataSetChanged.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.DiskFileListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileListCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFileListCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendDiskFileActivity extends BaseCloseActivity {

    private ListView listView;
    private ProgressDialog progress;
    private DiskFileListAdapter fileListAdapter;
    /**
     * True (the default) hands the chosen file back to the caller with setResult; false opens
     * FSnsDiskFilePostActivity instead.
     */
    private boolean isSendDiskFile;

    //存储原始文件列表
    private Map<Long, Object> dataListMap = new HashMap<Long, Object>();
    //存储显示的文件列表
    private List<FscDiskFileVO> sourceDataList = new ArrayList<FscDiskFileVO>();

    /**
     * Id of the folder on screen, 0 when the intent gives none; a list reply's entries must carry
     * this parentId to be shown.
     */
    private Long parentId;

    /**
     * Levels below the starting folder; while above 0 the list starts with a ".." row that leads
     * one level up.
     */
    private int depth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_disk_file_list);
        Intent intent = this.getIntent();
        parentId = intent.getLongExtra("parentId", 0L);
        isSendDiskFile = intent.getBooleanExtra("isSendDiskFile", true);

        // Cached entries are loaded before the dialog and the remote request, so the list is
        // filled while the reply is pending.
        initViews();

        progress = new ProgressDialog(this);
        progress.setMessage("加载中...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        // The reply is handled by the FSC_DISK_FILE_LIST handler, which also dismisses this
        // dialog.
        Scheduler.schedule(new FscDiskFileListCmd(parentId));
    }

    @Override
    protected void initHandler() {
        BaseHandler diskFileListHandler = new BaseHandler(this){

            @Override
            public void handleMessage(Message msg) {
                // Entries whose id is in dataListMap, whose dataStatus is 0 or whose parentId is
                // not the folder on screen are skipped; the rest are appended. The dialog is
                // dismissed even when msg.obj is null.
                if (msg.obj != null) {
                    List<FscDiskFileVO> updateList = (List<FscDiskFileVO>) msg.obj;
                    for (FscDiskFileVO diskFileVO : updateList) {
                        if (!dataListMap.containsKey(diskFileVO.getId()) && parentId.equals(diskFileVO.getParentId())) {
                            //状态为0的不添加到列表
                            if (diskFileVO.getDataStatus().intValue() != 0) {
                                sourceDataList.add(diskFileVO);
                            }
                        }
                    }
                    // With addParent false no new ".." row is built; an existing one has fileId 0
                    // and is first among the folders, so it stays at the top.
                    sortDiskFile(false);
                    fileListAdapter.notifyDataSetChanged();
                }
                progress.dismiss();
            }
        };
        super.addHandler("FSC_DISK_FILE_LIST", diskFileListHandler);
    }

    /**
     * dataListMap holds exactly the entries of the folder on screen, so the list handler can tell
     * known entries from new ones.
     */
    private void rememberShown(List<FscDiskFileVO> diskFileVOList) {
        dataListMap.clear();
        for (FscDiskFileVO diskFileVO : diskFileVOList) {
            dataListMap.put(diskFileVO.getId(), diskFileVO);
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.disk_file_list);

        // Synchronous local lookup; the result is iterated directly, so the command is expected to
        // return a list, possibly empty.
        List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler.syncSchedule(new LcFscDiskFileListCmd(parentId));
        rememberShown(diskFileVOList);

        sourceDataList.addAll(diskFileVOList);
        sortDiskFile(true);

        fileListAdapter = new DiskFileListAdapter(this, sourceDataList, null, R.layout.fsc_disk_file_item);
        listView.setAdapter(fileListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes sourceDataList, which the adapter shows in the same order, so
                // row 0 below the top level is the ".." row.
                final FscDiskFileVO diskFileVO = sourceDataList.get(position);
                //如果不是最上层的话，点击第一个条无论是否文件夹，都是返回上一层
                if (depth != 0 && position == 0) {
                    //返回上一层
                    parentId = diskFileVO.getParentId();
                    // Going up uses only the local cache, with no remote request; parentId came
                    // from the ".." row, which holds the parent of the folder that was on screen.
                    depth--;
                    sourceDataList.clear();

                    //查找本地是否有缓存
                    List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler.syncSchedule(new LcFscDiskFileListCmd(parentId));
                    rememberShown(diskFileVOList);
                    sourceDataList.addAll(diskFileVOList);

                    sortDiskFile(true);
                    fileListAdapter.notifyDataSetChanged();
                } else if (diskFileVO.getFileId() == 0L) {//如果点击项是文件夹的话，进入文件夹

                    // parentId and depth change before sortDiskFile(true), which reads both to
                    // build the ".." row, and before the reply arrives, so the handler accepts the
                    // new folder's entries.
                    parentId = diskFileVO.getId();
                    depth++;

                    // A new dialog replaces the field, so the handler's dismiss closes this one.
                    progress = new ProgressDialog(SendDiskFileActivity.this);
                    progress.setMessage("加载中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();

                    Scheduler.schedule(new FscDiskFileListCmd(diskFileVO.getId()));
                    // Clearing drops the old folder's rows, including any ".." row;
                    // sortDiskFile(true) builds a fresh one because depth is now at least 1.
                    sourceDataList.clear();
                    List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler.syncSchedule(new LcFscDiskFileListCmd(diskFileVO.getId()));
                    rememberShown(diskFileVOList);
                    sourceDataList.addAll(diskFileVOList);

                    sortDiskFile(true);
                    fileListAdapter.notifyDataSetChanged();
                } else {
                    if (isSendDiskFile) {
                        AlertDialog dialog = new AlertDialog(SendDiskFileActivity.this, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
                        dialog.setContentResId(R.string.confirm_send);
                        dialog.setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SendDiskFileActivity.this, ChatActivity.class);
                                intent.putExtra("diskId", diskFileVO.getId());
                                intent.putExtra("parentId", diskFileVO.getParentId());
                                intent.putExtra("fileId", diskFileVO.getFileId());
                                intent.putExtra("fileName", diskFileVO.getFileName());
                                intent.putExtra("filePath", diskFileVO.getFilePath());
                                intent.putExtra("fileSize", diskFileVO.getFileSize());
                                intent.putExtra("fileType", diskFileVO.getFileType());
                                // Result code 2 and these extras are what the caller reads; the
                                // activity closes only after the user confirms.
                                setResult(2, intent);
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        Intent intent = new Intent(SendDiskFileActivity.this, FSnsDiskFilePostActivity.class);
                        intent.putExtra("fileId", diskFileVO.getFileId());
                        intent.putExtra("fileName", diskFileVO.getFileName());
                        intent.putExtra("fileType", diskFileVO.getFileType());
                        intent.putExtra("fileSize", diskFileVO.getFileSize());
                        intent.putExtra("filePath", diskFileVO.getFilePath());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 文件排序，文件夹在前，文件在后，并进行分组
     */
    private void sortDiskFile(Boolean addParent) {
        // Splits by fileId, where 0 marks a folder, keeping the order within each group: [f1, D1,
        // f2, D2] becomes [D1, D2, f1, f2].
        List<FscDiskFileVO> diskFolderVOs = new ArrayList<FscDiskFileVO>();
        List<FscDiskFileVO> diskFileVOs = new ArrayList<FscDiskFileVO>();
        for (FscDiskFileVO diskFileVO : sourceDataList) {
            if (diskFileVO.getFileId() == 0L) {
                diskFolderVOs.add(diskFileVO);
            } else {
                diskFileVOs.add(diskFileVO);
            }
        }
        sourceDataList.clear();
        if (depth != 0 && addParent) {
            // Fetches the record of the folder on screen (id parentId) from the local store; the
            // ".." row copies its parentId, so clicking the row moves one level up. The row gets
            // no id of its own.
            FscDiskFileVO diskFileVO = (FscDiskFileVO) Scheduler.syncSchedule(new LcFscDiskFileGetCmd(parentId, false));
            FscDiskFileVO fileVO = new FscDiskFileVO();
            fileVO.setIsParent(diskFileVO.getIsParent());
            fileVO.setParentId(diskFileVO.getParentId());
            fileVO.setFileId(0L);
            fileVO.setFileName("..");
            fileVO.setFileType(diskFileVO.getFileType());
            sourceDataList.add(fileVO);
        }
        sourceDataList.addAll(diskFolderVOs);
        sourceDataList.addAll(diskFileVOs);
    }

    public void update() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
