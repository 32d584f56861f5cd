/*
 * Deletes the friend 李妈妈 from her card and confirms the prompt, then waits until the server holds
 * no relation between 201 and 202 in either direction and the contact list drops to two rows, with
 * 王老师 moved up to row 1.
 */
package com.x16.coe.fsc.contacts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeleteFriendTest {
    @Test
    public void deletedFriendGoneOnBothSides() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        ListView list = (ListView) main.findViewById(R.id.lv_linkman);
        // Row 1 is 李妈妈; before the delete, row 2 is 王老师.
        list.performItemClick(null, 1, 0);
        DetailFriendActivity card = Droid.until(DetailFriendActivity.class, 10000);
        card.findViewById(R.id.delete_linkman_button).performClick();
        (ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Droid.until(MainActivity.class, 10000);
        Droid.until("no friends on both sides", 10000, () -> ClassModule.status(201, 202) == 0 && ClassModule.status(202, 201) == 0);
        // Open waited for 3 rows (2 friends plus one), so 2 rows means one friend is left.
        Droid.until("李妈妈 gone from the contacts", 10000, () -> list.getCount() == 2);
        assertEquals("王老师", ((FscLinkmanVO) list.getItemAtPosition(1)).getName());
    }
}
