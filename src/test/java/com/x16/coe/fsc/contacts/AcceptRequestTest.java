/*
 * Accepts a pending friend request: the new-contact list must hold exactly 赵妈妈's request, tapping
 * it opens the non-friend card, and that card's send button must turn the request into a
 * friendship.
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AcceptRequestTest {
    @Test
    public void pendingRequestAcceptedMakesBothFriends() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        ListView requests = (ListView) main.findViewById(R.id.lv_new_linkman);
        Droid.until("the request", 10000, () -> requests.getCount() == 1);
        assertEquals("赵妈妈", ((FscLinkmanVO) requests.getItemAtPosition(0)).getName());

        requests.performItemClick(null, 0, 0);
        Activity card = Droid.until(DetailNonFriendActivity.class, 10000);
        card.findViewById(R.id.send_textView_button).performClick();
        Droid.until(DetailFriendActivity.class, 10000);
        // Status 1 in both directions means the server records 201 and 203 as friends from each
        // side.
        Droid.until("friends on both sides", 10000, () -> ClassModule.status(201, 203) == 1 && ClassModule.status(203, 201) == 1);
        ListView list = (ListView) main.findViewById(R.id.lv_linkman);
        // ClassModule.open waited for 3 rows (2 friends plus one), so 4 means one more contact,
        // and the request list must empty along with it.
        Droid.until("赵妈妈 among the contacts", 10000, () -> list.getCount() == 4 && requests.getCount() == 0);
    }
}
