/*
 * Refuses 赵妈妈's pending request with the cancel button of her non-friend card; the server must
 * then hold no relation between 201 and 203 either way, the request list must empty, and the
 * contacts must stay at three rows.
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RejectRequestTest {
    @Test
    public void refusedRequestGoneOnBothSides() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        ListView requests = (ListView) main.findViewById(R.id.lv_new_linkman);
        Droid.until("the request", 10000, () -> requests.getCount() == 1);
        requests.performItemClick(null, 0, 0);
        Activity card = Droid.until(DetailNonFriendActivity.class, 10000);
        card.findViewById(R.id.cancel_button).performClick();

        Droid.until(MainActivity.class, 10000);
        Droid.until("no relation on both sides", 10000, () -> ClassModule.status(201, 203) == 0 && ClassModule.status(203, 201) == 0);
        Droid.until("the request gone", 10000, () -> requests.getCount() == 0);
        // Three rows is the count open waited for (2 friends plus one), so the refusal added no
        // contact.
        assertEquals(3, ((ListView) main.findViewById(R.id.lv_linkman)).getCount());
    }
}
