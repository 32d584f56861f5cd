/*
 * Checks that three home entries open bundled web pages: two grid cells found by their titles, and
 * the item at index 7 of the function list. For each one, open taps, waits for the web activity,
 * compares its url extra and checks that the page file exists under the app's www folder. It then
 * finishes the page and waits to be back on home, so the next tap starts from the same screen.
 */
package com.x16.coe.fsc.mine;

import android.widget.GridView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.model.GridFunctionModel;
import com.x16.coe.fsc.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Test
    public void favouritesFootprintsAndContactUsOpenTheirPages() {
        HomeActivity home = Mine.login();
        GridView grid = home.findViewById(R.id.ui_mine_function_grid);
        open(home, () -> Mine.item(grid, cell(grid, "我的收藏")), "favor.html");
        open(home, () -> Mine.item(grid, cell(grid, "我的足迹")), "foot_mark.html");
        open(home, () -> Mine.item(home.findViewById(R.id.mine_function_list), 7), "contact_us.html#/contact_us");
    }

    /**
     * Looks the cell up by its model's title, so the test does not depend on cell order; a missing
     * title fails the test with an AssertionError.
     */
    private static int cell(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((GridFunctionModel) grid.getAdapter().getItem(i)).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    private static void open(HomeActivity home, Runnable tap, String url) {
        tap.run();
        FscCordovaActivity page = Droid.until(FscCordovaActivity.class, 10000);
        assertEquals(url, page.getIntent().getStringExtra("url"));
        String www = FileUtils.getAppPath("www");
        // The fragment is cut off before the file check, so contact_us.html#/contact_us is looked
        // up as contact_us.html.
        assertTrue(new File(www, url.replaceAll("#.*", "")).isFile());
        page.finish();
        Droid.until("back home", 5000, () -> Droid.top() == home);
    }
}
