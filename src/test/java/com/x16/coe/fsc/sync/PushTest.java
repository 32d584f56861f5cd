/*
 * Checks that server pushes to logged-in user 201 make the app refresh what each push names. Other
 * users act through TestFscApp.api, which sends signed commands to the server the way another
 * phone would, each with its own token and the session token from its own SESSION_POST. After each
 * action the test waits for the local contact or group tables to change. In order, 101 ends the
 * friendship, 103 sends a request, 102 accepts a request from 201, and 101 creates and then leaves
 * a two-person group; finally a direct NOTIFY_SYNC_USER makes the app reload the user's record.
 */
package com.x16.coe.fsc.sync;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos.GSessionPb;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos.GUserPb;
import com.x16.coe.fsc.protobuf.FscUserProtos.FscUserPb;
import com.x16.coe.fsc.protobuf.LoginProtos.LoginPb;
import com.x16.coe.fsc.vo.FscChatGroupSessionVODao;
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
        // The socket must be bound and contact 101 synced first, or the later status change could
        // not be told apart from a first load.
        Droid.until("the socket and the contacts", 20000, () -> TestFscApp.server.bound(201L) && linkmen.load(101L) != null);

        // teacher1, on another phone, ends the friendship: the push makes the app sync its contacts
        CmdSignPb login = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("SESSION_POST").setToken("t1")
                .setSource(LoginPb.newBuilder().setLoginName("teacher1").setPassword("123456").build().toByteString()).build());
        // addStatus 3 for linkman 201, sent from 101's session, is the delete.
        CmdSignPb delete = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("FSC_LINKMAN_DELETE").setToken("t2").setSessionToken(login.getSessionToken())
                .setSource(FscUserPb.newBuilder().setLinkmanId(201L).setAddStatus(3).build().toByteString()).build());
        // The response message serves as the assertion text, so a failed delete shows the server's
        // reason.
        assertEquals(delete.getMsg(), "SUCCESS", delete.getRespCode());
        // The row for 101 stays in the table, and status 0 marks the friendship as ended.
        Droid.until("the friendship gone here", 20000, () -> Integer.valueOf(0).equals(linkmen.load(101L).getStatus()));

        // teacher2 asks to be my friend: the request shows here
        CmdSignPb login2 = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("SESSION_POST").setToken("t3")
                .setSource(LoginPb.newBuilder().setLoginName("teacher2").setPassword("123456").build().toByteString()).build());
        TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("ADD_LINKMAN_POST").setToken("t4").setSessionToken(login2.getSessionToken())
                .setSource(FscUserPb.newBuilder().setLinkmanId(201L).setAddStatus(1).build().toByteString()).build());
        // A row for 103 appearing is enough here; its status is not checked.
        Droid.until("the request here", 20000, () -> linkmen.load(103L) != null);

        // my request to dean1 (sent with my session) is accepted on dean1's phone: dean1 becomes a friend here
        TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("ADD_LINKMAN_POST").setToken("t7")
                .setSessionToken(FscApp.instance.getSharedPreferences().getString("sessionToken", null))
                .setSource(FscUserPb.newBuilder().setLinkmanId(102L).setAddStatus(1).build().toByteString()).build());
        CmdSignPb login3 = TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("SESSION_POST").setToken("t8")
                .setSource(LoginPb.newBuilder().setLoginName("dean1").setPassword("123456").build().toByteString()).build());
        // addStatus 2 from 102's session accepts the pending request, and status 1 on the local
        // row marks the friendship.
        TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("ADD_LINKMAN_POST").setToken("t9").setSessionToken(login3.getSessionToken())
                .setSource(FscUserPb.newBuilder().setLinkmanId(201L).setAddStatus(2).build().toByteString()).build());
        Droid.until("dean1 a friend here", 20000, () -> linkmen.load(102L) != null && Integer.valueOf(1).equals(linkmen.load(102L).getStatus()));

        // teacher1 puts me in a new group: it shows among my groups
        TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("FSC_GROUP_SESSION_POST").setToken("t5").setSessionToken(login.getSessionToken())
                .setSource(GSessionPb.newBuilder().setName("家委会").addUser(GUserPb.newBuilder().setUserId(201L)).build().toByteString()).build());
        FscChatGroupSessionVODao groups = FscApp.instance.getMaDaoSession().getFscChatGroupSessionVODao();
        // Any group row counts, and loadAll().get(0) below takes the first row as the new group.
        Droid.until("the new group here", 20000, () -> groups.count() > 0);

        // teacher1 leaves it, which ends a group of two: it is gone here too
        long groupId = groups.loadAll().get(0).getId();
        TestFscApp.api(CmdSignPb.newBuilder().setCmdCode("FSC_GROUP_SESSION_DEL").setToken("t6").setSessionToken(login.getSessionToken())
                .setSource(GSessionPb.newBuilder().setId(groupId).addUser(GUserPb.newBuilder().setUserId(101L)).build().toByteString()).build());
        // Either outcome counts: the row removed, or the row kept with group status 0.
        Droid.until("the group ended here", 20000, () -> groups.load(groupId) == null || Integer.valueOf(0).equals(groups.load(groupId).getGroupStatus()));

        // the server changed my record and asks for a re-sync
        synchronized (TestFscApp.server.data()) {
            // The name is changed under the data lock, and the push that follows tells the app to
            // fetch its own record again.
            TestFscApp.server.data().users.get(201L).name = "张爸爸二";
        }
        TestFscApp.server.push(201L, "NOTIFY_SYNC_USER", null);
        Droid.until("the re-synced user", 20000, () -> "张爸爸二".equals(FscApp.instance.getMaUser().getName()));
        // The re-sync must leave the user logged in, not turned back into a tourist.
        assertEquals(Integer.valueOf(0), FscApp.instance.getMaUser().getIsTourist());
    }
}
