/*
 * teacher1 opens class 11 from the class chat header. The test checks the screen title, the kit
 * target id in the intent's data URI, and the member names the kit lists. The names are split on 、
 * and compared as sets, so their order is not checked.
 */
package com.x16.coe.fsc.chat;

import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassChatTest {
    @Test
    public void aTeacherOpensTheClassConversationWithItsMembers() {
        ConversationActivity chat = Chats.classChat(Chats.main("teacher1"), 11L);
        assertEquals("三年级一班", Chats.title(chat));
        // Class conversations use the target id CLASS- followed by the class id.
        assertEquals("CLASS-11", chat.getIntent().getData().getQueryParameter("targetId"));
        // the kit asks the screen's group-members provider: the class's teachers and parents
        assertEquals(new HashSet<>(Arrays.asList("王老师", "李主任", "张小明家长", "李小红家长")),
                new HashSet<>(Arrays.asList(Chats.members(chat).split("、"))));
    }
}
