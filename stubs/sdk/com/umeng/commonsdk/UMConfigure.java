// Stand-in for UMeng common's UMConfigure (the served com.umeng.sdk:common 1.5.3 jar fails JVM bytecode verification): keeps the settings that the MobclickAgent stand-in reads.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static Context context;

    private static int deviceType;

    private static boolean logEnabled;

    public static synchronized void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
        UMConfigure.deviceType = deviceType;
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static synchronized boolean isInit() {
        return context != null;
    }

    public static synchronized boolean isLogEnabled() {
        return logEnabled;
    }
}
