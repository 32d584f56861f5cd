/*
 * Drives the share-to-moments flow end to end under Robolectric. diskFile puts a stored file for
 * user 101 straight into the in-process server's data. The test then logs in as that user, opens
 * the disk screen from the first cell of the mine grid, ticks the file, picks share from the more
 * popup and posts it with a text. latest then reads the server's moments for user 101, and the
 * test checks that the newest is a type 3 message whose JSON repeats the text and the seeded
 * entry's id, name, size and path.
 */
package com.x16.coe.fsc.sns;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsDiskFilePostActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDiskFileTest {
    @Test
    public void diskFileSharedToMoments() throws Exception {
        byte[] content = "三年级一班 第五周教学计划".getBytes(StandardCharsets.UTF_8);
        Data.FileEntry file = diskFile(101, "plan.txt", content);
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        GridView mine = home.findViewById(R.id.ui_mine_function_grid);
        // The grid fills asynchronously, so clicking cell 0 before its adapter has items would hit
        // nothing.
        Droid.until("the mine page", 10000, () -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0);
        mine.performItemClick(null, 0, 0);
        FDiskFileActivity disk = Droid.until(FDiskFileActivity.class, 10000);
        ListView list = disk.findViewById(R.id.disk_file_list);
        // Waiting for a child view and for item 0 to be plan.txt makes sure getChildAt(0) below is
        // the seeded file's row and not a row of an empty or stale list.
        Droid.until("the file row", 15000, () -> list.getChildCount() > 0 && list.getAdapter().getCount() > 0
                && "plan.txt".equals(((FscDiskFileVO) list.getAdapter().getItem(0)).getFileName()));

        // 勾选文件 -> 更多 -> 分享
        list.getChildAt(0).findViewById(R.id.checkbox_disk_file).performClick();
        disk.findViewById(R.id.disk_file_more).performClick();
        // The more button opens a popup window; Robolectric keeps the latest one, and its content
        // view holds the share entry.
        shadowOf(TestFscApp.instance).getLatestPopupWindow().getContentView().findViewById(R.id.disk_share).performClick();
        FSnsDiskFilePostActivity post = Droid.until(FSnsDiskFilePostActivity.class, 10000);
        assertEquals("plan.txt", ((TextView) post.findViewById(R.id.sns_disk_file_post_title)).getText().toString());
        ((TextView) post.findViewById(R.id.sns_disk_file_post_text)).setText("本周计划请查收");
        post.findViewById(R.id.right_txt).performClick();
        // Posting closes the post screen and returns to the disk list, but the server write may
        // still be in flight, hence the wait below.
        Droid.until(FDiskFileActivity.class, 10000);

        // latest(101) alone could be an older moment by the same author, so the wait also requires
        // message type 3, the kind that carries a disk file.
        Droid.until("the shared moment", 10000, () -> latest(101) != null && latest(101).msgType == 3);
        Data.SnsMsg shared = latest(101);
        assertEquals(3, shared.msgType);
        JSONObject json = new JSONObject(shared.msg);
        assertEquals("本周计划请查收", json.getString("msg"));
        assertEquals(file.fileId, json.getLong("fileId"));
        assertEquals("plan.txt", json.getString("fileName"));
        // The size is the byte length of the UTF-8 text, not its character count.
        assertEquals(content.length, json.getLong("fileSize"));
        assertEquals(file.filePath, json.getString("filePath"));
    }

    /**
     * Scans every moment under the server data's lock and keeps the last one by the given author
     * in the map's iteration order; returns null when the author has none.
     */
    private static Data.SnsMsg latest(long author) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.SnsMsg last = null;
            for (Data.SnsMsg m : d.moments.values()) {
                if (m.createdBy == author) {
                    last = m;
                }
            }
            return last;
        }
    }

    /** A stored file in a user's disk on the server. */
    private static Data.FileEntry diskFile(long userId, String name, byte[] content) {
        // Holding the data lock across both inserts lets the app see the blob and its entry
        // together.
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.Blob b = new Data.Blob();
            b.id = d.nextId();
            // The storage key is the hex of the content's array hash plus .txt; the entry's
            // filePath reuses it, and the test later expects it back in the shared JSON.
            b.md5 = Integer.toHexString(java.util.Arrays.hashCode(content));
            b.key = b.md5 + ".txt";
            b.size = content.length;
            d.blobs.put(b.id, b);
            // The bytes go into the server's file store under the same key the blob records.
            TestFscApp.server.putFile(b.key, content);
            Data.FileEntry e = new Data.FileEntry();
            e.id = d.nextId();
            e.userId = userId;
            e.fileName = name;
            e.fileType = "txt";
            e.fileId = b.id;
            e.fileSize = b.size;
            e.filePath = b.key;
            e.createdDate = d.now();
            e.modifiedDate = e.createdDate;
            d.entries.put(e.id, e);
            return e;
        }
    }
}
