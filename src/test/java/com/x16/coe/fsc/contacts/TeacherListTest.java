/*
 * Opens the teacher group from teacher1's class module: the list must hold only 陈老师, and the card
 * opened from that row shows the name, the type 老师 and the school.
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.CTeacherListActivity;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.persist.FscUserVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TeacherListTest {
    @Test
    public void teachersListedAndATeachersCardShown() {
        MainActivity main = ClassModule.open("teacher1", "301", 1);
        main.findViewById(R.id.lv_tgroup).performClick();
        Activity teachers = Droid.until(CTeacherListActivity.class, 10000);
        ListView list = (ListView) teachers.findViewById(R.id.lv_user);
        // The wait only needs a row to appear; the extra Droid.step before the exact count means a
        // row added in a later update still fails the check of 1.
        Droid.until("the other teacher", 10000, () -> list.getCount() > 0);
        Droid.step();
        assertEquals(1, list.getCount());
        assertEquals("陈老师", ((FscUserVO) list.getItemAtPosition(0)).getName());

        list.performItemClick(null, 0, 0);
        Activity card = Droid.until(DetailNonFriendActivity.class, 10000);
        assertEquals("陈老师", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("老师", ((TextView) card.findViewById(R.id.user_type)).getText().toString());
        assertEquals("示例小学", ((TextView) card.findViewById(R.id.school)).getText().toString());
    }
}
