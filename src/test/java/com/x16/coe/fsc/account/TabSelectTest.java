/*
 * Checks that the home page's demo link turns the home pager from page 0 to page 1 for a signed-in
 * parent. The test skips the web page and calls the ValueH5n plugin's open action through the
 * Cordova plugin manager, then waits up to five seconds for the pager to move.
 */
package com.x16.coe.fsc.account;

import android.support.v4.view.ViewPager;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.fragments.NewHomeFragment;

import org.apache.cordova.CordovaWebViewEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TabSelectTest {
    @Test
    public void homePagesDemoLinkSwitchesToTheSecondPage() {
        HomeActivity home = Droid.login("parent1", "123456", "301");
        ViewPager pager = home.findViewById(R.id.home_pager);
        assertEquals(0, pager.getCurrentItem());
        // what the home page's script bridge hands the plugin for the "/demo.html" link
        CordovaWebViewEngine.EngineView page = (CordovaWebViewEngine.EngineView) NewHomeFragment.getInstance().getView();
        // exec takes service, action, callback id and a JSON array of arguments; the array holds
        // only the link's path.
        page.getCordovaWebView().getPluginManager().exec("ValueH5n", "open", "ValueH5n1", "[\"/demo.html\"]");
        Droid.until("the second page", 5000, () -> pager.getCurrentItem() == 1);
    }
}
