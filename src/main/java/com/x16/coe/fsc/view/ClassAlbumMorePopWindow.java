/*
 * A small drop-down menu with rename and move actions over the caller's current selection of class
 * album entries. The caller owns selectList and moveList; the menu only reads selectList. On move,
 * the menu replaces moveList's contents with the selection before opening the folder picker. Every
 * click closes the menu, whether it acted or only showed a toast.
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
import com.x16.coe.fsc.activity.FClassAlbumFolderActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.ArrayList;
import java.util.List;

public class ClassAlbumMorePopWindow extends PopupWindow {
    private View conentView;

    @SuppressLint("InflateParams")
    public ClassAlbumMorePopWindow(final Activity context, final List<FscClassAlbumVO> selectList,
                                   final List<FscClassAlbumVO> moveList) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the root view's own layout attributes are not applied and
        // the size comes from the setters below.
        conentView = inflater.inflate(R.layout.class_album_popup_window, null);

        // 设置PopupWindow的View
        this.setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 90));
        // 设置PopupWindow弹出窗体的高
        this.setHeight(Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 40));
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他的地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他点击位置消失
        this.setBackgroundDrawable(dw);

        LinearLayout rename= (LinearLayout) conentView.findViewById(R.id.class_album_rename);
        LinearLayout move= (LinearLayout) conentView.findViewById(R.id.class_album_move_pa);

        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rename needs exactly one selected entry; none or several only show a toast. The
                // editor receives the field key "classAlbumName" with the entry's current name and
                // type.
                if(selectList.isEmpty()){
                    Toast.makeText(context,"请选择文件",Toast.LENGTH_SHORT).show();
                } else if(selectList.size()>1){
                    Toast.makeText(context,"只能对单个文件进行修改",Toast.LENGTH_SHORT).show();
                } else{
                    FscClassAlbumVO classAlbumVO = selectList.get(0);
                    Intent intent = new Intent(context, ModifySampleFieldActivity.class);
                    intent.putExtra("field","classAlbumName");
                    intent.putExtra("classAlbumName",classAlbumVO.getFileName());
                    intent.putExtra("classAlbumType",classAlbumVO.getFileType());
                    context.startActivity(intent);
                }
                // Closes the menu on every branch, including after a toast.
                dismiss();
            }
        });
        move.setOnClickListener(new View.OnClickListener() {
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
                    // The album's own folder picker, for the class of the selection
                    Intent intent = new Intent(context, FClassAlbumFolderActivity.class);
                    // classId comes from the first selected entry only.
                    intent.putExtra("classId", selectList.get(0).getClassId());
                    for(FscClassAlbumVO classAlbumVO : selectList){
                        // Ids of selected entries whose isParent is 1 are passed to the picker as
                        // strings. For example, selecting a folder with id 7 and a plain file
                        // gives ["7"].
                        if(classAlbumVO.getIsParent() == 1){
                            folderIdList.add(classAlbumVO.getId().toString());
                        }
                    }
                    // The cast holds because folderIdList was created as an ArrayList.
                    intent.putStringArrayListExtra("folderIdList", (ArrayList<String>) folderIdList);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle, so a call while the menu is shown closes it. When opening, it drops
        // below parent, shifted 2 dp left and 8 dp down, converted by Util.DensityUtil.dip2px.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), -2),
                    Util.DensityUtil.dip2px(FscApp.instance.getApplicationContext(), 8));
        } else {
            this.dismiss();
        }
    }
}
