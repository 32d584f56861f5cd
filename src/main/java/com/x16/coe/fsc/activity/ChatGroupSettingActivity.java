/*
 * Shows and edits the settings of one chat, either a group chat or a class chat, chosen by the
 * "sessionId" extra such as "GROUP-12". initView parses that id, loads the session and its members
 * through Scheduler, and fills two shared lists: userModelList feeds the member grid, and
 * sourceDateList feeds the settings list. Managers get editable rows. Portrait uploads, name edits
 * and session updates come back as named messages, and the handlers registered in initHandler use
 * them to patch the session and refresh those same lists. The handlers read groupSessionVO,
 * portrait and nameModel, which initView must already have set.
 */
package com.x16.coe.fsc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupLinkmanListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.cmd.rs.FscClassSessionPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscGroupSessionDelCmd;
import com.x16.coe.fsc.cmd.rs.FscGroupSessionPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.ListViewUtils;
import com.x16.coe.fsc.utils.PictureImageEngine;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupSettingActivity extends BaseCloseActivity {

    /**
     * Settings rows (portrait, name, toggles, clear record) come from sourceDateList through
     * listViewAdapter.
     */
    private ListView settingListView;
    private GridView gridView;
    private TextView quitGroup;
    private TextView groupNum;
    private GroupUserHeadListAdapter groupUserHeadListAdapter;
    /**
     * The same list instance is handed to GroupUserHeadListAdapter, so handlers refill it in place
     * and only need notifyDataSetChanged.
     */
    private List<GroupUserModel> userModelList;
    private List<ListViewItemModel> sourceDateList = new ArrayList<ListViewItemModel>();
    private ListViewAdapter listViewAdapter;

    private Long groupId;
    /**
     * Set only in group mode; classSessionVO is set only in class mode.
     */
    private FscChatGroupSessionVO groupSessionVO;
    private FscChatClassSessionVO classSessionVO;
    /**
     * True when the sessionId prefix is exactly "GROUP". Any other two-part id selects class mode.
     */
    private boolean isGroup = true;
    /**
     * The portrait and name rows are kept as fields so the patch handlers can update their text or
     * image after the server responds.
     */
    private ListViewItemModel portrait;
    private ListViewItemModel nameModel;
    /**
     * The raw sessionId string. It is also the target id for every RongIM call on this screen.
     */
    private String group;
    /**
     * In group mode this is true when the current user is the session leader. In class mode it is
     * true when the current user's user type equals 1.
     */
    private boolean isManager = false;

    /**
     * initView runs after setContentView because it looks up views from that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat_setting);
        initView();
    }

    /**
     * Everything is built once here: id parsing, session and member loading, grid and settings
     * adapters, and the quit button. Any early return after hintAndclose leaves the adapters unset
     * while the activity finishes.
     */
    private void initView() {
        this.gridView = (GridView) findViewById(R.id.group_chat_user_gridview);
        this.settingListView = (ListView) findViewById(R.id.group_chat_setting_list);
        this.quitGroup = (TextView) findViewById(R.id.quit_group_chat);
        this.groupNum = (TextView) findViewById(R.id.group_num);
        this.userModelList = new ArrayList<ChatGroupSettingActivity.GroupUserModel>();
        group = getIntent().getStringExtra("sessionId");
        // "GROUP-12" splits into ["GROUP", "12"], which gives group mode and groupId 12. An id
        // with no dash or with more than one dash fails the length check and closes the screen. A
        // non-numeric second part makes Long.valueOf throw NumberFormatException.
        String[] strs = group.split("-");
        if (strs.length == 2) {
            isGroup = strs[0].equals("GROUP");
            groupId = Long.valueOf(strs[1]);
            // A zero id is treated as invalid data and closes the screen.
            if (groupId.equals(0L)) {
                hintAndclose();
                return;
            }
        } else {
            hintAndclose();
            return;
        }
        if (isGroup) {
            // Scheduler.schedule returns the loaded value directly here, so a null session is
            // handled at once by closing.
            groupSessionVO = (FscChatGroupSessionVO) Scheduler
                    .schedule(new LcFscChatGroupSessionGetCmd(groupId));
            if (groupSessionVO == null) {
                hintAndclose();
                return;
            }
            if (groupSessionVO.getLeaderId().equals(FscApp.instance.getMaUser().getId())) {
                isManager = true;
            }
            // The member rows need groupSessionVO, because getUserItemByGroup compares each
            // linkman against the leader id.
            List<FscLinkmanVO> linkmans = (List<FscLinkmanVO>) Scheduler
                    .schedule(new LcFscChatGroupLinkmanListCmd(groupId));
            if (linkmans != null) {
                this.userModelList.addAll(getUserItemByGroup(linkmans));
            }
        } else {
            // In class mode the same numeric id is used to fetch a class session, and the members
            // are then listed by that session's class id.
            classSessionVO = (FscChatClassSessionVO) Scheduler
                    .schedule(new LcFscChatClassSessionGetCmd(groupId, 2));
            if (classSessionVO == null) {
                hintAndclose();
                return;
            }
            if (FscApp.instance.getMaUser().getUserType().equals(1)) {
                isManager = true;
            }
            List<FscClassUserVO> linkmans = (List<FscClassUserVO>) Scheduler
                    .schedule(new LcFscClassUserListCmd(classSessionVO.getClassId()));
            // An empty or null class member list leaves the grid empty. Class mode adds no own
            // entry and no add button.
            if (linkmans != null && linkmans.size() > 0) {
                this.userModelList.addAll(getUserItemByClass(linkmans));
            }
        }
        if (isGroup) {
            // In group mode the list ends with one add-button entry, which the count leaves out.
            // Three linkmans give 5 entries (own entry, 3 members, add button), so the text shows
            // 4.
            this.groupNum.setText("群聊人数(" + (userModelList.size() - 1) + ")");
        } else {
            // Class mode has no extra entries, so the count is the full list size.
            this.groupNum.setText("群聊人数(" + userModelList.size() + ")");
        }
        this.groupUserHeadListAdapter = new GroupUserHeadListAdapter(this, userModelList);
        this.gridView.setAdapter(this.groupUserHeadListAdapter);
        // id comes from getItemId, which is the userId or 0 when an entry has none, so it is
        // compared with the current user's id. The add button (type 2) is checked first because
        // its id is also 0; the own entry, which has no userId, opens the own page as well.
        this.gridView.setOnItemClickListener((parent, view, position, id) -> {
            GroupUserModel model = userModelList.get(position);
            if (model.type == 2) {
                addGroupChatUser();
            } else if (model.userId == null || id == FscApp.instance.getMaUser().getId()) {
                Intent intent = new Intent(ChatGroupSettingActivity.this,
                        PersonalInformationActivity.class);
                startActivity(intent);
            } else {
                enterDetailInformation(userModelList.get(position));
            }
        });
        // getSettingItemList reads groupSessionVO or classSessionVO and isManager, so it must run
        // after the session and manager checks above.
        sourceDateList.addAll(getSettingItemList());
        listViewAdapter = new ListViewAdapter(this, sourceDateList);
        this.settingListView.setAdapter(listViewAdapter);
        // The list's height is expanded to fit all its children, because it sits in the same
        // screen as the grid.
        ListViewUtils.setListViewBasedOnChildren(this.settingListView, 0);

        this.settingListView.setFocusable(false);
        // Each row carries its own click listener, which is looked up by position in
        // sourceDateList. Rows without one ignore clicks.
        this.settingListView.setOnItemClickListener((parent, view, position, id) -> {
            ListViewItemModel itemModel = sourceDateList.get(position);
            AdapterView.OnItemClickListener listener = itemModel.getItemClickListener();
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });

        // Quitting is offered only for group chats. Class chats hide the button.
        if (isGroup) {
            this.quitGroup.setVisibility(View.VISIBLE);
            this.quitGroup.setOnClickListener(v -> {
                deleteGroupChat();
            });
        } else {
            this.quitGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a data-error toast and finishes the activity. Callers return right after, so nothing
     * else in initView runs.
     */
    private void hintAndclose() {
        Toast.makeText(ChatGroupSettingActivity.this,
                "数据错误，请在\"我的\"界面中反馈错误情况", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Builds the grid entries for a group. The own entry (no userId) comes first, each linkman is
     * appended, the leader is inserted at index 0, and an add button goes last. For linkmans [A,
     * L, B] with L as leader, the list is [L, own, A, B, add].
     */
    private List<GroupUserModel> getUserItemByGroup(List<FscLinkmanVO> linkmans) {
        List<GroupUserModel> ret = new ArrayList<GroupUserModel>();
        // The own entry uses the current user's portrait and name but leaves userId null, which is
        // how the grid click listener recognises it.
        FscUserVO user = getFscUserVO();
        GroupUserModel add = null;
        add = new GroupUserModel();
        add.portrait = user.getPortrait();
        add.name = user.getName();
        add.type = 1;
        ret.add(add);
        for (FscLinkmanVO user1 : linkmans) {
            GroupUserModel newModel = new GroupUserModel();
            newModel.userId = user1.getId();
            newModel.portrait = user1.getPortrait();
            newModel.name = user1.getName();
            newModel.type = 1;
            // Inserting at 0 puts the leader ahead of the own entry, even when the current user is
            // the leader.
            if (groupSessionVO.getLeaderId().equals(user1.getId())) {
                ret.add(0, newModel);
            } else {
                ret.add(newModel);
            }
        }
        // The trailing type-2 entry is the add button. getView draws it with the add icon, and a
        // click opens the member-adding screen.
        add = new GroupUserModel();
        add.portrait = null;
        add.name = "";
        add.type = 2;
        ret.add(add);
        return ret;
    }

    /**
     * Maps class users one-to-one into grid entries and keeps the input order.
     */
    private List<GroupUserModel> getUserItemByClass(List<FscClassUserVO> linkmans) {
        List<GroupUserModel> ret = new ArrayList<GroupUserModel>();
        for (FscClassUserVO user : linkmans) {
            GroupUserModel newModel = new GroupUserModel();
            newModel.userId = user.getId();
            newModel.portrait = user.getPortrait();
            newModel.name = user.getName();
            // Users whose user type equals 1 get type 3, and all others get type 1. getView draws
            // both types the same way.
            if (user.getUserType().equals(1)) {
                newModel.type = 3;
            } else {
                newModel.type = 1;
            }
            ret.add(newModel);
        }
        return ret;
    }

    /**
     * Builds the settings rows in display order. The portrait row comes first (group only), then a
     * line, the name row, a line and the disable-chat toggle (class managers only), a divider, the
     * do-not-disturb toggle, a line, and the clear-record row.
     */
    private List<ListViewItemModel> getSettingItemList() {
        List<ListViewItemModel> ret = new ArrayList<ListViewItemModel>();
        // Non-managers see the portrait with type 9 and no listener. Managers get type 6 and a
        // listener that opens the picker.
        if (isGroup) {
            this.portrait = new ListViewItemModel();
            this.portrait.setModelType(9);
            this.portrait.setTitle(getString(R.string.group_portrait));
            // A null portrait also passes this test and is set as is. Only an empty string is
            // replaced.
            if (groupSessionVO != null && !"".equals(groupSessionVO.getPortrait())) {
                this.portrait.setPortrait(groupSessionVO.getPortrait());
            } else {
                this.portrait.setPortrait("");
            }
            // The picker allows one image, cropped to a 1:1 ratio and compressed. Its request code
            // 188 is the one onActivityResult checks.
            if (isManager) {
                this.portrait.setModelType(6);
                this.portrait.setListener(v -> {
                    PictureSelector.create(ChatGroupSettingActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(PictureImageEngine.getInstance())
                            .theme(R.style.picture_custom_style)
                            .maxSelectNum(1)
                            .previewImage(true)
                            .enablePreviewAudio(false)
                            .isCamera(true)
                            .enableCrop(true)
                            .compress(true)
                            .compressSavePath(BbiUtils.getImgPath())
                            .withAspectRatio(1, 1)
                            .minimumCompressSize(100)
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .rotateEnabled(false)
                            .forResult(188);
                });
            }
            ret.add(this.portrait);
        }
        ret.add(ListViewItemModel.lineModel);
        this.nameModel = new ListViewItemModel();
        this.nameModel.setModelType(8);
        // The name row uses type 8 and is read-only, except for group managers. They get type 7
        // and a listener that opens ModifySampleFieldActivity with the field "groupName" and the
        // current name.
        if (isGroup) {
            this.nameModel.setFirstText(getString(R.string.group_name));
            this.nameModel.setSecondText(groupSessionVO.getName());
            if (isManager) {
                this.nameModel.setModelType(7);
                this.nameModel.setListener(v -> {
                    Intent intent = new Intent(ChatGroupSettingActivity.this,
                            ModifySampleFieldActivity.class);
                    intent.putExtra("field", "groupName");
                    intent.putExtra("groupName", groupSessionVO.getName());
                    startAnimActivity(intent);
                });
            }
        } else {
            this.nameModel.setFirstText("班聊名称");
            this.nameModel.setSecondText(classSessionVO.getName());
        }
        ret.add(this.nameModel);
        // Only class managers can switch the class chat on or off.
        if (isManager && !isGroup) {
            ListViewItemModel toggle = new ListViewItemModel();
            toggle.setModelType(3);
            toggle.setTitle(getString(R.string.disable_chat));
            // The toggle is checked whenever sessionStatus is not 1. Status 1 shows unchecked, and
            // any other value shows checked.
            toggle.setButtonChecked(classSessionVO.getSessionStatus().intValue() == 1 ? false : true);
            // Checking sends status 0 and unchecking sends status 1. This matches the display rule
            // above, since a checked toggle means status is not 1.
            toggle.setOnToggleChangedListener(isChecked -> {
                Scheduler.schedule(new FscClassSessionPatchCmd(classSessionVO.getId(),
                        isChecked ? 0 : 1, "CLASS_STATUS_PATCH"));
            });
            ret.add(ListViewItemModel.lineModel);
            ret.add(toggle);
        }
        // The do-not-disturb row starts unchecked. The RongIM query below may check it later, once
        // its callback arrives.
        ret.add(ListViewItemModel.dividerModel);
        ListViewItemModel toggle = new ListViewItemModel();
        toggle.setModelType(3);
        toggle.setTitle(getString(R.string.no_disturbing));
        toggle.setButtonChecked(false);
        // The query always uses the GROUP conversation type with the raw sessionId, in class mode
        // too. On error the toggle stays unchecked.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                group,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(
                            Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus
                                .equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                            toggle.setButtonChecked(true);
                            listViewAdapter.notifyDataSetChanged();
                        } else {
                            toggle.setButtonChecked(false);
                            listViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The toggle's checked state is set again only in the success callbacks. On failure a
        // toast is shown and the adapter is not refreshed.
        toggle.setOnToggleChangedListener(isChecked -> {
            if (isChecked) {
                RongIM.getInstance().setConversationNotificationStatus(
                        Conversation.ConversationType.GROUP, group,
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                        new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(
                                    Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                toggle.setButtonChecked(true);
                                listViewAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toast.makeText(ChatGroupSettingActivity.this, "设置失败，请稍后再试",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                RongIM.getInstance().setConversationNotificationStatus(
                        Conversation.ConversationType.GROUP, group,
                        Conversation.ConversationNotificationStatus.NOTIFY,
                        new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(
                                    Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                toggle.setButtonChecked(false);
                                listViewAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toast.makeText(ChatGroupSettingActivity.this, "设置失败，请稍后再试",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        ret.add(toggle);
        ret.add(ListViewItemModel.lineModel);
        // Clearing records asks for confirmation first and then clears the RongIM messages for
        // this conversation.
        ListViewItemModel clearRecord = new ListViewItemModel();
        clearRecord.setModelType(2);
        clearRecord.setTitle(getString(R.string.empty_chat_record));
        clearRecord.setItemClickListener((parent, view, position, id) -> {
            AlertDialog dialog = new AlertDialog(ChatGroupSettingActivity.this, R.style.NoTitleDialog,
                    AlertDialog.TYPE_CONFIRM);
            dialog.setContentResId(R.string.confirm_clear);
            dialog.setConfirmClick(v -> {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, group,
                        new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Toast.makeText(ChatGroupSettingActivity.this, "清空成功", Toast.LENGTH_SHORT)
                                        .show();
                                // After a successful clear the settings screen closes.
                                finish();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toast.makeText(ChatGroupSettingActivity.this, "清空失败，请稍后再试",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            });
            dialog.show();
        });
        ret.add(clearRecord);
        return ret;
    }

    /**
     * Opens the profile of a member who is not the current user. Group mode looks up the linkman:
     * status 1 opens the friend detail, status 3 opens the non-friend detail, and any other status
     * or a null result does nothing. Class mode opens the friend detail when the two-argument
     * linkman lookup finds one. Otherwise it falls back to the class user record and opens the
     * non-friend detail.
     */
    private void enterDetailInformation(GroupUserModel model) {
        if (isGroup) {
            FscLinkmanVO linkman = (FscLinkmanVO) Scheduler
                    .schedule(new LcLinkmanGetCmd(model.userId));
            if (linkman != null) {
                if (linkman.getStatus().equals(1)) {
                    Intent intent = new Intent(ChatGroupSettingActivity.this,
                            DetailFriendActivity.class);
                    intent.putExtra("id", linkman.getId());
                    startActivity(intent);
                } else if (linkman.getStatus().equals(3)) {
                    NoFriendModel model_ = NoFriendModel
                            .getModel("NON_FRIEND_APPLY", linkman);
                    Intent intent = new Intent(ChatGroupSettingActivity.this,
                            DetailNonFriendActivity.class);
                    intent.putExtra("model", model_);
                    startActivity(intent);
                }
            }
        } else {
            FscLinkmanVO linkman = (FscLinkmanVO) Scheduler
                    .schedule(new LcLinkmanGetCmd(model.userId, 1));
            if (linkman != null) {
                Intent intent = new Intent(ChatGroupSettingActivity.this,
                        DetailFriendActivity.class);
                intent.putExtra("id", linkman.getId());
                startActivity(intent);
            } else {
                FscClassUserVO classUser = (FscClassUserVO) Scheduler
                        .schedule(new LcFscClassUserGetCmd(model.userId));
                if (classUser != null) {
                    NoFriendModel model_ = NoFriendModel
                            .getModel("NON_FRIEND_APPLY", classUser);
                    Intent intent = new Intent(ChatGroupSettingActivity.this,
                            DetailNonFriendActivity.class);
                    intent.putExtra("model", model_);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Only the add button leads here, and that button is built only in group mode, so
     * groupSessionVO is set.
     */
    private void addGroupChatUser() {
        Intent intent = new Intent(ChatGroupSettingActivity.this, ChatGroupPostActivity.class);
        intent.putExtra("sessionId", groupSessionVO.getId());
        startActivity(intent);
    }

    /**
     * Asks for confirmation, then deletes the group session. When the response arrives it removes
     * the RongIM conversation and returns to MainActivity.
     */
    private void deleteGroupChat() {
        new android.app.AlertDialog.Builder(ChatGroupSettingActivity.this).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.quit_group_chat))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                })
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    // The progress dialog cannot be dismissed by touching outside it. It closes
                    // only in the response callback.
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("正在删除，请稍后...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    Scheduler.schedule(new FscGroupSessionDelCmd(groupSessionVO.getId())
                            .setRespAfterDo(() -> {
                                progressDialog.dismiss();
                                // Removing the local conversation happens only after the server
                                // deletion has responded.
                                RongIM.getInstance().removeConversation(
                                        Conversation.ConversationType.GROUP, group,
                                        null);
                                Intent intent = new Intent(ChatGroupSettingActivity.this,
                                        MainActivity.class);
                                startActivity(intent);
                                finish();
                            }));
                }).show();
    }

    /**
     * Handles the picker result opened by the portrait row. The chosen file is uploaded under a
     * content key, and the key is then passed on as a GROUP_PORTRAIT_PATCH message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled. Cancelled picks and other
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String filePath = media.getPath();
                // The compressed path wins over the cropped path, and the cropped path wins over
                // the original path, because each later check overwrites filePath.
                if (media.isCut()) {
                    filePath = media.getCutPath();
                }
                if (media.isCompressed()) {
                    filePath = media.getCompressPath();
                }
                // The key is the file's MD5 plus its lowercased extension. "/img/a.JPG" with MD5
                // "abc" gives "abc.jpg". A path without a dot makes lastIndexOf return -1, so the
                // whole path is used as the extension.
                String md5 = FileUtils.getFileMd5(filePath);
                String key = md5 + "."
                        + filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
                // Lambdas need an effectively final variable, so the reassigned filePath is copied
                // here.
                String finalFilePath = filePath;
                // The upload and the dispatch run on a new thread. The dispatched message name
                // matches the handler registered in initHandler, which then patches the session.
                new Thread(() -> {
                    Scheduler.schedule(new LcQnFilePostCmd(finalFilePath, key));
                    MsgDispater.dispatchMsg("GROUP_PORTRAIT_PATCH", key);
                }).start();
            }
        }
    }

    /**
     * Registers three handlers by message name. Two patch the group portrait or name from msg.obj
     * and update the matching row once the server responds. The third reloads the group session
     * and member grid.
     */
    @Override
    protected void initHandler() {
        // msg.obj must be the uploaded file key as a String. The portrait row shows that key only
        // after the patch response arrives.
        BaseHandler baseHandler_ = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                String qnKey = (String) msg.obj;
                Scheduler.schedule(new FscGroupSessionPatchCmd(groupSessionVO.getId(), qnKey,
                        "GROUP_PORTRAIT_PATCH").setRespAfterDo(() -> {
                    portrait.setPortrait(qnKey);
                    listViewAdapter.notifyDataSetChanged();
                    Toast.makeText(ChatGroupSettingActivity.this, "修改成功",
                            Toast.LENGTH_SHORT).show();
                }));
            }
        };
        super.addHandler("GROUP_PORTRAIT_PATCH", baseHandler_);
        // msg.obj must be the new group name as a String. Once the patch response arrives, it
        // updates both groupSessionVO and the name row.
        BaseHandler handler = new BaseHandler(this) {

            @Override
            public void handleMessage(Message msg) {
                String groupName = (String) msg.obj;
                Scheduler.schedule(new FscGroupSessionPatchCmd(groupSessionVO.getId(), groupName, 2,
                        "GROUP_NAME_PATCH").setRespAfterDo(() -> {
                    groupSessionVO.setName(groupName);
                    nameModel.setSecondText(groupName);
                    listViewAdapter.notifyDataSetChanged();
                    Toast.makeText(ChatGroupSettingActivity.this, "修改成功", Toast.LENGTH_SHORT)
                            .show();
                }));
            }
        };
        super.addHandler("GROUP_NAME_PATCH", handler);
        // A message with what 0 only shows a failure toast. Any other value must carry the group
        // id as a Long in msg.obj.
        BaseHandler patchHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    Toast.makeText(ChatGroupSettingActivity.this, "无法更新群聊信息", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Long groupId = (Long) msg.obj;
                    FscChatGroupSessionVO session = (FscChatGroupSessionVO) Scheduler
                            .schedule(new LcFscChatGroupSessionGetCmd(groupId));
                    if (session != null) {
                        // The RongIM group cache is refreshed with the id "GROUP-<id>", the new
                        // name, and a portrait URI built from the user's bucket domain plus "/"
                        // plus the portrait key.
                        Group group_ = new Group("GROUP-" + groupId, session.getName(),
                                Uri.parse(FscApp.instance.getMaUser().getBucketDomain() + "/"
                                        + session.getPortrait()));
                        RongIM.getInstance().refreshGroupInfoCache(group_);
                        nameModel.setSecondText(session.getName());
                        listViewAdapter.notifyDataSetChanged();
                    }
                    // The member list is cleared and refilled in place, because the grid adapter
                    // holds this same list instance.
                    userModelList.clear();
                    List<FscLinkmanVO> linkmans = (List<FscLinkmanVO>) Scheduler
                            .schedule(new LcFscChatGroupLinkmanListCmd(groupId));
                    if (linkmans != null) {
                        userModelList.addAll(getUserItemByGroup(linkmans));
                        groupNum.setText("群聊人数(" + (userModelList.size() - 1) + ")");
                        groupNum.invalidate();
                        groupUserHeadListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        super.addHandler("CHAT_GROUP_SESSION_PATCH_CODE", patchHandler);
    }

    /**
     * Draws the member grid from the shared list. Each cell shows a portrait at a fixed 60dp
     * square and a name, and the add-button entry shows an icon instead.
     */
    private class GroupUserHeadListAdapter extends BaseAdapter {

        private Context mContext;
        private List<GroupUserModel> list;
        private RelativeLayout.LayoutParams layoutParams;
        private ImgHandler imageLoader;

        public GroupUserHeadListAdapter(Context context, List<GroupUserModel> list) {
            mContext = context;
            this.list = list;
            this.imageLoader = new ImgHandler(context);
            // The layout params are computed once and shared by every cell's portrait view.
            int wh = Util.DensityUtil.dip2px(context, 60);
            layoutParams = new RelativeLayout.LayoutParams(wh, wh);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        /**
         * Entries without a userId (the own entry and the add button) report id 0.
         */
        @Override
        public long getItemId(int position) {
            return this.list.get(position).userId == null ? 0 : this.list.get(position).userId;
        }

        /**
         * Reuses convertView with the ItemViewCache stored in its tag, so findViewById runs only
         * when a new cell is inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupUserModel model = this.list.get(position);
            ItemViewCache viewCache = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.group_chat_setting_user_item, null);
                viewCache = new ItemViewCache();
                viewCache.portrait = (ImageView) convertView
                        .findViewById(R.id.group_chat_setting_user_portrait);
                viewCache.name = (TextView) convertView
                        .findViewById(R.id.group_chat_setting_user_name);
                viewCache.portrait.setLayoutParams(this.layoutParams);
                convertView.setTag(viewCache);
            } else {
                viewCache = (ItemViewCache) convertView.getTag();
            }
            // The add button shows only the add icon, and its name text is cleared.
            if (model.type == 2) {
                viewCache.portrait.setImageResource(R.drawable.sns_img_add);
                viewCache.name.setText("");
            } else {
                this.imageLoader.displayImage(model.portrait, viewCache.portrait);
                viewCache.name.setText(model.name);
            }

            return convertView;
        }

        private class ItemViewCache {
            public ImageView portrait;
            public TextView name;
        }
    }

    /**
     * One grid cell. userId is null for the own entry and for the add button.
     */
    private class GroupUserModel {

        private String portrait;
        private String name;
        private Long userId;
        private int type; // 1: member; 2: add button; 3: class user of user type 1
    }
}
