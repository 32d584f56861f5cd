/*
 * parent1 starts a chat from a contact's detail page, sends one text and closes the chat. The
 * messages tab must then list just that conversation, and opening it again must show the same
 * message. Rows are compared by their String.valueOf forms, as Chats.texts collects them.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    @Test
    public void theMessagesPageListsMyConversationsAndOpensOne() {
        MainActivity main = Chats.main("parent1");
        // Row 0 is the header row that Chats.header clicks into, so 2 is a contact row; the
        // conversation later titled 王老师 comes from it.
        Chats.item(Chats.contacts(main), 2);
        Droid.until(DetailFriendActivity.class, 10000).findViewById(R.id.send_textView_button).performClick();
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        Chats.send(chat, "明天开家长会吗");
        // Closing the chat puts MainActivity back on top for the wait below.
        chat.finish();

        Droid.until(MainActivity.class, 10000);
        main.findViewById(R.id.main_tab_messages).performClick();
        assertEquals("消息", Chats.title(main));
        ListView conversations = Chats.list(main.getSupportFragmentManager().getFragments().get(0).getView());
        assertEquals(Collections.singletonList("王老师：明天开家长会吗"), Chats.texts(conversations));
        Chats.item(conversations, 0);
        ConversationActivity again = Droid.until(ConversationActivity.class, 10000);
        assertEquals("王老师", Chats.title(again));
        // Inside the conversation the sender's name prefixes the text: 张爸爸 is parent1, while the
        // list row above shows the other side's name.
        assertEquals(Collections.singletonList("张爸爸：明天开家长会吗"), Chats.texts(Chats.list(again.getWindow().getDecorView())));
    }
}
