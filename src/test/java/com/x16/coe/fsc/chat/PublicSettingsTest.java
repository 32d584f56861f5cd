/*
 * Covers the public service account's chat settings the same way as the private ones: feedback on
 * the home page opens the conversation titled 示例客服, a question is sent, and settings then mute the
 * APP_PUBLIC_SERVICE conversation SYS_XDY and clear its history, checked by polling its status and
 * by an empty message list.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatPublicSettingActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PublicSettingsTest {
    @Test
    public void publicAccountSettingsMuteAndClear() {
        HomeActivity home = Chats.home("parent1");
        Chats.feedback(home);
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        assertEquals("示例客服", Chats.title(chat));
        // Sending first gives the clear step a non-empty history to wipe.
        Chats.send(chat, "请问怎么请假");

        Chats.right(chat);
        ChatPublicSettingActivity settings = Droid.until(ChatPublicSettingActivity.class, 10000);
        ListView list = (ListView) settings.findViewById(R.id.public_chat_setting_list);
        Chats.setting(list, "消息免打扰", R.id.list_adapter_set_general_switch);
        Droid.until("muted", 10000, () -> Chats.status(Conversation.ConversationType.APP_PUBLIC_SERVICE, "SYS_XDY")
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        Chats.setting(list, "清空聊天记录", 0);
        Chats.confirm();
        Droid.until(ConversationActivity.class, 10000);
        assertTrue(Chats.texts(Chats.list(chat.getWindow().getDecorView())).isEmpty());
    }
}
