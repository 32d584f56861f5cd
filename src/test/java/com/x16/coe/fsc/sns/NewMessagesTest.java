/*
 * Follows a like and a comment by the teacher on the parent's own moment through the new-message
 * flow. After both are stored on the server, a NOTIFY_PULL_FSC_SNS push to user 201 must make the
 * timeline show a bar reporting two new messages. Opening the bar lists both messages, reports
 * read marks to the server, and leaves the bar hidden on return. The history screen reached from
 * the own album still lists both messages after they are read.
 */
package com.x16.coe.fsc.sns;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.FSnsHistoryMsgActivity;
import com.x16.coe.fsc.activity.FSnsMyMsgActivity;
import com.x16.coe.fsc.activity.FSnsNewMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewMessagesTest {
    @Test
    public void newLikesAndCommentsThenHistory() {
        Droid.login("parent1", "123456", "301");
        FSnsActivity sns = Moments.timeline();
        Droid.until("both moments", 10000, () -> Moments.rows(sns) == 2);
        long mine = Moments.idOf(sns, "今天孩子们去春游了");

        // 老师点赞并评论，服务器通知我
        Moments.praise(mine, 101);
        Moments.comment(mine, 101, 0, "玩得开心");
        // The push is sent to user 201, the logged-in parent, with no payload.
        TestFscApp.server.push(201, "NOTIFY_PULL_FSC_SNS", null);
        ListView list = Moments.list(sns);
        Droid.until("the new-message bar", 10000, () -> list.findViewById(R.id.f_sns_newmsg_layout).getVisibility() == View.VISIBLE);
        assertEquals("2条新消息", ((TextView) list.findViewById(R.id.f_sns_newmsg_tip)).getText().toString());

        list.findViewById(R.id.f_sns_newmsg_layout).performClick();
        FSnsNewMsgActivity news = Droid.until(FSnsNewMsgActivity.class, 10000);
        ListView newList = (ListView) news.findViewById(R.id.f_sns_new_msg_list);
        assertEquals(2, newList.getCount());
        assertTrue(Droid.describe(news).contains("玩得开心"));
        // 已读位置报给服务器
        Data.SnsMsg onServer = Moments.onServer(mine);
        // Each read mark must equal the id of the only like or comment of its kind on the moment.
        Droid.until("the read marks", 10000, () -> onServer.praiseRead == onServer.praises.get(0).id
                && onServer.commentRead == onServer.comments.get(0).id);
        news.finish();
        Droid.until(FSnsActivity.class, 10000);
        // Read once, without waiting, on return, so the bar must already be hidden by then.
        assertEquals(View.GONE, list.findViewById(R.id.f_sns_newmsg_layout).getVisibility());

        // 我的相册 -> 消息: 已读的也在
        list.findViewById(R.id.f_sns_portrait).performClick();
        FSnsMyMsgActivity album = Droid.until(FSnsMyMsgActivity.class, 10000);
        album.findViewById(R.id.right_txt).performClick();
        FSnsHistoryMsgActivity history = Droid.until(FSnsHistoryMsgActivity.class, 10000);
        assertEquals(2, ((ListView) history.findViewById(R.id.f_sns_new_msg_list)).getCount());
    }
}
