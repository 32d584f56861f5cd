/*
 * Checks editing the display name and the username from the profile. A name typed with a space is
 * stored without it. Two bad usernames are refused with toasts, one containing Chinese characters
 * and one with a symbol, and then a plain one is saved. The user is then found by the new login,
 * and both the profile and the mine card show the new values.
 */
package com.x16.coe.fsc.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.ModifySampleFieldActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NameEditTest {
    @Test
    public void nameAndUsernameChangeAndABadUsernameIsRefused() {
        HomeActivity home = Mine.login();
        PersonalInformationActivity info = Mine.profile(home);

        Mine.tap(Mine.profileList(info), 4, R.id.double_text_relative);
        ModifySampleFieldActivity name = Droid.until(ModifySampleFieldActivity.class, 10000);
        ((EditText) name.findViewById(R.id.field)).setText("王 大明");
        Mine.clickRight(name);
        // The space in 王 大明 is removed before saving, so the server holds 王大明; the wait for the
        // profile on top makes sure the edit screen has closed.
        Droid.until("the new name on the server", 20000, () -> "王大明".equals(Mine.user("teacher1").name) && Droid.top() == info);

        Mine.tap(Mine.profileList(info), 2, R.id.double_text_relative);
        ModifySampleFieldActivity username = Droid.until(ModifySampleFieldActivity.class, 10000);
        EditText field = username.findViewById(R.id.field);
        field.setText("wang老师1");
        Mine.clickRight(username);
        // This is asserted with no wait, because the toast is shown within the click.
        assertEquals("用户名不能含有中文", ShadowToast.getTextOfLatestToast());
        field.setText("wang#1");
        Mine.clickRight(username);
        assertEquals("含有非法字符", ShadowToast.getTextOfLatestToast());
        field.setText("wangdaming1");
        Mine.clickRight(username);
        Droid.until("the new username on the server", 20000, () -> Droid.top() == info);
        // The server user is looked up by the new login name, so the lookup only works if the
        // username really changed.
        assertEquals("wangdaming1", Mine.user("wangdaming1").username);
        String screen = Droid.describe(info);
        assertTrue(screen, screen.contains("[王大明]") && screen.contains("[wangdaming1]"));
        info.finish();
        // Closing the profile must bring back the mine card with the new name.
        Droid.until("the card shows the new name", 5000, () -> Droid.top() == home
                && "王大明".equals(((TextView) home.findViewById(R.id.main_more_name)).getText().toString()));
    }
}
