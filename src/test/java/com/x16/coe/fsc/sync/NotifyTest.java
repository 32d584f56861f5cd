/*
 * Checks the OS_NOTIFY message. A wrapper with id 7, a title, a text, a target screen and an id
 * extra of 101 is dispatched as a sender would. The shadow notification manager must then hold
 * notification 7 with that title, and its tap intent must target the friend detail screen with the
 * extra.
 */
package com.x16.coe.fsc.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.utils.NotificationWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    @Test
    public void osNotifyShowsANotificationWhoseTapOpensItsScreen() {
        Droid.login("parent1", "123456", "301");
        // nothing in the app sends OS_NOTIFY yet: the test sends it as a sender would
        MsgDispater.dispatchMsg("OS_NOTIFY", NotificationWrapper.builder().setNid(7).setTitle("王老师").setText("你好")
                .setActClass(DetailFriendActivity.class).addParam("id", 101L));
        NotificationManager nm = (NotificationManager) FscApp.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are looked up by the nid given to the wrapper, so 7 here must match
        // setNid.
        Droid.until("the notification", 10000, () -> shadowOf(nm).getNotification(7) != null);
        Notification n = shadowOf(nm).getNotification(7);
        assertEquals("王老师", shadowOf(n).getContentTitle().toString());
        // The shadow of the content PendingIntent exposes the Intent it wraps without firing it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DetailFriendActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(101L, tap.getLongExtra("id", 0));
    }
}
