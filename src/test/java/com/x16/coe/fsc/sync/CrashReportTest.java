/*
 * Checks the crash report path. With Wi-Fi reported as connected and user 201 logged in and bound
 * on the socket, an uncaught exception on a worker thread must send the app back to its lead-in
 * screen. The report must then reach the server's error list with its message and user id 201, and
 * the local error record table must end up empty.
 */
package com.x16.coe.fsc.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.LeadInActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.protobuf.FscErrorProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void aCrashIsRecordedThenUploadedOnTheNextCycleAndDropped() throws Exception {
        // reports go up on Wi-Fi only
        ConnectivityManager cm = (ConnectivityManager) FscApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity manager is set before login so that the first cycle already sees
        // Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HomeActivity home = Droid.login("parent1", "123456", "301");
        // Waiting for the socket binding puts the crash after the first cycle, so the report is
        // left for a later one.
        Droid.until("the first cycle", 20000, () -> TestFscApp.server.bound(201L));
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        // The thread dies with an uncaught exception, which goes to the process's default handler;
        // join returns once the thread has ended.
        crash.start();
        crash.join();
        Droid.until("the relaunch", 20000, () -> Droid.top() instanceof LeadInActivity);
        // the process died with the crash: nothing of the old run stays open
        home.finish();
        Droid.until("the report on the server", 30000, () -> {
            // Reads the server's report list under the same lock the server data uses.
            synchronized (TestFscApp.server.data()) {
                for (Object r : TestFscApp.server.data().errorReports) {
                    if (((FscErrorProtos.FscErrorRecorderPb) r).getErrorMsg().contains("boom in a worker")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // The local row is removed once the upload has gone through; zero rows means nothing is
        // left to send again.
        Droid.until("the local record dropped", 10000, () -> FscApp.instance.getMaDaoSession().getFscErrorRecorderVODao().count() == 0);
        // The first report on the server must carry the crashing user's id, 201.
        assertEquals(201L, ((FscErrorProtos.FscErrorRecorderPb) TestFscApp.server.data().errorReports.get(0)).getUserId());
    }
}
