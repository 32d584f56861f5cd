// Stand-in for UMeng analytics' MobclickAgent (the served com.umeng.sdk:analytics 7.5.3 jar needs the common jar, which fails JVM bytecode verification): times sessions and pages in memory and logs them, sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** When on, every activity resume/pause also counts as a page named after its class. */
    private static boolean activityDurationTrack = true;

    private static EScenarioType scenarioType = EScenarioType.E_UM_NORMAL;

    /** Page name to its start (elapsed ms). */
    private static final Map<String, Long> pageStarts = new HashMap<>();

    private static long sessionStart = -1;

    private static String profileUserId;

    public static synchronized void openActivityDurationTrack(boolean enabled) {
        activityDurationTrack = enabled;
    }

    public static synchronized void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    /** Logs how long the page was shown; a page that was not started is ignored. */
    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        if (start != null) {
            log("page " + page + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static synchronized void onResume(Context context) {
        if (sessionStart < 0) {
            sessionStart = SystemClock.elapsedRealtime();
        }
        if (activityDurationTrack) {
            onPageStart(context.getClass().getName());
        }
    }

    public static synchronized void onPause(Context context) {
        if (activityDurationTrack) {
            onPageEnd(context.getClass().getName());
        }
        if (sessionStart >= 0) {
            log("session " + (SystemClock.elapsedRealtime() - sessionStart) + " ms, " + scenarioType
                    + (profileUserId != null ? ", user " + profileUserId : ""));
            sessionStart = -1;
        }
    }

    public static synchronized void onProfileSignIn(String userId) {
        profileUserId = userId;
        log("sign in " + userId);
    }

    private static void log(String text) {
        if (UMConfigure.isInit() && UMConfigure.isLogEnabled()) {
            Log.d(TAG, text);
        }
    }
}
