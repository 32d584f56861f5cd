/*
 * Checks that a teacher's upload of one picture and one video reaches the server under md5-based
 * keys and appears in the album. The test writes both files into the app's files directory,
 * answers the picker through Album.upload, then waits until the server has both keys and the
 * folder list shows both names. Finally it confirms that exactly two entries exist, both owned by
 * user 103 in class 12.
 */
package com.x16.coe.fsc.album;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import fscserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlbumUploadTest {
    @Test
    public void teacherUploadsAPictureAndAVideoUnderTheirMd5() throws Exception {
        Droid.login("teacher2", "123456", "302");
        Album.web("F_CLASS_ALBUM");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        ListView folder = album.findViewById(R.id.f_class_album_folder_list);

        File dcim = new File(album.getFilesDir(), "DCIM");
        dcim.mkdirs();
        // The clip is plain text, not a real video. The server keeps whatever bytes it is sent,
        // which is what the byte comparisons below rely on.
        byte[] photo = Album.png(0x336699), clip = "ftypisom clip of the sports day".getBytes("UTF-8");
        File photoFile = new File(dcim, "photo.png"), clipFile = new File(dcim, "clip.mp4");
        Files.write(photoFile.toPath(), photo);
        Files.write(clipFile.toPath(), clip);
        Album.upload(album, photoFile, clipFile);

        // Same key scheme as Album.item: lowercase hex md5 of the content, a dot, then the
        // extension taken from the file name.
        String photoKey = Album.md5(photo) + ".png", clipKey = Album.md5(clip) + ".mp4";
        Droid.until("both uploads", 20000, () -> TestFscApp.server.file(photoKey) != null && TestFscApp.server.file(clipKey) != null
                && Album.rows(folder).equals("[clip.mp4] | [photo.png]"));
        assertArrayEquals(photo, TestFscApp.server.file(photoKey));
        assertArrayEquals(clip, TestFscApp.server.file(clipKey));
        synchronized (TestFscApp.server.data()) {
            // Exactly two entries, so the upload made no folder or duplicate entry.
            assertEquals(2, TestFscApp.server.data().entries.size());
            for (Data.FileEntry e : TestFscApp.server.data().entries.values()) {
                assertEquals(103, e.userId);
                assertEquals(12, e.classId);
            }
        }
    }
}
