/*
 * Checks that the first four school-service items on the find tab open pages from the app's
 * unpacked www folder. After logging in and reaching the main screen, the test clicks the find tab
 * and waits for the grid's adapter. It then clicks each item in turn. Each must open a Cordova
 * page loaded from filesDir/www, whose file contains the expected title and whose last URL is the
 * viewWillAppear call. Each page is closed, and the main screen waited for, before the next click.
 */
package com.x16.coe.fsc.web;

import android.widget.GridView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindPagesTest {
    @Test
    public void findPageOpensTheSchoolPagesFromTheUnpackedBundle() throws Exception {
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        Droid.web(home, "ValueH5n", "open", "[\"F_CLASS_MODULE\"]");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        main.findViewById(R.id.main_tab_find).performClick();
        GridView grid = main.findViewById(R.id.ui_find_school_service_grid);
        Droid.until("the school services", 10000, () -> grid.getAdapter() != null);
        // Row i is the grid item at position i, so the grid must list notice, activity, vote and
        // cookbook first, in this order.
        String[][] pages = {{"notice.html", "通知"}, {"activity.html", "活动"}, {"vote.html", "投票"}, {"cookbook.html", "一周食谱"}};
        for (int i = 0; i < pages.length; i++) {
            grid.performItemClick(null, i, i);
            FscCordovaActivity page = Droid.until(FscCordovaActivity.class, 10000);
            File file = new File(FscApp.instance.getFilesDir(), "www/" + pages[i][0]);
            // pageUrl reads Cordova's loaded page, which differs from the web view's last URL
            // checked two lines below.
            assertEquals("file://" + file.getAbsolutePath(), Web.pageUrl(page));
            assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(pages[i][1]));
            // 页面回到前台时调用页面的 viewWillAppear
            assertEquals("javascript:viewWillAppear&&viewWillAppear()", Web.lastUrl(page));
            page.finish();
            // Waiting for the main screen again makes each pass of the loop start from the find
            // grid.
            Droid.until(MainActivity.class, 10000);
        }
    }
}
