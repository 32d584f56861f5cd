/*
 * Signs in as teacher1, opens the live tile, picks 三年级一班 and accepts the start dialog on the push
 * screen. It then checks that the streamer is pushing to the address the server assigned to that
 * class's live room. The room must list teacher 101, and the app must have sent a heartbeat within
 * the last 15 seconds.
 */
package com.x16.coe.fsc.album;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.ksyun.media.streamer.kit.KSYStreamer;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.PushLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LivePushTest {
    @Test
    public void teacherPicksAClassAndStreamsToTheRoomTheServerGives() {
        Droid.login("teacher1", "123456", "301");
        Album.web("F_LIVE");
        FClassListActivity classes = Droid.until(FClassListActivity.class, 10000);
        Album.click((ListView) classes.findViewById(R.id.ma_class_list), "三年级一班");
        PushLiveActivity push = Droid.until(PushLiveActivity.class, 10000);
        // The start dialog appears only after the push screen has loaded, so the test waits for it
        // before pressing the positive button.
        Droid.until("the start question", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        KSYStreamer streamer = ReflectionHelpers.getField(push, "streamer");
        // isLive turns true only after streaming starts, so the room and the streamer are read
        // only after that.
        Droid.until("the stream", 10000, () -> ReflectionHelpers.<Boolean>getField(push, "isLive"));

        Data.LiveRoom room;
        synchronized (TestFscApp.server.data()) {
            // Live rooms are keyed by class id; 三年级一班 is class 11.
            room = TestFscApp.server.data().liveRooms.get(11L);
        }
        assertEquals(101, room.teacherId);
        // The streamer's url must equal the room's streamerUrl, so the app uses the address the
        // server gives rather than one of its own.
        assertEquals(room.streamerUrl, ReflectionHelpers.getField(streamer, "url"));
        assertTrue(ReflectionHelpers.<Boolean>getField(streamer, "streaming"));
        assertTrue(System.currentTimeMillis() - room.lastHeartbeat < 15000);
    }
}
