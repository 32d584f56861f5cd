/*
 * parent1 leads a server group and, in its settings, mutes it, renames it and changes its
 * portrait, then taps its own grid cell. Each change is checked where it lands. The mute is
 * checked in the kit's notification status, and the name on the server and in the kit's group
 * info. The portrait is checked as a server key and a stored file.
 */
package com.x16.coe.fsc.chat;

import android.app.Activity;
import android.util.Base64;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.ChatGroupSettingActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    @Test
    public void theLeaderMutesRenamesChangesThePortraitAndOpensTheOwnPage() throws Exception {
        long id = Chats.group("家委会", 201, 202, 101);
        ChatGroupSettingActivity settings = Chats.groupSettings("parent1", id);
        ListView list = (ListView) settings.findViewById(R.id.group_chat_setting_list);

        Chats.setting(list, "消息免打扰", R.id.list_adapter_set_general_switch);
        // Chats.status queries the kit again on each poll.
        Droid.until("muted", 10000, () -> Chats.status(Conversation.ConversationType.GROUP, "GROUP-" + id)
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);

        // The name row is clicked on its double-text view, which opens the single-field editor.
        Chats.setting(list, "群名称", R.id.double_text_relative);
        ModifySampleFieldActivity field = Droid.until(ModifySampleFieldActivity.class, 10000);
        ((TextView) field.findViewById(R.id.field)).setText("三班家委会");
        Chats.right(field);
        Droid.until("the new name", 20000, () -> "三班家委会".equals(Chats.server(d -> d.groups.get(id).name)));
        // Chats.group already set nameStatus 2, so this checks that the rename leaves it at 2.
        assertEquals(2, (int) Chats.server(d -> d.groups.get(id).nameStatus));
        Droid.until("the kit's group", 10000, () -> "三班家委会".equals(RongIM.getInstance().getGroupInfo("GROUP-" + id).getName()));

        Chats.setting(list, "群头像", R.id.head_image);
        // The portrait row starts the picker for a result, and the test delivers that result
        // itself.
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // These bytes are written as the picked image and are later compared with the file the
        // server stored.
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
        File img = new File(FscApp.instance.getFilesDir(), "group.png");
        Files.write(img.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(img.getAbsolutePath());
        media.setMimeType("image/png");
        // PictureSelector.putIntentResult wraps the single LocalMedia as the result intent the
        // settings screen reads.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The server key is the file's MD5 plus .png, so it depends only on the image content.
        String key = FileUtils.getFileMd5(img.getAbsolutePath()) + ".png";
        // The read goes through Chats.server, which holds the Data lock.
        Droid.until("the new portrait", 20000, () -> key.equals(Chats.server(d -> d.groups.get(id).portrait)));
        assertArrayEquals(png, TestFscApp.server.file(key));

        // 自己的头像 -> 个人信息
        GridView grid = (GridView) settings.findViewById(R.id.group_chat_user_gridview);
        // The own cell is the first whose item id is 0, and its click passes 0 as the id as well.
        int own = 0;
        while (grid.getAdapter().getItemId(own) != 0) {
            own++;
        }
        grid.performItemClick(grid.getAdapter().getView(own, null, grid), own, 0);
        Droid.until(PersonalInformationActivity.class, 10000);
    }
}
