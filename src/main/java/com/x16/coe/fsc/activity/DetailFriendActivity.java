/*
 * Shows the details of a stored contact and lets the user call them, chat with them or delete
 * them. onCreate reads the contact id from the launching intent and loads the record synchronously
 * through Scheduler with LcLinkmanGetCmd. It then binds the views, attaches the button listeners
 * and fills the fields by user type. Every listener and the permission callback read the shared
 * linkmanVO and userId. Calling needs the CALL_PHONE permission: a request made with code 1 in
 * makeCall is finished in onRequestPermissionsResult, which places the call or falls back to the
 * dialer.
 */
package com.x16.coe.fsc.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscLinkmanDeleteCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 显示联系人详细信息的界面（好友）
 */
public class DetailFriendActivity extends BaseCloseActivity {

    private final static String tag = "DetailInformationActivity";

    private TextView name;
    private TextView title;
    private TextView userType;
    private ImageView sexIcon;
    private ImageButton call;
    private TextView email;
    private TextView school;
    private TextView phoneNumber;
    private TextView sendMessage;
    private TextView deleteLinkman;
    private ImageView headIcon;
    private ProgressDialog progress;

    /**
     * Comes from the intent's "id" extra. It is reused by enter and delete to address the same
     * contact.
     */
    private Long userId;
    /**
     * Loaded once in onCreate and read by every click handler. onCreate dereferences it right
     * away, so the id must resolve to a stored contact.
     */
    private FscLinkmanVO linkmanVO;
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_information);
        // getLongExtra yields 0 when the "id" extra is absent.
        userId = getIntent().getLongExtra("id", 0);
        // The result is used on the next lines, so this schedule call returns the record directly
        // rather than through a handler.
        linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(userId));
        // Must run before anything below touches headIcon, call or the buttons, because initView
        // assigns those fields.
        initView();
        ImgHandler loader = new ImgHandler(this);
        loader.displayImage(linkmanVO.getPortrait(), headIcon);
        // Contacts of type 2 (shown as 学生 by initData) get no call button. Every other type gets
        // the confirm-and-call flow.
        if (linkmanVO.getUserType()==2) {
            call.setVisibility(View.GONE);
        }else {
            call.setOnClickListener((View v) -> {
                makeCall();
            });
        }
        sendMessage.setOnClickListener((View v) -> {
            enter();
        });
        // delete only builds and shows a dialog. Any exception while doing so is logged here
        // instead of crashing the screen.
        deleteLinkman.setOnClickListener((View v) -> {
            try {
                delete();
            } catch (Exception e) {
                Log.e("删除联系人出错", e.getMessage());
            }
        });
        // Runs last, after initView has assigned every TextView it writes to.
        initData();
    }

    /**
     * Starts by hiding the title and mobile rows and their dividers, then re-shows only what the
     * user type needs. For example, a type 1 contact gets the label 老师 and a visible title row,
     * but the mobile row stays hidden even though phoneNumber is filled.
     */
    private void initData() {
        name.setText(linkmanVO.getName());
        // Only gender 2 swaps the icon; any other value keeps the layout's default drawable.
        if (linkmanVO.getGender() == 2){
            sexIcon.setImageResource(R.drawable.female);
        }
        LinearLayout llTitle=(LinearLayout)findViewById(R.id.ll_title);
        llTitle.setVisibility(View.GONE);
        LinearLayout llMobile=(LinearLayout)findViewById(R.id.ll_mobile);
        llMobile.setVisibility(View.GONE);
        View vTitle=(View)findViewById(R.id.v_title);
        vTitle.setVisibility(View.GONE);
        View vMobile=(View)findViewById(R.id.v_mobile);
        vMobile.setVisibility(View.GONE);
        if (linkmanVO.getUserType() == 1){
            userType.setText("老师");
            llTitle.setVisibility(View.VISIBLE);
            vTitle.setVisibility(View.VISIBLE);
            vMobile.setVisibility(View.GONE);
            // TextUtils.isEmpty covers both null and "", so missing values leave the layout's
            // placeholder text untouched.
            if (!TextUtils.isEmpty(linkmanVO.getTitle())){
                title.setText(linkmanVO.getTitle());
            }
            if (!TextUtils.isEmpty(linkmanVO.getMobile())){
                phoneNumber.setText(linkmanVO.getMobile());
            }
        }else if (linkmanVO.getUserType() == 2){
            userType.setText("学生");
        }else if (linkmanVO.getUserType() == 3){
            userType.setText("家长");
            llMobile.setVisibility(View.VISIBLE);
            vMobile.setVisibility(View.GONE);
            llMobile.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(linkmanVO.getMobile())){
                phoneNumber.setText(linkmanVO.getMobile());
            }
        }else if (linkmanVO.getUserType() == 4){
            userType.setText("教务");
        }
        if (!TextUtils.isEmpty(linkmanVO.getSchoolName())){
            school.setText(linkmanVO.getSchoolName());
        }
        if (!TextUtils.isEmpty(linkmanVO.getEmail())){
            email.setText(linkmanVO.getEmail());
        }
    }

    private void initView(){
        name=(TextView)findViewById(R.id.name);
        userType=(TextView)findViewById(R.id.user_type);
        sexIcon=(ImageView)findViewById(R.id.sex_icon);
        call = (ImageButton) findViewById(R.id.call);
        email = (TextView) findViewById(R.id.email);
        school = (TextView) findViewById(R.id.school);
        phoneNumber = (TextView) findViewById(R.id.phone_number);
        sendMessage = (TextView) findViewById(R.id.send_textView_button);
        deleteLinkman = (TextView) findViewById(R.id.delete_linkman_button);
        title = (TextView) findViewById(R.id.title);
        headIcon = (ImageView) findViewById(R.id.head_icon);
    }

    /**
     * On confirm, the call is placed at once if CALL_PHONE is already granted. Otherwise
     * permission is requested with request code 1, and onRequestPermissionsResult completes the
     * call.
     */
    public void makeCall() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tip))
                .setMessage("确认呼叫" + linkmanVO.getName() + "(" + linkmanVO.getMobile() + ") ?")
                .setNegativeButton(getString(R.string.cancel), (DialogInterface dialog, int which) -> {
                })
                .setPositiveButton(getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                    // 检查是否获得了权限（Android6.0运行时权限）
                    if (ContextCompat.checkSelfPermission(DetailFriendActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 没有获得授权，申请授权
                        ActivityCompat.requestPermissions(DetailFriendActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+linkmanVO.getMobile()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Fetches the contact again by userId instead of using the cached linkmanVO. If nothing comes
     * back, the click does nothing and the screen stays open.
     */
    private void enter() {
        FscLinkmanVO linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(userId));
        if (linkmanVO != null) {
            // The conversation target id is the contact id as a string, with the contact name as
            // the title.
            RongIM.getInstance().startConversation(DetailFriendActivity.this,
                    Conversation.ConversationType.PRIVATE, String.valueOf(linkmanVO.getId()), linkmanVO.getName());
            // Closing this screen means leaving the chat does not return here.
            finish();
        }
    }

    /**
     * Nothing is deleted until the user presses confirm; cancel just closes the dialog.
     */
    private void delete(){
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.delete_confirm))
                .setNegativeButton(getString(R.string.cancel), (DialogInterface dialog, int which) -> {
                })
                .setPositiveButton(getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                    // The delete is scheduled first, then MainActivity is opened and this screen
                    // closed, so the stale details cannot be shown again.
                    Scheduler.schedule(new FscLinkmanDeleteCmd(userId));
                    Intent intent = new Intent(DetailFriendActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //申请拨号权限权限的返回码（用于启动拨号前的检查）为code 1
            case 1:
                //启动拨号服务
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+linkmanVO.getMobile()));
                    startActivity(intent);
                }
                //未获得用户授权，使用不需要授权的android ACTION_DIAL
                else{
                    // ACTION_DIAL needs no permission; it only opens the dialer with the number
                    // filled in, and the user must press call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+linkmanVO.getMobile()));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
