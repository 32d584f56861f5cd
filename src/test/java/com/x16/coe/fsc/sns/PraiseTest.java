/*
 * Likes and then unlikes the teacher's welcome moment from its row. Each wait needs both the
 * server state of user 201's like and the row: first a count of one like on the row, then the like
 * layout hidden. Unliking keeps the like record on the server, so the moment still holds exactly
 * one praise entry.
 */
package com.x16.coe.fsc.sns;

import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PraiseTest {
    @Test
    public void likeAndUnlike() {
        Droid.login("parent1", "123456", "301");
        FSnsActivity sns = Moments.timeline();
        long id = Moments.idOf(sns, "欢迎各位家长加入三年级一班!");

        Moments.item(sns, id).findViewById(R.id.f_sns_item_praise).performClick();
        Droid.until("the like on the server and the row", 10000, () -> praise(id) == 1
                && "1个赞".equals(((TextView) Moments.item(sns, id).findViewById(R.id.sns_praise_text)).getText().toString()));

        Moments.item(sns, id).findViewById(R.id.f_sns_item_praise).performClick();
        Droid.until("the like cleared", 10000, () -> praise(id) == 0
                && Moments.item(sns, id).findViewById(R.id.sns_praise_layout).getVisibility() != android.view.View.VISIBLE);
        assertEquals(1, Moments.onServer(id).praises.size());
    }

    /** parent1's like of the moment on the server: 1 set, 0 cleared, -1 none. */
    private static int praise(long id) {
        // The first like by user 201 decides the result; if there is none, the result is -1.
        for (Data.SnsPraise p : Moments.onServer(id).praises) {
            if (p.userId == 201) {
                return p.dataStatus;
            }
        }
        return -1;
    }
}
