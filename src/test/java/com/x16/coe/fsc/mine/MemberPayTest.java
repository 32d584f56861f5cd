/*
 * Checks that an unpaid membership order leaves the user a non-member. The test calls the pay
 * plugin directly with the member page's arguments and a callback that records results instead of
 * sending them back to the page. It then expects an error result, exactly one order for this user
 * with dealStatus 0 and type 1, and no membership on the server or in the app's user.
 */
package com.x16.coe.fsc.mine;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.FscCordovaActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.application.FscApp;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import fscserver.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemberPayTest {
    @Test
    public void anUnpaidMembershipStaysUnpaid() throws Exception {
        HomeActivity home = Mine.login();
        home.findViewById(R.id.main_more_member_pay).performClick();
        FscCordovaActivity page = Droid.until(FscCordovaActivity.class, 10000);
        // The home screen's pay button must open the hybrid page at its pay route.
        assertEquals("member.html#/pay", page.getIntent().getStringExtra("url"));

        // the member page's pay button, as its script calls the plugin
        CordovaWebView web = ReflectionHelpers.getField(page, "appView");
        List<PluginResult> results = new ArrayList<>();
        // The anonymous callback overrides sendPluginResult and collects each result in a list,
        // which the wait below polls.
        CallbackContext cb = new CallbackContext("pay1", web) {
            @Override
            public void sendPluginResult(PluginResult r) {
                results.add(r);
            }
        };
        // The id comes from the app's logged-in user, so the payload and the order filter use the
        // same value.
        long me = FscApp.instance.getMaUser().getId();
        // The argument is a JSON string inside a JSON array, the form a script would pass;
        // itemType "1" is what the order's type is later compared with.
        web.getPluginManager().getPlugin("ValuePay").execute("pay",
                new JSONArray().put("{\"type\":\"MEMBER\",\"userId\":" + me + ",\"itemType\":\"1\"}"), cb);

        Droid.until("the page told of the outcome", 20000, () -> !results.isEmpty());
        // getStatus returns the ordinal, so the expected status is converted in the same way.
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(0).getStatus());
        // Orders are filtered by user id under the server's lock; exactly one must exist for this
        // attempt.
        List<Data.Order> orders = Mine.server(d -> {
            List<Data.Order> mine = new ArrayList<>();
            for (Data.Order o : d.orders.values()) {
                if (o.userId == me) mine.add(o);
            }
            return mine;
        });
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).dealStatus);
        assertEquals("1", orders.get(0).type);
        assertEquals(0, Mine.user("teacher1").isMember);
        assertEquals(Integer.valueOf(0), FscApp.instance.getMaUser().getIsMember());
    }
}
