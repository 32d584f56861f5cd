/*
 * Checks two login refusals on the login screen. An empty password is rejected locally with a
 * toast. A wrong password shows the server's message and leaves the app on the login screen as a
 * tourist.
 */
package com.x16.coe.fsc.account;

import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.LoginActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {
    @Test
    public void emptyFieldIsRefusedAndWrongPasswordShowsTheServersMessage() {
        HomeActivity home = Droid.home();
        Droid.until("the tourist", 20000, () -> Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        home.findViewById(R.id.main_more_account).performClick();
        LoginActivity login = Droid.until(LoginActivity.class, 10000);
        ((TextView) login.findViewById(R.id.user_name)).setText("parent1");
        ((TextView) login.findViewById(R.id.class_id)).setText("301");
        // The empty-password check runs inside the click itself, so the toast can be asserted
        // without stepping the looper.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.login_input_password_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.login_password)).setText("654321");
        login.findViewById(R.id.login_button).performClick();
        // The refusal text comes from the server's reply, so it is compared literally rather than
        // through a resource.
        Droid.until("the server's refusal", 20000, () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // One more step lets any screen change queued after the toast run before the test checks
        // which screen is in front.
        Droid.step();
        assertSame(login, Droid.top());
        // A failed login must leave the tourist session in place.
        assertEquals(Integer.valueOf(1), FscApp.instance.getMaUser().getIsTourist());
    }
}
