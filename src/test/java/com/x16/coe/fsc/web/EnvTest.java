/*
 * Checks that a Cordova page gets the app's environment and that the find tab's badge picks up new
 * activity. Teacher1 logs in, F_CLASS_MODULE is opened to reach the main screen, and the find
 * badge must still be hidden once the first sync has had time to finish. A comment from user 201
 * is then added to every moment by user 101 in the fake server's data. After that, the notice
 * page's ValueEnv.getEnvData answer is compared with Constants and the server's base URL, and the
 * test waits for the badge to read "1".
 */
package com.x16.coe.fsc.web;

import android.view.View;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.view.BadgeView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnvTest {
    @Test
    public void pageGetsEnvSessionAndServerAndAsksForTheFindCount() throws Exception {
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        Droid.web(home, "ValueH5n", "open", "[\"F_CLASS_MODULE\"]");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        BadgeView badge = main.findViewById(R.id.main_tab_find_badge);
        long past = System.currentTimeMillis() + 3000; // the login's own first count is done by then
        // The condition depends only on the clock, so this is a fixed wait of about 3 s, well
        // inside the 10000 ms limit.
        Droid.until("the first sync", 10000, () -> System.currentTimeMillis() > past);
        assertEquals(View.GONE, badge.getVisibility());
        Data d = TestFscApp.server.data();
        // The server data is changed under its own lock, the same lock the other web tests hold
        // whenever they read or write it.
        synchronized (d) {
            for (Data.SnsMsg m : d.moments.values()) {
                // Each moment created by user 101 gets one new comment from user 201 addressed to
                // 101; this is what the badge is later expected to count.
                if (m.createdBy == 101) {
                    Data.SnsComment c = new Data.SnsComment();
                    c.id = d.nextId();
                    c.msgId = m.id;
                    c.fromUser = 201;
                    c.toUser = 101;
                    c.comment = "好";
                    m.comments.add(c);
                }
            }
        }
        Droid.web(home, "ValueH5n", "open", "[\"F_NOTICE\"]");
        FscCordovaActivity page = Droid.until(FscCordovaActivity.class, 10000);

        // ok() is read as soon as execute returns, so the test expects getEnvData to answer
        // synchronously.
        Web.Answer env = Web.call(page, "ValueEnv", "getEnvData", "[]");
        assertTrue(env.ok());
        JSONObject r = env.json();
        assertEquals(Constants.APP_ENV, r.getString("env"));
        // Checked non-empty first, so the equality below cannot pass merely because both sides are
        // empty.
        assertFalse(Constants.SESSION_TOKEN.isEmpty());
        assertEquals(Constants.SESSION_TOKEN, r.getString("sessionToken"));
        // Only the prefix is compared, so webServer may carry a path after the fake server's base
        // URL.
        assertTrue(r.getString("webServer").startsWith(TestFscApp.server.baseUrl()));
        // Visibility and text are polled together because the new count arrives later; the badge
        // must show exactly "1".
        Droid.until("the find count", 10000, () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
    }
}
