/*
 * Shows one network-disk file passed in through intent extras, lets the user open or download it,
 * and offers to save it to their own disk. Images go on to ImgShowActivity and videos to
 * FVideoPlayerActivity; other types get an icon, a name, a size and a download button.
 * DownloadManager saves the download into the public Download directory at the same path as the
 * file field. Once that download's id completes, the onComplete receiver switches the button to
 * opening the file. Favourite status is read first from the local store. On a miss, a server
 * lookup is scheduled, and the FSC_DISK_FILE_GET handler either marks the file saved or arms the
 * favourite button, whose post result is handled by FSC_DISK_FILE_POST.
 */
package com.x16.coe.fsc.activity;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileGetCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFileGetCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFileListCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFilePostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.io.File;
import java.util.ArrayList;

/**
 *  网盘文件详情界面
 */
public class DetailDiskFileActivity extends BaseCloseActivity {

    private LinearLayout diskFileContent;
    private ImageView fileImageViewIv, fileImageIv;
    private TextView fileNameTv, fileSizeTv, downloadTv;
    private TextView favoriteTv;

    private File file;

    /**
     * This also marks whether onComplete is still registered, which onDestroy relies on.
     */
    private long downloadId = -1; // 当前下载任务ID，-1表示无

    private Long fileId;
    private String fileName;
    private String fileType;
    private Long fileSize;
    private String fileSizeStr;
    private String filePath;

    private ImgHandler imageLoader; // 图片加载器

    private ProgressDialog progress; // 加载动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detail_disk_file);

        Intent intent = getIntent();

        // A missing fileId extra reads as 0. A fileId of -2 changes how the download URL is built
        // below.
        fileId = intent.getLongExtra("fileId", 0);
        fileName = intent.getStringExtra("fileName");
        // Lower-casing makes the extension checks in initView case-insensitive, so JPG and jpg
        // both go to the image viewer. The extra must be present.
        fileType = intent.getStringExtra("fileType").toLowerCase();
        fileSize = intent.getLongExtra("fileSize", 0);
        fileSizeStr = intent.getStringExtra("fileSizeStr");
        // filePath is the remote key appended to the bucket domain, while fileName names the local
        // copy in the Download and video directories.
        filePath = intent.getStringExtra("filePath");

        diskFileContent = (LinearLayout) findViewById(R.id.detail_disk_file_content);

        fileImageViewIv = (ImageView) findViewById(R.id.detail_disk_file_image_view);
        fileImageIv = (ImageView) findViewById(R.id.detail_disk_file_image);
        fileNameTv = (TextView) findViewById(R.id.detail_disk_file_name);
        fileSizeTv = (TextView) findViewById(R.id.detail_disk_file_size);
        downloadTv = (TextView) findViewById(R.id.detail_disk_file_download);
        favoriteTv = (TextView) findViewById(R.id.detail_disk_file_favorite);

        imageLoader = new ImgHandler(this, R.drawable.img_default);

        // 文件路径 (the file inside Download, asked of Download itself: no directory is made for its name)
        file = new File(Environment.getExternalStoragePublicDirectory("Download"), fileName);

        initView();
    }

    /**
     *  初始化处理器
     */
    @Override
    protected void initHandler() {

        /**
         * 获得网盘文件信息-处理器
         */
        BaseHandler fscDiskFileGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // The loading dialog was shown in initView right before FscDiskFileGetCmd was
                // scheduled, so it exists by the time this result is handled.
                progress.dismiss();
                // A null result arms the favourite button; any non-null result marks the file as
                // already saved and leaves the button without a listener.
                if (msg.obj == null) {
                    // 不存在此文件
                    favoriteTv.setOnClickListener(v -> {
                        // 收藏文件

                        // 创建加载动画
                        progress = new ProgressDialog(DetailDiskFileActivity.this);
                        progress.setMessage("收藏中...");
                        progress.setCanceledOnTouchOutside(false);
                        progress.show();

                        // Parent and file id are both 0L, and the path, name and size come from
                        // the intent extras. FscDiskFilePostCmd sends filePath's last segment as the
                        // name and fileName as the stored key, so the two are set crosswise.
                        FscDiskFileVO rootDiskFileVo = new FscDiskFileVO();
                        rootDiskFileVo.setParentId(0L);
                        rootDiskFileVo.setFileId(0L);
                        rootDiskFileVo.setFilePath(fileName);
                        rootDiskFileVo.setFileName(filePath);
                        rootDiskFileVo.setFileSize(fileSize);
                        // The FSC_DISK_FILE_POST handler below dismisses the dialog shown here,
                        // whatever the result.
                        Scheduler.schedule(new FscDiskFilePostCmd(rootDiskFileVo, false, "DISK_FILE_FILE_UPLOAD"));
                    });

                } else {
                    // 已存在此文件
                    favoriteTv.setText("已收藏到网盘");
                    favoriteTv.setTextColor(DetailDiskFileActivity.this.getResources().getColor(R.color.gray));
                }
            }
        };
        addHandler("FSC_DISK_FILE_GET", fscDiskFileGetHandler);

        /**
         * 创建网盘文件信息-处理器
         */
        BaseHandler fscDiskFilePostHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Only the exact string SUCCESS counts. Any other result just closes the dialog
                // and leaves the favourite button clickable, so the user can try again. On success
                // the listener is removed so the file cannot be posted twice, and the root folder
                // list (parent 0) is reloaded.
                if (msg.obj != null && msg.obj.toString().equals("SUCCESS")) {
                    favoriteTv.setText("已收藏到网盘");
                    favoriteTv.setTextColor(DetailDiskFileActivity.this.getResources().getColor(R.color.gray));
                    favoriteTv.setOnClickListener(null);
                    showToast("收藏成功");
                    Scheduler.schedule(new FscDiskFileListCmd(0L));
                }
                progress.dismiss();
            }
        };
        addHandler("FSC_DISK_FILE_POST", fscDiskFilePostHandler);

    }

    /**
     *  初始化视图
     */
    private void initView() {
        // Images are handed to the viewer. selectIndex is the position of filePath in imgPathList,
        // and the last match wins, with 0 if there is none. For example, ["a.png","b.png"] with
        // filePath "b.png" gives 1. Each entry uses the local copy under the image path when
        // present, otherwise the bucket domain URL. Without imgPathList only this image is shown.
        if (fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpe") || fileType.equals("jpeg") || fileType.equals("webp")) { // 图片文件
            ArrayList<String> imgList = new ArrayList<>();
            ArrayList<String> imgPathList = getIntent().getStringArrayListExtra("imgPathList");
            if (imgPathList == null) {
                imgPathList = new ArrayList<>(java.util.Collections.singletonList(filePath));
            }

            int index = 0, selectIndex = 0;
            for (String s: imgPathList) {
                if (filePath.equals(s)) { // 用户选择的图片
                    selectIndex = index;
                }
                File fileTemp = new File(BbiUtils.getImgPath() + "/" + s);
                if (fileTemp.exists()) {
                    imgList.add(fileTemp.getAbsolutePath());
                } else {
                    imgList.add(FscApp.instance.getMaUser().getBucketDomain() + "/" + s);
                }
                index++;
            }

            Intent intent = new Intent(this, ImgShowActivity.class);
            intent.putExtra("selectIndex", selectIndex);
            intent.putStringArrayListExtra("imgPathList", imgList);
            intent.putExtra("showMenu", false);
            startActivity(intent);
            // finish only schedules closing, so the listener and favourite setup below still runs
            // for images.
            finish();
        } else if (fileType.equals("mov") || fileType.equals("mp4") || fileType.equals("rmvb") || fileType.equals("avi")) { // 视频文件
            Intent intent = new Intent(this, FVideoPlayerActivity.class);

            // A video is played from the local video directory when a copy named fileName is
            // there. Otherwise it is streamed from the bucket domain plus filePath.
            File fileTemp = new File(BbiUtils.getVideoPath() + "/" + fileName);
            if (fileTemp.exists()) {
                intent.putExtra("url", fileTemp.getAbsolutePath());
            } else {
                intent.putExtra("url", FscApp.instance.getMaUser().getBucketDomain() + "/" + filePath);
            }
            startActivity(intent);

            // As with images, the rest of initView still runs after this call.
            finish();
        } else {
            // Any other type gets an icon chosen from its extension and stays on this screen.
            ImageUtils.displayFileImage(fileType, fileImageIv);
        }

        // 点击打开文件
        fileImageViewIv.setOnClickListener(view -> {
            // Tapping either image only opens a local copy, so before a download it does nothing.
            if (file.exists()) {
                FileUtils.openFile(file, this);
            }
        });

        fileImageIv.setOnClickListener(view -> {
            if (file.exists()) {
                FileUtils.openFile(file, this);
            }
        });

        // 设置文件名称
        fileNameTv.setText(fileName);
        // 设置文件大小
        fileSizeTv.setText(fileSizeStr);

        // This check runs once here. After a download, the onComplete receiver rewires the button
        // instead.
        if (file.exists()) { // 存在文件
            downloadTv.setText("用其他应用打开");
            downloadTv.setOnClickListener(view -> {
                FileUtils.openFile(file, DetailDiskFileActivity.this);
            });
        } else { // 不存在文件
            // 下载文件
            downloadTv.setText("下载原文件");
            downloadTv.setOnClickListener(v -> {
                Toast.makeText(this, "添加下载", Toast.LENGTH_SHORT).show();

                String remoteUrl;
                // When fileId is -2, filePath is taken as the full URL. Otherwise it is a key
                // appended to the bucket domain, so filePath docs/a.pdf gives the domain followed
                // by /docs/a.pdf.
                if (fileId == -2) {
                    remoteUrl = filePath;
                } else {
                    remoteUrl = userVO.getBucketDomain() + "/" + filePath;
                }

                // Each tap enqueues a new download and overwrites downloadId, so onComplete
                // matches only the latest one.
                downloadBitmapByHttp(remoteUrl, fileName);
            });
        }

        // The local store is checked first to avoid a server round trip. Only on a miss is the
        // loading dialog shown and the server asked, and the FSC_DISK_FILE_GET handler handles the
        // answer.
        FscDiskFileVO fscDiskFileVO = (FscDiskFileVO) Scheduler.schedule(new LcFscDiskFileGetCmd(fileId, true));
        if (fscDiskFileVO != null) {
            favoriteTv.setText("已收藏到网盘");
            favoriteTv.setTextColor(getResources().getColor(R.color.gray));
        } else {
            // 创建加载动画
            progress = new ProgressDialog(DetailDiskFileActivity.this);
            progress.setMessage("加载中...");
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            Scheduler.schedule(new FscDiskFileGetCmd(fileId)); // 判断文件是否已存在于网盘
        }
    }

    /**
     * The receiver reacts to the completion broadcast of the download started here, then
     * unregisters itself.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // DownloadManager broadcasts completion for every download, so events carrying any
            // other download id are ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // 下载成功
            Toast.makeText(DetailDiskFileActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
            // The button now opens the copy at the file path, which is where the request saved it.
            downloadTv.setText("用其他应用打开");
            downloadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FileUtils.openFile(file, DetailDiskFileActivity.this);
                }
            });
            // Resetting the id before unregistering keeps onDestroy from unregistering the
            // receiver a second time.
            downloadId = -1;
            unregisterReceiver(onComplete);
        }
    };

    // 根据url下载文件，且下载完后，系统会自动发送广播
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void downloadBitmapByHttp(String url, String fileName) {
        //Android消息通知
        DownloadManager downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        // 根据URL开始下载
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The public Download directory is created if it is missing, before the request targets
        // it.
        File folder = Environment.getExternalStoragePublicDirectory("Download");
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }

        // Same directory and name as the file field, so file.exists() and openFile find the
        // finished download.
        request.setDestinationInExternalPublicDir("Download", fileName);

        // 设置允许MediaScanner扫描到这个文件，默认不允许。
        request.allowScanningByMediaScanner();

        // 通知栏标题
        request.setTitle(fileName);

        // 允许显示下载界面。
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The returned id is what onComplete compares against. It is stored before the receiver is
        // registered, so a matching broadcast always sees it.
        downloadId = downloadManager.enqueue(request);

        /** register download success broadcast **/
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered only while a download is pending, since unregistering a
        // receiver that is not registered throws.
        if (downloadId != -1) {
            downloadId = -1;
            unregisterReceiver(onComplete);
        }
        super.onDestroy();
    }

}
