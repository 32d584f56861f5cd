/*
 * Checks the upload of a video a little over 10 MB from external storage to the bucket. The file
 * is written to the shadow SD card, picked in the upload screen's local file list and confirmed,
 * and then the test waits up to a minute for the server entry. It checks that the stored path is
 * the content's MD5 plus .mp4 and that the bucket holds the exact bytes. It also checks that the
 * compressor's output has full length, that the list shows the file and that the user's disk usage
 * equals its size.
 */
package com.x16.coe.fsc.disk;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FDiskFileUploadActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.utils.BbiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import fscserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiskUploadTest {
    @Test
    public void aLargeVideoIsCompressedThenUploadedToTheBucket() throws Exception {
        // 10 MB and more: the compressor's size for videos; the Qiniu SDK then uploads it in blocks
        byte[] content = new byte[10 * 1024 * 1024 + 4096];
        // A fixed seed gives the same bytes on every run, which keeps the expected MD5 path
        // stable.
        new Random(7).nextBytes(content);
        File sd = Environment.getExternalStorageDirectory();
        // The directory may not exist yet in the test environment, so it is created before the
        // write.
        sd.mkdirs();
        Files.write(new File(sd, "clip.mp4").toPath(), content);
        FDiskFileActivity disk = Disk.open();

        disk.findViewById(R.id.disk_file_upload).performClick();
        Activity upload = Droid.until(FDiskFileUploadActivity.class, 10000);
        ListView list = upload.findViewById(R.id.local_file_list);
        int p = 0;
        // The row is found by its file name rather than at an assumed position.
        while (!"clip.mp4".equals(((File) list.getAdapter().getItem(p)).getName())) {
            p++;
        }
        // A null view is passed, and both position and id carry the found index.
        list.performItemClick(null, p, p);
        Disk.confirm();

        Droid.until("the upload on the server", 60000, () -> Disk.entry(Disk.TEACHER1, "clip.mp4") != null);
        Data.FileEntry e = Disk.entry(Disk.TEACHER1, "clip.mp4");
        assertEquals(Disk.md5(content) + ".mp4", e.filePath);
        assertArrayEquals(content, TestFscApp.server.file(e.filePath));
        // If the compressor's output file were missing, length would return 0, so this also checks
        // that the file exists.
        assertTrue("the compressor's output", new File(BbiUtils.getVideoPath(), "clip.mp4").length() == content.length);
        Disk.shows(disk, "clip.mp4");
        // After this single upload the usage must equal the file size: 10 × 1024 × 1024 + 4096 =
        // 10489856 bytes.
        assertEquals(Long.valueOf(content.length), FscApp.instance.getMaUser().getDiskCap());
    }
}
