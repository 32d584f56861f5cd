/*
 * Starts as a tourist without logging in, opens the notice page, and checks that the page's
 * ValueLogin doLogin call brings up the login screen.
 */
package com.x16.coe.fsc.web;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    @Test
    public void touristsPageOpensTheLoginScreen() throws Exception {
        FscCordovaActivity page = Web.page(null, null);
        Web.call(page, "ValueLogin", "doLogin", "[]");
        Droid.until(LoginActivity.class, 10000);
    }
}
