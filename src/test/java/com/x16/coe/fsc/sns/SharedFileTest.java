/*
 * Checks that tapping shares in the timeline passes the right data on. While logged in as user
 * 201, the test seeds a type 3 disk-file moment and a type 4 link moment from user 101 through
 * Moments.post, opens the timeline and taps each one. The file tap must open the file detail
 * screen with a formatted size and the raw size extra. The link tap must open the web page screen
 * with the link's userId replaced by the viewer's.
 */
package com.x16.coe.fsc.sns;

import android.content.Intent;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.WebPaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedFileTest {
    @Test
    public void diskFileAndLinkOfMomentsOpen() {
        Droid.login("parent1", "123456", "301");
        long file = Moments.post(101, 3, "{\"msg\":\"本周计划\",\"fileId\":9001,\"fileName\":\"weekly-plan.pdf\",\"fileType\":\"PDF\","
                + "\"fileSize\":1572864,\"filePath\":\"weekly-plan.pdf\"}", "");
        long link = Moments.post(101, 4, "{\"msg\":\"家长会通知\",\"url\":\"http://127.0.0.1/meeting.html?userId=101\","
                + "\"title\":\"家长会\",\"imgPath\":\"cover.png\"}", "");
        FSnsActivity sns = Moments.timeline();
        // Four rows are expected once both new posts show in the list.
        Droid.until("both shares", 10000, () -> Moments.rows(sns) == 4);

        Moments.item(sns, file).findViewById(R.id.f_sns_disk_file_view).performClick();
        DetailDiskFileActivity detail = Droid.until(DetailDiskFileActivity.class, 10000);
        assertEquals("weekly-plan.pdf", ((TextView) detail.findViewById(R.id.detail_disk_file_name)).getText().toString());
        // 1572864 bytes is 1.5 × 1048576, shown as 1.5MB, while the intent still carries the exact
        // byte count.
        assertEquals("1.5MB", ((TextView) detail.findViewById(R.id.detail_disk_file_size)).getText().toString());
        assertEquals(1572864L, detail.getIntent().getLongExtra("fileSize", 0));
        // Finishing the detail screen returns to the timeline so the link row can be tapped next.
        detail.finish();
        Droid.until(FSnsActivity.class, 10000);

        // 链接里的 userId 换成我的
        Moments.item(sns, link).findViewById(R.id.f_sns_web_view_view).performClick();
        WebPaperActivity web = Droid.until(WebPaperActivity.class, 10000);
        Intent intent = web.getIntent();
        // Posted with userId=101, the url arrives with 201, the logged-in user's id.
        assertEquals("http://127.0.0.1/meeting.html?userId=201", intent.getStringExtra("url"));
        assertEquals("家长会", intent.getStringExtra("title"));
    }
}
