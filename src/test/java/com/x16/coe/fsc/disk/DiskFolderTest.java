/*
 * Checks that creating a folder from the disk screen's more menu, with a name that is already in
 * use, stores a new root folder under a numbered name. The menu is the latest popup window taken
 * from Robolectric's shadow application. The name is typed into the latest alert dialog's custom
 * view, and then the dialog's positive button is pressed.
 */
package com.x16.coe.fsc.disk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiskFolderTest {
    @Test
    public void createFolderFromTheMoreMenu() {
        // Seeds the clash: a root folder already named 作业, which must still be listed next to the
        // new one afterwards.
        Disk.put(Disk.TEACHER1, 0, "作业", null);
        FDiskFileActivity disk = Disk.open("作业");

        disk.findViewById(R.id.disk_file_more).performClick();
        shadowOf(TestFscApp.instance).getLatestPopupWindow().getContentView().findViewById(R.id.disk_create_folder).performClick();
        // The dialog may appear only after the click is processed, so the test waits for it before
        // reading it.
        com.x16.coe.fsc.Droid.until("the folder name dialog", 5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("作业");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // a name already taken gets the first free counter
        Disk.shows(disk, "作业", "作业(1)");
        Data.FileEntry folder = Disk.entry(Disk.TEACHER1, "作业(1)");
        assertNotNull(folder);
        // The new entry must be marked isParent 1, as a folder, and must sit at parent 0, the root
        // where it was created.
        assertEquals(1, folder.isParent);
        assertEquals(0, folder.parentId);
    }
}
