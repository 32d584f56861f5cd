/*
 * Settings screen for an app public-service conversation in the RongIM client, identified by the
 * sessionId intent extra. It builds a do-not-disturb toggle row, a separator row and a
 * clear-history row. The list's click listener hands each click to the listener stored on the
 * tapped row's model. The toggle starts off, is switched on if the asynchronous status query
 * reports DO_NOT_DISTURB, and writes DO_NOT_DISTURB or NOTIFY back when flipped. Clearing history
 * asks for confirmation and closes the screen once the messages are removed.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.view.AlertDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatPublicSettingActivity extends BaseCloseActivity {

    /**
     * Conversation target id passed to every RongIM call; it comes from the sessionId extra and is
     * null if that extra is absent.
     */
    private String code;
    private ListView settingListView;
    private ListViewAdapter listViewAdapter;
    /**
     * Row models in display order; the click listener indexes into it with the adapter position,
     * so it must stay the same list the adapter was built from.
     */
    private List<ListViewItemModel> sourceDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_chat_setting);
        initView();
    }

    private void initView(){
        code = getIntent().getStringExtra("sessionId");
        settingListView = (ListView) findViewById(R.id.public_chat_setting_list);

        sourceDataList.addAll(getItemList());

        listViewAdapter = new ListViewAdapter(this,sourceDataList);
        settingListView.setAdapter(listViewAdapter);

        settingListView.setOnItemClickListener((parent,view,position,id) -> {
            ListViewItemModel listViewItemModel = sourceDataList.get(position);
            AdapterView.OnItemClickListener itemClickListener = listViewItemModel.getItemClickListener();
            // Rows whose model has no item click listener ignore taps; the toggle reacts through
            // its own toggle listener instead.
            if(itemClickListener!=null) {
                itemClickListener.onItemClick(parent,view,position,id);
            }
        });
    }

    private List<ListViewItemModel> getItemList(){
        List<ListViewItemModel> list = new ArrayList<>();

        final ListViewItemModel itemModel = new ListViewItemModel();
        itemModel.setModelType(3);
        itemModel.setTitle(getString(R.string.no_disturbing));
        // Shown off until the status query below answers, because that answer arrives later
        // through a callback.
        itemModel.setButtonChecked(false);

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.APP_PUBLIC_SERVICE,code,new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Any status other than DO_NOT_DISTURB shows the toggle as off; an error leaves it
                // at its initial off state.
                if(conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)){
                    itemModel.setButtonChecked(true);
                    listViewAdapter.notifyDataSetChanged();
                }else{
                    itemModel.setButtonChecked(false);
                    listViewAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });

        // The checked flag changes only after RongIM reports success. On failure a toast is shown
        // and the flag keeps its previous value.
        itemModel.setOnToggleChangedListener(on->{
            if(on){
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.APP_PUBLIC_SERVICE, code, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>(){
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        itemModel.setButtonChecked(true);
                        listViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Toast.makeText(ChatPublicSettingActivity.this,"设置失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.APP_PUBLIC_SERVICE,code, Conversation.ConversationNotificationStatus.NOTIFY,new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>(){

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        itemModel.setButtonChecked(false);
                        listViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Toast.makeText(ChatPublicSettingActivity.this,"设置失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        list.add(itemModel);
        // Separator row between the two settings.
        list.add(ListViewItemModel.lineModel);

        final ListViewItemModel itemModel1 = new ListViewItemModel();
        itemModel1.setModelType(2);
        itemModel1.setTitle(getString(R.string.empty_chat_record));
        itemModel1.setItemClickListener((parent, view, position, id) -> {
            // Clearing waits for confirmation in a dialog; only the confirm click removes the
            // messages.
            final AlertDialog dialog = new AlertDialog(ChatPublicSettingActivity.this, R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
            dialog.setContentResId(R.string.confirm_clear);
            dialog.setConfirmClick(v -> {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.APP_PUBLIC_SERVICE, code, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Toast.makeText(ChatPublicSettingActivity.this, "清空成功", Toast.LENGTH_SHORT).show();
                        // The screen closes after a successful clear; on error it stays open and
                        // shows a toast.
                        finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(ChatPublicSettingActivity.this, "清空失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            });
            dialog.show();
        });
        list.add(itemModel1);
        return list;
    }
}
