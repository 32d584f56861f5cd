package com.x16.coe.fsc.contacts;

import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;

/** The contacts tests' way in: log in, open the class module from the home page, wait for the synced contacts. */
final class ClassModule {
    private ClassModule() {
    }

    /** Logs in, taps the class module on the home page (the page's call of ValueH5n) and waits for the contacts. */
    static MainActivity open(String username, String classNo, int friends) {
        HomeActivity home = Droid.login(username, "123456", classNo);
        Droid.web(home, "ValueH5n", "open", "[\"F_CLASS_MODULE\"]");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        ListView list = (ListView) main.findViewById(R.id.lv_linkman);
        Droid.until(friends + " friends", 20000, () -> list.getAdapter() != null && list.getAdapter().getCount() == friends + 1);
        return main;
    }

    /** Waits until the app's sync has stored the members of the class. */
    static void membersSynced(long classId) {
        Droid.until("members of class " + classId, 20000,
                () -> !((java.util.List<?>) Scheduler.schedule(new LcFscClassUserListCmd(classId))).isEmpty());
    }

    /** The relation the server keeps from one user to another (1 friend, 2 request received, 3 request sent, 0 none). */
    static int status(long owner, long other) {
        synchronized (TestFscApp.server.data()) {
            return TestFscApp.server.data().linkStatus(owner, other);
        }
    }
}
