/*
 * Checks that the general settings switches are written to the local settings table and are read
 * back when the screen opens again. Row 1's switch is tapped once and row 3's switch is tapped
 * twice, after which the table must hold 1 for EARPIECE and 0 for ENTERSEND. After the screen is
 * left and reopened from the settings list, the row models must show row 1 on and row 3 off.
 */
package com.x16.coe.fsc.mine;

import android.database.Cursor;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.GeneralActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.SettingsActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.model.ListViewItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {
    @Test
    public void switchesAreKeptInTheSettingsTable() {
        HomeActivity home = Mine.login();
        Mine.item(home.findViewById(R.id.mine_function_list), 1);
        SettingsActivity settings = Droid.until(SettingsActivity.class, 10000);
        Mine.item(settings.findViewById(R.id.mine_setting_list), 3);
        GeneralActivity general = Droid.until(GeneralActivity.class, 10000);
        ListView list = general.findViewById(R.id.more_setting_general_list);
        // Row 1 starts unchecked, so a single tap must store 1.
        assertFalse(((ListViewItemModel) list.getAdapter().getItem(1)).getButtonChecked());
        // getView builds a row view from the adapter, and tapping the switch in that view is what
        // stores the setting.
        list.getAdapter().getView(1, null, list).findViewById(R.id.list_adapter_set_general_switch).performClick();
        // Both taps go to the same switch view; afterwards the stored value must be 0 and, once
        // reopened, the row must be unchecked.
        android.view.View enterSend = list.getAdapter().getView(3, null, list).findViewById(R.id.list_adapter_set_general_switch);
        enterSend.performClick();
        enterSend.performClick();
        assertEquals(1, value("EARPIECE"));
        assertEquals(0, value("ENTERSEND"));

        // Finishing and reopening the screen makes the list load again from the stored values.
        general.finish();
        Droid.until("back on settings", 5000, () -> Droid.top() == settings);
        Mine.item(settings.findViewById(R.id.mine_setting_list), 3);
        GeneralActivity again = Droid.until(GeneralActivity.class, 10000);
        ListView list2 = again.findViewById(R.id.more_setting_general_list);
        assertTrue(((ListViewItemModel) list2.getAdapter().getItem(1)).getButtonChecked());
        assertFalse(((ListViewItemModel) list2.getAdapter().getItem(3)).getButtonChecked());
    }

    /**
     * Reads one setting from the app's database by group 1 and code. GROUP is quoted because it is
     * an SQL keyword. The count check makes a missing or duplicated row fail the test instead of
     * giving a wrong value.
     */
    private static long value(String code) {
        try (Cursor c = FscApp.instance.getMaDaoSession().getDatabase().rawQuery(
                "SELECT VALUE FROM FSC_SETTING_VO WHERE \"GROUP\" = ? AND CODE = ?", new String[]{"1", code})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
