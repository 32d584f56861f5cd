/*
 * Checks the kick-out flow. After a login, the same account logs in from another device through
 * the server's HTTP API. The app must then show the kick-out dialog. Confirming it must restart at
 * a new tourist home screen and replace the stored session token.
 */
package com.x16.coe.fsc.account;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.LoginProtos.LoginPb;
import com.x16.coe.fsc.protobuf.PhoneInfoProtos.PhoneInfoPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class KickOutTest {
    @Test
    public void loginElsewhereKicksOutAndConfirmingClearsTheSession() throws Exception {
        HomeActivity home = Droid.login("parent1", "123456", "301");
        // Kept so the end of the test can prove the token was replaced.
        String token = FscApp.instance.getSharedPreferences().getString("sessionToken", null);
        // Waits until the server reports 201 as bound, so the kick-out that follows has a socket
        // to reach the app over.
        Droid.until("the heartbeat binding the socket", 20000, () -> TestFscApp.server.bound(201L));

        // the same user logs in on another device
        LoginPb other = LoginPb.newBuilder().setLoginName("parent1").setPassword("123456").setClassNo("301")
                .setPhoneInfo(PhoneInfoPb.newBuilder().setDeviceId("another-device")).build();
        // The different device id makes this a second device for the same account, as another
        // phone would send it.
        CmdSignPb reply = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("SESSION_POST").setToken("t1").setSource(other.toByteString()).build());
        assertEquals("SUCCESS", reply.getRespCode());

        // The dialog arrives asynchronously through the looper, so the test polls until the latest
        // dialog is an AlertDialog that is showing.
        Droid.until("the kick-out dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Compares against the app's own string resource, so a translation change does not break
        // the test.
        assertEquals(home.getString(R.string.home_kick_out), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new home screen must differ from home and carry a tourist user, which shows the app
        // restarted its session instead of staying logged in.
        Droid.until("a new start as a tourist", 20000, () -> Droid.top() instanceof HomeActivity && Droid.top() != home
                && FscApp.instance.getMaUser() != null && Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        assertNotEquals(token, FscApp.instance.getSharedPreferences().getString("sessionToken", null));
    }
}
