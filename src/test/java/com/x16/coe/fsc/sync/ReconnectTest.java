package com.x16.coe.fsc.sync;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.rs.FscFindMsgCountCmd;
import com.x16.coe.fsc.cmd.rs.HeartbeatCmd;
import com.x16.coe.fsc.net.Connector;
import com.x16.coe.fsc.net.RcServerEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import io.netty.channel.Channel;

@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {
    @Test
    public void aDroppedSocketReconnectsAndTheQueuedHeartbeatGoesOut() {
        Droid.login("parent1", "123456", "301");
        Droid.until("the first heartbeat", 20000, () -> TestFscApp.server.bound(201L));
        Channel before = ReflectionHelpers.getField(Connector.getConnector(RcServerEnum.SOCKET), "channel");
        TestFscApp.server.dropSockets();
        // 服务器和应用两边都看到断线后再排心跳
        Droid.until("the drop", 10000, () -> !TestFscApp.server.bound(201L) && !before.isActive());
        // the sync timer's next tick while the socket is down: the heartbeat waits in the queue
        Scheduler.schedule(new HeartbeatCmd());
        Droid.until("the reconnect and the queued heartbeat", 20000, () -> {
            // later commands push the queue on, as the timer's next ones do
            Scheduler.schedule(new FscFindMsgCountCmd());
            return TestFscApp.server.bound(201L);
        });
    }
}
