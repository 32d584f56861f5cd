/*
 * Checks that a disk file shared by another user in a moment can be saved into teacher1's disk
 * from the file's detail screen. The moment is written directly into the server's data under its
 * lock, with the file's id, name, size and path as JSON in its message. Teacher1 then logs in,
 * opens the moments page through the web bridge, taps the shared file and then taps the favourite
 * label. The saved entry must keep the shared file's id and path and sit at the root of teacher1's
 * disk.
 */
package com.x16.coe.fsc.disk;

import android.app.Activity;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiskFavouriteTest {
    /**
     * The sharer's user id: it is used as the owner of the seeded file and as the author of the
     * moment.
     */
    private static final long TEACHER2 = 103;

    @Test
    public void saveAFileSharedInAMomentToMyDisk() throws Exception {
        Data.FileEntry shared = Disk.put(TEACHER2, 0, "课件.pdf", "%PDF-1.4 lesson".getBytes(StandardCharsets.UTF_8));
        // The message body is built from the entry the server returned when the file was stored,
        // so its id, name, size and path match the server's copy.
        String msg = new JSONObject().put("msg", "分享课件").put("fileId", shared.fileId).put("fileName", shared.fileName)
                .put("fileType", "pdf").put("fileSize", shared.fileSize).put("filePath", shared.filePath).toString();
        Data d = com.x16.coe.fsc.TestFscApp.server.data();
        // The app's requests use the same data on the server, so the moment is added while holding
        // that object's lock, the same lock the helpers take.
        synchronized (d) {
            Data.SnsMsg m = new Data.SnsMsg();
            m.id = d.nextId();
            m.createdBy = TEACHER2;
            m.msgType = 3;
            m.msg = msg;
            m.createdDate = d.now();
            m.timestamp = m.createdDate;
            d.moments.put(m.id, m);
        }
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        // Opens the moments page with the same web bridge call a page script would make, passing
        // the module name inside a JSON array string.
        Droid.web(home, "ValueH5n", "open", "[\"F_SNS\"]");
        FSnsActivity sns = Droid.until(FSnsActivity.class, 10000);
        android.widget.ListView list = sns.findViewById(R.id.f_sns_list);
        // Rows arrive asynchronously, so the test waits until a row shows its disk file view; rows
        // that lack the view, or where it is hidden, do not count.
        Droid.until("the shared file in the moments", 10000, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.f_sns_disk_file_view) != null
                        && list.getChildAt(i).findViewById(R.id.f_sns_disk_file_view).isShown()) {
                    return true;
                }
            }
            return false;
        });
        // Repeats the same scan and clicks the first row whose file view is shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.f_sns_disk_file_view) != null
                    && list.getChildAt(i).findViewById(R.id.f_sns_disk_file_view).isShown()) {
                list.getChildAt(i).findViewById(R.id.f_sns_disk_file_view).performClick();
                break;
            }
        }

        Activity detail = Droid.until(DetailDiskFileActivity.class, 10000);
        TextView favourite = detail.findViewById(R.id.detail_disk_file_favorite);
        // The label is clicked only once it has a click listener, because performClick does
        // nothing on a view without one.
        Droid.until("not in my disk yet", 10000, () -> favourite.hasOnClickListeners());
        favourite.performClick();

        // Success is seen when the label's text changes to the saved message.
        Droid.until("saved", 10000, () -> "已收藏到网盘".equals(favourite.getText().toString()));
        Data.FileEntry mine = Disk.entry(Disk.TEACHER1, "课件.pdf");
        assertEquals(shared.fileId, mine.fileId);
        assertEquals(shared.filePath, mine.filePath);
        // Parent id 0 is the root, the same value used when the shared file was seeded.
        assertEquals(0, mine.parentId);
    }
}
