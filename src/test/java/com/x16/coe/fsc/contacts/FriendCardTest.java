/*
 * Checks 王老师's friend card and both paths of its call button. After the call dialog is confirmed,
 * a card without CALL_PHONE asks for it; the test feeds back a refusal and expects an ACTION_DIAL
 * intent. Once the permission is granted, the same taps must start an ACTION_CALL to the same
 * number.
 */
package com.x16.coe.fsc.contacts;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendCardTest {
    @Test
    public void friendsCardDialsThem() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        ((ListView) main.findViewById(R.id.lv_linkman)).performItemClick(null, 2, 0);
        // Row 2, clicked above, is 王老师, who comes after 李妈妈 in row 1.
        DetailFriendActivity card = Droid.until(DetailFriendActivity.class, 10000);
        assertEquals("王老师", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("班主任", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("13800000001", ((TextView) card.findViewById(R.id.phone_number)).getText().toString());

        // without the call permission: the user refuses it and gets the dialer
        card.findViewById(R.id.call).performClick();
        (ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the dialog button, so the permission
        // request and any started activity exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(card).getLastRequestedPermission().requestedPermissions[0]);
        // The refusal is delivered by calling the callback directly with request code 1; the card
        // must answer with a dialer intent for the same number.
        card.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // with it: the call starts at once
        shadowOf(FscApp.instance).grantPermissions(Manifest.permission.CALL_PHONE);
        // With CALL_PHONE granted on the application just before, the card's check passes, so no
        // request is made and a direct call starts.
        card.findViewById(R.id.call).performClick();
        (ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }
}
