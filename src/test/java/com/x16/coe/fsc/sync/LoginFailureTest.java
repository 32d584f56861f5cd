/*
 * Checks that a login whose request fails is tried only once. The server is set to fail
 * SESSION_POST twice, and the login screen, reached from the home account button, is filled in and
 * submitted. After a toast mentioning 503 and two quiet seconds, exactly one failure must have
 * been used, the user must still be a tourist and the login screen must still be on top.
 */
package com.x16.coe.fsc.sync;

import android.app.Activity;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.LoginActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginFailureTest {
    @Test
    public void aFailedLoginIsNotRetriedAndReportsItsFailure() {
        Droid.home().findViewById(R.id.main_more_account).performClick();
        Activity login = Droid.until(LoginActivity.class, 10000);
        ((TextView) login.findViewById(R.id.user_name)).setText("parent1");
        ((TextView) login.findViewById(R.id.login_password)).setText("123456");
        ((TextView) login.findViewById(R.id.class_id)).setText("301");
        // failCmd picks the command to fail and failHttp counts the failures left; two are armed
        // so that a retry would show in the counter.
        TestFscApp.server.failCmd = "SESSION_POST";
        TestFscApp.server.failHttp.set(2);
        login.findViewById(R.id.login_button).performClick();
        Droid.until("the failure shown", 20000, () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("503"));
        // Two more seconds give any retry time to happen before the counter is read.
        long settle = System.currentTimeMillis() + 2000;
        Droid.until("no second try", 5000, () -> System.currentTimeMillis() > settle);
        // One failure left means the server saw a single attempt.
        assertEquals(1, TestFscApp.server.failHttp.get());
        assertEquals(Integer.valueOf(1), FscApp.instance.getMaUser().getIsTourist());
        assertEquals(login, Droid.top());
    }
}
