/*
 * Signs in as teacher1 and uses the class module to pick a class twice. Picking a class from the
 * members entry lists that class's users. Picking a class from the chat entry opens a conversation
 * whose target is that class. The test waits for the class users to be stored before opening the
 * module, because the member list shows what the sync has stored.
 */
package com.x16.coe.fsc.album;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.CClassUserListActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClassPickTest {
    @Test
    public void teacherPicksAClassForItsMembersAndForItsChat() {
        Droid.login("teacher1", "123456", "301");
        // the member list shows what the sync has stored
        Droid.until("the class users", 20000, () -> FscApp.instance.getMaDaoSession().getFscClassUserVODao().count() > 0);
        Album.web("F_CLASS_MODULE");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        main.findViewById(R.id.lv_class_member).performClick();
        FClassListActivity classes = Droid.until(FClassListActivity.class, 10000);
        ListView list = classes.findViewById(R.id.ma_class_list);
        // Both classes are listed, each with its grade in front of the class name.
        assertEquals("[三年级 三年级一班] | [三年级 三年级二班]", Album.rows(list));
        Album.click(list, "三年级二班");
        CClassUserListActivity members = Droid.until(CClassUserListActivity.class, 10000);
        ListView users = members.findViewById(R.id.lv_user);
        // 赵妈妈 and 陈老师 must be in 三年级二班; 张爸爸 must not.
        Droid.until("the members", 10000, () -> Album.rows(users).contains("赵妈妈"));
        assertTrue(Album.rows(users).contains("陈老师"));
        assertFalse(Album.rows(users).contains("张爸爸"));
        members.finish();
        // Closing both screens returns to MainActivity for the second pick.
        classes.finish();

        Droid.until(MainActivity.class, 10000).findViewById(R.id.lv_class).performClick();
        ListView chats = Droid.until(FClassListActivity.class, 10000).findViewById(R.id.ma_class_list);
        Album.click(chats, "三年级一班");
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        // The conversation's targetId is CLASS- followed by the class id, 11 for 三年级一班.
        assertEquals("CLASS-11", chat.getIntent().getData().getQueryParameter("targetId"));
    }
}
