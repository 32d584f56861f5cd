/*
 * Checks the first sync cycle after login as user 201. Contacts 101 and 202, class users, teachers
 * and the class session must appear in the local tables, the socket must be bound for the
 * heartbeat, and contact 101 must have a non-empty name.
 */
package com.x16.coe.fsc.sync;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.vo.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncCycleTest {
    @Test
    public void afterLoginTheCycleFillsTheLocalTablesAndBeats() {
        Droid.login("parent1", "123456", "301");
        DaoSession db = FscApp.instance.getMaDaoSession();
        // parent1 is a friend of teacher1 (101) and parent2 (202), and has a request from parent3
        Droid.until("the contacts", 20000, () -> db.getFscLinkmanVODao().load(101L) != null && db.getFscLinkmanVODao().load(202L) != null);
        // Three tables share one wait, since each only needs a row count above zero.
        Droid.until("the class users, teachers and class session", 20000, () ->
                db.getFscClassUserVODao().count() > 0 && db.getFscTeacherVODao().count() > 0
                        && db.getFscChatClassSessionVODao().count() > 0);
        Droid.until("the heartbeat on the socket", 20000, () -> TestFscApp.server.bound(201L));
        assertTrue(db.getFscLinkmanVODao().load(101L).getName().length() > 0);
    }
}
