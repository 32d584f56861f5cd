/*
 * Has teacher1 add a parent from a class list: the class module lists two classes, the test picks
 * 三年级二班 wherever it sits, finds 赵妈妈 among its three members and sends from her non-friend card.
 * The server must then show 101 and 203 as friends in both directions.
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.CClassUserListActivity;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscUserVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassMemberAddTest {
    @Test
    public void teacherAddsAParentOfTheOtherClass() {
        MainActivity main = ClassModule.open("teacher1", "301", 1);
        // Waits for the stored members of class 12 before opening the class list, so the member
        // screen is built from synced data.
        ClassModule.membersSynced(12L);
        main.findViewById(R.id.lv_class_member).performClick();
        Activity classes = Droid.until(FClassListActivity.class, 10000);
        ListView classList = (ListView) classes.findViewById(R.id.ma_class_list);
        assertEquals(2, classList.getCount());
        // Class order is not fixed, so the row is chosen by name: 0 if row 0 is 三年级二班, else 1.
        int pos = "三年级二班".equals(((FscClassVO) classList.getItemAtPosition(0)).getClassName()) ? 0 : 1;
        classList.performItemClick(null, pos, 0);

        Activity members = Droid.until(CClassUserListActivity.class, 10000);
        ListView memberList = (ListView) members.findViewById(R.id.lv_user);
        assertEquals(3, memberList.getCount());
        // Stays -1 if 赵妈妈 is missing; if several rows match, the loop keeps the last one.
        int zhao = -1;
        for (int i = 0; i < 3; i++) {
            if ("赵妈妈".equals(((FscUserVO) memberList.getItemAtPosition(i)).getName())) {
                zhao = i;
            }
        }
        memberList.performItemClick(null, zhao, 0);
        Activity card = Droid.until(DetailNonFriendActivity.class, 10000);
        assertEquals("赵妈妈", ((TextView) card.findViewById(R.id.name)).getText().toString());
        card.findViewById(R.id.send_textView_button).performClick();
        Droid.until("friends on both sides", 10000, () -> ClassModule.status(101, 203) == 1 && ClassModule.status(203, 101) == 1);
    }
}
