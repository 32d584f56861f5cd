/*
 * Checks the page's two image actions, ValueImg.show and ValueImg.upload. show must open
 * ImgShowActivity with the given URL as its only imgPathList entry. upload must start a picker for
 * result, and the test plays the picker itself. It writes two PNG files, computes each expected
 * key as the file's MD5 plus ".png", and returns them as picked LocalMedia. The page's answer must
 * then list those keys in picked order, and the server must hold each key's exact bytes.
 */
package com.x16.coe.fsc.web;

import android.app.Activity;
import android.util.Base64;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.ImgShowActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.utils.FileUtils;

import org.json.JSONArray;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImgTest {
    @Test
    public void pageShowsAnImageAndUploadsPickedOnes() throws Exception {
        FscCordovaActivity page = Web.page("teacher1", "301");
        String shown = TestFscApp.server.bucketDomain() + "/ad-spring.png";
        Web.call(page, "ValueImg", "show", "[\"" + shown + "\"]");
        ImgShowActivity show = Droid.until(ImgShowActivity.class, 10000);
        assertEquals(Collections.singletonList(shown), show.getIntent().getStringArrayListExtra("imgPathList"));
        show.finish();
        // The page must be back on top before upload, because the picker's result is delivered to
        // it.
        Droid.until("the page again", 10000, () -> Droid.top() == page);

        // The answer is kept and polled later, since it is only sent after the picked files are
        // handled.
        Web.Answer answer = Web.call(page, "ValueImg", "upload", "[2]");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        // The result below is returned with this same intent, so the request code must be the one
        // the page's plugin waits for.
        assertEquals(188, picker.requestCode);
        shadowOf(FscApp.instance).getNextStartedActivity();
        // 选图器（外部代码）由测试扮演：选了两张
        ArrayList<LocalMedia> picked = new ArrayList<>();
        byte[][] pngs = {Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0),
                Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)};
        String[] keys = new String[2];
        for (int i = 0; i < 2; i++) {
            // The local name ends in uppercase .PNG, yet the test expects the key to end in
            // lowercase .png after the content MD5.
            File img = new File(FscApp.instance.getFilesDir(), "picked" + i + ".PNG");
            Files.write(img.toPath(), pngs[i]);
            keys[i] = FileUtils.getFileMd5(img.getAbsolutePath()) + ".png";
            LocalMedia media = new LocalMedia();
            media.setPath(img.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // putIntentResult packs the picked list into the result intent the way the picker would.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // 20000 ms leaves time for both uploads before the page's answer is sent.
        Droid.until("the names for the page", 20000, () -> answer.result != null);
        assertTrue(answer.ok());
        // msg must be exactly the array of keys in the order the files were picked.
        assertEquals(new JSONArray(keys).toString(), answer.json().getJSONArray("msg").toString());
        for (int i = 0; i < 2; i++) {
            // Each stored file must equal the bytes written locally, byte for byte.
            assertArrayEquals(pngs[i], TestFscApp.server.file(keys[i]));
        }
    }
}
