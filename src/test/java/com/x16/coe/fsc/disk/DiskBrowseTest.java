/*
 * Browses teacher1's disk. A folder 资料, a root file and a file inside the folder are placed on the
 * server before login; the root must list only the first two, the folder shows .. and plan.txt,
 * and .. returns to the root. The same disk must then open from the home page's web call
 * F_DISK_FILE and from the find page's service grid.
 */
package com.x16.coe.fsc.disk;

import android.app.Activity;
import android.widget.GridView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiskBrowseTest {
    @Test
    public void myDiskAndItsFolders() {
        Data.FileEntry folder = Disk.put(Disk.TEACHER1, 0, "资料", null);
        Disk.put(Disk.TEACHER1, 0, "root.txt", "in the root".getBytes(StandardCharsets.UTF_8));
        Disk.put(Disk.TEACHER1, folder.id, "plan.txt", "in the folder".getBytes(StandardCharsets.UTF_8));
        FDiskFileActivity disk = Disk.open("资料", "root.txt");
        // plan.txt has the folder's id as its parent, so it must not appear at the root.
        assertEquals(-1, Disk.position(disk, "plan.txt"));

        Disk.click(disk, "资料");
        Disk.shows(disk, "..", "plan.txt");
        assertEquals(-1, Disk.position(disk, "root.txt"));

        Disk.click(disk, "..");
        Disk.shows(disk, "资料", "root.txt");

        // the home page's web F_DISK_FILE opens the same disk
        disk.finish();
        // The web call goes to whatever screen is on top, so the test first waits until finish has
        // left HomeActivity there.
        Droid.until("home", 5000, () -> Droid.top() instanceof HomeActivity);
        Droid.web(Droid.top(), "ValueH5n", "open", "[\"F_DISK_FILE\"]");
        // Requiring a screen other than the finished one makes sure a new disk activity opened.
        Droid.until("the disk from the web page", 10000, () -> Droid.top() instanceof FDiskFileActivity && Droid.top() != disk);
        Disk.shows(Droid.top(), "资料", "root.txt");

        // and so does "网盘" of the find page (after 朋友圈 in "my services")
        Activity web = Droid.top();
        web.finish();
        Droid.until("home", 5000, () -> Droid.top() instanceof HomeActivity);
        Droid.web(Droid.top(), "ValueH5n", "open", "[\"F_CLASS_MODULE\"]");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        main.findViewById(R.id.main_tab_find).performClick();
        GridView grid = main.findViewById(R.id.ui_find_my_service_grid);
        Droid.until("my services", 10000, () -> grid.getAdapter() != null);
        grid.performItemClick(null, 1, 1);
        Droid.until("the disk from the find page", 10000, () -> Droid.top() instanceof FDiskFileActivity && Droid.top() != web);
        Disk.shows(Droid.top(), "资料", "root.txt");
    }
}
