/*
 * Checks binding a new mobile number from the profile screen. The number is typed and a code is
 * requested, then the test reads the code the server recorded for that number and types it back.
 * Confirming must return to the profile and set the number on both the server user and the app's
 * stored user.
 */
package com.x16.coe.fsc.mine;

import android.widget.EditText;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.MineInfoMobilePatchActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MobilePatchTest {
    @Test
    public void aNewMobileIsBoundWithItsSmsCode() {
        PersonalInformationActivity info = Mine.profile(Mine.login());
        Mine.tap(Mine.profileList(info), 12, R.id.double_text_relative);
        MineInfoMobilePatchActivity patch = Droid.until(MineInfoMobilePatchActivity.class, 10000);
        ((EditText) patch.findViewById(R.id.mobile)).setText("13811112222");
        patch.findViewById(R.id.get_code).performClick();
        // The code request is asynchronous, so the server is polled until it holds a code for this
        // number, and that value is then typed in.
        Droid.until("the SMS code", 20000, () -> TestFscApp.server.lastCode("13811112222") != null);
        ((EditText) patch.findViewById(R.id.code)).setText(TestFscApp.server.lastCode("13811112222"));
        patch.findViewById(R.id.confirm_button).performClick();
        // Returning to the profile on top is what shows that the bind was accepted.
        Droid.until("back on the profile", 20000, () -> Droid.top() == info);
        assertEquals("13811112222", Mine.user("teacher1").mobile);
        assertEquals("13811112222", FscApp.instance.getMaUser().getMobile());
    }
}
