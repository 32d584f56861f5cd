/*
 * Process-wide singleton that keeps activities keyed by their activity code, so a later
 * registration with the same code replaces the earlier activity.
 */
package com.x16.coe.fsc.core;

import com.x16.coe.fsc.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegister {

    private static ActivityRegister register = new ActivityRegister();

    /**
     * Holds strong references until removeActivity is called with an activity carrying the same
     * code.
     */
    private Map<String, BaseActivity> activityMap = new HashMap<>();

    private ActivityRegister() {
    }

    public static ActivityRegister getRegister() { return register; }

    /**
     * 按 activity code 登记 activity，未设置 code 时抛出异常
     * @param activity 要登记的 activity
     * @throws Exception activity code 为空
     */
    public void registerActivity(BaseActivity activity) throws Exception {
        String activityCode = activity.getActivityCode();
        if(null == activityCode) {
            throw new Exception("Activity not set code");
        }
        activityMap.put(activityCode, activity);
    }

    /**
     * Removes whatever entry has this activity's code, even if a different instance registered it;
     * a null code throws, as in registration.
     */
    public void removeActivity(BaseActivity activity) throws Exception {
        String activityCode = activity.getActivityCode();
        if(null == activityCode) {
            throw new Exception("Activity not set code");
        }
        activityMap.remove(activityCode);
    }
}
