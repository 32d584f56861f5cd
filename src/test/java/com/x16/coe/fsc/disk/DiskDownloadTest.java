/*
 * Checks that downloading a chosen folder and a chosen root file from the disk screen puts one
 * request per file into Android's DownloadManager, as seen through Robolectric's shadow. The root
 * file goes straight under Download, while the folder's one child goes under a Download
 * subdirectory named after the folder. Every request's URI is the bucket domain plus the content's
 * MD5 and extension, and opening that URI must return the stored bytes.
 */
package com.x16.coe.fsc.disk;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiskDownloadTest {
    @Test
    public void downloadGoesToTheDownloadManager() throws Exception {
        byte[] content = "week plan".getBytes(StandardCharsets.UTF_8);
        Data.FileEntry folder = Disk.put(Disk.TEACHER1, 0, "资料", null);
        Disk.put(Disk.TEACHER1, 0, "plan.txt", content);
        // Both files hold the same bytes, so both requests are checked against one expected MD5
        // URL.
        Disk.put(Disk.TEACHER1, folder.id, "inner.txt", content);
        FDiskFileActivity disk = Disk.open("资料", "plan.txt");
        // the folder's own list, which the download walks through
        Disk.click(disk, "资料");
        // The test enters the folder and comes back with .., so both items are chosen from the
        // root list.
        Disk.shows(disk, "inner.txt");
        Disk.click(disk, "..");
        Disk.shows(disk, "资料", "plan.txt");

        Disk.choose(disk, "资料");
        Disk.choose(disk, "plan.txt");
        disk.findViewById(R.id.disk_file_download).performClick();
        Disk.confirm();

        ShadowDownloadManager dm = shadowOf((DownloadManager) disk.getSystemService(Context.DOWNLOAD_SERVICE));
        // The wait needs exactly two requests: plan.txt and inner.txt.
        Droid.until("two requests", 5000, () -> dm.getRequestCount() == 2);
        int seen = 0;
        // Request ids are tried from zero upward and ids with no request are skipped; the loop
        // ends once two requests have been checked.
        for (long id = 0; seen < 2; id++) {
            if (dm.getRequest(id) == null) {
                continue;
            }
            seen++;
            ShadowDownloadManager.ShadowRequest r = shadowOf(dm.getRequest(id));
            String name = r.getTitle().toString();
            // Only inner.txt lies inside the folder, so its destination is Download/资料, and any
            // other title is expected directly under Download.
            String dir = name.equals("inner.txt") ? "Download/资料" : "Download";
            assertEquals(new File(Environment.getExternalStoragePublicDirectory(dir), name).getPath(), r.getDestination().getPath());
            assertEquals(TestFscApp.server.bucketDomain() + "/" + Disk.md5(content) + ".txt", r.getUri().toString());
            // Opens the URI to prove that the bucket serves the same bytes, not only that the URL
            // has the right form.
            try (InputStream in = new URL(r.getUri().toString()).openStream()) {
                assertArrayEquals(content, in.readAllBytes());
            }
        }
    }
}
