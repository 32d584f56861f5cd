/*
 * Lets the user browse external storage as a list, step into folders and back out, and upload one
 * chosen file to the disk folder whose id arrives in the intent as parentId. Navigation state is
 * localPath plus depth, and sourceDataList is refilled and re-sorted on every move before the
 * adapter is told to redraw. Upload is a chain of handlers: confirming a file starts
 * VideoCompressor on pathList, the FSC_VIDEO_COMPRESS handler checks the size limit, asks for a
 * file ID by MD5 and builds diskFileVO, the FSC_QN_FILE_GET handler fills in the ID and posts it,
 * and the FSC_DISK_FILE_POST handler reports the result and closes the screen.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.FLocalFileListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscDiskFilePostCmd;
import com.x16.coe.fsc.cmd.rs.FscQnFileGetCmd;
import com.x16.coe.fsc.compressor.VideoCompressor;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 文件选择Activity
 */
public class FDiskFileUploadActivity extends BaseCloseActivity {

    private FLocalFileListAdapter fileListAdapter;
    private ListView listView;
    /**
     * Target folder id from the intent, 0 when the extra is absent.
     */
    private Long parentId;
    private List<File> sourceDataList = new ArrayList<File>();
    /**
     * Created by the compress handler and completed with its file ID by the FSC_QN_FILE_GET
     * handler, so both handlers share it.
     */
    private FscDiskFileVO diskFileVO;
    private ProgressDialog progress;
    /**
     * Path of the listed folder; descending appends "/" plus the folder name and ascending cuts at
     * the last "/", so "/sd/Music" returns to "/sd".
     */
    private String localPath = "";
    /**
     * Folder levels below the storage root; while it is nonzero, row 0 is the placeholder parent
     * entry.
     */
    private int depth = 0;
    /**
     * Cleared and refilled with exactly one path per upload, which the compress handler reads back
     * at index 0.
     */
    private List<String> pathList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_local_file_list);
        parentId = getIntent().getLongExtra("parentId", 0L);
        // 获取sdcard的文件夹
        File sdCardDir = Environment.getExternalStorageDirectory();
        // 初始化列表，点击的时候会刷新listFile
        File[] files = sdCardDir.listFiles();
        localPath = sdCardDir.getPath();
        // listFiles returns null for an unreadable folder, which leaves the list empty instead of
        // throwing.
        if (files != null) {
            sourceDataList.addAll(Arrays.asList(files));
        }
        sortLocalFile();
        // 初始化控件
        this.listView = (ListView) findViewById(R.id.local_file_list);
        // 初始化适配器
        this.fileListAdapter = new FLocalFileListAdapter(this, sourceDataList);
        // 设置适配器
        this.listView.setAdapter(fileListAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At depth above 0, position 0 holds the placeholder File(""), so the parent check
                // must run before isDirectory.
                File file = sourceDataList.get(position);
                // 父文件夹
                if (FDiskFileUploadActivity.this.depth != 0 && position == 0) {
                    // Depth drops before sortLocalFile so that the placeholder row is left out
                    // once the root is reached again.
                    FDiskFileUploadActivity.this.depth --;
                    localPath = localPath.substring(0, localPath.lastIndexOf("/"));
                    sourceDataList.clear();
                    File[] parentFiles = new File(localPath).listFiles();
                    if (parentFiles != null) {
                        sourceDataList.addAll(Arrays.asList(parentFiles));
                    }
                    sortLocalFile();
                    // The list is changed in place, so the adapter is told to redraw.
                    FDiskFileUploadActivity.this.fileListAdapter.notifyDataSetChanged();
                } else if (file.isDirectory()) {
                    // Depth rises before sortLocalFile so that the new listing gets the parent row
                    // at position 0.
                    FDiskFileUploadActivity.this.depth ++;
                    localPath += "/" + file.getName();
                    sourceDataList.clear();
                    File[] childFiles = new File(localPath).listFiles();
                    if (childFiles != null) {
                        sourceDataList.addAll(Arrays.asList(childFiles));
                    }
                    sortLocalFile();
                    FDiskFileUploadActivity.this.fileListAdapter.notifyDataSetChanged();
                } else {
                    // Any row that is neither the parent entry nor a folder is treated as a file
                    // and must be confirmed before upload.
                    AlertDialog alertDialog = new AlertDialog(FDiskFileUploadActivity.this, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
                    alertDialog.setContentResId(R.string.confirm_upload);
                    alertDialog.setConfirmClick(v -> {
                        // The dialog cannot be closed by touching outside it; the compress,
                        // failure and post handlers dismiss it later.
                        progress = new ProgressDialog(FDiskFileUploadActivity.this);
                        progress.setMessage("文件检测中,请稍候...");
                        progress.setCanceledOnTouchOutside(false);
                        progress.show();
                        // 记录文件路径
                        pathList.clear();
                        pathList.add(file.getAbsolutePath());
                        VideoCompressor vc = new VideoCompressor(FDiskFileUploadActivity.this, pathList);
                        // 压缩视频文件
                        vc.compressFile();
                    });
                    alertDialog.show();

                }
            }
        });
    }

    /**
     * Splits the list into folders then files, keeping listFiles order within each group, and puts
     * the parent placeholder first when below the root; at depth 1, [a.txt, Docs, b.mp4] becomes
     * ["", Docs, a.txt, b.mp4].
     */
    private void sortLocalFile() {
        List<File> diskFolderVOs = new ArrayList<File>();
        List<File> diskFileVOs = new ArrayList<File>();
        for (File file : sourceDataList) {
            if (file.isDirectory()) {
                diskFolderVOs.add(file);
            } else {
                diskFileVOs.add(file);
            }
        }
        sourceDataList.clear();
        if (this.depth != 0) {
            sourceDataList.add(new File(""));
        }
        sourceDataList.addAll(diskFolderVOs);
        sourceDataList.addAll(diskFileVOs);
    }

    @Override
    protected void initHandler() {

        // msg.obj carries the file ID as text; Long.parseLong throws if it is not a number.
        BaseHandler qnFileGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                String fileIdStr = (String) msg.obj;
                diskFileVO.setFileId(Long.parseLong(fileIdStr));
                Scheduler.nowSchedule(new FscDiskFilePostCmd(diskFileVO, true, "DISK_FILE_FILE_UPLOAD"));
            }
        };
        super.addHandler("FSC_QN_FILE_GET", qnFileGetHandler);

        BaseHandler diskFilePostHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Only an exact "SUCCESS" shows the toast and asks other screens to refresh; on
                // every result the dialog closes and the activity finishes.
                if (msg.obj != null && msg.obj.toString().equals("SUCCESS")) {
                    Toast.makeText(FDiskFileUploadActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    // 通知更新目录
                    MsgDispater.dispatchMsg("FSC_DISK_FILE_PATCH");
                }
                progress.dismiss();
                FDiskFileUploadActivity.this.finish();
            }
        };
        super.addHandler("FSC_DISK_FILE_POST", diskFilePostHandler);

        // 压缩视频文件handler
        BaseHandler videoCompressHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // what 1 reports progress or completion; any other value is taken as a compression
                // error.
                if (msg.what == 1) {
                    // 获取文件索引号
                    int index = (Integer) ((Map) msg.obj).get("index");
                    // 表示已经压缩完成，否则正在压缩第 index个文件
                    if (index > pathList.size()) {
                        // With one path, an index of 1 means still compressing and 2 means done.
                        String path = pathList.get(0);
                        String fileName;
                        // The configured limit is in megabytes and raised to at least 10; a
                        // setting of "5" becomes 10.0, so the cap is 10485760 bytes and a 12 MB
                        // file is refused.
                        Double uploadLimit = Double.parseDouble(userVO.getSystemConfigVO().getUploadLimit());
                        if (uploadLimit < 10)
                            uploadLimit = 10.0;
                        File file = new File(path);
                        // A missing file skips the size check and goes on to upload.
                        if (file.exists() && file.length() > uploadLimit * 1024 * 1024) {
                            // 大于此文件取消上传
                            progress.dismiss();
                            msg.obj = "超过单个文件上传最大限制" + uploadLimit + "M";
                            super.failed(msg);
                        } else {
                            progress.setMessage("文件上传中,请勿触碰返回键...");
                            // 获取当前文件的md5
                            fileName = FileUtils.getFileMd5(path);
                            // 发送md5到服务器获取文件ID
                            Scheduler.schedule(new FscQnFileGetCmd(fileName));
                            // 修改文件名为文件md5值
                            if (path.contains(".")) {
                                // The extension is taken from the last dot in the path, so
                                // "/sd/v.mp4" yields ".mp4" and the name becomes the MD5 plus
                                // ".mp4".
                                String fileType = path.substring(path.lastIndexOf("."));
                                fileName += fileType;
                            }
                            diskFileVO = new FscDiskFileVO();
                            diskFileVO.setParentId(parentId);
                            diskFileVO.setFilePath(path);
                            diskFileVO.setFileName(fileName);
                            diskFileVO.setFileSize(file.length());
                        }
                    } else {
                        // Reports before completion only update the dialog text.
                        progress.setMessage("正在压缩视频文件...");
                    }
                } else {
                    // The dialog is closed before the failure message is passed on, so the screen
                    // is not left blocked.
                    progress.dismiss();
                    msg.obj = "视频压缩出错";
                    super.failed(msg);
                }
            }
        };
        super.addHandler("FSC_VIDEO_COMPRESS", videoCompressHandler);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
