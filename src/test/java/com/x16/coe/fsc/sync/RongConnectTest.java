/*
 * Checks the IM connection. As a tourist the client must not be connected. After login as user 201
 * it must connect and resolve user 101 through the user-info provider. A group message handed to
 * the receive listener must then refill the class sessions table that the test has emptied.
 */
package com.x16.coe.fsc.sync;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.vo.FscChatClassSessionVODao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class RongConnectTest {
    @Test
    public void aLoggedInUserIsConnectedAndAGroupMessageSyncsTheSessions() throws Exception {
        Droid.home();
        Droid.until("the tourist", 20000, () -> Integer.valueOf(1).equals(FscApp.instance.getMaUser().getIsTourist()));
        // assertNotEquals is used because a tourist may be in any connection state except
        // connected.
        assertNotEquals(RongIMClient.ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());

        Droid.login("parent1", "123456", "301");
        Droid.until("the IM connection", 20000, () -> RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatus.CONNECTED);
        // getUserInfo returns null until the provider has the contact, so the name is read only
        // after this wait.
        Droid.until("the friend through the user-info provider", 20000, () -> RongIM.getInstance().getUserInfo("101") != null);
        assertEquals("王老师", RongIM.getInstance().getUserInfo("101").getName());

        // a group message from the IM cloud brings the group and class sessions up to date
        FscChatClassSessionVODao classSessions = FscApp.instance.getMaDaoSession().getFscChatClassSessionVODao();
        Droid.until("the class session", 20000, () -> classSessions.count() > 0);
        // Emptying the table first means only the message below can fill it again.
        classSessions.deleteAll();
        // The listener RongIM holds is read by reflection and called directly, as a delivery from
        // the IM cloud would be, with a group conversation whose target is CLASS-11 and 0 messages
        // left.
        Field f = RongIM.class.getDeclaredField("receiveMessageListener");
        f.setAccessible(true);
        ((RongIMClient.OnReceiveMessageListener) f.get(RongIM.getInstance()))
                .onReceived(Message.obtain("CLASS-11", Conversation.ConversationType.GROUP, TextMessage.obtain("hi")), 0);
        Droid.until("the class session again", 20000, () -> classSessions.count() > 0);
    }
}
