/*
 * parent1 opens the settings of a server group of 201 and 202. The grid's plus cell leads to the
 * contact picker. Picking 王老师 and confirming must add user 101 on the server and change the member
 * count label to 3.
 */
package com.x16.coe.fsc.chat;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatGroupPostActivity;
import com.x16.coe.fsc.activity.ChatGroupSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupInviteTest {
    @Test
    public void theGroupSettingsPlusAddsTheChosenContacts() {
        long id = Chats.group("家委会", 201, 202);
        ChatGroupSettingActivity settings = Chats.groupSettings("parent1", id);
        GridView users = (GridView) settings.findViewById(R.id.group_chat_user_gridview);
        // The plus cell is the grid's last cell, after the member cells.
        int plus = users.getAdapter().getCount() - 1;
        users.performItemClick(users.getAdapter().getView(plus, null, users), plus, users.getAdapter().getItemId(plus));
        ChatGroupPostActivity post = Droid.until(ChatGroupPostActivity.class, 10000);
        Chats.pick((ListView) post.findViewById(R.id.country_lvcountry), "王老师");
        Chats.right(post);
        // Confirming returns to the same settings screen, whose count label is read below.
        Droid.until(ChatGroupSettingActivity.class, 20000);
        assertEquals(Arrays.asList(201L, 202L, 101L), Chats.members(id));
        TextView count = (TextView) settings.findViewById(R.id.group_num);
        // The label is polled rather than read once.
        Droid.until("the new member", 10000, () -> "群聊人数(3)".equals(count.getText().toString()));
    }
}
