/*
 * Checks the text posting screen. Sending with the box empty shows the empty-refusal toast and
 * stays on the screen. Sending typed text returns to the timeline, where a new top row holds that
 * text. The row count taken before posting makes the wait require exactly one more row, and the
 * server record must give user 201 as the author.
 */
package com.x16.coe.fsc.sns;

import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.activity.FSnsMsgPostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostTextTest {
    @Test
    public void textMomentIsPostedAndEmptyOneRefused() {
        Droid.login("parent1", "123456", "301");
        FSnsActivity sns = Moments.timeline();
        int before = Moments.rows(sns);
        sns.findViewById(R.id.right_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sns_type_msg).performClick();
        FSnsMsgPostActivity post = Droid.until(FSnsMsgPostActivity.class, 10000);

        // 空的不发
        post.findViewById(R.id.right_txt).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // Checks that the very same post screen instance is still the top activity.
        assertTrue(post == Droid.top());

        ((TextView) post.findViewById(R.id.sns_msg_text)).setText("春游照片稍后上传");
        post.findViewById(R.id.right_txt).performClick();
        Droid.until(FSnsActivity.class, 10000);
        Droid.until("the posted moment on top", 10000,
                () -> Moments.rows(sns) == before + 1 && "春游照片稍后上传".equals(Moments.row(sns, 0).getMsg()));
        Long id = Moments.row(sns, 0).getId();
        assertEquals(201L, Moments.onServer(id).createdBy);
        assertEquals("春游照片稍后上传", Moments.onServer(id).msg);
    }
}
