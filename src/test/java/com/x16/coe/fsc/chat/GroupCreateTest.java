/*
 * parent1 opens the group entry from the title bar's popup and first confirms with nobody picked,
 * which must only show a toast and leave the server without groups. It then picks two contacts and
 * confirms. The server's single group must be led by 201, have a generated name and three active
 * members. The opened conversation must target GROUP- plus the group's id, show the group's name
 * and list the automatic greeting.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatGroupPostActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
    @Test
    public void aGroupIsCreatedWithTheChosenContactsAndOpens() {
        MainActivity main = Chats.main("parent1");
        Chats.right(main);
        // The popup is taken as the latest popup window recorded by the application's shadow.
        shadowOf(FscApp.instance).getLatestPopupWindow().getContentView().findViewById(R.id.group_chat).performClick();
        ChatGroupPostActivity post = Droid.until(ChatGroupPostActivity.class, 10000);
        Chats.right(post);
        assertEquals("请选择组员", ShadowToast.getTextOfLatestToast());
        assertTrue(Chats.server(d -> d.groups.isEmpty()));

        ListView candidates = (ListView) post.findViewById(R.id.country_lvcountry);
        Chats.pick(candidates, "李妈妈");
        Chats.pick(candidates, "王老师");
        Chats.right(post);
        ConversationActivity chat = Droid.until(ConversationActivity.class, 20000);
        // Taking the first group is enough, because the server had none before this creation.
        Data.Group g = Chats.server(d -> d.groups.values().iterator().next());
        assertEquals(201L, g.leaderId);
        // The generated name joins parent1's name and the picked names, in pick order, with 、 and
        // ends with an ellipsis.
        assertEquals("张爸爸、李妈妈、王老师...", g.name);
        // Chats.members keeps only members with status 1; 202 and 101 are the picked 李妈妈 and 王老师.
        assertEquals(Arrays.asList(201L, 202L, 101L), Chats.members(g.id));
        assertEquals("GROUP-" + g.id, chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals(g.name, Chats.title(chat));
        Droid.until("the greeting", 10000, () -> Chats.texts(Chats.list(chat.getWindow().getDecorView()))
                .equals(Collections.singletonList("张爸爸：我发起了一个群聊，现在我们可以开始聊天了")));
    }
}
