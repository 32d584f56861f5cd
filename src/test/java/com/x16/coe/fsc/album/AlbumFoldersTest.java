/*
 * Seeds class 11 with a folder 春游 holding one picture and a top-level picture, plus a picture in
 * class 12, then signs in as parent1. The album opens straight from the tile, with no class list.
 * The test checks that the top level shows only class 11's top-level items, that the new-folder
 * header is hidden for a parent, and that opening the folder and then its ".." row moves down and
 * back up.
 */
package com.x16.coe.fsc.album;

import android.view.View;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FClassAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlbumFoldersTest {
    @Test
    public void parentOpensTheOnlyClassAlbumAndWalksItsFolders() {
        Data.FileEntry trip = Album.item(101, 11, 0, "春游", null, System.currentTimeMillis());
        Album.item(101, 11, trip.id, "草地.png", new byte[]{1, 2}, System.currentTimeMillis());
        Album.item(101, 11, 0, "合影.jpg", new byte[]{3, 4}, System.currentTimeMillis());
        Album.item(101, 12, 0, "二班.jpg", new byte[]{5, 6}, System.currentTimeMillis());
        Droid.login("parent1", "123456", "301");
        Album.web("F_CLASS_ALBUM");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        ListView folder = album.findViewById(R.id.f_class_album_folder_list);
        // Two rows: the class 12 picture and the picture inside 春游 must not appear at the top
        // level.
        Droid.until("the album", 10000, () -> folder.getChildCount() == 2);
        assertEquals("[春游] | [合影.jpg]", Album.rows(folder));
        assertEquals(View.GONE, album.findViewById(R.id.f_class_album_header_folder).getVisibility());

        Album.click(folder, "春游");
        // Inside a folder, a ".." row comes before the folder's contents.
        Droid.until("the folder", 10000, () -> Album.rows(folder).equals("[..] | [草地.png]"));
        Album.click(folder, "..");
        Droid.until("the album again", 10000, () -> Album.rows(folder).equals("[春游] | [合影.jpg]"));
    }
}
