/*
 * Checks what each H5n code opens when the home page passes it to ValueH5n.open, logged in as
 * parent1. open() sends the code and waits for the expected screen. It then finishes that screen
 * and waits until home is on top again, and returns the screen so its intent can still be read.
 * Native codes map to activities with their extras checked. The remaining codes, and a code that
 * is itself a page path, must load files under www; F_GROWTH_RECORD carries studentId=301, the
 * same 301 given at login.
 */
package com.x16.coe.fsc.web;

import android.app.Activity;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class H5nCodesTest {
    /**
     * Assigned at the start of the test; open() uses it, so it must be set before the first open
     * call.
     */
    private HomeActivity home;

    @Test
    public void eachCodeOpensWhatItNames() throws Exception {
        home = Droid.login("parent1", "123456", "301");
        open("F_SNS", FSnsActivity.class);
        open("F_DISK_FILE", FDiskFileActivity.class);
        // parent1 的孩子只在一个班：直接进班级相册
        assertEquals(11L, open("F_CLASS_ALBUM", FClassAlbumActivity.class).getIntent().getLongExtra("classId", 0));
        // The extra's default here is 0, so the assertion also fails when opType is missing.
        assertEquals(2, open("F_LIVE", FClassListActivity.class).getIntent().getIntExtra("opType", 0));
        open("F_CLASS_MODULE", MainActivity.class);
        String www = "file://" + FscApp.instance.getFilesDir().getAbsolutePath() + "/www/";
        // The last pair shows that a code which is already a page path loads unchanged, hash route
        // included.
        String[][] pages = {{"F_NOTICE", "notice.html"}, {"F_ACTIVITY", "activity.html"}, {"F_VOTE", "vote.html"},
                {"F_COOKBOOK", "cookbook.html"}, {"F_GROWTH_RECORD", "gu_growth.html#/gu_growth?studentId=301"},
                {"bind_school.html#/info", "bind_school.html#/info"}};
        for (String[] p : pages) {
            assertEquals(www + p[1], Web.pageUrl(open(p[0], FscCordovaActivity.class)));
        }
    }

    /** The home page's link with that code: the screen it opens, closed again afterwards. */
    private Activity open(String code, Class<? extends Activity> screen) {
        // The code is wrapped as a one-element JSON array string, e.g. F_SNS becomes ["F_SNS"].
        Droid.web(home, "ValueH5n", "open", "[\"" + code + "\"]");
        Activity a = Droid.until(screen, 10000);
        a.finish();
        // Waiting until home is on top ensures the next open is sent from the home page and not
        // while the closed screen is still in front.
        Droid.until("home again", 10000, () -> Droid.top() == home);
        return a;
    }
}
