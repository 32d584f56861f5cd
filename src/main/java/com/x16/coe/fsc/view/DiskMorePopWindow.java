/*
 * A drop-down menu of four actions over the caller's selection of disk files: share, rename, move
 * and create folder. The caller owns selectList and moveList. Move replaces moveList with the
 * selection before opening the folder picker. Create folder sends a message through MsgDispater
 * instead of opening a screen. Each action closes the menu after it runs, whether it acted or only
 * showed a toast.
 */
package com.x16.coe.fsc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FDiskFileFolderActivity;
import com.x16.coe.fsc.activity.FSnsDiskFilePostActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import java.util.ArrayList;
import java.util.List;

public class DiskMorePopWindow extends PopupWindow {
    private View conentView;

    @SuppressLint("InflateParams")
    public DiskMorePopWindow(final Activity context, final List<FscDiskFileVO> selectList, final List<FscDiskFileVO> moveList) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the root view's own layout attributes are ignored and the
        // size comes from setWidth and setHeight below.
        conentView = inflater.inflate(R.layout.disk_popup_window, null);

        // 设置PopupWindow的View
        this.setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 108));
        // 设置PopupWindow弹出窗体的高
        this.setHeight(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 172));
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他的地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他点击位置消失
        this.setBackgroundDrawable(dw);

        LinearLayout disk_share= (LinearLayout) conentView.findViewById(R.id.disk_share);
        LinearLayout disk_rename= (LinearLayout) conentView.findViewById(R.id.disk_rename);
        LinearLayout disk_move= (LinearLayout) conentView.findViewById(R.id.disk_move);
        LinearLayout disk_create_folder= (LinearLayout) conentView.findViewById(R.id.disk_create_folder);

        disk_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share needs exactly one selected entry, and that entry must not be a folder
                // (isParent 1). Every other case only shows a toast.
                if(selectList.isEmpty()){
                    Toast.makeText(context,"请选择文件",Toast.LENGTH_SHORT).show();
                } else if(selectList.size()>1){
                    Toast.makeText(context,"一次只能分享一个文件",Toast.LENGTH_SHORT).show();
                } else {
                    FscDiskFileVO diskFileVO = selectList.get(0);
                    if(diskFileVO.getIsParent() == 1){
                        Toast.makeText(context,"无法分享文件夹",Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the file's id, name, type, size and path as separate extras.
                        Intent intent = new Intent(context, FSnsDiskFilePostActivity.class);
                        intent.putExtra("fileId", diskFileVO.getFileId());
                        intent.putExtra("fileName", diskFileVO.getFileName());
                        intent.putExtra("fileType", diskFileVO.getFileType());
                        intent.putExtra("fileSize", diskFileVO.getFileSize());
                        intent.putExtra("filePath", diskFileVO.getFilePath());
                        context.startActivity(intent);
                    }
                }
                dismiss();
            }
        });
        disk_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same single-selection rule as share, but folders may be renamed. The
                // editor receives the field key "diskFileName" with the current name and type.
                if(selectList.isEmpty()){
                    Toast.makeText(context,"请选择文件",Toast.LENGTH_SHORT).show();
                } else if(selectList.size()>1){
                    Toast.makeText(context,"只能对单个文件进行修改",Toast.LENGTH_SHORT).show();
                } else{
                    FscDiskFileVO diskFileVO = selectList.get(0);
                    Intent intent = new Intent(context, ModifySampleFieldActivity.class);
                    intent.putExtra("field","diskFileName");
                    intent.putExtra("diskFileName",diskFileVO.getFileName());
                    intent.putExtra("diskFileType",diskFileVO.getFileType());
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        disk_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectList.isEmpty()){
                    Toast.makeText(context,"请选择文件",Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing first makes moveList hold exactly the current selection, with
                    // nothing left from an earlier move.
                    moveList.clear();
                    moveList.addAll(selectList);
                    List<String> folderIdList = new ArrayList<>();
                    Intent intent = new Intent(context, FDiskFileFolderActivity.class);
                    // Only folders (isParent 1) are listed, by id as strings. For example,
                    // selecting folders 3 and 5 plus one file gives ["3", "5"].
                    for(FscDiskFileVO diskFileVO : selectList){
                        if(diskFileVO.getIsParent() == 1){
                            folderIdList.add(diskFileVO.getId().toString());
                        }
                    }
                    // The cast holds because folderIdList was created as an ArrayList.
                    intent.putStringArrayListExtra("folderIdList", (ArrayList<String>) folderIdList);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });

        disk_create_folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs even with an empty selection; only the message name is dispatched, with no
                // data from either list.
                MsgDispater.dispatchMsg("FSC_DISK_FILE_FOLDER_POST");
                dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle, so a call while the menu is shown closes it. Otherwise it drops below
        // parent, 10 dp left and 8 dp down, converted by Util.DensityUtil.dip2px.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), -10),
                    Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 8));
        } else {
            this.dismiss();
        }
    }
}
