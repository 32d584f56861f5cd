package com.x16.coe.fsc;

import android.app.Activity;

import com.x16.coe.fsc.activity.LeadInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the backend replacement and then the app, as Android would run it, printing each
 * screen it reaches (run by the README's start command; not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        long seconds = Long.getLong("fsc.seconds", 20);
        Droid.start(LeadInActivity.class);
        String shown = "";
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            Droid.until("a step", 1000, () -> true);
            Activity top = Droid.top();
            String now = Droid.describe(top);
            if (!now.equals(shown)) {
                System.out.println("SCREEN " + now);
                shown = now;
            }
        }
    }
}
