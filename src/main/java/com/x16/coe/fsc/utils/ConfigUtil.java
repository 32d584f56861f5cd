/*
 * Copies settings from the application's manifest meta-data into the static fields of Constants,
 * mirrors the environment into ValueEnv, points the Qiniu upload zone at the configured URL and
 * restores the saved session token. It needs FscApp.instance to be set, because the token is read
 * from its shared preferences.
 */
package com.x16.coe.fsc.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.cordova.plugin.ValueEnv;

public class ConfigUtil {
    public static void initConfig(Application c){
        try {
            ApplicationInfo appInfo = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            Constants.RES_URL=appInfo.metaData.getString("FSC_RES_URL");
            Constants.WEB_SERVER=appInfo.metaData.getString("FSC_WEB_SERVER");
            Constants.DOWNLOAD_URL=appInfo.metaData.getString("FSC_DOWNLOAD_URL");

            Constants.WX_APPID=appInfo.metaData.getString("FSC_WX_APPID");
            Constants.WX_APPSECRET=appInfo.metaData.getString("FSC_WX_APPSECRET");
            // Bundle.getInt returns 0 when the key is absent or not an int, so QQ_APPID becomes
            // "0" in that case.
            Constants.QQ_APPID=Integer.toString(appInfo.metaData.getInt("FSC_QQ_APPID"));
            Constants.QQ_APPSECRET=appInfo.metaData.getString("FSC_QQ_APPSECRET");


            Constants.APP_ENV = appInfo.metaData.getString("APP_ENV");
            // Assigned after APP_ENV so the plugin sees the same value.
            ValueEnv.env=Constants.APP_ENV;
            Constants.DEFAULT_HTTP_SERVER_URL = appInfo.metaData.getString("DEFAULT_HTTP_SERVER_URL");
            // 七牛上传地址
            String qnUpload = appInfo.metaData.getString("FSC_QN_UPLOAD_URL");
            // The same upload URL is passed as both Zone arguments.
            com.qiniu.common.Config.zone = new com.qiniu.common.Zone(qnUpload, qnUpload);

            // Null when no token has been saved.
            Constants.SESSION_TOKEN=FscApp.instance.getSharedPreferences().getString("sessionToken",null);




        } catch (Exception e) {
            // Any failure, such as absent meta-data, is only printed; fields after the failing
            // line keep their previous values.
            e.printStackTrace();
        }
    }
}
