/*
 * Posts a picture moment through the timeline's add button and the picture choice in the dialog it
 * opens. The picker never runs: its result is supplied with two JPEG files written to the app's
 * files folder and marked as already compressed. The test waits until the newest row is a type 2
 * moment. It then splits that moment's server resPath on commas and checks that both keys name
 * files in the server's store, which shows the uploads went with the post.
 */
package com.x16.coe.fsc.sns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostImagesTest {
    @Test
    public void picturesPickedArePostedWithTheirUploads() throws Exception {
        Droid.login("parent1", "123456", "301");
        FSnsActivity sns = Moments.timeline();
        sns.findViewById(R.id.right_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sns_type_img).performClick();

        // 选图界面: 两张图片，压缩后的结果
        ShadowActivity.IntentForResult picker = shadowOf(sns).getNextStartedActivityForResult();
        // The request code the picker is expected to be started with, the same one the portrait
        // test checks.
        assertEquals(188, picker.requestCode);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(picture("a.jpg", Color.RED));
        picked.add(picture("b.jpg", Color.BLUE));
        // Both picked items go back in one result, in order, with RESULT_OK.
        shadowOf(sns).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // rows > 0 is checked first, so row(sns, 0) is never read from an empty list.
        Droid.until("the picture moment", 20000, () -> Moments.rows(sns) > 0 && Moments.row(sns, 0).getMsgType() == 2);
        String[] keys = Moments.onServer(Moments.row(sns, 0).getId()).resPath.split(",");
        assertEquals(2, keys.length);
        for (String key : keys) {
            assertNotNull(key, TestFscApp.server.file(key));
        }
    }

    /**
     * Writes a one-colour 40 by 30 JPEG and sets its compress path to the same file with
     * compressed true, so the original and the compressed copy have the same bytes.
     */
    private static LocalMedia picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(FscApp.instance.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }
}
