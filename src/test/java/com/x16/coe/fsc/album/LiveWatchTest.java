/*
 * Logs parent1 in, opens the live entry and picks the class twice. The first pick must leave the
 * class list on top with a toast, since the server has no live room for class 11. The test then
 * stores a room for class 11 in the server's Data under its lock. The second pick must open
 * LiveActivity, whose player starts on exactly that room's URL.
 */
package com.x16.coe.fsc.album;

import android.widget.ListView;

import com.ksyun.media.player.KSYVideoView;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {
    @Test
    public void parentSeesNoLiveThenWatchesTheStreamTheServerNames() {
        Droid.login("parent1", "123456", "301");
        Album.web("F_LIVE");
        FClassListActivity classes = Droid.until(FClassListActivity.class, 10000);
        ListView list = classes.findViewById(R.id.ma_class_list);
        Album.click(list, "三年级一班");
        // No screen may open, so the wait needs both a toast and the class list still on top.
        Droid.until("no live class", 10000, () -> ShadowToast.getTextOfLatestToast() != null && Droid.top() == classes);
        assertEquals("\u8be5\u73ed\u7ea7\u6ca1\u6709\u8001\u5e08\u5f00\u64ad\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", ShadowToast.getTextOfLatestToast());

        Data d = TestFscApp.server.data();
        Data.LiveRoom room = new Data.LiveRoom();
        synchronized (d) {
            room.id = d.nextId();
            room.classId = 11;
            room.teacherId = 101;
            // The URL ends with the new room's id, so the final assertion proves the player got
            // this room's URL.
            room.streamerUrl = "rtmp://127.0.0.1:1935/live/class-11-" + room.id;
            room.lastHeartbeat = System.currentTimeMillis();
            d.liveRooms.put(11L, room);
        }
        Album.click(list, "三年级一班");
        LiveActivity live = Droid.until(LiveActivity.class, 10000);
        KSYVideoView player = live.findViewById(R.id.ksy_videoview);
        // The player's private state field is read by reflection and compared by its string form.
        Droid.until("playing", 10000, () -> "STARTED".equals(ReflectionHelpers.getField(player, "state").toString()));
        assertEquals(room.streamerUrl, ReflectionHelpers.getField(player, "dataSource"));
    }
}
