/*
 * Deletes a chosen disk file: pressing delete with nothing chosen only toasts 请选择文件. After
 * plan.txt is ticked and the dialog confirmed, the server entry's dataStatus must drop to 0, its
 * row must vanish while keep.txt stays, and the user's disk capacity must read 4.
 */
package com.x16.coe.fsc.disk;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiskDeleteTest {
    @Test
    public void deleteChosenFiles() {
        Data.FileEntry file = Disk.put(Disk.TEACHER1, 0, "plan.txt", "week plan".getBytes(StandardCharsets.UTF_8));
        Disk.put(Disk.TEACHER1, 0, "keep.txt", "kept".getBytes(StandardCharsets.UTF_8));
        FDiskFileActivity disk = Disk.open("plan.txt", "keep.txt");

        disk.findViewById(R.id.disk_file_delete).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());

        Disk.choose(disk, "plan.txt");
        disk.findViewById(R.id.disk_file_delete).performClick();
        Disk.confirm();
        // file is the very entry object that Disk.put stored in the server's map, so the poll sees
        // the server's change without a fresh lookup.
        Droid.until("the entry deleted on the server", 10000, () -> file.dataStatus == 0);
        Droid.until("the row gone", 10000, () -> Disk.position(disk, "plan.txt") < 0);
        Disk.shows(disk, "keep.txt");
        assertEquals(Long.valueOf(4), FscApp.instance.getMaUser().getDiskCap());
    }
}
