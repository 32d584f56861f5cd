/*
 * Checks that starting from the launcher reaches the home screen with a tourist session.
 */
package com.x16.coe.fsc.account;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherLeadsHomeWithATouristSession() {
        Droid.home();
        // The user object can exist before its tourist flag is filled, so the test waits for the
        // flag instead of reading it at once.
        Droid.until("the tourist session", 20000, () -> FscApp.instance.getMaUser().getIsTourist() != null);
        assertEquals(Integer.valueOf(1), FscApp.instance.getMaUser().getIsTourist());
    }
}
