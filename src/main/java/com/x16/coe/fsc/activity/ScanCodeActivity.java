package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Message;

import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscOrderVO;
import com.x16.coe.fsc.utils.Utils;

/**
 * 扫一扫 from the about screen: nobody waits for its result, so it acts on the code itself the
 * way the screens that start RqCodeActivity do (own message key, so no other screen pays too).
 */
public class ScanCodeActivity extends RqCodeActivity {

    @Override
    protected void onResult(int resultCode, Intent data) {
        Utils.doResult(resultCode, data, this, "FSC_ORDER_GET_SCAN");
    }

    @Override
    protected void initHandler() {
        BaseHandler orderGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                Utils.doPay((FscOrderVO) msg.obj, ScanCodeActivity.this);
            }
        };
        super.addHandler("FSC_ORDER_GET_SCAN", orderGetHandler);
    }

    /**
     * 支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.doResult(resultCode, data, this, "FSC_ORDER_GET_SCAN");
    }
}
