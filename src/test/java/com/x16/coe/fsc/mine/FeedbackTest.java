/*
 * Checks that the row at position 3 of the mine page's list opens a chat conversation with the
 * support account. The conversation's intent data must be a URI ending in app_public_service, with
 * the target id as a query parameter, and the screen must show the support account's name.
 */
package com.x16.coe.fsc.mine;

import android.net.Uri;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackOpensTheSupportConversation() {
        HomeActivity home = Mine.login();
        Mine.item(home.findViewById(R.id.mine_function_list), 3);
        ConversationActivity chat = Droid.until(ConversationActivity.class, 10000);
        // Reading the intent's URI shows which conversation was asked for, apart from what the
        // screen draws.
        Uri data = chat.getIntent().getData();
        assertEquals("app_public_service", data.getLastPathSegment());
        assertEquals("SYS_XDY", data.getQueryParameter("targetId"));
        assertTrue(Droid.describe(chat), Droid.describe(chat).contains("[示例客服]"));
    }
}
