/*
 * Drives a portrait change end to end under Robolectric. After login and opening the profile,
 * tapping the head image on the first profile row must request an activity for result, and the
 * test answers that request itself with an image file it wrote. The file must then reach the
 * server's file store under its MD5-based key, and the user's portrait field must be patched to
 * that key. Back on home, the card's portrait must be fetched into the image folder with the same
 * bytes and shown as a bitmap drawable.
 */
package com.x16.coe.fsc.mine;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PortraitTest {
    @Test
    public void aPickedImageIsUploadedAndBecomesMyPortrait() throws Exception {
        HomeActivity home = Mine.login();
        PersonalInformationActivity info = Mine.profile(home);
        Mine.tap(Mine.profileList(info), 0, R.id.head_image);
        // Only the request for a result is taken here; the picker itself never runs, so its answer
        // comes from receiveResult further down.
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // the picker is outside code: it stays unlaunched, the test plays it
        shadowOf(FscApp.instance).getNextStartedActivity();

        // Fixed image bytes, used three times: written to disk, compared with the server's stored
        // file, and compared with the cached copy.
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
        File img = new File(FscApp.instance.getFilesDir(), "picked.png");
        Files.write(img.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(img.getAbsolutePath());
        media.setMimeType("image/png");
        // The picker library builds the result intent from one LocalMedia that points at the
        // written file, and it is delivered with RESULT_OK against the picker's own intent.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The expected key is the file's MD5 with ".png" appended; the portrait field and the
        // server's file store are both checked by this key.
        String key = FileUtils.getFileMd5(img.getAbsolutePath()) + ".png";
        Droid.until("the portrait patch", 20000, () -> key.equals(Mine.server(d -> d.userByLogin("teacher1").portrait)));
        assertArrayEquals(png, TestFscApp.server.file(key));
        // the card shows it, fetched from the bucket into the image folder
        info.finish();
        File cached = new File(BbiUtils.getImgPath(), key);
        Droid.until("the card's portrait from the bucket", 10000, () -> Droid.top() == home && cached.isFile()
                && ((ImageView) home.findViewById(R.id.main_more_portrait)).getDrawable() instanceof BitmapDrawable);
        assertArrayEquals(png, Files.readAllBytes(cached.toPath()));
    }
}
