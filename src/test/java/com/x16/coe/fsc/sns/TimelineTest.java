/*
 * Exercises the moments timeline, reached from the home web page's class module, the find tab and
 * the first cell of its service grid. After twelve posts by user 101 the list must show fourteen
 * rows with the newest on top. A pull-down drag must then bring in a post made afterwards. On
 * reopening, ten rows must show first, and scrolling to the end and dragging up must load older
 * ones up to fifteen. drag supplies the touch gestures.
 */
package com.x16.coe.fsc.sns;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    @Test
    public void findPageOpensTimelineThatRefreshesAndLoadsOlder() {
        Droid.login("parent1", "123456", "301");
        for (int i = 1; i <= 12; i++) {
            Moments.post(101, 1, "通知" + i, "");
        }
        // 首页网页的班级模块 -> 发现 -> 朋友圈
        Droid.web(Droid.top(), "ValueH5n", "open", "[\"F_CLASS_MODULE\"]");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        main.findViewById(R.id.main_tab_find).performClick();
        Droid.step();
        GridView grid = (GridView) main.findViewById(R.id.ui_find_my_service_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        FSnsActivity sns = Droid.until(FSnsActivity.class, 10000);
        // Fourteen rows is two more than were posted above, and row 0 must be the last post of the
        // loop.
        Droid.until("14 moments", 10000, () -> Moments.rows(sns) == 14);
        assertEquals("通知12", Moments.row(sns, 0).getMsg());

        // 下拉刷新取到新发的
        long fresh = Moments.post(202, 1, "周末去公园", "");
        ListView list = Moments.list(sns);
        // A drag from y 10 down to y 600 is a pull from the top of the list, which starts the
        // refresh.
        drag(list, 10, 600);
        // The count must rise by exactly one, and the fresh post's id must be at row 0.
        Droid.until("the new moment on top", 10000, () -> Moments.rows(sns) == 15 && Moments.row(sns, 0).getId() == fresh);

        // 再进来先显示本地最新十条，滚到底加载更早的
        sns.finish();
        Droid.step();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        FSnsActivity again = Droid.until(FSnsActivity.class, 10000);
        Droid.step();
        // Only ten rows show on reopening, although fifteen were loaded before.
        assertEquals(10, Moments.rows(again));
        ListView list2 = Moments.list(again);
        // Selecting past the last row scrolls to the end of the list, so the upward drag that
        // follows pulls at the bottom.
        list2.setSelection(11);
        Droid.step();
        drag(list2, 400, 10);
        // Fifteen again means five older moments were added to the ten.
        Droid.until("older moments", 10000, () -> Moments.rows(again) == 15);
    }

    /** A finger drag down the list from one y to another. */
    static void drag(ListView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, toY, 0));
        Droid.step();
    }
}
