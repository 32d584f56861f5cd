/*
 * Checks parent1's view of the members of class 11: the member list must hold exactly 李妈妈, 李主任 and
 * 王老师, with sort letters L, L, W in that order.
 */
package com.x16.coe.fsc.contacts;

import android.app.Activity;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.CClassUserListActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.persist.FscUserVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {
    @Test
    public void membersOfMyOnlyClassSortedWithoutMe() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        // The wait on class 11's stored members comes before the click, so the member list is
        // built from synced data.
        ClassModule.membersSynced(11L);
        main.findViewById(R.id.lv_class_member).performClick();
        Activity members = Droid.until(CClassUserListActivity.class, 10000);
        ListView list = (ListView) members.findViewById(R.id.lv_user);
        List<String> letters = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            FscUserVO u = (FscUserVO) list.getItemAtPosition(i);
            letters.add(u.getSortLetters());
            names.add(u.getName());
        }
        // teachers, the dean and the other parent by their own names; not me (张爸爸)
        assertEquals(Arrays.asList("L", "L", "W"), letters);
        // Names are compared as a set because the two L entries may come in either order; the
        // letter list alone pins the sort.
        assertEquals(new HashSet<>(Arrays.asList("李妈妈", "李主任", "王老师")), names);
    }
}
