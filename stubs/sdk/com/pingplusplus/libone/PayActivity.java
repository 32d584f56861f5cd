// Stand-in for Ping++ One (libone) PayActivity: billing with no payment channel here, so every bill comes back unpaid.
package com.pingplusplus.libone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity {

    public static boolean SHOW_CHANNEL_WECHAT = false;

    public static boolean SHOW_CHANNEL_ALIPAY = false;

    /** Not 188, which the app keeps for the picture selector. */
    public static final int REQUEST_CODE_PAY = 101;

    /** The result code that carries the "code" extra (1 = paid). */
    public static final int RESULT_PAY = 101;

    private static final String EXTRA_BILL = "bill";

    private static final String EXTRA_CHARGE_URL = "chargeUrl";

    /** Starts payment of the bill; the outcome comes to the activity's onActivityResult. */
    public static void CallPayActivity(Activity activity, String bill, String chargeUrl) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(EXTRA_BILL, bill);
        intent.putExtra(EXTRA_CHARGE_URL, chargeUrl);
        activity.startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code;
        String result;
        if (!isBill(getIntent().getStringExtra(EXTRA_BILL))) {
            code = -1;
            result = "invalid";
        } else {
            // No channel can take the payment on this device, so the user can only cancel.
            code = 0;
            result = "cancel";
        }
        setResult(RESULT_PAY, new Intent().putExtra("code", code).putExtra("result", result));
        finish();
    }

    /** A bill needs order_no and amount. */
    private static boolean isBill(String bill) {
        if (bill == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(bill);
            return json.has("order_no") && json.has("amount");
        } catch (JSONException e) {
            return false;
        }
    }
}
