/*
 * Checks two web bridge calls on stacked pages. From home the notice page opens, and from it the
 * vote page. A ValueShare call on the vote page must leave its answer null. Each ValueClose close
 * must end only the page it is called on, going back to notice and then home.
 */
package com.x16.coe.fsc.web;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CloseShareTest {
    @Test
    public void shareAnswersNothingAndCloseEndsTheCurrentPage() throws Exception {
        HomeActivity home = Droid.login("parent1", "123456", "301");
        Droid.web(home, "ValueH5n", "open", "[\"F_NOTICE\"]");
        FscCordovaActivity notice = Droid.until(FscCordovaActivity.class, 10000);
        Droid.web(notice, "ValueH5n", "open", "[\"F_VOTE\"]");
        // The new top must be a different page activity, since the notice page is one too.
        Droid.until("the vote page", 10000, () -> Droid.top() != notice && Droid.top() instanceof FscCordovaActivity);
        FscCordovaActivity vote = (FscCordovaActivity) Droid.top();
        // 分享：页面得不到回答
        assertNull(Web.call(vote, "ValueShare", "do", "[]").result);
        Web.call(vote, "ValueClose", "close", "[]");
        Droid.until("back on the notice page", 10000, () -> Droid.top() == notice);
        Web.call(notice, "ValueClose", "close", "[]");
        Droid.until("back home", 10000, () -> Droid.top() == home);
    }
}
