package com.x16.coe.fsc.sync;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscUserProtos.FscUserPb;
import com.x16.coe.fsc.protobuf.LoginProtos.LoginPb;
import com.x16.coe.fsc.vo.FscLinkmanVODao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void serverPushesRefreshWhatTheyName() throws Exception {
        Droid.login("parent1", "123456", "301");
        FscLinkmanVODao linkmen = FscApp.instance.getMaDaoSession().getFscLinkmanVODao();
        Droid.until("the socket and the contacts", 20000, () -> TestFscApp.server.bound(201L) && linkmen.load(101L) != null);

        // teacher1, on another phone, ends the friendship: the push makes the app sync its contacts
        CmdSignPb login = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("SESSION_POST").setToken("t1")
                .setSource(LoginPb.newBuilder().setLoginName("teacher1").setPassword("123456").build().toByteString()).build());
        CmdSignPb delete = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("FSC_LINKMAN_DELETE").setToken("t2").setSessionToken(login.getSessionToken())
                .setSource(FscUserPb.newBuilder().setLinkmanId(201L).setAddStatus(3).build().toByteString()).build());
        assertEquals(delete.getMsg(), "SUCCESS", delete.getRespCode());
        Droid.until("the friendship gone here", 20000, () -> Integer.valueOf(0).equals(linkmen.load(101L).getStatus()));

        // the server changed my record and asks for a re-sync
        synchronized (TestFscApp.server.data()) {
            TestFscApp.server.data().users.get(201L).name = "张爸爸二";
        }
        TestFscApp.server.push(201L, "NOTIFY_SYNC_USER", null);
        Droid.until("the re-synced user", 20000, () -> "张爸爸二".equals(FscApp.instance.getMaUser().getName()));
        assertEquals(Integer.valueOf(0), FscApp.instance.getMaUser().getIsTourist());
    }
}
