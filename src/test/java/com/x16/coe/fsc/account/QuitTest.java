/*
 * Checks logging out. From the mine page's function list the test opens settings, picks the quit
 * entry and confirms in the quit dialog. The app must come back as a tourist on a new home screen
 * with a different stored token.
 */
package com.x16.coe.fsc.account;

import android.app.Dialog;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.SettingsActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.fragments.MineFragment;
import com.x16.coe.fsc.view.QuitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {
    @Test
    public void logOutFromSettingsLeadsBackToATourist() {
        HomeActivity old = Droid.login("parent1", "123456", "301");
        String token = FscApp.instance.getSharedPreferences().getString("sessionToken", null);
        ListView mine = MineFragment.getInstance().getView().findViewById(R.id.mine_function_list);
        // performItemClick with a null view only fires the list's listener, so position 1 must
        // stay the settings entry.
        mine.performItemClick(null, 1, 1); // 设置
        SettingsActivity settings = Droid.until(SettingsActivity.class, 10000);
        ListView items = settings.findViewById(R.id.mine_setting_list);
        // Position 5 is the quit entry, so reordering the settings list breaks this test.
        items.performItemClick(null, 5, 5); // 退出
        // The dialog is shown inside the click handler, so it is available without stepping.
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof QuitDialog);
        quit.findViewById(R.id.quit_relativeLayout).performClick();
        Droid.until("a new start as a tourist", 20000, () -> Droid.top() instanceof HomeActivity && Droid.top() != old
                && FscApp.instance.getMaUser() != null && Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        // A replaced token shows the logout dropped the old session instead of keeping it for
        // reuse.
        assertNotEquals(token, FscApp.instance.getSharedPreferences().getString("sessionToken", null));
    }
}
