/*
 * Checks that choosing a gender in the profile's picker updates the user on the server and the
 * profile row. The picker is a dialog fragment found by its tag, and clicking its list item at
 * position 0 must change the seeded gender from 2 to 1.
 */
package com.x16.coe.fsc.mine;

import android.support.v7.app.AlertDialog;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.fragments.MyDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GenderTest {
    @Test
    public void pickingAGenderPatchesIt() {
        PersonalInformationActivity info = Mine.profile(Mine.login());
        // The user starts at gender 2, so a value of 1 can only come from the pick.
        assertEquals(2, Mine.user("teacher1").gender);
        Mine.tap(Mine.profileList(info), 6, R.id.double_text_relative);
        // Showing a dialog fragment is committed as a transaction rather than at once, so a step
        // runs before the tag lookup.
        Droid.step();
        MyDialogFragment picker = (MyDialogFragment) info.getSupportFragmentManager().findFragmentByTag("PERSONALIN=============");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // The update travels through the server, so both the server user and the row text are
        // polled.
        Droid.until("gender 1 on the server", 20000, () -> Mine.user("teacher1").gender == 1);
        Droid.until("the row shows it", 5000, () -> Droid.describe(info).contains("[性别] [男]"));
    }
}
