/*
 * Checks that a fresh start after a login resumes the stored session. The user is restored at once
 * from storage, the app never shows the login screen, and it reaches a new home screen with the
 * same username and token.
 */
package com.x16.coe.fsc.account;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.LeadInActivity;
import com.x16.coe.fsc.activity.LoginActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.persist.FscUserVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    @Test
    public void nextStartResumesTheStoredSession() {
        HomeActivity old = Droid.login("parent1", "123456", "301");
        String token = FscApp.instance.getSharedPreferences().getString("sessionToken", null);

        // the next start: the process' memory is gone, user.ser and the preferences stay
        FscApp.instance.setMaUser(null);
        Constants.SESSION_TOKEN = "";
        Droid.start(LeadInActivity.class);
        old.finish();
        // Read right after start, without stepping, so the user must be restored while
        // LeadInActivity is being created.
        FscUserVO restored = FscApp.instance.getMaUser();
        assertEquals("parent1", restored.getUsername());
        // The assertion inside the condition runs on every poll, so the test fails as soon as the
        // login screen comes to the front.
        Droid.until("the resumed session", 20000, () -> {
            assertFalse(Droid.top() instanceof LoginActivity);
            // A user object different from restored shows the session was refreshed, not just read
            // from storage.
            return Droid.top() instanceof HomeActivity && Droid.top() != old && FscApp.instance.getMaUser() != restored;
        });
        assertEquals("parent1", FscApp.instance.getMaUser().getUsername());
        // An unchanged token shows the old session was resumed instead of a new one being issued.
        assertEquals(token, FscApp.instance.getSharedPreferences().getString("sessionToken", null));
    }
}
