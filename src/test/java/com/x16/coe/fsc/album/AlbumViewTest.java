/*
 * Seeds class 11 with two pictures and a video, signs in as parent1 and opens the album. Tapping a
 * picture opens a full-screen pager that holds only the pictures. The test checks the page count,
 * the "2/2" title and the decoded bitmap. After closing the viewer, tapping the video opens the
 * player, and the test checks that it starts on the file's bucket address and that this address
 * serves the stored bytes.
 */
package com.x16.coe.fsc.album;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FVideoPlayerActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import fscserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumViewTest {
    @Test
    public void parentViewsAPictureFullScreenAndPlaysAVideo() throws Exception {
        long now = System.currentTimeMillis();
        Album.item(101, 11, 0, "合影.png", Album.png(0xcc0000), now);
        Album.item(101, 11, 0, "升旗.png", Album.png(0x00cc00), now);
        Data.FileEntry film = Album.item(101, 11, 0, "班会.mp4", "ftypisom class meeting".getBytes("UTF-8"), now);
        Droid.login("parent1", "123456", "301");
        Album.web("F_CLASS_ALBUM");
        FClassAlbumActivity album = Droid.until(FClassAlbumActivity.class, 10000);
        ListView list = album.findViewById(R.id.f_class_album_folder_list);
        // Newest first, so 合影.png, added first, is the last row.
        Droid.until("the album", 10000, () -> Album.rows(list).equals("[班会.mp4] | [升旗.png] | [合影.png]"));

        Album.click(list, "合影.png");
        ImgShowActivity show = Droid.until(ImgShowActivity.class, 10000);
        List<ImageView> pages = ReflectionHelpers.getField(show, "mImageViews");
        // Two pages: the video is not one of them.
        assertEquals(2, pages.size());
        // 合影.png is the older picture, so it opens as page 2 of 2.
        assertEquals("2/2", ((TextView) ReflectionHelpers.getField(show, "titleTxt")).getText().toString());
        // The bitmap arrives later, so the test waits until the drawable is a BitmapDrawable
        // holding a bitmap.
        Droid.until("the picture", 10000, () -> pages.get(1).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) pages.get(1).getDrawable()).getBitmap() != null);
        // Album.png draws 8 by 6 pixels, so a width of 8 shows this is the picture that was
        // downloaded.
        assertEquals(8, ((BitmapDrawable) pages.get(1).getDrawable()).getBitmap().getWidth());
        // Closing the viewer brings the album list back to the front before the next tap.
        show.finish();

        Album.click(list, "班会.mp4");
        FVideoPlayerActivity player = Droid.until(FVideoPlayerActivity.class, 10000);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.f_video_player_view));
        // The player's path is the bucket domain, a slash, and the entry's filePath key.
        assertEquals(TestFscApp.server.bucketDomain() + "/" + film.filePath, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertArrayEquals(TestFscApp.server.file(film.filePath), Album.get(video.getVideoPath()));
    }
}
