/*
 * Checks the retry budget: the server fails FSC_TEACHER_LIST twice, and after login the teachers
 * table must still fill, with the failure counter used up to 0, which shows that a third request
 * was made.
 */
package com.x16.coe.fsc.sync;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RetryTest {
    @Test
    public void aFailedSyncIsRetriedWithinItsBudget() {
        // the teachers sync fails twice, the budget's two retries; the third try gets them
        TestFscApp.server.failCmd = "FSC_TEACHER_LIST";
        TestFscApp.server.failHttp.set(2);
        Droid.login("parent1", "123456", "301");
        Droid.until("the teachers on the third try", 20000, () -> FscApp.instance.getMaDaoSession().getFscTeacherVODao().count() > 0);
        assertEquals(0, TestFscApp.server.failHttp.get());
    }
}
