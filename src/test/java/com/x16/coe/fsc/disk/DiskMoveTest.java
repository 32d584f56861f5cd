/*
 * Checks that a root file can be moved into a folder with the more menu's move action. The target
 * picker must list only folders. The test enters the folder, commits the move, and then waits for
 * the server entry's parentId to change and for the disk screen to come back without the file at
 * the root. Last, it opens the folder on the disk screen to find the file there.
 */
package com.x16.coe.fsc.disk;

import android.app.Activity;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FDiskFileFolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiskMoveTest {
    @Test
    public void moveAFileIntoAFolder() {
        Data.FileEntry folder = Disk.put(Disk.TEACHER1, 0, "资料", null);
        Data.FileEntry file = Disk.put(Disk.TEACHER1, 0, "plan.txt", "week plan".getBytes(StandardCharsets.UTF_8));
        FDiskFileActivity disk = Disk.open("资料", "plan.txt");

        Disk.choose(disk, "plan.txt");
        disk.findViewById(R.id.disk_file_more).performClick();
        shadowOf(TestFscApp.instance).getLatestPopupWindow().getContentView().findViewById(R.id.disk_move).performClick();
        Activity target = Droid.until(FDiskFileFolderActivity.class, 10000);
        Disk.shows(target, "资料");
        // A position of -1 means the file has no row in the picker.
        assertEquals("folders only", -1, Disk.position(target, "plan.txt"));
        Disk.click(target, "资料");
        // The .. row shows that the picker now lists the inside of 资料, so the commit targets that
        // folder.
        Disk.shows(target, "..");
        target.findViewById(R.id.disk_file_move_commit).performClick();

        // The test polls the entry it got back when seeding, so the wait can only end if the
        // server updates that same object.
        Droid.until("the move on the server", 10000, () -> file.parentId == folder.id);
        // Both must hold: the disk screen is back on top, and its root list no longer has
        // plan.txt, since a negative position means the file was not found.
        Droid.until("the file gone from the root list", 5000, () -> Droid.top() == disk && Disk.position(disk, "plan.txt") < 0);
        Disk.click(disk, "资料");
        Disk.shows(disk, "..", "plan.txt");
    }
}
