/*
 * Checks that ValuePay.pay verifies the token against the order's user. A one-item ITEM order for
 * user 201 is inserted into the fake server's data. A token built for user 202 is refused with a
 * toast, and no answer reaches the page. A token built for 201 gets an error answer. The page
 * stays on top, and the order's dealStatus stays 0.
 */
package com.x16.coe.fsc.web;

import com.value.utils.Md5Encoder;
import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FscCordovaActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Test
    public void anOrderPaidFromAPageGoesToPingppAndTheUnpaidAnswerReachesThePage() throws Exception {
        FscCordovaActivity page = Web.page("parent1", "301");
        // 玩具城网页下的订单
        Data d = TestFscApp.server.data();
        Data.Order o = new Data.Order();
        synchronized (d) {
            // Ids come from the shared data's counter, so they are taken under its lock.
            o.id = d.nextId();
            o.userId = 201;
            o.orderNo = "T" + o.id;
            o.type = "ITEM";
            o.totalPrice = 1999;
            Data.OrderItem item = new Data.OrderItem();
            item.id = d.nextId();
            item.orderId = o.id;
            item.itemId = 7;
            item.title = "积木";
            item.num = 1;
            item.price = 1999;
            o.items.add(item);
            d.orders.put(o.id, o);
        }
        // 别人的签名：代码拒绝
        Web.Answer refused = Web.call(page, "ValuePay", "pay", pay(Md5Encoder.generateCode("202-7-" + o.id), o.id));
        assertEquals("用户信息不一致,无法支付", ShadowToast.getTextOfLatestToast());
        // One more step lets queued work run, so a late answer would show up before the null
        // check.
        Droid.step();
        assertNull(refused.result);

        Web.Answer answer = Web.call(page, "ValuePay", "pay", pay(Md5Encoder.generateCode("201-7-" + o.id), o.id));
        // Even with the matching token, the page is expected to get the failure callback; up to
        // 20000 ms are allowed.
        Droid.until("the page's failure callback", 20000, () -> answer.result != null);
        assertTrue(answer.failed());
        assertTrue(Droid.top() == page);
        synchronized (d) {
            assertEquals(0, o.dealStatus);
        }
    }

    /**
     * The args are a JSON array holding the params object as a string, not as an object, e.g.
     * ["{\"type\":\"ITEM\",...}"]; resId is the string "7".
     */
    private static String pay(String token, long orderId) throws Exception {
        JSONObject p = new JSONObject().put("type", "ITEM").put("token", token).put("resId", "7").put("orderId", orderId);
        return new JSONArray().put(p.toString()).toString();
    }
}
