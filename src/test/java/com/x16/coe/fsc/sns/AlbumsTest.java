/*
 * Checks the two album screens reached from the timeline. The header portrait opens the user's own
 * album, which holds only the single own moment. A teacher's name on a row opens that author's
 * album. Two moments are added on the server, one by 101 and one by 202, so the timeline reaches
 * four rows. Each album must show only its author's posts, with the newly added post first.
 */
package com.x16.coe.fsc.sns;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.FSnsLinkmanMsgActivity;
import com.x16.coe.fsc.activity.FSnsMyMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    @Test
    public void myMomentsAndAContactsMoments() {
        Droid.login("parent1", "123456", "301");
        Moments.post(101, 1, "下周一升旗仪式", "");
        Moments.post(202, 1, "李妈妈的分享", "");
        FSnsActivity sns = Moments.timeline();
        Droid.until("all moments", 10000, () -> Moments.rows(sns) == 4);

        // 列表头的我的头像 -> 我的相册
        Moments.list(sns).findViewById(R.id.f_sns_portrait).performClick();
        FSnsMyMsgActivity mine = Droid.until(FSnsMyMsgActivity.class, 10000);
        assertEquals(1, Moments.rows(mine));
        assertEquals("今天孩子们去春游了", Moments.row(mine, 0).getMsg());
        mine.finish();
        // Waits to be back on the timeline before looking up the next row.
        Droid.until(FSnsActivity.class, 10000);

        // 老师的名字 -> 老师的相册
        long id = Moments.idOf(sns, "下周一升旗仪式");
        Moments.item(sns, id).findViewById(R.id.f_sns_item_name).performClick();
        FSnsLinkmanMsgActivity teacher = Droid.until(FSnsLinkmanMsgActivity.class, 10000);
        assertEquals(2, Moments.rows(teacher));
        assertEquals("下周一升旗仪式", Moments.row(teacher, 0).getMsg());
        assertEquals("欢迎各位家长加入三年级一班!", Moments.row(teacher, 1).getMsg());
    }
}
