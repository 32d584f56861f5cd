/*
 * Shows a small dropdown popup whose "favorite" entry turns the image path passed in under "msg"
 * into an FscDiskFileVO and schedules an upload command for it, then closes. The constructor
 * inflates the layout, sizes the popup in dp, and wires the click listener, so the params map is
 * read only at click time. Remote URLs are sent as-is with placeholder id and size, while local
 * files get an MD5-based name and the caller-supplied size. showPopupWindow toggles between
 * showing the popup below an anchor and dismissing it.
 */
package com.x16.coe.fsc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscDiskFilePostCmd;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.Map;

/**
 * 图片收藏弹出框
 */
public class ImgPopWindow extends PopupWindow {

    /**
     * Inflated once in the constructor; its favorite row carries the only click listener.
     */
    private View conentView;

    @SuppressLint("InflateParams")
    public ImgPopWindow(final Activity context,final Map<String,Object> params) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.img_popup_window, null);
        //布局设置添加监听
        this.setContentView(conentView);
        // Width and height are given in dp and converted to pixels, so the popup keeps the same
        // physical size (145 x 102 dp) on any screen density.
        setWidth(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 145));
        setHeight(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 102));
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        // Color 0 is fully transparent; a non-null background is what lets outside-touch dismissal
        // take effect on older Android versions.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);


        LinearLayout favorite = (LinearLayout) conentView.findViewById(R.id.favorite);

        favorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Read when the row is clicked, not at construction, so the map must still hold a
                // String under "msg" then; a null value would throw at the URL check below.
                String filePath = (String)params.get("msg");
                FscDiskFileVO diskFileVO = new FscDiskFileVO();
                diskFileVO.setParentId(0l);
                diskFileVO.setFilePath(filePath);
                // The check matches the scheme anywhere in the string; remote images skip hashing
                // and are recorded with file id -2, the whole URL as name and size 0.
                if(filePath.contains("http://") || filePath.contains("https://")){
                    diskFileVO.setFileId(-2l);
                    diskFileVO.setFileName(filePath);
                    diskFileVO.setFileSize(0l);
                }
                else {
                    // Local files need a Long under "fileSize"; a missing key leaves the size
                    // null.
                    Long fileSize = (Long)params.get("fileSize");
                    // Local files are named by their MD5 plus everything from the name's last dot on,
                    // e.g. "/sdcard/a.jpg" becomes "<md5>.jpg"; a path without a dot keeps the
                    // bare MD5.
                    String fileName = FileUtils.getFileMd5(filePath);
                    // Requiring the dot after the last slash ignores dots in directory names, e.g.
                    // "/sd.card/img" keeps the bare MD5 instead of gaining ".card/img".
                    if(filePath.lastIndexOf(".") > filePath.lastIndexOf("/")) {
                        String filePrefix = filePath.substring(filePath.lastIndexOf("."));
                        fileName =fileName+filePrefix;
                    }
                    diskFileVO.setFileId(0L);
                    diskFileVO.setFileName(fileName);
                    diskFileVO.setFileSize(fileSize);
                }
                // The upload runs through the Scheduler and the popup closes at once, without
                // waiting for the command's result.
                Scheduler.schedule(new FscDiskFilePostCmd(diskFileVO,false,"DISK_FILE_FILE_UPLOAD"));
                ImgPopWindow.this.dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // A second call while the popup is open closes it; when opening, the -86 dp x offset
        // shifts it left of the anchor's left edge.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(),-86), 0);
        } else {
            this.dismiss();
        }
    }

}
