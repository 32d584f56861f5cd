/*
 * Seeds class 11 with five files whose creation times fall on four days, three months and three
 * years, then signs in as teacher1, picks 三年级一班 and opens the timeline tab. The test checks the
 * grouping for each of the day, month and year switches, newest group first, and that switching
 * back to days restores four groups.
 */
package com.x16.coe.fsc.album;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlbumTimelineTest {
    @Test
    public void teacherGroupsTheAlbumByDayMonthAndYear() {
        // Each row is year, month counted from 1, day and hour.
        int[][] days = {{2023, 6, 1, 8}, {2024, 11, 20, 9}, {2024, 11, 20, 15}, {2025, 3, 2, 8}, {2025, 3, 10, 8}};
        for (int[] d : days) {
            // GregorianCalendar counts months from 0, so 11 becomes 10 for November.
            long at = new GregorianCalendar(d[0], d[1] - 1, d[2], d[3], 0).getTimeInMillis();
            // The content is built from the day and hour, so the two files on 2024-11-20 (at 9 and
            // at 15) get different bytes and therefore different md5 keys.
            Album.item(101, 11, 0, d[0] + "-" + d[1] + "-" + d[2] + ".jpg", new byte[]{(byte) d[2], (byte) d[3]}, at);
        }
        Droid.login("teacher1", "123456", "301");
        Album.web("F_CLASS_ALBUM");
        FClassListActivity classes = Droid.until(FClassListActivity.class, 10000);
        Album.click((ListView) classes.findViewById(R.id.ma_class_list), "三年级一班");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        album.findViewById(R.id.f_class_album_tab_timeline).performClick();
        ListView timeline = album.findViewById(R.id.f_class_album_timeline_list);
        // Five files but four day groups, because two share 2024-11-20.
        Droid.until("the days", 10000, () -> timeline.getAdapter().getCount() == 4);
        // A day row shows the day, 日, and year.month, newest first; for example 2024-11-20 shows
        // as [20][日][2024.11].
        assertEquals("[10][日][2025.3] | [2][日][2025.3] | [20][日][2024.11] | [1][日][2023.6]", Album.rows(timeline));

        album.findViewById(R.id.timeline_month).performClick();
        // March 2025 holds two days but forms a single month group.
        assertEquals("[3][月][2025] | [11][月][2024] | [6][月][2023]", Album.rows(timeline));
        album.findViewById(R.id.timeline_year).performClick();
        assertEquals("[2025] | [2024] | [2023]", Album.rows(timeline));
        album.findViewById(R.id.timeline_day).performClick();
        assertEquals(4, timeline.getAdapter().getCount());
    }
}
