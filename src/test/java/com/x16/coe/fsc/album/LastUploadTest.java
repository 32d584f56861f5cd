/*
 * Checks the recent-uploads tab for a teacher in class 12. The grid lists the class's files,
 * including one inside a folder, newest first. It leaves out folders and other classes' files, and
 * it saves each picture into the app's image directory under its key. Uploading while the tab is
 * shown must add the new file to the top of the grid without the tab being reopened.
 */
package com.x16.coe.fsc.album;

import android.widget.GridView;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscClassAlbumVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import fscserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LastUploadTest {
    @Test
    public void teacherSeesTheClassFilesNewestFirstWithTheirPictures() throws Exception {
        // Class 12 gets a folder holding one picture and a top-level picture; class 11 gets one
        // picture that the grid must not show.
        Data.FileEntry folder = Album.item(103, 12, 0, "运动会", null, System.currentTimeMillis());
        Data.FileEntry inFolder = Album.item(103, 12, folder.id, "跑步.png", Album.png(0xff0000), System.currentTimeMillis());
        Album.item(101, 12, 0, "跳远.png", Album.png(0x00ff00), System.currentTimeMillis());
        Album.item(101, 11, 0, "一班.png", Album.png(0x0000ff), System.currentTimeMillis());
        Droid.login("teacher2", "123456", "302");
        Album.web("F_CLASS_ALBUM");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        ListView folders = album.findViewById(R.id.f_class_album_folder_list);
        // Two top-level rows, the folder and 跳远.png, show the album has loaded before the tab is
        // switched.
        Droid.until("the album", 10000, () -> folders.getAdapter().getCount() == 2);

        album.findViewById(R.id.f_class_album_tab_upload).performClick();
        // The grid view only exists once the tab's page is shown, so the test waits for it instead
        // of looking it up at once.
        Droid.until("the last uploads", 10000, () -> album.findViewById(R.id.lastupload_image_gridview) != null);
        GridView grid = album.findViewById(R.id.lastupload_image_gridview);
        // Two items: the folder and the class 11 picture are left out.
        assertEquals(2, grid.getAdapter().getCount());
        // 跳远.png was added after 跑步.png, so it comes first.
        assertEquals("跳远.png", ((FscClassAlbumVO) grid.getAdapter().getItem(0)).getFileName());
        assertEquals("跑步.png", ((FscClassAlbumVO) grid.getAdapter().getItem(1)).getFileName());
        File picture = new File(BbiUtils.getImgPath(), inFolder.filePath);
        // The picture is saved under the image directory at its filePath key, so a non-empty file
        // there means the download has finished.
        Droid.until("the picture", 10000, () -> picture.length() > 0);
        assertArrayEquals(TestFscApp.server.file(inFolder.filePath), Files.readAllBytes(picture.toPath()));

        // 最近上传显示时再上传一张, 网格随之更新
        File photo = new File(album.getFilesDir(), "new.png");
        // Once the grid count reaches 3, new.png is item 0.
        Files.write(photo.toPath(), Album.png(0x123456));
        Album.upload(album, photo);
        Droid.until("the new upload in the last uploads", 20000, () -> grid.getAdapter().getCount() == 3);
        assertEquals("new.png", ((FscClassAlbumVO) grid.getAdapter().getItem(0)).getFileName());
    }
}
