/*
 * Checks that renaming a file changes only its base name and keeps its extension. The rename
 * screen opens with the name minus .txt. After a new base name is typed and the right button is
 * tapped, both the disk list and the server entry must show the new name with .txt added back.
 */
package com.x16.coe.fsc.disk;

import android.app.Activity;
import android.widget.EditText;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiskRenameTest {
    @Test
    public void renameKeepsTheFileType() {
        Data.FileEntry file = Disk.put(Disk.TEACHER1, 0, "plan.txt", "week plan".getBytes(StandardCharsets.UTF_8));
        FDiskFileActivity disk = Disk.open("plan.txt");

        Disk.choose(disk, "plan.txt");
        disk.findViewById(R.id.disk_file_more).performClick();
        shadowOf(TestFscApp.instance).getLatestPopupWindow().getContentView().findViewById(R.id.disk_rename).performClick();
        Activity modify = Droid.until(ModifySampleFieldActivity.class, 10000);
        EditText field = modify.findViewById(R.id.field);
        // The extension is cut off before editing, so plan.txt shows as plan.
        assertEquals("plan", field.getText().toString());
        field.setText("周计划");
        // The save button is looked up from the window's decor view, not from the activity's
        // content view.
        modify.getWindow().getDecorView().findViewById(R.id.right_layout).performClick();

        Disk.shows(disk, "周计划.txt");
        // After the list check, the server entry's fileName is polled until it also carries the
        // extension, for example 周计划 becomes 周计划.txt.
        Droid.until("the rename on the server", 5000, () -> "周计划.txt".equals(file.fileName));
    }
}
