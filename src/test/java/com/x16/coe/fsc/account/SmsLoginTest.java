/*
 * Runs the SMS sign-in from a fresh start: the app opens on the home screen as a tourist, the
 * account entry leads to the login screen, and the test enters a mobile number, requests a code,
 * types the code the test server recorded for that number, adds class 301 and submits. It passes
 * only when the home screen is back on top with parent2 signed in and the tourist flag at 0.
 */
package com.x16.coe.fsc.account;

import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.LoginActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Test
    public void mobileSmsCodeAndClassLogIn() {
        HomeActivity home = Droid.home();
        // The account entry is only pressed once the tourist session is in place, so the flag's
        // change to 0 at the end comes from this sign-in.
        Droid.until("the tourist", 20000, () -> Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        home.findViewById(R.id.main_more_account).performClick();
        LoginActivity login = Droid.until(LoginActivity.class, 10000);
        login.findViewById(R.id.sms_login_layout).performClick();
        ((TextView) login.findViewById(R.id.mobile)).setText("13900000002");
        login.findViewById(R.id.get_code).performClick();
        // The code is read from the server's record, so this wait has to end before the code field
        // is filled; until then lastCode gives null.
        Droid.until("the SMS code", 10000, () -> TestFscApp.server.lastCode("13900000002") != null);
        ((TextView) login.findViewById(R.id.code)).setText(TestFscApp.server.lastCode("13900000002"));
        ((TextView) login.findViewById(R.id.class_id)).setText("301");
        login.findViewById(R.id.login_button).performClick();
        Droid.until("login as parent2", 20000, () -> Droid.top() == home && "parent2".equals(FscApp.instance.getMaUser().getUsername()));
        assertEquals(Integer.valueOf(0), FscApp.instance.getMaUser().getIsTourist());
    }
}
