/*
 * Adds a contact by QR code: parent1 opens the scan item from the title bar's popup menu, and the
 * scanner screen is finished with a result JSON naming user 103. The card for 陈老师 then opens, and
 * sending from it must make 201 and 103 friends on both sides.
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.RqCodeActivity;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrScanAddTest {
    @Test
    public void scannedUserCodeOpensTheCardAndAdds() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        main.findViewById(R.id.right_img).performClick();
        // The menu is a PopupWindow rather than an activity, so it is fetched as the application
        // shadow's latest popup.
        PopupWindow menu = shadowOf(FscApp.instance).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.sao_sao).performClick();
        Activity scanner = Droid.until(RqCodeActivity.class, 10000);

        // the scanner read teacher2's code, as the app writes it into a user's QR code
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("result", "{\"type\":\"user\",\"value\":103}"));
        // Finishing after setResult hands the result back to the screen that started the scanner,
        // and that screen opens the card.
        scanner.finish();
        Activity card = Droid.until(DetailNonFriendActivity.class, 10000);
        assertEquals("陈老师", ((TextView) card.findViewById(R.id.name)).getText().toString());
        card.findViewById(R.id.send_textView_button).performClick();
        Droid.until("friends on both sides", 10000, () -> ClassModule.status(201, 103) == 1 && ClassModule.status(103, 201) == 1);
    }
}
