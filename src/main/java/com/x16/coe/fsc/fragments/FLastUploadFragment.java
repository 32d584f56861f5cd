/*
 * Shows a grid of one class's album files, loaded by a local list command for the classId
 * argument. Tapping an image opens ImgShowActivity over every image in the album, starting at the
 * one tapped. Any other file opens from the public Download folder if it is already there;
 * otherwise a detail screen opens with a formatted size. When FSC_CLASS_ALBUM_LIST arrives, the
 * list is queried again and a new adapter is installed. The click listener reads the list field,
 * so it always uses whichever list the current adapter shows.
 */
package com.x16.coe.fsc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.DetailDiskFileActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.adapter.ClassAlbumTimelineGridAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassAlbumListCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.view.MyGridView;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FLastUploadFragment extends BaseFragment {

    private View view;
    private MyGridView imageGridView;
    private Long classId;
    private ClassAlbumTimelineGridAdapter adapter;
    private List<FscClassAlbumVO> classAlbumVOList = new ArrayList<>();

    public static FLastUploadFragment getInstance() {
        // Creates a new instance on every call. The caller must set arguments before onCreate,
        // because getArguments is used there without a check.
        return new FLastUploadFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.find_class_album_lastupload_list, null);
        // If the classId key is missing, Bundle.getLong returns 0.
        classId = getArguments().getLong("classId");
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initViews() {
        classAlbumVOList = (List<FscClassAlbumVO>)Scheduler.schedule(new LcFscClassAlbumListCmd(classId));

        imageGridView = (MyGridView) view.findViewById(R.id.lastupload_image_gridview);
        adapter = new ClassAlbumTimelineGridAdapter(getActivity(),classAlbumVOList);
        imageGridView.setAdapter(adapter);

        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FscClassAlbumVO classAlbumVO = classAlbumVOList.get(position);
                String imgPath = BbiUtils.getImgPath();
                String filePath = classAlbumVO.getFilePath();
                // 扩展名
                String prefix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
                if(prefix.equals("jpg") || prefix.equals("png")|| prefix.equals("jpeg")) {
                    Intent intent = new Intent(getActivity(), ImgShowActivity.class);
                    List<String> imgList = new ArrayList<String>();
                    // i counts only image files, so selectIndex is the tapped file's place among
                    // the images, not its grid position. With a.pdf, b.jpg and c.png, tapping
                    // c.png gives 1. If two entries share a path, the later one sets the index.
                    int i = 0;
                    for (FscClassAlbumVO albumVO : classAlbumVOList) {
                        String tempFilePath = albumVO.getFilePath();
                        prefix = tempFilePath.substring(tempFilePath.lastIndexOf(".") + 1).toLowerCase();
                        if(prefix.equals("jpg") || prefix.equals("png")|| prefix.equals("jpeg")) {
                            String imgUrl = imgPath + "/" + tempFilePath;
                            imgList.add(imgUrl);
                            if(imgUrl.equals(imgPath + "/" + filePath)) {
                                intent.putExtra("selectIndex", i);
                            }
                            i++;
                        }
                    }
                    intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgList);
                    intent.putExtra("showMenu", false);
                    intent.putExtra("showPopWindow", false);
                    getActivity().startActivity(intent);
                }
                else {
                    // Looks for a file with the same name in the public Download directory.
                    File file = Environment.getExternalStoragePublicDirectory("Download/"+classAlbumVO.getFileName());
                    if (file.exists()) {
                        FileUtils.openFile(file,getActivity());
                    }
                    else {
                        // getFileSize must be non-null, because unboxing it with longValue throws
                        // on null.
                        BigDecimal filesize = new BigDecimal(classAlbumVO.getFileSize().longValue());
                        BigDecimal megabyte = new BigDecimal(1024 * 1024);
                        // ROUND_UP with 2 decimals: 1572864 bytes gives 1.5MB.
                        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
                        String fileSizeStr;
                        // Only sizes strictly above 1 MB are shown in MB. Exactly 1048576 bytes
                        // gives 1.00, which fails the test and is shown as "1024.0KB". 512000
                        // bytes gives "500.0KB".
                        if (returnValue > 1) {
                            fileSizeStr = returnValue + "MB";
                        }
                        else {
                            BigDecimal kilobyte = new BigDecimal(1024);
                            returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
                            fileSizeStr = returnValue + "KB";
                        }
                        Intent intent = new Intent(getActivity(), DetailDiskFileActivity.class);
                        intent.putExtra("fileId", classAlbumVO.getFileId());
                        intent.putExtra("fileName", classAlbumVO.getFileName());
                        intent.putExtra("fileType", classAlbumVO.getFileType());
                        intent.putExtra("fileSize", classAlbumVO.getFileSize());
                        intent.putExtra("fileSizeStr", fileSizeStr);
                        intent.putExtra("filePath", classAlbumVO.getFilePath());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void initHandler() {
        BaseActivity activity = (BaseActivity)getActivity();
        // 相册列表更新后从本地表重新加载
        activity.addHandler("FSC_CLASS_ALBUM_LIST", new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // The result is copied into a new list and both the field and the adapter are
                // replaced, so the click listener, which reads the field, stays in step with the
                // grid.
                classAlbumVOList = new ArrayList<>((List<FscClassAlbumVO>) Scheduler.schedule(new LcFscClassAlbumListCmd(classId)));
                adapter = new ClassAlbumTimelineGridAdapter(getActivity(), classAlbumVOList);
                imageGridView.setAdapter(adapter);
            }
        });
    }
}
