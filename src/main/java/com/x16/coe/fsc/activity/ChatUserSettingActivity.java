/*
 * Shows the chat settings screen for one private contact: the portrait, the name and, for some
 * user types, the mobile number, above a list with a do-not-disturb switch and a clear-history
 * row. onCreate builds the image loader and then calls initView. initView loads the contact from
 * the local store through the Scheduler and closes the screen if no contact is found. getItemList
 * builds the rows, and its asynchronous RongIM callbacks update the shared switch model and
 * refresh listViewAdapter. The ListView forwards each row click, by position, to whatever listener
 * that row's model carries.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 *  对话 - 用户 - 设置 - 界面
 */
public class ChatUserSettingActivity extends BaseCloseActivity {

    private ListView listView;
    /**
     * Backing list shared with listViewAdapter. The item click listener indexes it by position, so
     * its order must match the rows shown.
     */
    private List<ListViewItemModel> sourceDateList = new ArrayList<>();
    private ListViewAdapter listViewAdapter;

    /**
     * Loaded in initView. Every RongIM call below uses its id, turned into a string, as the
     * private conversation target.
     */
    private FscLinkmanVO linkmanVO; // 当前联系人
    private ImgHandler imageLoader; // 图片加载器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_chat_setting);

        imageLoader = new ImgHandler(this);

        initView();
    }

    /**
     *  初始化视图
     */
    private void initView() {
        // The contact id arrives as the string extra sessionId. Long.valueOf throws
        // NumberFormatException if that extra is missing or is not a number.
        Long userId = Long.valueOf(getIntent().getStringExtra("sessionId"));

        // A null result means the contact is not in the local store. The screen then shows an
        // error toast and closes, and all the view setup below is skipped.
        linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(userId));
        if (linkmanVO == null) {
            Toast.makeText(this, "出现未知错误", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            RelativeLayout accountLayout = (RelativeLayout) findViewById(R.id.user_chat_setting_account);
            // Tapping the header row opens the contact's detail screen, passing the same id this
            // screen loaded.
            accountLayout.setOnClickListener(v -> {
                Intent intent = new Intent(this, DetailFriendActivity.class);
                intent.putExtra("id", linkmanVO.getId());
                startActivity(intent);
            });

            ImageView portrait= (ImageView) findViewById(R.id.user_chat_setting_portrait);
            imageLoader.displayImage(linkmanVO.getPortrait(), portrait);

            TextView name = (TextView) findViewById(R.id.user_chat_setting_name);
            name.setText(linkmanVO.getName());

            // The mobile line is filled only when the user type is not 2. Otherwise the view keeps
            // whatever text the layout gives it.
            if (linkmanVO.getUserType() != 2) {
                TextView mobile = (TextView) findViewById(R.id.user_chat_setting_mobile);
                mobile.setText("手机 : " + linkmanVO.getMobile());
            }

            this.listView = (ListView) findViewById(R.id.user_chat_setting_list);

            // Rows come out as divider, do-not-disturb switch, line, then clear-history row, so
            // position 3 is the row whose item listener clears the history.
            sourceDateList.addAll(getItemList());

            listViewAdapter = new ListViewAdapter(this, sourceDateList);
            listView.setAdapter(listViewAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each row model carries its own click listener, and rows without one ignore
                    // taps on the row itself.
                    ListViewItemModel listViewItemModel = sourceDateList.get(position);
                    AdapterView.OnItemClickListener itemClickListener = listViewItemModel.getItemClickListener();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            });
        }
    }

    /**
     *  获得数据源
     * @return 选项列表
     */
    private List<ListViewItemModel> getItemList() {
        List<ListViewItemModel> list = new ArrayList<>();

        list.add(ListViewItemModel.dividerModel);

        // The switch starts unchecked and is corrected once the stored notification status
        // arrives. It is final so the callbacks below can change it.
        final ListViewItemModel itemModel = new ListViewItemModel();
        itemModel.setModelType(3);
        itemModel.setTitle(getString(R.string.no_disturbing));
        itemModel.setButtonChecked(false);

        // This lookup is asynchronous. Its callback uses listViewAdapter, which initView assigns
        // only after this method returns, so the result must arrive after that. On error the
        // switch simply stays unchecked.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(linkmanVO.getId()), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                    itemModel.setButtonChecked(true);
                    listViewAdapter.notifyDataSetChanged();
                } else {
                    itemModel.setButtonChecked(false);
                    listViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });


        // Turning the switch on requests DO_NOT_DISTURB and turning it off requests NOTIFY. The
        // model's checked flag changes only when the server confirms; a failure only shows a
        // toast.
        itemModel.setOnToggleChangedListener(on -> {
            if (on) {
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(linkmanVO.getId()), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        itemModel.setButtonChecked(true);
                        listViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(ChatUserSettingActivity.this, "设置失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(linkmanVO.getId()), Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        itemModel.setButtonChecked(false);
                        listViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(ChatUserSettingActivity.this, "设置失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        list.add(itemModel);

        list.add(ListViewItemModel.lineModel);

        ListViewItemModel itemModel1 = new ListViewItemModel();
        itemModel1.setModelType(2);
        itemModel1.setTitle(getString(R.string.empty_chat_record));
        // Clearing asks for confirmation first. On success it shows a toast and closes this
        // screen; on failure the screen stays open with an error toast.
        itemModel1.setItemClickListener((parent, view, position, id) -> {
            AlertDialog alertDialog = new AlertDialog(this, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
            alertDialog.setContentResId(R.string.confirm_clear);
            alertDialog.setConfirmClick(v -> {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, String.valueOf(linkmanVO.getId()), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Toast.makeText(ChatUserSettingActivity.this, "清空成功", Toast.LENGTH_SHORT).show();
                        ChatUserSettingActivity.this.finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(ChatUserSettingActivity.this, "清空失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            });
            alertDialog.show();
        });
        list.add(itemModel1);

        return list;
    }

}
