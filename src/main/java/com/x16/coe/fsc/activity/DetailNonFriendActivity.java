/*
 * Shows a person who is not yet a contact and performs one of three actions chosen by nonType from
 * the launching intent. onCreate copies fields from the serialized NoFriendModel into a local
 * FscLinkmanVO, then sets up the views so the main button fits the mode. Each action schedules
 * FscLinkmanPostCmd with a different code. Accepting opens the friend detail screen at once.
 * Sending shows a progress dialog and waits for the "FSC_LINKMAN_GET_DIRECT" handler, registered
 * in initHandler, to open the chat.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.rs.FscLinkmanPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 显示联系人详细信息的界面（非好友）
 */
public class DetailNonFriendActivity extends BaseCloseActivity {

    private TextView name;
    private TextView userType;
    private ImageView sexIcon;
    private TextView school;
    private Button cancelButton;
    private Button sendButton;
    private ImageView headIcon;
    private ProgressDialog progress;

    /**
     * Built from the intent model, not loaded from storage, so only id, name, type, gender, school
     * and portrait are set.
     */
    private FscLinkmanVO linkmanVO;
    /**
     * One of "NON_FRIEND_APPLY", "NON_FRIEND_ACCEPT" or "NON_FRIEND_SEND". Any other value leaves
     * the button text unchanged, and addFriend then does nothing.
     */
    private String nonType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_information2);
        // The "model" extra must be present; its fields are read right after.
        NoFriendModel noFriendModel = (NoFriendModel) getIntent().getSerializableExtra("model");
        linkmanVO = new FscLinkmanVO();
        // A missing id becomes 0, so later commands always get a number.
        linkmanVO.setId(noFriendModel.getId() == null ? 0 : noFriendModel.getId());
        linkmanVO.setName(noFriendModel.getName());
        linkmanVO.setUserType(noFriendModel.getUserType());
        linkmanVO.setGender(noFriendModel.getGender());
        linkmanVO.setSchoolName(noFriendModel.getSchoolName());
        linkmanVO.setPortrait(noFriendModel.getPortrait());
        nonType = noFriendModel.getNonType();
        // Must come after nonType is assigned, because initView picks the button text and cancel
        // visibility from it.
        initView();
        ImgHandler imageLoader = new ImgHandler(this);
        imageLoader.displayImage(linkmanVO.getPortrait(), headIcon);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    addFriend();
                } catch (Exception e) {
                    Log.e("新建会话出错", e.getMessage());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // finish runs only if cancelAddFriend completes without throwing; otherwise
                    // the error is logged and the screen stays.
                    cancelAddFriend();
                    finish();
                } catch (Exception e) {
                    Log.e("新建会话出错", e.getMessage());
                }
            }
        });
        initData();
    }

    private void initView() {
        name = (TextView) findViewById(R.id.name);
        userType = (TextView) findViewById(R.id.user_type);
        sexIcon = (ImageView) findViewById(R.id.sex_icon);
        school = (TextView) findViewById(R.id.school);
        headIcon = (ImageView) findViewById(R.id.head_icon);
        sendButton = (Button) findViewById(R.id.send_textView_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        // The cancel button is made visible only in accept mode; in the other modes it keeps its
        // layout visibility.
        if ("NON_FRIEND_APPLY".equals(nonType)) {
            sendButton.setText("添加到通讯录");
        } else if ("NON_FRIEND_ACCEPT".equals(nonType)) {
            sendButton.setText("通过验证");
            cancelButton.setVisibility(View.VISIBLE);
        } else if ("NON_FRIEND_SEND".equals(nonType)) {
            sendButton.setText("发送消息");
        }
    }

    private void initData() {
        name.setText(linkmanVO.getName());
        if (linkmanVO.getGender() == 2){
            sexIcon.setImageResource(R.drawable.female);
        }
        if (linkmanVO.getUserType() == 1){
            userType.setText("老师");
        }else if (linkmanVO.getUserType() == 2){
            userType.setText("学生");
        }else if (linkmanVO.getUserType() == 3){
            userType.setText("家长");
        }else if (linkmanVO.getUserType() == 4){
            userType.setText("教务");
        }
        // Set without an emptiness check, so a null school name shows as empty text.
        school.setText(linkmanVO.getSchoolName());
    }

    /**
     * Handlers are registered under string keys through the base class, so results of scheduled
     * commands arrive here by key.
     */
    @Override
    protected void initHandler() {
        // 从接受验证到获取成功
        BaseHandler getAcceptHandler = new BaseHandler(this) {
            public void handleMessage(Message msg) {
                Intent intent = new Intent(DetailNonFriendActivity.this, DetailFriendActivity.class);
                intent.putExtra("id", linkmanVO.getId());
                startActivity(intent);
                finish();
            }
        };
        super.addHandler("FSC_LINKMAN_GET_ACCEPT", getAcceptHandler);
        // 从直接发送，到获取成功
        BaseHandler directHandler = new BaseHandler(this) {
            public void handleMessage(Message msg) {
                // Looks up the contact by id. If no record is found yet, the progress dialog stays
                // up and the screen stays open.
                FscLinkmanVO linkman = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(linkmanVO.getId()));
                if (linkman != null) {
                    RongIM.getInstance().startConversation(DetailNonFriendActivity.this,
                            Conversation.ConversationType.PRIVATE, String.valueOf(linkman.getId()), linkman.getName());
                    // Relies on progress having been created by addFriend in send mode before this
                    // handler fires.
                    progress.dismiss();
                    finish();
                }
            }
        };
        super.addHandler("FSC_LINKMAN_GET_DIRECT", directHandler);
    }

    /**
     * Apply mode passes the whole assembled record with code 1, while the other modes pass only
     * the id.
     */
    private void addFriend() {
        if ("NON_FRIEND_APPLY".equals(nonType)) {
            Scheduler.schedule(new FscLinkmanPostCmd(linkmanVO, 1));
            Toast.makeText(this, "发送申请成功", Toast.LENGTH_SHORT).show();
        } else if ("NON_FRIEND_ACCEPT".equals(nonType)) {
            // Accept mode does not wait for a handler. It opens the friend screen with the id
            // right after scheduling.
            Scheduler.schedule(new FscLinkmanPostCmd(linkmanVO.getId(), 2));
            Intent intent = new Intent(this, DetailFriendActivity.class);
            intent.putExtra("id", linkmanVO.getId());
            startActivity(intent);
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
            finish();
        } else if ("NON_FRIEND_SEND".equals(nonType)) {
            progress = new ProgressDialog(this);
            progress.setMessage("建立会话中...");
            // Touches outside do not dismiss the dialog, so it stays until directHandler dismisses
            // it.
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            Scheduler.schedule(new FscLinkmanPostCmd(linkmanVO.getId(), 4));
        }
    }

    private void cancelAddFriend() {
        // Sends code 3 for this id; the caller then closes the screen.
        Scheduler.schedule(new FscLinkmanPostCmd(linkmanVO.getId(), 3));
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
    }

}
