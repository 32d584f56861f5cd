package com.x16.coe.fsc.disk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.vo.FscDiskFileVO;

import org.robolectric.shadows.ShadowDialog;

import java.security.MessageDigest;

import fscserver.Data;

/**
 * Steps the disk tests share: teacher1's files as the server keeps them, the disk opened from the
 * "mine" page, rows of a disk list clicked or chosen, a confirm dialog answered.
 */
final class Disk {
    static final long TEACHER1 = 101;

    private Disk() {
    }

    /** An entry of a user's disk on the server: a folder when content is null, else a stored file. */
    static Data.FileEntry put(long userId, long parentId, String name, byte[] content) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.FileEntry e = new Data.FileEntry();
            e.id = d.nextId();
            e.userId = userId;
            e.parentId = parentId;
            e.fileName = name;
            e.createdDate = d.now();
            e.modifiedDate = e.createdDate;
            if (content == null) {
                e.isParent = 1;
            } else {
                Data.Blob b = new Data.Blob();
                b.id = d.nextId();
                b.md5 = md5(content);
                e.fileType = name.substring(name.lastIndexOf('.') + 1);
                b.key = b.md5 + "." + e.fileType;
                b.size = content.length;
                d.blobs.put(b.id, b);
                TestFscApp.server.putFile(b.key, content);
                e.fileId = b.id;
                e.fileSize = b.size;
                e.filePath = b.key;
            }
            d.entries.put(e.id, e);
            return e;
        }
    }

    /** The server's live entry of a user's disk with that name, or null. */
    static Data.FileEntry entry(long userId, String name) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            for (Data.FileEntry e : d.entries.values()) {
                if (e.classId == 0 && e.userId == userId && e.dataStatus == 1 && e.fileName.equals(name)) {
                    return e;
                }
            }
            return null;
        }
    }

    /** teacher1 logs in and opens "网盘" on the "mine" page; waits until the list shows the names. */
    static FDiskFileActivity open(String... names) {
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        GridView grid = home.findViewById(R.id.ui_mine_function_grid);
        Droid.until("the disk entry on the mine page", 10000, () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        FDiskFileActivity disk = Droid.until(FDiskFileActivity.class, 10000);
        shows(disk, names);
        return disk;
    }

    /** Waits until the disk list of the screen shows every name. */
    static void shows(Activity a, String... names) {
        Droid.until("rows " + String.join(", ", names), 15000, () -> {
            for (String n : names) {
                if (position(a, n) < 0) {
                    return false;
                }
            }
            return true;
        });
    }

    static int position(Activity a, String name) {
        Adapter adapter = ((ListView) a.findViewById(R.id.disk_file_list)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name.equals(((FscDiskFileVO) adapter.getItem(i)).getFileName())) {
                return i;
            }
        }
        return -1;
    }

    /** The row view of a name, laid out. */
    static View row(Activity a, String name) {
        ListView list = a.findViewById(R.id.disk_file_list);
        Droid.until("row " + name + " laid out", 5000, () -> position(a, name) >= 0
                && list.getChildAt(position(a, name) - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position(a, name) - list.getFirstVisiblePosition());
    }

    /** Clicks a row, as a tap on it does. */
    static void click(Activity a, String name) {
        ListView list = a.findViewById(R.id.disk_file_list);
        int p = position(a, name);
        list.performItemClick(row(a, name), p, p);
    }

    /** Ticks the box of a row. */
    static void choose(Activity a, String name) {
        row(a, name).findViewById(R.id.checkbox_disk_file).performClick();
    }

    /** Presses "confirm" on the app's confirm dialog now showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn_confirm).performClick();
    }

    static String md5(byte[] content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
