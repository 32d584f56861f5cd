/*
 * A server group led by 202 that holds parent1 and 101 must be the only row of parent1's group
 * list. Opening it must show the group's name, the GROUP- target id and all three member names in
 * any order.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.CGroupChatListActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupListTest {
    @Test
    public void aGroupFromMyGroupsOpensItsConversation() {
        long id = Chats.group("家委会", 202, 201, 101);
        MainActivity main = Chats.main("parent1");
        // The list is opened only once the group and its members are in the local database; before
        // that it could have no row.
        Chats.groupSynced(id);
        Chats.header(main, R.id.lv_group);
        ListView groups = (ListView) Droid.until(CGroupChatListActivity.class, 10000).findViewById(R.id.ma_group_list);
        assertEquals(1, groups.getAdapter().getCount());
        Chats.item(groups, 0);
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        assertEquals("家委会", Chats.title(chat));
        assertEquals("GROUP-" + id, chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals(new HashSet<>(Arrays.asList("李妈妈", "王老师", "张爸爸")), new HashSet<>(Arrays.asList(Chats.members(chat).split("、"))));
    }
}
