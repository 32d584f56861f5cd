/*
 * Shows the signed-in user's profile as a list of rows (portrait, username, name, gender, school,
 * classes, mobile), built from fscApp.getMaUser() by getItemList, where tapping a row opens the
 * matching editor. A portrait change goes from the image picker (request 188) to an upload command
 * on a background thread, then a PERSONAL_PORTRAIT_UPDATE message whose handler stores the key and
 * schedules a profile patch. Name and gender edits dispatch PERSONAL_NAME_GENDER_UPDATE, which
 * also schedules a patch, and the PERSONAL_INFO_PATCH reply updates the held rows in place,
 * refreshes the IM user cache and closes the progress dialog. The handlers registered in
 * initHandler share the list, the four held row models and the progress field with the builder
 * methods.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.cmd.rs.PersonalInfoPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.fragments.MyDialogFragment;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.implement.CustomToast;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.PictureImageEngine;
import com.x16.coe.fsc.utils.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationActivity extends BaseCloseActivity {

    /**
     * Assigned in onCreate and used by the row click listeners as the Intent context.
     */
    private static PersonalInformationActivity instance;
    // 属性列表
    private List<ListViewItemModel> list = new ArrayList<>();

    /**
     * Held in a field, like the name, gender and mobile rows, so personalInfoPatchHandler can
     * change the row text in place without rebuilding the list.
     */
    private ListViewItemModel usernameModel;

    private ListViewItemModel nameModel;

    private ListViewItemModel genderModel;

    private ListViewItemModel  mobileModel;


    private ListView listView;
    private ListViewAdapter listViewAdapter;
    /**
     * Shared by the portrait flow and the name/gender flow; each flow replaces it with a new
     * dialog, and only personalInfoPatchHandler dismisses it.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);
        instance = this;
        initView();
    }

    private void initView() {
        listView = (ListView) super.findViewById(R.id.personal_info_list);
        // This field is the adapter's backing list, so handlers clear and refill it rather than
        // replacing it, then call notifyDataSetChanged.
        list.addAll(getItemList());
        listViewAdapter = new ListViewAdapter(this, list);
        listView.setAdapter(listViewAdapter);
    }

    /**
     * Builds a fresh list on each call and reassigns the four held row fields, so after a rebuild
     * they point at the new rows. It relies on getMaUser() being non-null, and on the teacher or
     * parents object being present when the matching role check is true.
     */
    private List<ListViewItemModel> getItemList()
    {
        FscUserVO userVO = super.fscApp.getMaUser();
        List<ListViewItemModel> list = new ArrayList<>();


        ListViewItemModel itemModel = new ListViewItemModel();
        // The model type picks the row layout in the adapter: 6 for the portrait row, 7 for text
        // rows with a listener, and 8 for the class row, which gets no listener.
        itemModel.setModelType(6);
        itemModel.setTitle(getString(R.string.head_portrait));
        itemModel.setPortrait(userVO.getPortrait());
        // Opens the gallery for exactly one image, with camera, a square crop and compression into
        // BbiUtils.getImgPath(). The result comes back through onActivityResult with request code
        // 188.
        itemModel.setListener(
                v ->
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(PictureImageEngine.getInstance())
                                .theme(R.style.picture_custom_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .previewImage(true)
                                .enablePreviewAudio(false)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .compressSavePath(BbiUtils.getImgPath())
                                .withAspectRatio(1, 1)
                                .minimumCompressSize(100)
                                .freeStyleCropEnabled(true)
                                .rotateEnabled(false)
                                .forResult(188)
        );
        list.add(itemModel);
        // The same shared lineModel instance is inserted between rows, giving 13 entries: 7 rows
        // and 6 dividers.
        list.add(ListViewItemModel.lineModel);

        usernameModel = new ListViewItemModel();
        usernameModel.setModelType(7);
        usernameModel.setFirstText(getString(R.string.username));
        usernameModel.setSecondText(userVO.getUsername());
        usernameModel.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(instance, ModifySampleFieldActivity.class);
                // The "field" extra tells ModifySampleFieldActivity which single field to edit.
                intent.putExtra("field", "username");
                startAnimActivity(intent);
            }
        });
        list.add(usernameModel);
        list.add(ListViewItemModel.lineModel);

        nameModel = new ListViewItemModel();
        nameModel.setModelType(7);
        nameModel.setFirstText(getString(R.string.name));
        nameModel.setSecondText(userVO.getName());
        nameModel.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(instance, ModifySampleFieldActivity.class);
                intent.putExtra("field", "name");
                startAnimActivity(intent);
            }
        });
        list.add(nameModel);
        list.add(ListViewItemModel.lineModel);

        genderModel = new ListViewItemModel();
        genderModel.setModelType(7);
        genderModel.setFirstText(getString(R.string.gender));
        String gender;
        // A gender value of 1 selects the first label, and any other value, including 0, selects
        // the second.
        if (userVO.getGender() == 1){
            gender = "\u7537";
        }else {
            gender = "\u5973";
        }
        genderModel.setSecondText(gender);
        genderModel.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When refresh runs, it dispatches PERSONAL_NAME_GENDER_UPDATE, which otherHandler
                // turns into the patch command.
                CustomToast customToast = new CustomToast() {
                    @Override
                    public void refresh() {
                        MsgDispater.dispatchMsg("PERSONAL_NAME_GENDER_UPDATE");
                        showToast("修改成功");
                    }
                };
                MyDialogFragment myDialogFragment = MyDialogFragment.newInstance("性别", customToast);
                //创建FragmentManager对象
                FragmentManager fragmentManager = getSupportFragmentManager();
                //调用show方法显示弹框
                myDialogFragment.show(fragmentManager, "PERSONALIN=============");
            }
        });
        list.add(genderModel);
        list.add(ListViewItemModel.lineModel);

        ListViewItemModel schoolModel = new ListViewItemModel();
        schoolModel.setModelType(7);
        schoolModel.setFirstText(getString(R.string.school));
        // Only an empty string shows the unbound label; a null school name is passed through as
        // is.
        schoolModel.setSecondText("".equals(userVO.getSchoolName())?"未绑定":userVO.getSchoolName());
        schoolModel.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A school id of 0 means no school is bound, so the bind page opens; any other id
                // opens the info page.
                if (userVO.getSchoolId() == 0){
                    Utils.openCordorva(PersonalInformationActivity.this, "bind_school.html#/bind");
                }else {
                    Utils.openCordorva(PersonalInformationActivity.this, "bind_school.html#/info");
                }
            }
        });
        list.add(schoolModel);
        list.add(ListViewItemModel.lineModel);

        ListViewItemModel classModel = new ListViewItemModel();
        classModel.setModelType(8);
        classModel.setFirstText(getString(R.string._class));
        List<FscClassVO> classList;
        // The teacher check comes first, so a user who is both a teacher and a parent shows the
        // teacher's classes.
        if (userVO.isTeacher()) {
            classList = userVO.getTeacherVO().getClassList();
        }else if (userVO.isParents()){
            classList = userVO.getParentsVO().getClassList();
        }else {
            classList = new ArrayList<>();
        }

        // Each class is added as a comma followed by the grade name and the class name, with no
        // separator between those two. substring(1) then drops the leading comma: for two classes,
        // ",G1C1,G2C2" becomes "G1C1,G2C2". An empty class list leaves the buffer empty and shows
        // the unbound label.
        StringBuffer sb = new StringBuffer();
        for (FscClassVO classVO : classList) {
            sb.append(",").append(classVO.getGradeName()).append(classVO.getClassName());
        }
        classModel.setSecondText("".equals(sb.toString())?"未绑定":sb.toString().substring(1));
        list.add(classModel);
        list.add(ListViewItemModel.lineModel);

        mobileModel = new ListViewItemModel();
        mobileModel.setModelType(7);
        mobileModel.setFirstText(getString(R.string.phone_number));
        mobileModel.setSecondText("".equals(userVO.getMobile())?"未绑定":userVO.getMobile());
        mobileModel.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(instance, MineInfoMobilePatchActivity.class);
                // Passes the current number so the patch screen can show it.
                intent.putExtra("mobile", userVO.getMobile());
                startAnimActivity(intent);
            }
        });
        list.add(mobileModel);

        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The dialog is shown before the selection is checked; it is closed later by
                    // personalInfoPatchHandler.
                    progress = new ProgressDialog(PersonalInformationActivity.this);
                    progress.setMessage("修改中...");
                    progress.setCanceledOnTouchOutside(false);
                    progress.show();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // The checks run in order, so a compressed file wins over a cropped one,
                        // which wins over the original path.
                        String filePath = media.getPath();
                        if (media.isCut()) {
                            filePath = media.getCutPath();
                        }
                        if (media.isCompressed()) {
                            filePath = media.getCompressPath();
                        }
                        String md5 = FileUtils.getFileMd5(filePath);
                        // The upload key is the file's MD5 plus its lowercased extension, so
                        // "/d/a.JPG" gives md5 + ".jpg". With no dot in the path, lastIndexOf
                        // returns -1 and the whole path is lowercased as the extension.
                        String key = md5 + "." + filePath.substring(filePath.lastIndexOf(".")+1).toLowerCase();
                        // An effectively final copy is needed because filePath is reassigned and
                        // the lambda captures it.
                        String finalFilePath = filePath;
                        // The portrait message is dispatched on this thread only after the upload
                        // command has been scheduled, carrying the key as its payload.
                        new Thread(()->{
                            Scheduler.schedule(new LcQnFilePostCmd(finalFilePath, key));
                            MsgDispater.dispatchMsg("PERSONAL_PORTRAIT_UPDATE", key);
                        }).start();
                    }
                    break;
            }
        }
    }

    @Override
    protected void initHandler() {
        // 头像修改成功回调
        BaseHandler portraitHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is the upload key. It is written into the in-memory user before the
                // patch is scheduled, then the whole list is rebuilt, because the portrait row is
                // not held in a field.
                String qnKey = (String)msg.obj;
                fscApp.getMaUser().setPortrait(qnKey);
                Scheduler.schedule(new PersonalInfoPatchCmd("PERSONAL_PORTRAIT_UPDATE"));
                list.clear();
                list.addAll(getItemList());
                listViewAdapter.notifyDataSetChanged();
            }
        };
        super.addHandler("PERSONAL_PORTRAIT_UPDATE", portraitHandler);
        // 修改姓名，性别成功回调
        BaseHandler otherHandler = new BaseHandler(PersonalInformationActivity.this) {
            @Override
            public void handleMessage(Message msg) {
                // Replaces any earlier dialog reference; personalInfoPatchHandler dismisses
                // whichever dialog is current.
                progress = new ProgressDialog(PersonalInformationActivity.this);
                progress.setMessage("修改中...");
                progress.setCanceledOnTouchOutside(false);
                progress.show();
                Scheduler.schedule(new PersonalInfoPatchCmd("PERSONAL_NAME_GENDER_UPDATE"));
            }
        };
        super.addHandler("PERSONAL_NAME_GENDER_UPDATE", otherHandler);
        // 个人信息修改成功回调
        BaseHandler personalInfoPatchHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Only the username, name, gender and mobile rows are refreshed here; the school
                // and class rows keep their text until a full rebuild.
                FscUserVO userVO =  fscApp.getMaUser();
                usernameModel.setSecondText(userVO.getUsername());
                nameModel.setSecondText(userVO.getName());
                String gender;
                if (userVO.getGender() == 1){
                    gender = "男";
                }else {
                    gender = "女";
                }
                genderModel.setSecondText(gender);
                // An empty mobile number shows "无" here, while getItemList shows "未绑定".
                mobileModel.setSecondText("".equals(userVO.getMobile())?"无":userVO.getMobile());
                listViewAdapter.notifyDataSetChanged();
                // 刷新融云用户信息缓存
                RongIM.getInstance().refreshUserInfoCache(
                        new UserInfo(String.valueOf(userVO.getId()), userVO.getName(), Uri.parse(userVO.getBucketDomain()+"/"+userVO.getPortrait())));
                if (progress != null){
                    progress.dismiss();
                }
                // The Boolean payload decides whether a success toast is shown; the rows are
                // refreshed either way.
                if ((Boolean)msg.obj){
                    showToast("修改成功");
                }
            }
        };
        super.addHandler("PERSONAL_INFO_PATCH", personalInfoPatchHandler);
        // A LOGIN_CODE message rebuilds every row from the current user.
        BaseHandler loginHandler = new BaseHandler(PersonalInformationActivity.this) {
            @Override
            public void handleMessage(Message msg) {
                list.clear();
                list.addAll(getItemList());
                listViewAdapter.notifyDataSetChanged();
            }
        };
        super.addHandler("LOGIN_CODE", loginHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
