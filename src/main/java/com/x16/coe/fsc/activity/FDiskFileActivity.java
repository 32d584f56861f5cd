/*
 * Shows one folder of a cloud disk as a list, with bottom buttons to upload, download, delete and
 * more actions on the checked entries. The folder is first filled from a local cache command that
 * returns its list directly. A remote list command is then scheduled, and the FSC_DISK_FILE_LIST
 * handler merges the entries it receives into the list. Every path keeps sourceDataList (the rows
 * shown) and dataListMap (the same rows by id) in step. Each change ends with sortDiskFile, then
 * initSelectMap and notifyDataSetChanged on the adapter. parentId and depth track the folder being
 * shown; when depth is above zero, row 0 is a ".." entry that leads up one level.
 */
package com.x16.coe.fsc.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.DiskFileListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscDiskFileListCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFileDelCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFileListCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFilePatchCmd;
import com.x16.coe.fsc.cmd.rs.FscDiskFilePostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.DiskMorePopWindow;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FDiskFileActivity extends BaseCloseActivity {

    private ListView sortListView;

    private DiskFileListAdapter sortAdapter;

    /**
     * Filled in initViews in the order upload, download, delete, more, which is the order used by
     * normalResArray and selectResArray.
     */
    private RadioButton[] tabArray = new RadioButton[4];

    private LinearLayout diskFileConsole;

    private RadioButton diskUpload;

    private RadioButton diskDownload;

    private RadioButton diskDelete;

    private RadioButton diskMore;

    private ProgressDialog progress;

    /**
     * Maps each shown entry's id to that entry, so the list handler can tell new ids from updates;
     * values are cast back to FscDiskFileVO on read.
     */
    private Map<Long, Object> dataListMap = new HashMap<>();
    /**
     * Rows in display order, also handed to the adapter; it is cleared and refilled in place,
     * never replaced with another list object.
     */
    private List<FscDiskFileVO> sourceDataList = new ArrayList<>();
    /**
     * Checked entries, shared with the adapter and DiskMorePopWindow; download, delete and rename
     * all read from it.
     */
    private List<FscDiskFileVO> selectList = new ArrayList<>();
    /**
     * Filled by DiskMorePopWindow; the FSC_DISK_FILE_PATCH handler moves the entries it holds.
     */
    private List<FscDiskFileVO> moveList = new ArrayList<>();

    /**
     * Id of the folder being shown; opening a folder or the ".." row changes it.
     */
    private Long parentId;

    /**
     * Number of folder levels opened below the starting one; while non-zero, sortDiskFile(true)
     * puts a ".." row first.
     */
    private int depth = 0;

    /**
     * Icons for the unchecked state, one per tab in tabArray order.
     */
    private int[] normalResArray = {R.drawable.disk_file_upload, R.drawable.disk_file_download,
            R.drawable.disk_file_delete, R.drawable.disk_file_more};

    /**
     * Icons for the checked state, in the same order as normalResArray.
     */
    private int[] selectResArray = {R.drawable.disk_file_upload, R.drawable.disk_file_download,
            R.drawable.disk_file_delete, R.drawable.disk_file_more};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_disk_file_list);

        // With no "parentId" extra the activity starts at folder id 0.
        parentId = getIntent().getLongExtra("parentId", 0);

        initViews();

        // The dialog stays up until the FSC_DISK_FILE_LIST handler dismisses it after the remote
        // list comes back.
        progress = new ProgressDialog(this);
        progress.setMessage("加载中...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        // initViews has already shown the cached entries, so this remote request only refreshes
        // them.
        Scheduler.schedule(new FscDiskFileListCmd(parentId));
    }

    /**
     * 重新调整底部选项卡图标
     */
    public void resizeTabIco() {
        // Each tab gets a StateListDrawable. The checked state is added before the empty state set
        // because the first matching state wins and an empty set matches every state.
        for (int i = 0; i < this.tabArray.length; i++) {
            RadioButton radioButton = this.tabArray[i];
            int normalRes = normalResArray[i];
            int selectRes = selectResArray[i];

            Bitmap normalBitmap = resizeRes(normalRes);
            Bitmap selectBitmap = resizeRes(selectRes);
            // 设置底部导航图片
            StateListDrawable bg = new StateListDrawable();
            // 选中时图片
            bg.addState(new int[]{android.R.attr.state_checked}, new BitmapDrawable(getResources(), selectBitmap));
            // 未选中时图片
            bg.addState(new int[]{}, new BitmapDrawable(getResources(), normalBitmap));
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, bg, null, null);
        }
    }

    /**
     * Scales a drawable resource to 24dp by 24dp, with width and height scaled separately, so the
     * aspect ratio is not kept. Example: a 96×48 px icon at density 2 gives a 48 px target, so
     * scale 0.5 by 1.0 and a 48×48 result.
     */
    private Bitmap resizeRes(int resId) {
        // 获得图片的宽高.
        Bitmap oldbmp = BitmapFactory.decodeResource(getResources(), resId);
        int width = oldbmp.getWidth();
        int height = oldbmp.getHeight();
        // 设置想要的大小
        Matrix matrix = new Matrix();
        int newWidth = (int) Util.DensityUtil.dip2px(this, 24);
        int newHeight = (int) Util.DensityUtil.dip2px(this, 24);
        // 计算缩放比例.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);

        return newbmp;
    }

    /**
     * Registers the five message handlers by key: list, new folder, delete, rename and move.
     */
    @Override
    protected void initHandler() {
        // 加载列表
        BaseHandler diskFileListHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // A null obj skips the merge but still dismisses the progress dialog and updates
                // the empty view.
                if (msg.obj != null) {
                    List<FscDiskFileVO> updateList = (List<FscDiskFileVO>) (msg.obj);
                    for (FscDiskFileVO diskFileVO : updateList) {
                        // A known id is dropped if its dataStatus is 0 or it now belongs to
                        // another folder. Otherwise the new object replaces the old one at the
                        // same position, so the row keeps its place.
                        if (dataListMap.containsKey(diskFileVO.getId())) {
                            FscDiskFileVO fscDiskFileVO = (FscDiskFileVO) dataListMap.get(diskFileVO.getId());
                            if (diskFileVO.getDataStatus() == 0 || !parentId.equals(diskFileVO.getParentId())) {
                                sourceDataList.remove(fscDiskFileVO);
                                dataListMap.remove(fscDiskFileVO.getId());
                            } else {
                                for (int i = 0; i < sourceDataList.size(); i++) {
                                    if (sourceDataList.get(i).equals(fscDiskFileVO)) {
                                        sourceDataList.set(i, diskFileVO);
                                        dataListMap.put(diskFileVO.getId(), diskFileVO);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Unknown ids are appended only when dataStatus is not 0, so deleted
                            // entries never show up.
                            if (diskFileVO.getDataStatus() != 0) {
                                sourceDataList.add(diskFileVO);
                                dataListMap.put(diskFileVO.getId(), diskFileVO);
                            }
                        }
                    }

                    // showBack is false, so no second ".." row is made. The existing one has
                    // fileId 0, so it is kept with the folders, whose order sortDiskFile does not
                    // change, and it stays first.
                    sortDiskFile(false);
                    sortAdapter.initSelectMap();
                    sortAdapter.notifyDataSetChanged();
                }

                progress.dismiss();
                RelativeLayout noneImg = (RelativeLayout) findViewById(R.id.disk_file_none);
                // With no rows, the list is hidden and the disk_file_none placeholder is shown.
                if (sourceDataList.isEmpty() || sourceDataList == null) {
                    sortListView.setVisibility(View.GONE);
                    noneImg.setVisibility(View.VISIBLE);
                } else {
                    noneImg.setVisibility(View.GONE);
                    sortListView.setVisibility(View.VISIBLE);
                }
            }
        };
        super.addHandler("FSC_DISK_FILE_LIST", diskFileListHandler);

        //添加文件夹
        BaseHandler diskFileFolderPostHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // A null obj asks for the name dialog; a non-null obj carries the result of the
                // folder post command.
                if (msg.obj == null) {
                    // 文件夹名称
                    final EditText editText = new EditText(context);
                    editText.setHint("新建文件夹");
                    editText.setPadding(20, 10, 20, 10);
                    editText.setBackgroundColor(context.getResources().getColor(R.color.white));
                    AlertDialog.Builder newFolderDialog = new AlertDialog.Builder(context);
                    newFolderDialog.setTitle("新建文件夹").setIcon(R.drawable.disk_folder).setView(editText).
                            setPositiveButton("创建", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            progress = new ProgressDialog(context);
                            progress.setMessage("新建中...");
                            progress.setCanceledOnTouchOutside(false);
                            progress.show();

                            // A blank name falls back to the default folder name.
                            String folderName = editText.getText().toString().trim();
                            if ("".equals(folderName)) {
                                folderName = "新建文件夹";
                            }
                            Map<Long, String> folderNameMap = new HashMap<>();
                            // Only rows with fileId 0 are checked for clashes. That includes the
                            // ".." row, so a typed ".." becomes "..(1)".
                            for (FscDiskFileVO diskFileVO : sourceDataList) {
                                if (diskFileVO.getFileId() == 0) {
                                    folderNameMap.put(diskFileVO.getId(), diskFileVO.getFileName());
                                }
                            }
                            int num = 1;
                            String temp = folderName;
                            // Appends the first free "(n)". Example: with "a" and "a(1)" present,
                            // "a(1)" is taken, so the name becomes "a(2)".
                            while (folderNameMap.containsValue(folderName)) {
                                folderName = temp + "(" + num + ")";
                                num++;
                            }
                            FscDiskFileVO diskFileVO = new FscDiskFileVO();
                            diskFileVO.setParentId(parentId);
                            diskFileVO.setFileName(folderName);
                            Scheduler.schedule(new FscDiskFilePostCmd(diskFileVO, "DISK_FILE_FOLDER_UPLOAD"));
                        }
                    }).setNegativeButton("取消", null).show();
                    // 延时弹出软键盘
                    Timer timer = new Timer();
                    // Waits 500 ms so the dialog's EditText is on screen before the keyboard is
                    // asked for; the timer cancels itself so it runs once.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }, 500);
                } else {
                    // On success a fresh list is requested, and the dialog opened in the create
                    // click stays until the list handler closes it; on failure it is closed here.
                    if (msg.obj.toString().equals("SUCCESS")) {
                        Toast.makeText(FDiskFileActivity.this, "新建成功", Toast.LENGTH_SHORT).show();
                        Scheduler.schedule(new FscDiskFileListCmd(parentId));

                    } else {
                        Toast.makeText(FDiskFileActivity.this, "文件夹新建失败", Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                }
            }
        };
        super.addHandler("FSC_DISK_FILE_FOLDER_POST", diskFileFolderPostHandler);

        // 删除文件
        BaseHandler diskFileDelHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Whatever the delete result, the folder is reloaded; the list handler closes the
                // "删除中" dialog.
                Scheduler.schedule(new FscDiskFileListCmd(parentId));
            }
        };
        addHandler("FSC_DISK_FILE_DEL", diskFileDelHandler);

        // 重命名文件
        BaseHandler fileNameHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                progress = new ProgressDialog(FDiskFileActivity.this);
                progress.setMessage("修改中...");
                progress.setCanceledOnTouchOutside(false);
                progress.show();

                // obj is the new name. The first checked entry is renamed in place before the
                // patch, so selectList must not be empty.
                String fileName = (String) msg.obj;

                FscDiskFileVO diskFileVO = selectList.get(0);
                diskFileVO.setFileName(fileName);
                Scheduler.schedule(new FscDiskFilePatchCmd(diskFileVO));
            }
        };
        super.addHandler("FSC_DISK_FILE_NAME_PATCH", fileNameHandler);

        //移动文件
        BaseHandler diskFilePatchHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // A non-null obj is the target folder id; a null obj means the patch finished and
                // the folder is reloaded.
                if (msg.obj != null) {
                    progress = new ProgressDialog(FDiskFileActivity.this);
                    progress.setMessage("移动中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    // A local variable, so the field parentId still names the folder being shown.
                    Long parentId = (Long) msg.obj;
                    // Moved entries are taken off screen before the patch is sent, so the list
                    // updates without waiting for the server.
                    for (FscDiskFileVO diskFileVO : moveList) {
                        sourceDataList.remove(diskFileVO);
                        dataListMap.remove(diskFileVO.getId());
                        diskFileVO.setParentId(parentId);
                    }
                    sortDiskFile(false);
                    sortAdapter.initSelectMap();
                    sortAdapter.notifyDataSetChanged();

                    Scheduler.schedule(new FscDiskFilePatchCmd(moveList));
                } else {
                    Scheduler.schedule(new FscDiskFileListCmd(parentId));
                }
            }
        };
        super.addHandler("FSC_DISK_FILE_PATCH", diskFilePatchHandler);
    }

    /**
     * 初始化
     */
    private void initViews() {
        sortListView = (ListView) findViewById(R.id.disk_file_list);
        diskFileConsole = (LinearLayout) findViewById(R.id.disk_file_console);

        diskFileConsole.setVisibility(View.VISIBLE);
        diskUpload = (RadioButton) findViewById(R.id.disk_file_upload);
        diskDownload = (RadioButton) findViewById(R.id.disk_file_download);
        diskDelete = (RadioButton) findViewById(R.id.disk_file_delete);
        diskMore = (RadioButton) findViewById(R.id.disk_file_more);
        tabArray[0] = diskUpload;
        tabArray[1] = diskDownload;
        tabArray[2] = diskDelete;
        tabArray[3] = diskMore;

        resizeTabIco();

        // Local cache commands return their list straight from Scheduler.schedule.
        List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler.schedule(new LcFscDiskFileListCmd(parentId));
        for (FscDiskFileVO diskFileVO : diskFileVOList) {
            dataListMap.put(diskFileVO.getId(), diskFileVO);
        }
        sourceDataList.addAll(diskFileVOList);
        // depth is 0 here, so no ".." row is added on first load.
        sortDiskFile(true);

        sortAdapter = new DiskFileListAdapter(this, sourceDataList, selectList, R.layout.fsc_disk_file_item_chose);
        sortAdapter.setCheckBoxResource(R.id.checkbox_disk_file);

        sortListView.setAdapter(sortAdapter);

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FscDiskFileVO diskFileVO = sourceDataList.get(position);

                // At depth above 0, row 0 is the ".." row, whose parentId was set by sortDiskFile
                // to the parent of the shown folder.
                if (depth != 0 && position == 0) {
                    parentId = diskFileVO.getParentId();
                    depth--;

                    progress = new ProgressDialog(FDiskFileActivity.this);
                    progress.setMessage("加载中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    // The remote request goes out before the cache is read; its answer is merged
                    // later by the list handler.
                    Scheduler.schedule(new FscDiskFileListCmd(parentId));

                    sourceDataList.clear();
                    List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler.schedule(new LcFscDiskFileListCmd(parentId));
                    dataListMap.clear();
                    for (FscDiskFileVO fscDiskFileVO : diskFileVOList) {
                        dataListMap.put(fscDiskFileVO.getId(), fscDiskFileVO);
                    }
                    sourceDataList.addAll(diskFileVOList);
                    sortDiskFile(true);

                    sortAdapter.initSelectMap();
                    sortAdapter.notifyDataSetChanged();
                } else if (diskFileVO.getFileId() == 0) {//文件夹
                    parentId = diskFileVO.getId();
                    depth++;

                    progress = new ProgressDialog(FDiskFileActivity.this);
                    progress.setMessage("加载中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    Scheduler.schedule(new FscDiskFileListCmd(diskFileVO.getId()));

                    sourceDataList.clear();
                    List<FscDiskFileVO> diskFileVOList = (List<FscDiskFileVO>) Scheduler.schedule(new LcFscDiskFileListCmd(diskFileVO.getId()));
                    dataListMap.clear();
                    for (FscDiskFileVO fscDiskFileVO : diskFileVOList) {
                        dataListMap.put(fscDiskFileVO.getId(), fscDiskFileVO);
                    }
                    sourceDataList.addAll(diskFileVOList);
                    sortDiskFile(true);

                    sortAdapter.initSelectMap();
                    sortAdapter.notifyDataSetChanged();
                } else {
                    // Sizes above 1 MB are shown in MB, others in KB, each rounded up to two
                    // places. Example: 3,500,000 bytes gives 3.34MB; exactly 1,048,576 bytes gives
                    // 1.00, which is not above 1, so 1024.0KB.
                    BigDecimal filesize = new BigDecimal(diskFileVO.getFileSize());// 文件大小的size
                    BigDecimal megabyte = new BigDecimal(1024 * 1024);// 将其转换成MB单位的
                    float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
                    String fileSizeStr = null;
                    if (returnValue > 1) {
                        fileSizeStr = returnValue + "MB";
                    } else {
                        BigDecimal kilobyte = new BigDecimal(1024);
                        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
                        fileSizeStr = returnValue + "KB";
                    }
                    Intent intent = new Intent(FDiskFileActivity.this, DetailDiskFileActivity.class);
                    intent.putExtra("fileId", diskFileVO.getFileId());
                    intent.putExtra("fileName", diskFileVO.getFileName());
                    intent.putExtra("fileType", diskFileVO.getFileType());
                    intent.putExtra("fileSizeStr", fileSizeStr);
                    intent.putExtra("filePath", diskFileVO.getFilePath());
                    startActivity(intent);
                }
            }
        });

        diskUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload screen gets the current folder id as the target folder.
                Intent intent = new Intent(FDiskFileActivity.this, FDiskFileUploadActivity.class);
                intent.putExtra("parentId", parentId);
                startActivity(intent);
            }
        });
        diskDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a checked entry. Otherwise, after confirmation, the
                // checked entries are saved under the public "Download" directory.
                if (selectList.isEmpty()) {
                    Toast.makeText(FDiskFileActivity.this, "请选择文件", Toast.LENGTH_SHORT).show();
                } else {

                    final com.x16.coe.fsc.view.AlertDialog alertDialog = new com.x16.coe.fsc.view.AlertDialog(FDiskFileActivity.this,
                            R.style.NoTitleDialog, com.x16.coe.fsc.view.AlertDialog.TYPE_CONFIRM);
                    alertDialog.setContentResId(R.string.confirm_download);
                    alertDialog.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            download(selectList, "Download");
                            Toast.makeText(FDiskFileActivity.this, "添加下载", Toast.LENGTH_SHORT).show();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        diskDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList.isEmpty()) {
                    Toast.makeText(FDiskFileActivity.this, "请选择文件", Toast.LENGTH_SHORT).show();
                } else {
                    final com.x16.coe.fsc.view.AlertDialog alertDialog = new com.x16.coe.fsc.view.AlertDialog(FDiskFileActivity.this,
                            R.style.NoTitleDialog, com.x16.coe.fsc.view.AlertDialog.TYPE_CONFIRM);
                    alertDialog.setContentResId(R.string.confirm_del);
                    alertDialog.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progress = new ProgressDialog(FDiskFileActivity.this);
                            progress.setMessage("删除中...");
                            progress.setCanceledOnTouchOutside(false);
                            progress.show();

                            // The checked entries are sent as one delete command; the
                            // FSC_DISK_FILE_DEL handler then reloads.
                            Scheduler.schedule(new FscDiskFileDelCmd(selectList));
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        diskMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up gets the live selection and move lists, so what it puts in moveList
                // is read later by the move handler.
                DiskMorePopWindow diskMorePopWindow = new DiskMorePopWindow(FDiskFileActivity.this, selectList, moveList);
                diskMorePopWindow.showPopupWindow(v);
            }
        });
    }

    /**
     * 排序并把文件夹和文件区分开来
     */
    private void sortDiskFile(Boolean showBack) {
        List<FscDiskFileVO> diskFolderVOs = new ArrayList<>();
        List<FscDiskFileVO> diskFileVOs = new ArrayList<>();
        for (FscDiskFileVO diskFileVO : sourceDataList) {
            if (diskFileVO.getFileId() == 0) {
                diskFolderVOs.add(diskFileVO);
            } else {
                diskFileVOs.add(diskFileVO);
            }
        }
        for (int i = 0; i < diskFileVOs.size() - 1; i++) {
            for (int j = i + 1; j < diskFileVOs.size(); j++) {
                if (diskFileVOs.get(j).getId() > diskFileVOs.get(i).getId()) {
                    FscDiskFileVO tempDiskFileVO = diskFileVOs.get(j);
                    diskFileVOs.set(j, diskFileVOs.get(i));
                    diskFileVOs.set(i, tempDiskFileVO);
                }
            }
        }
        sourceDataList.clear();
        // The ".." row copies the cached entry of the shown folder. Its parentId is the folder one
        // level up, which the click handler then opens. This needs that folder to be in the local
        // cache.
        if (depth != 0 && showBack) {
            FscDiskFileVO diskFileVO = (FscDiskFileVO) Scheduler.schedule(new LcFscDiskFileGetCmd(parentId, false));
            FscDiskFileVO fileVO = new FscDiskFileVO();
            fileVO.setIsParent(diskFileVO.getIsParent());
            fileVO.setParentId(diskFileVO.getParentId());
            fileVO.setFileId(0L);
            fileVO.setFileName("..");
            fileVO.setFileType("back");
            sourceDataList.add(fileVO);
        }
        sourceDataList.addAll(diskFolderVOs);
        sourceDataList.addAll(diskFileVOs);

    }

    /**
     * Walks the entries depth-first. A folder adds its name to the path and its cached children
     * are downloaded into it. Example: file a.jpg in folder Photos goes to
     * "Download/Photos/a.jpg".
     */
    private final void download(List<FscDiskFileVO> diskFileVOList, String filePath) {
        for (FscDiskFileVO diskFileVO : diskFileVOList) {
            if (diskFileVO.getFileId() == 0) {
                String folderPath = filePath + "/" + diskFileVO.getFileName();
                List<FscDiskFileVO> fscDiskFileVOList = (List<FscDiskFileVO>) Scheduler.schedule(new LcFscDiskFileListCmd(diskFileVO.getId()));
                download(fscDiskFileVOList, folderPath);
            } else {

                String remoteUrl;
                // For fileId -2, filePath is used as-is as the URL; other files put the user's
                // bucket domain in front of their filePath.
                if (diskFileVO.getFileId() == -2) {
                    remoteUrl = diskFileVO.getFilePath();
                } else {
                    remoteUrl = userVO.getBucketDomain() + "/" + diskFileVO.getFilePath();
                }
                downloadBitmapByHttp(remoteUrl, diskFileVO.getFileName(), filePath);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void downloadBitmapByHttp(String remoteUrl, String fileName, String filePath) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(remoteUrl));
        File folder = Environment.getExternalStoragePublicDirectory(filePath);
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        FileUtils.setPublicDestination(request, filePath, fileName);
        request.allowScanningByMediaScanner();
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
        // The completion receiver is registered once, with the first file queued.
        if (!onCompleteRegistered) {
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            onCompleteRegistered = true;
        }
    }

    public void update() {

    }

    /**
     * Tracks whether onComplete is registered, so it is registered at most once and unregistered
     * only when registered.
     */
    private boolean onCompleteRegistered = false;

    /**
     * Shows a toast when a download completes. It is unregistered in onDestroy.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            Toast.makeText(FDiskFileActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onDestroy() {
        // unregisterReceiver throws for a receiver that was never registered, so the flag guards
        // the call.
        if (onCompleteRegistered) {
            unregisterReceiver(onComplete);
            onCompleteRegistered = false;
        }
        super.onDestroy();
    }

}
