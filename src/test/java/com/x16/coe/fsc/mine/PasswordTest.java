/*
 * Checks changing the password from settings and that later logins follow the change. A wrong old
 * password is refused with a toast, while the right one changes the server's stored hash to the
 * MD5 of the new password. A fresh login screen then refuses the old password and accepts the new
 * one, finishing itself and leaving the home screen on top.
 */
package com.x16.coe.fsc.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.LoginActivity;
import com.x16.coe.fsc.activity.PasswordActivity;
import com.x16.coe.fsc.activity.SettingsActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Test
    public void theNextLoginNeedsTheNewPassword() {
        HomeActivity home = Mine.login();
        Mine.item(home.findViewById(R.id.mine_function_list), 1);
        SettingsActivity settings = Droid.until(SettingsActivity.class, 10000);
        Mine.item(settings.findViewById(R.id.mine_setting_list), 1);
        PasswordActivity pa = Droid.until(PasswordActivity.class, 10000);
        // The account label shows the logged-in username, the account whose password is being
        // changed.
        assertEquals("teacher1", ((TextView) pa.findViewById(R.id.my_account)).getText().toString());

        type(pa, "654321", "abc789", "abc789");
        // The refusal is asserted straight after the click, with no wait.
        assertEquals("原密码输入错误", ShadowToast.getTextOfLatestToast());
        type(pa, "123456", "abc789", "abc789");
        // The server keeps the MD5 of the password, so the expected value is hashed in the same
        // way.
        Droid.until("the password changed", 20000, () -> Data.md5("abc789").equals(Mine.user("teacher1").password));

        // A login screen is started directly, and username, class and the old password are typed
        // into it.
        LoginActivity login = (LoginActivity) Droid.start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.user_name)).setText("teacher1");
        ((TextView) login.findViewById(R.id.class_id)).setText("301");
        ((TextView) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        Droid.until("the old password refused", 20000, () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.login_password)).setText("abc789");
        login.findViewById(R.id.login_button).performClick();
        // Success is seen as the login screen finishing with a home screen on top.
        Droid.until("logged in with the new one", 20000, () -> login.isFinishing() && Droid.top() instanceof HomeActivity);
        assertEquals("teacher1", FscApp.instance.getMaUser().getUsername());
    }

    /**
     * Fills the old, new and repeat fields in that order and then presses confirm.
     */
    private static void type(PasswordActivity pa, String old, String pw, String again) {
        ((TextView) pa.findViewById(R.id.old_password)).setText(old);
        ((TextView) pa.findViewById(R.id.new_password)).setText(pw);
        ((TextView) pa.findViewById(R.id.confirm_password)).setText(again);
        pa.findViewById(R.id.confirm_button).performClick();
    }
}
