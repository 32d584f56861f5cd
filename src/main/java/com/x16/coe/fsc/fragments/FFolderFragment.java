/*
 * Displays one class's album as a browsable folder list, with search, sorting, folder creation,
 * move, delete and download of entries. A folder's entries are first read synchronously from the
 * local store with LcFscClassAlbumListCmd. Then a remote FscClassAlbumListCmd is scheduled, and
 * its result, delivered to the FSC_CLASS_ALBUM_LIST handler, is merged into dataListMap and
 * sourceDataList. sourceDataList is the same list object the adapter shows, so the paths that
 * change it end with a notifyDataSetChanged call, and most also call sortClassAlbum first.
 * Navigation updates parentId and depth, which decide which folder is listed and whether a back
 * entry heads the list.
 */
package com.x16.coe.fsc.fragments;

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
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.DetailDiskFileActivity;
import com.x16.coe.fsc.activity.FClassAlbumFolderActivity;
import com.x16.coe.fsc.adapter.ClassAlbumListAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassAlbumGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassAlbumListCmd;
import com.x16.coe.fsc.cmd.rs.FscClassAlbumDelCmd;
import com.x16.coe.fsc.cmd.rs.FscClassAlbumListCmd;
import com.x16.coe.fsc.cmd.rs.FscClassAlbumPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscClassAlbumPostCmd;
import com.x16.coe.fsc.handle.AlbumIdComparator;
import com.x16.coe.fsc.handle.AlbumNameComparator;
import com.x16.coe.fsc.handle.AlbumTimeComparator;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.CoeConstants;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.ClassAlbumMorePopWindow;
import com.x16.coe.fsc.view.RankPopWindow;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all folder state in fields shared by the click listeners and the message handlers
 * registered in initHandler, so those callbacks read and write the same lists.
 */
public class FFolderFragment extends BaseFragment {
    /**
     * Inflated once in onCreate and handed back on every onCreateView call, so widgets and list
     * state survive view recreation.
     */
    private View view;
    private Long classId;

    /**
     * Slot order matches normalResArray and selectResArray, because resizeTabIco pairs them by
     * index.
     */
    private RadioButton[] tabArray = new RadioButton[4];

    /**
     * Maps entry id to entry for the folder being shown; values are stored as Object and cast back
     * to FscClassAlbumVO when read. It is rebuilt on navigation and edited by the sync merge.
     */
    private Map<Long, Object> dataListMap = new HashMap<Long, Object>();
    /**
     * Backing list of the adapter, passed by reference in initViews, so in-place edits appear
     * after notifyDataSetChanged. After sorting its order is: optional back entry, then folders,
     * then files.
     */
    private List<FscClassAlbumVO> sourceDataList = new ArrayList<FscClassAlbumVO>();
    /**
     * Shared with the adapter and the more pop window; the toolbar actions act on whatever it
     * holds when they fire.
     */
    private List<FscClassAlbumVO> selectList = new ArrayList<FscClassAlbumVO>();
    /**
     * Copy of the selection taken when a move starts; the FSC_CLASS_ALBUM_PATCH handler rewrites
     * the parentId of these entries.
     */
    private List<FscClassAlbumVO> moveList = new ArrayList<FscClassAlbumVO>();
    /**
     * Unfiltered snapshot of the current folder that filterByName rebuilds sourceDataList from, so
     * typing can both narrow and widen the result.
     */
    private List<FscClassAlbumVO> allDataList = new ArrayList<FscClassAlbumVO>();

    /**
     * Id of the folder on screen; 0 is the root passed to the first local load.
     */
    private Long parentId = 0L;
    /**
     * Levels below the root; any non-zero value means position 0 of the list is the back entry.
     */
    private int depth = 0;
    /**
     * 0 sorts by id, 1 by name, 2 by time; any other value leaves each group in the order it was
     * collected.
     */
    private int sortType = 0;

    private RelativeLayout folderRelative;
    private RelativeLayout rankRelative;
    private EditText searchEdit;
    private RadioButton classAlbumDownload;
    private RadioButton classAlbumMove;
    private RadioButton classAlbumDelete;
    private RadioButton classAlbumMore;
    private ListView sortListView;
    private LinearLayout classAlbumConsole;
    private ClassAlbumListAdapter sortAdapter;
    private ProgressDialog progress;

    /**
     * Read when the fragment is constructed; its role flags decide checkbox support and whether
     * the editing controls are shown.
     */
    private FscUserVO maUser = FscApp.instance.getMaUser();
    private int[] normalResArray = {R.drawable.class_album_tools_download, R.drawable.class_album_tools_move,
            R.drawable.class_album_tools_delete, R.drawable.class_album_tools_more};
    private int[] selectResArray = {R.drawable.class_album_tools_download_pressed,
            R.drawable.class_album_tools_move_pressed, R.drawable.class_album_tools_delete_pressed,
            R.drawable.class_album_tools_more_pressed};

    /**
     * Sets no arguments, yet onCreate reads classId from getArguments(), so the caller must attach
     * an arguments Bundle holding "classId" before the fragment is created.
     */
    public static FFolderFragment getInstance() {
        FFolderFragment fragment = new FFolderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so initViews can wire widgets and load data as
        // soon as the fragment is created; there is no parent to inflate against yet, hence the
        // null root.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.find_class_album_folder_list, null);
        // getLong yields 0 when the key is absent, and that value is then used for every command.
        classId = getArguments().getLong("classId");
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the same View instance is returned each time, it must be detached from any
        // previous container; a View can have only one parent, and adding it to a second one
        // throws IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        try {
            // The receiver is registered only when a download is enqueued, and it unregisters
            // itself on completion, so here it may already be gone; the resulting
            // IllegalArgumentException is swallowed.
            getActivity().unregisterReceiver(onComplete);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
        super.onDestroy();
    }

    private void initViews() {
        folderRelative = (RelativeLayout) view.findViewById(R.id.f_class_album_header_folder);
        rankRelative = (RelativeLayout) view.findViewById(R.id.f_class_album_header_rank);
        searchEdit = (EditText) view.findViewById(R.id.f_class_album_header_search_edittext);
        // Opens an input dialog for a folder name; the progress dialog shown on confirm is
        // dismissed by the folder post handler on failure, or by the list handler once the resync
        // finishes.
        folderRelative.setOnClickListener(v -> {
            final EditText editText = new EditText(getActivity());
            editText.setHint("新建文件夹");
            editText.setPadding(20, 10, 20, 10);
            editText.setBackgroundColor(getResources().getColor(R.color.white));
            AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
            inputDialog.setTitle("新建文件夹").setIcon(R.drawable.disk_folder).setView(editText).setPositiveButton("创建",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            progress.setMessage("新建中...");
                            progress.setCanceledOnTouchOutside(false);
                            progress.show();

                            String data = editText.getText().toString().trim();
                            if ("".equals(data)) {
                                data = "新建文件夹";
                            }
                            String temp = data;
                            int num = 1;
                            // Only folders (fileId 0) currently in sourceDataList count as
                            // clashes, so a file with the same name does not cause a suffix.
                            // Example: with folders "A" and "A(1)", the loop yields "A(1)" with
                            // num 2, then "A(2)" with num 3, which is free.
                            Map<Long, String> folderNameMap = new HashMap<Long, String>();
                            for (FscClassAlbumVO classAlbumVO : sourceDataList) {
                                if (classAlbumVO.getFileId() == 0L) {
                                    folderNameMap.put(classAlbumVO.getId(), classAlbumVO.getFileName());
                                }
                            }
                            // Append a counter until the name no longer clashes with an existing folder
                            while (folderNameMap.containsValue(data)) {
                                data = temp + "(" + num + ")";
                                num++;
                            }

                            // The new entry carries classId and the current parentId, so it is
                            // created inside the folder on screen.
                            FscClassAlbumVO classAlbumVO = new FscClassAlbumVO();
                            classAlbumVO.setClassId(classId);
                            classAlbumVO.setParentId(parentId);
                            classAlbumVO.setFileName(data);
                            FscClassAlbumPostCmd fscClassAlbumPostCmd = new FscClassAlbumPostCmd(classAlbumVO, "CLASS_ALBUM_FOLDER_UPLOAD");
                            Scheduler.schedule(fscClassAlbumPostCmd);
                        }
                    }).setNegativeButton("取消", null).show();
            // Requests the keyboard 500 ms later so the dialog is on screen first.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the Timer's thread after this single run.
                    timer.cancel();
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 500);
        });

        rankRelative.setOnClickListener(v -> {
            RankPopWindow imgPopWindow = new RankPopWindow(getActivity());
            imgPopWindow.showPopupWindow(v);
        });

        // The cursor becomes visible only after the field is tapped.
        searchEdit.setOnClickListener(v -> searchEdit.setCursorVisible(true));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters from allDataList, so deleting characters brings back
                // entries that were hidden earlier.
                filterByName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sortListView = (ListView) view.findViewById(R.id.f_class_album_folder_list);
        classAlbumConsole = (LinearLayout) view.findViewById(R.id.f_class_album_folder_console);
        classAlbumConsole.setVisibility(View.VISIBLE);
        classAlbumDownload = (RadioButton) view.findViewById(R.id.f_class_album_folder_download);
        classAlbumMove = (RadioButton) view.findViewById(R.id.f_class_album_folder_move);
        classAlbumDelete = (RadioButton) view.findViewById(R.id.f_class_album_folder_delete);
        classAlbumMore = (RadioButton) view.findViewById(R.id.f_class_album_folder_more);
        // The slots must be filled before resizeTabIco, which reads every element of tabArray.
        tabArray[0] = classAlbumDownload;
        tabArray[1] = classAlbumMove;
        tabArray[2] = classAlbumDelete;
        tabArray[3] = classAlbumMore;
        resizeTabIco();
        // This first load is for the root (parentId 0, depth 0), so sortClassAlbum adds no back
        // entry here.
        List<FscClassAlbumVO> classAlbumVOList = (List<FscClassAlbumVO>)
                Scheduler.schedule(new LcFscClassAlbumListCmd(classId, parentId));
        for (FscClassAlbumVO classAlbumVO : classAlbumVOList) {
            dataListMap.put(classAlbumVO.getId(), classAlbumVO);
        }
        sourceDataList.addAll(classAlbumVOList);
        sortClassAlbum(true);
        sortAdapter = new ClassAlbumListAdapter(getActivity(), sourceDataList,
                selectList, R.layout.find_class_album_folder_item);
        // Only teachers and deans get selection checkboxes; passing 0 gives other roles none.
        if (maUser.isTeacher() || maUser.isDean()) {
            sortAdapter.setCheckBoxResource(R.id.checkbox_disk_file);
        } else {
            sortAdapter.setCheckBoxResource(0);
        }
        sortListView.setAdapter(sortAdapter);
        // Handles three cases in order: position 0 below the root is the back entry, which also
        // has fileId 0 and so must be tested first; any other fileId 0 entry is a folder to open;
        // anything else is a file whose details are shown.
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            FscClassAlbumVO classAlbumVO = sourceDataList.get(position);
            if (depth != 0 && position == 0) {
                // The back entry's parentId was set by sortClassAlbum to the grandparent. Example:
                // inside folder 7 whose parent is 0, it carries 0, so this click shows the root
                // and depth drops to 0.
                parentId = classAlbumVO.getParentId();
                depth--;
                sourceDataList.clear();
                List<FscClassAlbumVO> classAlbumList = (List<FscClassAlbumVO>)
                        Scheduler.schedule(new LcFscClassAlbumListCmd(classId, parentId));
                // The map is rebuilt rather than merged, so it holds only the new folder's entries
                // and later sync merges ignore entries of other folders.
                dataListMap.clear();
                for (FscClassAlbumVO fscClassAlbumVO : classAlbumList) {
                    dataListMap.put(fscClassAlbumVO.getId(), fscClassAlbumVO);
                }
                sourceDataList.addAll(classAlbumList);

                sortClassAlbum(true);
                allDataList.clear();
                allDataList.addAll(sourceDataList);
                // Selection state is reset because the old positions no longer refer to the same
                // entries.
                sortAdapter.initSelectMap();
                sortAdapter.notifyDataSetChanged();
            } else if (classAlbumVO.getFileId() == 0) {
                parentId = classAlbumVO.getId();
                depth++;
                sourceDataList.clear();
                List<FscClassAlbumVO> classAlbumList = (List<FscClassAlbumVO>)
                        Scheduler.schedule(new LcFscClassAlbumListCmd(classId, classAlbumVO.getId()));
                dataListMap.clear();
                for (FscClassAlbumVO fscClassAlbumVO : classAlbumList) {
                    dataListMap.put(fscClassAlbumVO.getId(), fscClassAlbumVO);
                }
                sourceDataList.addAll(classAlbumList);

                sortClassAlbum(true);
                allDataList.clear();
                allDataList.addAll(sourceDataList);
                sortAdapter.initSelectMap();
                sortAdapter.notifyDataSetChanged();
            } else {
                // Size label for the detail screen. divide uses scale 2 and ROUND_UP. Example:
                // 1,572,864 bytes gives 1.5MB. 512,000 bytes gives 0.49 MB, which is not above 1,
                // so it shows 500.0KB. Exactly 1,048,576 bytes gives 1.00,
                // which is also not above 1, so it shows 1024.0KB.
                float returnValue = 0;
                // Built from getFileSize, which feeds both the size label below and the raw size
                // extra.
                BigDecimal filesize = new BigDecimal(classAlbumVO.getFileSize());
                BigDecimal megabyte = new BigDecimal(1024 * 1024);
                returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
                String fileSizeStr = "";
                if (returnValue > 1) {
                    fileSizeStr = (returnValue + "MB");
                } else {
                    BigDecimal kilobyte = new BigDecimal(1024);
                    returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
                    fileSizeStr = (returnValue + "KB");
                }
                Intent intent = new Intent(getActivity(), DetailDiskFileActivity.class);
                intent.putExtra("fileId", classAlbumVO.getFileId());
                intent.putExtra("fileName", classAlbumVO.getFileName());
                intent.putExtra("fileType", classAlbumVO.getFileType());
                intent.putExtra("fileSize", classAlbumVO.getFileSize());
                intent.putExtra("fileSizeStr", fileSizeStr);
                intent.putExtra("filePath", classAlbumVO.getFilePath());
                // Collected from the list as currently shown, which may be search-filtered; an
                // entry is kept when its lowercased fileType is a key of CoeConstants.IMG_TYPES.
                ArrayList<String> imgPathList = getImgPathList();
                intent.putStringArrayListExtra("imgPathList", imgPathList);
                startActivity(intent);
            }
        });

        // Does nothing but show a hint when the selection is empty.
        classAlbumMove.setOnClickListener(view -> {
            if (selectList.isEmpty()) {
                Toast.makeText(getActivity(), "请选择文件", Toast.LENGTH_SHORT).show();
            } else {
                // The selection is copied now, so the later move handler works on the entries
                // chosen at this moment, whatever selectList holds then.
                moveList.clear();
                moveList.addAll(selectList);
                ArrayList<String> folderIdList = new ArrayList<String>();
                Intent intent = new Intent(getActivity(), FClassAlbumFolderActivity.class);
                // Only entries with isParent equal to 1 are passed on as folder ids, as strings.
                for (FscClassAlbumVO classAlbumVO : selectList) {
                    if (classAlbumVO.getIsParent() == 1) {
                        folderIdList.add(classAlbumVO.getId().toString());
                    }
                }
                intent.putStringArrayListExtra("folderIdList", folderIdList);
                intent.putExtra("classId", classId);
                getActivity().startActivity(intent);
            }
        });

        // Asks for confirmation, then downloads the whole selection into the public "Download"
        // directory, recursing into folders.
        classAlbumDownload.setOnClickListener(view -> {
            if (selectList.isEmpty()) {
                Toast.makeText(getActivity(), "请选择文件", Toast.LENGTH_SHORT).show();
            } else {
                com.x16.coe.fsc.view.AlertDialog dialog =
                        new com.x16.coe.fsc.view.AlertDialog(getActivity(),
                                R.style.NoTitleDialog, com.x16.coe.fsc.view.AlertDialog.TYPE_CONFIRM);
                dialog.setContentResId(R.string.confirm_download);
                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download(selectList, "Download");
                        Toast.makeText(getActivity(), "添加下载", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
            }
        });

        classAlbumDelete.setOnClickListener(view -> {
            if (selectList.isEmpty()) {
                Toast.makeText(getActivity(), "请选择文件", Toast.LENGTH_SHORT).show();
            } else {
                com.x16.coe.fsc.view.AlertDialog dialog =
                        new com.x16.coe.fsc.view.AlertDialog(getActivity(),
                                R.style.NoTitleDialog, com.x16.coe.fsc.view.AlertDialog.TYPE_CONFIRM);
                dialog.setContentResId(R.string.confirm_del);
                dialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete handler schedules a resync whatever result it gets, and the
                        // list handler then hides this progress dialog.
                        progress.setMessage("删除中...");
                        progress.setCanceledOnTouchOutside(false);
                        progress.show();
                        FscClassAlbumDelCmd classAlbumDelCmd = new FscClassAlbumDelCmd(selectList);
                        Scheduler.schedule(classAlbumDelCmd);
                    }
                });
                dialog.show();
            }
        });

        classAlbumMore.setOnClickListener(v -> {
            // Receives the live selectList and moveList, not copies, and is anchored to the
            // fragment's root view.
            ClassAlbumMorePopWindow classAlbumMorePopWindow = new ClassAlbumMorePopWindow(getActivity(),
                    selectList, moveList);
            classAlbumMorePopWindow.showPopupWindow(view);
        });

        // Created at the end of initViews; the listeners above that use progress only run later,
        // on user action. The loading dialog stays up until the list handler receives a page with
        // fewer than 100 entries.
        progress = new ProgressDialog(getActivity());
        progress.setMessage("加载中...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        Scheduler.schedule(new FscClassAlbumListCmd(classId));

        // Parents get a read-only view: the new-folder header and the action toolbar are hidden.
        if (maUser.isParents()) {
            folderRelative.setVisibility(View.GONE);
            classAlbumConsole.setVisibility(View.GONE);
            sortListView.setPadding(10, 5, 10, 0);
        }
    }

    /**
     * Returns the file paths of image entries currently in sourceDataList, in list order.
     */
    private ArrayList<String> getImgPathList() {
        ArrayList<String> strings = new ArrayList<String>();
        for (FscClassAlbumVO itemAlbumVO : sourceDataList) {
            String fileType = itemAlbumVO.getFileType().toLowerCase();
            if (CoeConstants.IMG_TYPES.containsKey(fileType)) {
                strings.add(itemAlbumVO.getFilePath());
            }
        }
        return strings;
    }

    public Long getParentId() {
        return this.parentId;
    }

    /**
     * Gives each toolbar button a state list icon. The pressed state is added before the empty
     * state set, because a StateListDrawable uses the first matching entry and an empty set
     * matches every state.
     */
    public void resizeTabIco() {
        for (int i = 0; i < tabArray.length; i++) {
            RadioButton radioButton = tabArray[i];
            int normalRes = normalResArray[i];
            int selectRes = selectResArray[i];

            Bitmap normalBitmap = resizeRes(normalRes);
            Bitmap selectBitmap = resizeRes(selectRes);

            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed},
                    new BitmapDrawable(getResources(), selectBitmap));
            bg.addState(new int[]{}, new BitmapDrawable(getResources(), normalBitmap));
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, bg, null, null);
        }
    }

    /**
     * Scales a drawable resource to a square of 24 dp, converted by Util.DensityUtil.dip2px,
     * ignoring its aspect ratio. Example: if 24 dp is 72 px and the source is 48x36, the scales
     * are 1.5 and 2.0.
     */
    private Bitmap resizeRes(int resId) {
        Bitmap oldbmp = BitmapFactory.decodeResource(getResources(), resId);
        int width = oldbmp.getWidth();
        int height = oldbmp.getHeight();
        Matrix matrix = new Matrix();
        int newWidth = Util.DensityUtil.dip2px(getActivity(), 24);
        int newHeight = Util.DensityUtil.dip2px(getActivity(), 24);
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    @Override
    protected void initHandler() {
        // Each handler is registered with the activity under a string key; messages carrying that
        // key reach the matching handler.
        BaseActivity activity = (BaseActivity) getActivity();
        BaseHandler classAlbumListHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // A batch of changed entries from the remote sync; the page-size check below
                // treats 100 as a full page.
                List<FscClassAlbumVO> updataList = (List<FscClassAlbumVO>) msg.obj;
                String keyword = searchEdit.getText().toString();
                // While a search is active, the shown list lacks some entries; those of the
                // current folder are put back from dataListMap before merging.
                if (keyword.length() != 0) {
                    // Entries hidden by the search are put back so the merge covers the whole folder.
                    for (Object item : dataListMap.values()) {
                        FscClassAlbumVO albumVO = (FscClassAlbumVO) item;
                        if (parentId.equals(albumVO.getParentId()) && !sourceDataList.contains(albumVO)) {
                            sourceDataList.add(albumVO);
                        }
                    }
                }
                // Merge rules: a known id that is still active (dataStatus not 0) and still in
                // this folder replaces the old object at the same position; a known id that is
                // inactive or moved elsewhere is removed; an unknown active id belonging to this
                // folder is appended; all other entries are ignored.
                for (FscClassAlbumVO classAlbumVO : updataList) {
                    if (dataListMap.containsKey(classAlbumVO.getId())) {
                        FscClassAlbumVO fscClassAlbumVO = (FscClassAlbumVO) dataListMap.get(classAlbumVO.getId());
                        if (classAlbumVO.getDataStatus() != 0 && parentId.equals(classAlbumVO.getParentId())) {
                            for (int i = 0; i < sourceDataList.size(); i++) {
                                if (sourceDataList.get(i).equals(fscClassAlbumVO)) {
                                    sourceDataList.set(i, classAlbumVO);
                                    dataListMap.put(classAlbumVO.getId(), classAlbumVO);
                                    break;
                                }
                            }
                        } else {
                            // remove relies on equals, so it removes the first entry equal to the
                            // cached object.
                            sourceDataList.remove(fscClassAlbumVO);
                            dataListMap.remove(fscClassAlbumVO.getId());
                        }
                    } else if (classAlbumVO.getDataStatus() != 0 && classAlbumVO.getParentId().equals(parentId)) {
                        sourceDataList.add(classAlbumVO);
                        dataListMap.put(classAlbumVO.getId(), classAlbumVO);
                    }
                }
                // A full page means there may be more updates to fetch
                if (updataList.size() == 100) {
                    Scheduler.schedule(new FscClassAlbumListCmd(classId));
                } else {
                    // false keeps the existing back entry instead of reading the parent record
                    // again.
                    sortClassAlbum(false);
                    sortAdapter.initSelectMap();
                    sortAdapter.notifyDataSetChanged();
                    progress.dismiss();
                    RelativeLayout noneImg = (RelativeLayout) view.findViewById(R.id.f_class_album_folder_none);
                    if (sourceDataList.isEmpty() || sourceDataList == null) {
                        sortListView.setVisibility(View.GONE);
                        if (noneImg != null) {
                            noneImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (noneImg != null) {
                            noneImg.setVisibility(View.GONE);
                        }
                        sortListView.setVisibility(View.VISIBLE);
                        // allDataList is refreshed after a folder change and after a full sync with a
                        // non-empty result; the search filter reads from this snapshot.
                        allDataList.clear();
                        allDataList.addAll(sourceDataList);
                        // The filter is applied again after the snapshot is rebuilt, so the
                        // visible list matches the search text.
                        if (keyword.length() != 0) {
                            filterByName(keyword);
                        }
                    }
                }
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_LIST", classAlbumListHandler);

        // Upload results: on "SUCCESS" the list is resynced; otherwise the message text is
        // replaced and BaseHandler.failed reports it.
        BaseHandler classAlbumPostHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null && msg.obj.toString().equals("SUCCESS")) {
                    Scheduler.schedule(new FscClassAlbumListCmd(classId));
                } else {
                    msg.obj = "上传失败:QiniuException";
                    super.failed(msg);
                }
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_POST", classAlbumPostHandler);

        // Folder creation result: on success a toast is shown and the list resyncs, which later
        // dismisses progress; on failure progress is dismissed here before the error is reported.
        BaseHandler classAlbumFolderPostHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null && msg.obj.toString().equals("SUCCESS")) {
                    Toast.makeText(getActivity(), "新建成功", Toast.LENGTH_SHORT).show();
                    Scheduler.schedule(new FscClassAlbumListCmd(classId));
                } else {
                    progress.dismiss();
                    msg.obj = "文件夹新建失败";
                    super.failed(msg);
                }
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_FOLDER_POST", classAlbumFolderPostHandler);

        // Resyncs whatever the delete result was; the merge then drops entries the server marks
        // inactive.
        BaseHandler classAlbumDelHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                Scheduler.schedule(new FscClassAlbumListCmd(classId));
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_DEL", classAlbumDelHandler);

        BaseHandler classAlbumNamePatchHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                progress.setMessage("修改中...");
                progress.setCanceledOnTouchOutside(false);
                progress.show();
                // Renames the first selected entry, so selectList must not be empty when this
                // message arrives.
                FscClassAlbumVO classAlbumVO = selectList.get(0);
                classAlbumVO.setFileName(msg.obj.toString());
                Scheduler.schedule(new FscClassAlbumPatchCmd(classAlbumVO));
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_NAME_PATCH", classAlbumNamePatchHandler);

        BaseHandler classAlbumMovePatchHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                progress.setMessage("移动中...");
                progress.setCanceledOnTouchOutside(false);
                progress.show();
                // This local shadows the parentId field and holds the destination folder id.
                Long parentId = (Long) msg.obj;
                // Moved entries leave the shown list at once and get the new parentId before the
                // patch is sent. They remain in dataListMap, so a later sync that reports the new
                // parent removes them through the merge's removal branch.
                for (FscClassAlbumVO classAlbumVO : moveList) {
                    sourceDataList.remove(classAlbumVO);
                    classAlbumVO.setParentId(parentId);
                }
                sortClassAlbum(false);
                sortAdapter.initSelectMap();
                sortAdapter.notifyDataSetChanged();
                Scheduler.schedule(new FscClassAlbumPatchCmd(moveList));
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_PATCH", classAlbumMovePatchHandler);

        BaseHandler classAlbumSortHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    // msg.obj is unboxed as an int and becomes the sortType that sortClassAlbum
                    // reads.
                    sortType = (int) msg.obj;
                    sortClassAlbum(false);
                    sortAdapter.notifyDataSetChanged();
                }
            }
        };
        activity.addHandler("FSC_CLASS_ALBUM_SORT", classAlbumSortHandler);
    }

    /**
     * Shows the entries of allDataList whose names contain keyword.
     */
    private void filterByName(String keyword) {
        // Does nothing while the snapshot is empty. Matching uses String.contains, so it is
        // case-sensitive, and an empty keyword matches every entry and restores the full list.
        if (allDataList.size() != 0) {
            sourceDataList.clear();
            sourceDataList.addAll(allDataList);
            FscClassAlbumVO backFolder = null;
            // The back entry is set aside so that it stays at the top whatever the keyword, even
            // though its ".." name would rarely match.
            if ("back".equals(sourceDataList.get(0).getFileType())) {
                backFolder = sourceDataList.get(0);
                sourceDataList.remove(0);
            }
            // The loop walks the snapshot and removes from sourceDataList by equality, so the list
            // being edited is not the one being iterated.
            for (FscClassAlbumVO classAlbumVO : allDataList) {
                if (!classAlbumVO.getFileName().contains(keyword)) {
                    sourceDataList.remove(classAlbumVO);
                }
            }
            if (backFolder != null) {
                sourceDataList.add(0, backFolder);
            }
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the current list into back entry, folders (fileId 0) and files, sorts folders and
     * files separately by sortType, and rebuilds sourceDataList in place. At depth 0 any back
     * entry is dropped. When addBackFolder is true, a fresh back entry is built from the local
     * record of parentId, taking that folder's own parentId so that clicking it goes up one level;
     * otherwise the existing back entry is reused if one was found.
     */
    private void sortClassAlbum(Boolean addBackFolder) {
        List<FscClassAlbumVO> folderVOs = new ArrayList<FscClassAlbumVO>();
        List<FscClassAlbumVO> fileVOs = new ArrayList<FscClassAlbumVO>();
        FscClassAlbumVO backVO = null;

        for (FscClassAlbumVO classAlbumVO : sourceDataList) {
            if ("back".equals(classAlbumVO.getFileType())) {
                backVO = classAlbumVO;
            } else if (classAlbumVO.getFileId() == 0L) {
                folderVOs.add(classAlbumVO);
            } else {
                fileVOs.add(classAlbumVO);
            }
        }

        if (sortType == 0) {
            Collections.sort(folderVOs, new AlbumIdComparator());
            Collections.sort(fileVOs, new AlbumIdComparator());
        } else if (sortType == 1) {
            Collections.sort(folderVOs, new AlbumNameComparator());
            Collections.sort(fileVOs, new AlbumNameComparator());
        } else if (sortType == 2) {
            Collections.sort(folderVOs, new AlbumTimeComparator());
            Collections.sort(fileVOs, new AlbumTimeComparator());
        }

        sourceDataList.clear();
        if (depth != 0) {
            if (addBackFolder) {
                FscClassAlbumVO classAlbumVO = (FscClassAlbumVO)
                        Scheduler.schedule(new LcFscClassAlbumGetCmd(parentId));

                FscClassAlbumVO fileVO = new FscClassAlbumVO();
                fileVO.setIsParent(classAlbumVO.getIsParent());
                fileVO.setParentId(classAlbumVO.getParentId());
                fileVO.setFileId(0L);
                fileVO.setFileName("..");
                fileVO.setFileType("back");
                sourceDataList.add(fileVO);
            } else if (backVO != null) {
                sourceDataList.add(backVO);
            }
        }
        sourceDataList.addAll(folderVOs);
        sourceDataList.addAll(fileVOs);
    }

    /**
     * Folders (fileId 0) recurse into their locally stored children with the path extended by the
     * folder name; files are enqueued from the bucket domain plus their stored path. A folder name
     * that would resolve outside the current directory is skipped along with all its content.
     */
    private final void download(List<FscClassAlbumVO> classAlbumVOList, String filePath) {
        String domain = FscApp.instance.getMaUser().getBucketDomain();
        for (FscClassAlbumVO classAlbumVO : classAlbumVOList) {
            if (classAlbumVO.getFileId() == 0L) {
                if (!isWithinFolder(Environment.getExternalStoragePublicDirectory(filePath),
                        classAlbumVO.getFileName())) {
                    continue;
                }
                String folderPath = filePath + "/" + classAlbumVO.getFileName();
                List<FscClassAlbumVO> fscClassAlbumVOList = (List<FscClassAlbumVO>) Scheduler.schedule(
                        new LcFscClassAlbumListCmd(classId, classAlbumVO.getId()));
                download(fscClassAlbumVOList, folderPath);
            } else {
                // Example: a domain "d" and a file path "p/q.jpg" give the URL "d/p/q.jpg".
                String remoteUrl = domain + "/" + classAlbumVO.getFilePath();
                downloadBitmapByHttp(remoteUrl, classAlbumVO.getFileName(), filePath);
            }
        }
    }

    /**
     * Returns without enqueuing when fileName would land outside the target directory. The
     * directory is created if missing, the file is scanned by the media scanner once saved, and a
     * completion notification is requested; onComplete is registered after the enqueue.
     */
    @TargetApi(11)
    public void downloadBitmapByHttp(String remoteUrl, String fileName, String filePath) {
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(remoteUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File folder = Environment.getExternalStoragePublicDirectory(filePath);
        if (!isWithinFolder(folder, fileName)) {
            return;
        }
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        FileUtils.setPublicDestination(request, filePath, fileName);
        request.allowScanningByMediaScanner();
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator keeps a sibling such as "Download2" from passing as inside "Download". A
     * null name or an IOException gives false.
     */
    private static boolean isWithinFolder(File base, String name) {
        if (name == null) {
            return false;
        }
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reacts to the first download-complete broadcast it gets, with no check of the download id,
     * and then unregisters itself, which is why onDestroy tolerates it being absent.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
            getActivity().unregisterReceiver(onComplete);
        }
    };

}
