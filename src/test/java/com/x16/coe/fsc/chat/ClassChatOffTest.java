/*
 * teacher1 opens class 11's conversation and reaches its settings through the title bar's right
 * button. The test clicks the switch of the row titled 全员禁言. It then waits until the server's
 * class session for 11 has sessionStatus 0, read under the Data lock through Chats.server.
 */
package com.x16.coe.fsc.chat;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.ChatGroupSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassChatOffTest {
    @Test
    public void aClassTeacherTurnsTheClassChatOff() {
        Chats.right(Chats.classChat(Chats.main("teacher1"), 11L));
        ListView list = (ListView) Droid.until(ChatGroupSettingActivity.class, 10000).findViewById(R.id.group_chat_setting_list);
        Chats.setting(list, "全员禁言", R.id.list_adapter_set_general_switch);
        Droid.until("the class chat closed", 20000, () -> Chats.server(d -> d.classSessions.get(11L).sessionStatus) == 0);
    }
}
