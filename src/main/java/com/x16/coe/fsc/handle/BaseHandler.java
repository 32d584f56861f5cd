/*
 * An Android Handler base class for async request results. It can hold an Activity, which the
 * failure path uses to show a toast. It also carries a callAfterRemove flag that callers read and
 * set. Subclasses override failed and errorHandler to react to results.
 */
package com.x16.coe.fsc.handle;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * @<p>class name </p>BaseHandler
 * @<p>desc </p>异步处理
 */
public class BaseHandler extends Handler {
    public Activity context = null;
    private boolean callAfterRemove = false;

    public BaseHandler() {
    }

    public BaseHandler(Activity context) {
        this.context = context;
    }

    public BaseHandler(boolean callAfterRemove) {
        this.callAfterRemove = callAfterRemove;
    }

    /**
     * 业务请求失败
     */

    protected void failed(Message msg) {
        // msg.obj must be a String. The context must have been set through the Activity
        // constructor, since the other constructors leave it null.
        String failMsg = (String) msg.obj;
        Toast.makeText(context, failMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 请求错误处理
     */
    public void errorHandler() {
    }


    public boolean isCallAfterRemove() {
        return callAfterRemove;
    }


    public void setCallAfterRemove(boolean callAfterRemove) {
        this.callAfterRemove = callAfterRemove;
    }


}
