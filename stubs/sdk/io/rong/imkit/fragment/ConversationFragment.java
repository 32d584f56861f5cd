// Stand-in for RongCloud IMKit's ConversationFragment: lists the texts of the conversation named by the activity's data Uri with their senders, shows who is in it, and sends new texts through RongIM.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;

    private String targetId;

    private ArrayAdapter<String> adapter;

    /** The other side: the friend, or the group's members. */
    private TextView members;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rong://<package>/conversation/<type>?targetId=..&title=..
        Uri uri = getActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");

        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        members = new TextView(context);
        members.setVisibility(View.GONE);
        root.addView(members);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // A plain text box and send button stand in for the real kit's input bar, which also
        // offers emoji, voice and plugins.
        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    input.setText("");
                    refresh();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Refreshed on every resume, since the settings screens may have cleared the messages. */
    @Override
    public void onResume() {
        super.onResume();
        // The list changes only on resume and after a send from this screen; the real fragment
        // also updates when a message arrives.
        refresh();
    }

    private void refresh() {
        adapter.clear();
        for (Message message : RongIM.getInstance().getMessages(conversationType, targetId)) {
            UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            // Each message shows as one line of sender name and text; the real fragment draws
            // message bubbles with avatars for many message kinds.
            adapter.add((sender != null ? sender.getName() : message.getSenderUserId()) + "："
                    + ((TextMessage) message.getContent()).getContent());
        }
        // Asked on resume, since the screen sets the group-members provider after its layout is made
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            UserInfo friend = RongIM.getInstance().getUserInfo(targetId);
            if (friend != null) {
                showMembers(Collections.singletonList(friend));
            }
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            RongIM.getInstance().getGroupMembers(targetId, this::showMembers);
        }
    }

    private void showMembers(List<UserInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (UserInfo userInfo : list) {
            names.append(names.length() == 0 ? "" : "、").append(userInfo.getName());
        }
        members.setText(names);
        members.setVisibility(View.VISIBLE);
    }
}
