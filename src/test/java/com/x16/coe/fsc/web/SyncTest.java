/*
 * Checks that a page can resync the user and then read the enabled functions. F_VOTE's
 * androidStatus is set to 0 on the server, and ValueSync.syncUser is called. The test waits until
 * the app's user shows F_VOTE with status 0. syncFunc's answer must then leave F_VOTE out, map
 * F_NOTICE to itself, and hold one key fewer than the server's controls.
 */
package com.x16.coe.fsc.web;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.persist.FscFuncCtrlVO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Test
    public void pageResyncsTheUserAndGetsTheEnabledFunctions() throws Exception {
        FscCordovaActivity page = Web.page("teacher1", "301");
        Data d = TestFscApp.server.data();
        synchronized (d) {
            for (Data.FuncCtrl f : d.funcCtrls) {
                if (f.funcCode.equals("F_VOTE")) {
                    f.androidStatus = 0;
                }
            }
        }
        Web.call(page, "ValueSync", "syncUser", "[]");
        // The loop returns at the first F_VOTE entry; the condition stays false while the list has
        // none.
        Droid.until("the re-synced functions", 20000, () -> {
            for (FscFuncCtrlVO f : FscApp.instance.getMaUser().getFuncCtrlVOList()) {
                if (f.getFuncCode().equals("F_VOTE")) {
                    return f.getAndroidStatus() == 0;
                }
            }
            return false;
        });
        Web.Answer funcs = Web.call(page, "ValueSync", "syncFunc", "[]");
        assertTrue(funcs.ok());
        JSONObject codes = funcs.json();
        assertFalse(codes.has("F_VOTE"));
        assertEquals("F_NOTICE", codes.getString("F_NOTICE"));
        // The test expects every other control to appear once, e.g. 12 server controls give 11
        // keys.
        assertEquals(d.funcCtrls.size() - 1, codes.length());
    }
}
