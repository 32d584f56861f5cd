/*
 * Opens a private chat from a friend's card: parent1 taps a contact row, then the card's send
 * button, and the conversation screen that opens must carry the friend's title, member name and a
 * data URI with targetId 202.
 */
package com.x16.coe.fsc.chat;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    @Test
    public void aFriendsCardOpensThePrivateConversation() {
        MainActivity main = Chats.main("parent1");
        // Row 1 of the contact list is 李妈妈, the same row ContactListTest checks by name.
        Chats.item(Chats.contacts(main), 1);
        Droid.until(DetailFriendActivity.class, 10000).findViewById(R.id.send_textView_button).performClick();
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        assertEquals("李妈妈", Chats.title(chat));
        assertEquals("rong://com.x16.coe.fsc/conversation/private?targetId=202&title=%E6%9D%8E%E5%A6%88%E5%A6%88", chat.getIntent().getDataString());
        // the kit asks the app's user-info provider (local contacts) for the friend
        assertEquals("李妈妈", Chats.members(chat));
    }
}
