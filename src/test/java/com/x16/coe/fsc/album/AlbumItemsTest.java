/*
 * Drives a teacher through rename, move, delete and download on album items in class 12, one
 * operation at a time. All operations use the same pattern: tick rows with check, press a toolbar
 * or popup action, confirm, then wait until the folder fragment's progress dialog is gone and both
 * the list and the server entry show the change. The entries returned by Album.item are the
 * objects the server holds, so fields such as fileName and parentId can be read straight from
 * them. Every step builds on the state the step before it left.
 */
package com.x16.coe.fsc.album;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassAlbumFolderActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import fscserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumItemsTest {
    @Test
    public void teacherRenamesMovesDeletesAndDownloadsItems() throws Exception {
        long now = System.currentTimeMillis();
        Data.FileEntry works = Album.item(103, 12, 0, "作品", null, now);
        Data.FileEntry paint = Album.item(103, 12, 0, "画.png", Album.png(0x111111), now);
        Data.FileEntry write = Album.item(103, 12, 0, "字.png", Album.png(0x222222), now);
        // This item is owned by user 203, not the signed-in teacher2; the test later deletes it as
        // teacher2.
        Data.FileEntry old = Album.item(203, 12, 0, "旧.png", Album.png(0x333333), now);
        Droid.login("teacher2", "123456", "302");
        Album.web("F_CLASS_ALBUM");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        ListView list = album.findViewById(R.id.f_class_album_folder_list);
        // The folder comes first, then the files in the reverse of the order they were added.
        Droid.until("the album", 10000, () -> Album.rows(list).equals("[作品] | [旧.png] | [字.png] | [画.png]"));
        // The progress dialog is reached through the pager adapter's folder fragment. The waits
        // below require it to be closed, so the list is only read after the server call has
        // finished.
        ProgressDialog busy = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(album, "mPagerAdapter"), "fFolderFragment"), "progress");

        check(list, "画.png");
        album.findViewById(R.id.f_class_album_folder_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.class_album_rename).performClick();
        ModifySampleFieldActivity modify = Droid.until(ModifySampleFieldActivity.class, 10000);
        EditText field = modify.findViewById(R.id.field);
        // The rename field shows the name without its extension. The saved name keeps .png, so 新画
        // becomes 新画.png.
        assertEquals("画", field.getText().toString());
        field.setText("新画");
        ((TextView) ReflectionHelpers.getField(modify, "rightTxt")).performClick();
        // 画.png is still ticked from the rename, but the rows here are matched by title, so
        // toggling 字.png only adds that row to the selection.
        Droid.until("the new name", 10000, () -> !busy.isShowing() && Album.rows(list).equals("[作品] | [旧.png] | [字.png] | [新画.png]"));
        assertEquals("新画.png", paint.fileName);

        check(list, "字.png");
        album.findViewById(R.id.f_class_album_folder_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.class_album_move_pa).performClick();
        FClassAlbumFolderActivity picker = Droid.until(FClassAlbumFolderActivity.class, 10000);
        ListView folders = picker.findViewById(R.id.disk_file_list);
        Album.click(folders, "作品");
        picker.findViewById(R.id.disk_file_move_commit).performClick();
        // The move counts as done only when 字.png has left the top level and its server entry's
        // parentId is the folder's id.
        Droid.until("the move", 10000, () -> !busy.isShowing() && Album.rows(list).equals("[作品] | [旧.png] | [新画.png]") && write.parentId == works.id);

        check(list, "旧.png");
        album.findViewById(R.id.f_class_album_folder_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_confirm).performClick();
        // The server marks the deleted entry with dataStatus 0, and its row disappears from the
        // list.
        Droid.until("the delete", 10000, () -> !busy.isShowing() && Album.rows(list).equals("[作品] | [新画.png]") && old.dataStatus == 0);

        check(list, "新画.png");
        album.findViewById(R.id.f_class_album_folder_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_confirm).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) album.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The shadow's static queueCounter is used as the id of the latest request, so this reads
        // the request the download just queued.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(ReflectionHelpers.<Long>getStaticField(ShadowDownloadManager.class, "queueCounter")));
        assertEquals(Uri.parse(TestFscApp.server.bucketDomain() + "/" + paint.filePath), request.getUri());
        assertEquals("新画.png", request.getTitle().toString());
        // Fetching the queued address returns exactly the bytes stored under the file's key.
        assertArrayEquals(TestFscApp.server.file(paint.filePath), Album.get(request.getUri().toString()));

        // 文件夹下载: 其中的文件放到 Download/作品/ 下
        check(list, "新画.png");
        // 新画.png is still ticked from the file download, so the previous check unticked it and
        // this one ticks the folder. The request count rising only to 2 shows that just the
        // folder's one file, 字.png, was queued.
        check(list, "作品");
        album.findViewById(R.id.f_class_album_folder_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_confirm).performClick();
        assertEquals(2, downloads.getRequestCount());
        request = shadowOf(downloads.getRequest(ReflectionHelpers.<Long>getStaticField(ShadowDownloadManager.class, "queueCounter")));
        assertEquals(Uri.parse(TestFscApp.server.bucketDomain() + "/" + write.filePath), request.getUri());
        // A folder download puts each file under a public Download subfolder named after the
        // folder.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory("Download/作品"), "字.png").getPath(), request.getDestination().getPath());
    }

    /** Ticks the box of the row with that name, or unticks it when ticked, as the teacher does. */
    private static void check(ListView list, String name) {
        // Works on the list's real child rows rather than the fresh views Album.rows builds,
        // because the tick has to reach the live checkbox. The list therefore has to have laid out
        // the rows first.
        Droid.step();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Titles are compared for exact equality, unlike Album.click, which matches on
            // contained text.
            if (name.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                CheckBox box = row.findViewById(R.id.checkbox_disk_file);
                box.setChecked(!box.isChecked());
                return;
            }
        }
        // Fails with the current rows when no laid-out row has that title.
        throw new AssertionError("no row " + name + " in " + Album.rows(list));
    }
}
