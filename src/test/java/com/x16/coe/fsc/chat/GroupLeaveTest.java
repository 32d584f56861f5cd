/*
 * Sets up a group led by 202 that also holds parent1 and 101, and listens as 202's device. parent1
 * then sends a message, clears the history through the settings and a confirm dialog, and quits
 * the group. Afterwards the server keeps only 202 and 101 active. 202's socket must receive an
 * FSC_NOTIFY_POST frame whose request code is NOTIFY_GROUP_CHAT_SESSION_DEL and whose message is
 * the group id.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatGroupSettingActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupLeaveTest {
    @Test
    public void clearingEmptiesTheConversationAndQuittingLeavesTheGroup() throws Exception {
        long id = Chats.group("家委会", 202, 201, 101);
        // Listening starts before parent1 acts, so every later push to 202 is queued.
        BlockingQueue<CmdSignPb> toParent2 = Chats.listen(202);
        ChatGroupSettingActivity settings = Chats.groupSettings("parent1", id);
        // Finishing the settings screen uncovers the conversation that Chats.groupSettings passed
        // through.
        settings.finish();
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        // Sending first gives the later clear a message to remove.
        Chats.send(chat, "大家好");

        Chats.right(chat);
        settings = Droid.until(ChatGroupSettingActivity.class, 10000);
        Chats.setting((ListView) settings.findViewById(R.id.group_chat_setting_list), "清空聊天记录", 0);
        Chats.confirm();
        Droid.until(ConversationActivity.class, 10000);
        assertTrue(Chats.texts(Chats.list(chat.getWindow().getDecorView())).isEmpty());

        Chats.right(chat);
        Droid.until(ChatGroupSettingActivity.class, 10000).findViewById(R.id.quit_group_chat).performClick();
        Chats.confirm();
        Droid.until(MainActivity.class, 20000);
        assertEquals(Arrays.asList(202L, 101L), Chats.members(id));
        // Chats.next skips frames of other commands and fails if none comes within 10 seconds.
        CmdSignPb push = Chats.next(toParent2, "FSC_NOTIFY_POST");
        assertEquals("NOTIFY_GROUP_CHAT_SESSION_DEL", push.getReqCode());
        assertEquals(String.valueOf(id), push.getMsg());
    }
}
