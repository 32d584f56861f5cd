package com.x16.coe.fsc.mine;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;

import fscserver.Data;

/** Taps on the "mine" page and its list screens, as a user's finger would. */
final class Mine {
    private Mine() {
    }

    /** Logs in as teacher1 (class 301) and shows the "mine" page. */
    static HomeActivity login() {
        HomeActivity home = Droid.login("teacher1", "123456", "301");
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.home_pager)).setCurrentItem(2);
        return home;
    }

    /** A row of a list whose rows carry item click listeners. */
    static void item(android.widget.AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A row whose own view carries the click listener (profile rows). */
    static void tap(ListView list, int position, int contentId) {
        list.getAdapter().getView(position, null, list).findViewById(contentId).performClick();
    }

    /** From the "mine" page to the profile screen. */
    static PersonalInformationActivity profile(HomeActivity home) {
        home.findViewById(R.id.main_more_account).performClick();
        return Droid.until(PersonalInformationActivity.class, 10000);
    }

    static ListView profileList(Activity a) {
        return (ListView) a.findViewById(R.id.personal_info_list);
    }

    /** The seed user on the server. */
    static Data.User user(String username) {
        synchronized (TestFscApp.server.data()) {
            return TestFscApp.server.data().userByLogin(username);
        }
    }

    /** Reads a value of the server's data under its lock. */
    static <T> T server(java.util.function.Function<Data, T> read) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            return read.apply(d);
        }
    }

    static void clickRight(Activity a) {
        View v = a.findViewById(R.id.right_layout);
        if (v == null) {
            v = ((android.support.v7.app.AppCompatActivity) a).getSupportActionBar().getCustomView().findViewById(R.id.right_layout);
        }
        v.performClick();
    }
}
