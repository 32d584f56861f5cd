/*
 * Checks the contact list's pinyin order and the side letter bar: 李妈妈 comes before 王老师, and a
 * touch on the bar's W cell selects 王老师.
 */
package com.x16.coe.fsc.contacts;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.handle.SideBar;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
    @Test
    public void contactsSortedByPinyinAndLetterBarJumps() {
        MainActivity main = ClassModule.open("parent1", "301", 2);
        ListView list = (ListView) main.findViewById(R.id.lv_linkman);
        assertEquals("李妈妈", ((FscLinkmanVO) list.getItemAtPosition(1)).getName());
        assertEquals("王老师", ((FscLinkmanVO) list.getItemAtPosition(2)).getName());

        SideBar bar = (SideBar) main.findViewById(R.id.sidrbar);
        // The bar is taken as 27 equal cells with W at index 22, and y is the middle of that cell;
        // for example, a 270 px bar gives 270 * 22.5 / 27 = 225.
        float y = bar.getHeight() * (22 + 0.5f) / 27; // "W"
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("王老师", ((FscLinkmanVO) list.getSelectedItem()).getName());
    }
}
