/*
 * Searches users as parent2, by name and by mobile number, and sends a friend request to the hit.
 * 老师 matches two users, while 13900000003 matches only 赵妈妈; her card offers 添加到通讯录, and pressing
 * it leaves a request the server records as received by 203 (2) and sent by 202 (3).
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.SearchUserActivity;
import com.x16.coe.fsc.model.SearchVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {
    @Test
    public void findByNameOrMobileAndSendRequest() {
        MainActivity main = ClassModule.open("parent2", "301", 1);
        main.findViewById(R.id.search_bar).performClick();
        Activity search = Droid.until(SearchUserActivity.class, 10000);
        ListView result = (ListView) search.findViewById(R.id.search_user_list);
        TextView text = (TextView) search.findViewById(R.id.search_txt);

        text.setText("老师");
        Droid.until("two teachers", 10000, () -> result.getCount() == 2);
        // typed on before the first search's reply: only the last search's users are listed
        text.setText("老师");
        // Both edits happen without waiting, so the number's search starts while the repeated 老师
        // search may still be unanswered.
        text.setText("13900000003");
        Droid.until("one parent", 10000, () -> result.getCount() == 1);
        assertEquals("赵妈妈", ((SearchVO) result.getItemAtPosition(0)).getName());

        result.performItemClick(null, 0, 0);
        Activity card = Droid.until(DetailNonFriendActivity.class, 10000);
        assertEquals("添加到通讯录", ((TextView) card.findViewById(R.id.send_textView_button)).getText().toString());
        card.findViewById(R.id.send_textView_button).performClick();
        Droid.until("the request on the server", 10000, () -> ClassModule.status(203, 202) == 2 && ClassModule.status(202, 203) == 3);
    }
}
