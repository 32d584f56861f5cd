/*
 * Keeps the screen size from the most recently constructed instance, reachable through the static
 * getInstance, and gathers device and app details into a PhoneInfoVO. getInstance returns null
 * until the constructor has run once, and each new instance replaces the previous one.
 * getPhoneInfo reads telephony identifiers, build fields and the package version, replacing
 * missing values with empty strings.
 */
package com.x16.coe.fsc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.x16.coe.fsc.model.PhoneInfoVO;

public class GlobalUtils {

    private int screenWidth;

    private int screenHeight;

    private static GlobalUtils instance;

    public GlobalUtils(WindowManager windowManager) {
        instance=this;

        @SuppressWarnings("deprecation")
        // 获得当前屏幕的长和宽
                Display display = windowManager.getDefaultDisplay();
        // Size is read once here, so later rotation or display changes are not reflected.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

    public static GlobalUtils getInstance() {
        return instance;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public static PhoneInfoVO getPhoneInfo(Context context) {
        if (context == null) return null;
        TelephonyManager mTm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mTm.getDeviceId();
        String imsi = mTm.getSubscriberId();
        String mtype = android.os.Build.MODEL; // 手机型号
        String mbrand = android.os.Build.BRAND;// 手机品牌
        String tel = mTm.getLine1Number(); // 电话号码

        PhoneInfoVO infoVO = new PhoneInfoVO();
        // When the telephony service gives no device id, the secure ANDROID_ID setting is used
        // instead.
        if (imei == null) {
            imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // Each string field is set to an empty string rather than null.
        if (null == imei)
            imei = "";
        infoVO.setDeviceId(imei);
        if (null == imsi)
            imsi = "";
        infoVO.setSubscriberId(imsi);
        if (null == mtype)
            mtype = "";
        infoVO.setModel(mtype);
        if (null == mbrand)
            mbrand = "";
        infoVO.setBrand(mbrand);
        if (null == tel)
            tel = "";
        infoVO.setNumber(tel);


        // SDK_INT is the API level number, stored as text.
        infoVO.setOsVersion(Build.VERSION.SDK_INT + "");


        PackageInfo info;
        PackageManager pm = context.getPackageManager();
        try {
            // If the package lookup fails, the app version is left unset but the object is still
            // returned.
            info = pm.getPackageInfo(context.getPackageName(), 0);
            infoVO.setAppVersion(info.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return infoVO;
    }
}
