/*
 * Checks that a dean can create album folders in a chosen class and that a repeated name is
 * numbered. After signing in as dean1, the test opens the album tile, picks 三年级一班 from the class
 * list and twice enters 秋游 in the new-folder dialog. It waits for the folder list after each pass,
 * then confirms on the server that every entry is a folder in class 11 owned by user 102.
 */
package com.x16.coe.fsc.album;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumFolderCreateTest {
    @Test
    public void deanCreatesFoldersAndARepeatedNameGetsANumber() {
        Droid.login("dean1", "123456", "301");
        Album.web("F_CLASS_ALBUM");
        FClassListActivity classes = Droid.until(FClassListActivity.class, 10000);
        Album.click((ListView) classes.findViewById(R.id.ma_class_list), "三年级一班");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        ListView folder = album.findViewById(R.id.f_class_album_folder_list);
        // First pass: one row, [秋游]. Second pass, same name: the new folder is listed first as
        // 秋游(1), so it is neither refused nor stored twice under one name.
        for (String expected : new String[]{"[秋游]", "[秋游(1)] | [秋游]"}) {
            album.findViewById(R.id.f_class_album_header_folder).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("秋游");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Droid.until(expected, 10000, () -> Album.rows(folder).equals(expected));
        }
        // Locks the server data the same way Album.item does, so the entries are read while
        // nothing else writes to them.
        synchronized (TestFscApp.server.data()) {
            for (Data.FileEntry e : TestFscApp.server.data().entries.values()) {
                assertEquals(11, e.classId);
                assertEquals(1, e.isParent);
                assertEquals(102, e.userId);
            }
        }
    }
}
