/*
 * Exercises comments on a teacher's moment. The parent comments, replies to the teacher's comment,
 * and deletes their own comment, each time waiting for the moment's nested comment list to reach
 * the expected count and then checking the server record. send fills the latest input popup and
 * presses send. comments finds the nested ListView in the moment's row. find looks a comment up by
 * its text among the server's comments and fails the test if none matches.
 */
package com.x16.coe.fsc.sns;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.vo.FscSnsCommentVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Test
    public void commentReplyAndDeleteMine() {
        Droid.login("parent1", "123456", "301");
        long id = Moments.post(101, 1, "明天交作业", "");
        Moments.comment(id, 101, 0, "请家长签字");
        FSnsActivity sns = Moments.timeline();
        Droid.until("the teacher's comment", 10000, () -> comments(sns, id).getCount() == 1);

        // 评论消息
        Moments.item(sns, id).findViewById(R.id.f_sns_item_comment).performClick();
        send("收到");
        Droid.until("my comment", 10000, () -> comments(sns, id).getCount() == 2);
        Data.SnsComment mine = find(id, "收到");
        // A plain comment goes from user 201 to nobody, so toUser is 0.
        assertEquals(201L, mine.fromUser);
        assertEquals(0L, mine.toUser);

        // 回复老师的评论
        ListView list = comments(sns, id);
        // The teacher's comment can sit at either position, so its index is picked by sender: 0 if
        // the first item is from 101, otherwise 1.
        int teacher = ((FscSnsCommentVO) list.getItemAtPosition(0)).getFromUser() == 101 ? 0 : 1;
        list.performItemClick(list.getChildAt(teacher), teacher, teacher);
        send("好的");
        Droid.until("my reply", 10000, () -> comments(sns, id).getCount() == 3);
        // Tapping the teacher's comment makes the next send a reply addressed to 101.
        assertEquals(101L, find(id, "好的").toUser);

        // 删除我的评论
        list = comments(sns, id);
        // Tapping the user's own comment opens a dialog with a delete action rather than the input
        // popup.
        for (int i = 0; i < list.getCount(); i++) {
            if ("收到".equals(((FscSnsCommentVO) list.getItemAtPosition(i)).getComment())) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.sns_cmt_del).performClick();
        Droid.until("my comment gone", 10000, () -> comments(sns, id).getCount() == 2);
        // mine is the object from the server's own comment list, so this reads its current state:
        // dataStatus 0 after the delete.
        assertEquals(0, mine.dataStatus);
    }

    /** Types into the comment box that popped up and sends. */
    private static void send(String text) {
        // The input box is a PopupWindow, taken from the application shadow as the latest one
        // shown.
        PopupWindow input = shadowOf(FscApp.instance).getLatestPopupWindow();
        View box = input.getContentView();
        ((TextView) box.findViewById(R.id.msg_input_text)).setText(text);
        box.findViewById(R.id.dialog_input_send).performClick();
    }

    private static ListView comments(FSnsActivity sns, long id) {
        return (ListView) Moments.item(sns, id).findViewById(R.id.sns_cmt_list);
    }

    private static Data.SnsComment find(long msgId, String text) {
        for (Data.SnsComment c : Moments.onServer(msgId).comments) {
            if (text.equals(c.comment)) {
                return c;
            }
        }
        throw new AssertionError("no comment " + text);
    }
}
