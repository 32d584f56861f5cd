// Stand-in for RongCloud IMKit's ConversationListFragment: lists the conversations RongIM holds, latest first, titled through the kit's providers, and opens one through RongIM.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private final List<Conversation> conversations = new ArrayList<>();

    private final List<String> titles = new ArrayList<>();

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ListView listView = new ListView(context);
        // Each row here is one plain line, the title and the latest text. The rows of IMKit's own
        // conversation list also show portraits, times and unread counts.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getTargetId(), titles.get(position));
        });
        return listView;
    }

    /** Refreshed on every resume, since conversations change in the screens opened from here. */
    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        titles.clear();
        adapter.clear();
        for (Conversation conversation : RongIM.getInstance().getConversationList()) {
            String title = title(conversation);
            conversations.add(conversation);
            titles.add(title);
            // Only TextMessage content is read here. IMKit's list shows other message types as
            // well, through its message providers.
            adapter.add(title + "：" + ((TextMessage) conversation.getLatestMessage().getContent()).getContent());
        }
    }

    /** A private conversation by its user, a group by its group, else its target id. */
    private static String title(Conversation conversation) {
        String targetId = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo userInfo = RongIM.getInstance().getUserInfo(targetId);
            return userInfo != null ? userInfo.getName() : targetId;
        }
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(targetId);
            return group != null ? group.getName() : targetId;
        }
        return targetId;
    }
}
