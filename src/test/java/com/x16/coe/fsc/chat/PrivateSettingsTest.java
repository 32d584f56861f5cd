/*
 * Walks the private chat settings screen: after one message to friend 202, the test opens settings
 * from the chat's right button, turns on do-not-disturb, clears the history, and opens the
 * friend's card from the account row. The mute is checked by polling the PRIVATE conversation's
 * notification status for target 202 until it reads DO_NOT_DISTURB.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatUserSettingActivity;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivateSettingsTest {
    @Test
    public void privateSettingsMuteClearAndOpenTheFriendsCard() {
        MainActivity main = Chats.main("parent1");
        Chats.item(Chats.contacts(main), 1);
        Droid.until(DetailFriendActivity.class, 10000).findViewById(R.id.send_textView_button).performClick();
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        // A message is sent first so that clearing has something to remove; otherwise the empty
        // list asserted after the clear would prove nothing.
        Chats.send(chat, "你好");

        Chats.right(chat);
        ChatUserSettingActivity settings = Droid.until(ChatUserSettingActivity.class, 10000);
        ListView list = (ListView) settings.findViewById(R.id.user_chat_setting_list);
        Chats.setting(list, "消息免打扰", R.id.list_adapter_set_general_switch);
        Droid.until("muted", 10000, () -> Chats.status(Conversation.ConversationType.PRIVATE, "202")
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        // The clear row is given 0 instead of a switch id, and Chats.confirm follows to answer the
        // prompt before the conversation screen is awaited again.
        Chats.setting(list, "清空聊天记录", 0);
        Chats.confirm();
        Droid.until(ConversationActivity.class, 10000);
        assertTrue(Chats.texts(Chats.list(chat.getWindow().getDecorView())).isEmpty());

        Chats.right(chat);
        Droid.until(ChatUserSettingActivity.class, 10000).findViewById(R.id.user_chat_setting_account).performClick();
        // The account row must open the card with 202 as the long extra "id"; 0 is the default, so
        // a missing extra fails the check.
        assertEquals(202L, Droid.until(DetailFriendActivity.class, 10000).getIntent().getLongExtra("id", 0));
    }
}
