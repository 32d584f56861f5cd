/*
 * Checks that the row at position 5 of the mine page's function list opens the about screen and
 * that the screen shows version 1.0. The screen is flattened into one string, which is searched
 * for the version and is also used as the failure message.
 */
package com.x16.coe.fsc.mine;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.AboutActivity;
import com.x16.coe.fsc.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutShowsTheAppVersion() {
        HomeActivity home = Mine.login();
        Mine.item(home.findViewById(R.id.mine_function_list), 5);
        AboutActivity about = Droid.until(AboutActivity.class, 10000);
        String screen = Droid.describe(about);
        assertTrue(screen, screen.contains("[版本号 1.0]"));
    }
}
