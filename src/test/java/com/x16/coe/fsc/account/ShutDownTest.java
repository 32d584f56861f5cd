/*
 * Checks that choosing shut down in settings closes every screen and ends the app. The app's exit
 * call surfaces as a SecurityException thrown by TestFscApp's security manager.
 */
package com.x16.coe.fsc.account;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.SettingsActivity;
import com.x16.coe.fsc.fragments.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ShutDownTest {
    @Test
    public void shutDownFromSettingsClosesEveryScreenAndExits() {
        Droid.login("parent1", "123456", "301");
        ((ListView) MineFragment.getInstance().getView().findViewById(R.id.mine_function_list)).performItemClick(null, 1, 1);
        SettingsActivity settings = Droid.until(SettingsActivity.class, 10000);
        ((ListView) settings.findViewById(R.id.mine_setting_list)).performItemClick(null, 5, 5);
        // The shut-down entry opens the same dialog as quit, but this click hits its other option.
        ShadowDialog.getLatestDialog().findViewById(R.id.shut_down_relativeLayout).performClick();
        String exit = null;
        // The exit happens while the looper runs, so it shows up as an exception from step rather
        // than from the click.
        try {
            Droid.step();
        } catch (SecurityException e) {
            exit = e.getMessage();
        }
        // The message carries the exit status, so this also checks the app exits with 0.
        assertEquals("the app's exit 0", exit);
        // No unfinished screen may remain after the shutdown.
        assertNull(Droid.top());
    }
}
