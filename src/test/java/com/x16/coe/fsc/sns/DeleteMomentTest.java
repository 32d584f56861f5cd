/*
 * Checks that only the user's own moments can be deleted. The teacher's welcome row hides its
 * delete button. Deleting the user's own moment and confirming the dialog leaves one row, the
 * teacher's. The server keeps the deleted moment's record and marks it with dataStatus 0.
 */
package com.x16.coe.fsc.sns;

import android.view.View;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeleteMomentTest {
    @Test
    public void deleteMyMoment() {
        Droid.login("parent1", "123456", "301");
        FSnsActivity sns = Moments.timeline();
        Droid.until("both moments", 10000, () -> Moments.rows(sns) == 2);
        // 只有自己的消息能删
        long others = Moments.idOf(sns, "欢迎各位家长加入三年级一班!");
        assertEquals(View.GONE, Moments.item(sns, others).findViewById(R.id.f_sns_item_del).getVisibility());

        long mine = Moments.idOf(sns, "今天孩子们去春游了");
        Moments.item(sns, mine).findViewById(R.id.f_sns_item_del).performClick();
        // The delete takes effect only through the confirm button of the dialog that the delete
        // tap opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_confirm).performClick();
        Droid.until("my moment gone", 10000, () -> Moments.rows(sns) == 1);
        assertEquals(others, (long) Moments.row(sns, 0).getId());
        assertEquals(0, Moments.onServer(mine).dataStatus);
    }
}
