/*
 * Checks that tapping the second picture of a two-picture moment opens the full-screen viewer on
 * that picture. Two JPEGs of different colours are put in the server's file store, and a type 2
 * moment names them by key in resPath. The viewer must sit on page index 1 with the title 2/2, and
 * it must download the tapped image into the app's image folder.
 */
package com.x16.coe.fsc.sns;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.utils.BbiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    @Test
    public void momentImagesShowFullScreen() {
        Droid.login("parent1", "123456", "301");
        TestFscApp.server.putFile("class-a.jpg", jpeg(Color.GREEN));
        TestFscApp.server.putFile("class-b.jpg", jpeg(Color.YELLOW));
        // resPath lists the file keys separated by commas; type 2 is the picture type the posting
        // test also checks for.
        long id = Moments.post(101, 2, "", "class-a.jpg,class-b.jpg");
        FSnsActivity sns = Moments.timeline();
        // The new moment must become row 0, so waiting on its id shows the timeline has picked it
        // up.
        Droid.until("the picture moment", 10000, () -> Moments.row(sns, 0).getId() == id);

        GridView grid = (GridView) Moments.item(sns, id).findViewById(R.id.f_sns_item_img_view);
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ImgShowActivity show = Droid.until(ImgShowActivity.class, 10000);
        assertEquals(1, ((ViewPager) show.findViewById(R.id.img_show_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) show.findViewById(R.id.title_txt)).getText().toString());
        // 大图从服务器的存储下载
        Droid.until("the full image", 10000, () -> new File(BbiUtils.getImgPath(), "class-b.jpg").length() > 0);
    }

    /**
     * Encodes a one-colour 60 by 40 bitmap as JPEG at quality 90; different colours give the two
     * files different bytes.
     */
    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
