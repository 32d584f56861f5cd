/*
 * Checks that the logged-in parent's own album loads an older page when scrolled to its end. Ten
 * moments are stored for user 201 on top of one that already exists. The test waits until the
 * local store returns a first page of ten and a following page of one. The album must first show
 * ten rows; after the last row is selected and the list's scroll listener is sent an idle state,
 * it must show eleven, ending with the older moment.
 */
package com.x16.coe.fsc.sns;

import android.widget.AbsListView;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.FSnsMyMsgActivity;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgListCmd;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlbumsPagingTest {
    @Test
    public void olderOwnMomentsLoadAtTheEndOfTheList() {
        Droid.login("parent1", "123456", "301");
        for (int i = 1; i <= 10; i++) {
            Moments.post(201, 1, "第" + i + "条", "");
        }
        FSnsActivity sns = Moments.timeline();
        Droid.until("all own moments stored", 10000, () -> {
            List<FscSnsMsgVO> page = Scheduler.schedule(new LcFscSnsMsgListCmd(201L, null));
            // The second query starts after the tenth row's id, so a size of 1 shows that the
            // older moment is stored beyond the first page.
            return page.size() == 10 && ((List<?>) Scheduler.schedule(new LcFscSnsMsgListCmd(201L, page.get(9).getId()))).size() == 1;
        });
        Moments.list(sns).findViewById(R.id.f_sns_portrait).performClick();
        FSnsMyMsgActivity mine = Droid.until(FSnsMyMsgActivity.class, 10000);
        assertEquals(10, Moments.rows(mine));

        // 滚动到底部 -> 上拉加载
        ListView list = Moments.list(mine);
        list.setSelection(list.getCount() - 1);
        // Gives the list a step to apply the new selection before the idle state is sent.
        Droid.step();
        // The listener is read by reflection from the ListView's private field, so the idle
        // callback can be called directly.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(11, Moments.rows(mine));
        assertEquals("今天孩子们去春游了", Moments.row(mine, 10).getMsg());
    }
}
