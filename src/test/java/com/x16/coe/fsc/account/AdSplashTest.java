/*
 * Checks that after a logged-in run has stored an ad, a fresh start of the app shows the ad screen
 * first and then a new home screen with the same user restored.
 */
package com.x16.coe.fsc.account;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.activity.ADActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.LeadInActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscADGetCmd;
import com.x16.coe.fsc.mina.code.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdSplashTest {
    @Test
    public void nextStartShowsTheAdOfTheUsersArea() {
        HomeActivity old = Droid.login("parent1", "123456", "301");
        // Repeats the local ad lookup until it yields a result, so the next start has an ad to
        // show.
        Droid.until("the ad stored", 10000, () -> Scheduler.schedule(new LcFscADGetCmd(1)) != null);

        // the next start
        FscApp.instance.setMaUser(null);
        // Clearing the in-memory user and token mimics a new process while the stored data stays.
        Constants.SESSION_TOKEN = "";
        Droid.start(LeadInActivity.class);
        old.finish();
        Droid.until(ADActivity.class, 10000);
        // Excluding old keeps the previous home screen from satisfying the wait.
        Droid.until("home after the ad", 10000, () -> Droid.top() instanceof HomeActivity && Droid.top() != old);
        assertEquals("parent1", FscApp.instance.getMaUser().getUsername());
    }
}
