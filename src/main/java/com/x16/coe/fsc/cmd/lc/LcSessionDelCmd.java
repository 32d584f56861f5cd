/*
 * Logs the user out: removes the sessionToken, rcToken and uuid preferences, disconnects and logs
 * out of RongIM, clears the app cookie, user and session token, and deletes the saved user.ser
 * file.
 */
package com.x16.coe.fsc.cmd.lc;

import android.content.SharedPreferences;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.utils.FileUtils;

import io.rong.imkit.RongIM;

import java.io.File;

public class LcSessionDelCmd extends ALcCmd<Boolean> {
    public LcSessionDelCmd() {

    }

    @Override
    public Boolean req() {
        SharedPreferences sharedPreferences = super.getSharedPreferences();
        sharedPreferences.edit().remove("sessionToken").remove("rcToken").remove("uuid").apply();

        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();

        FscApp.instance.setAppCookie(null);
        FscApp.instance.setMaUser(null);
        Constants.SESSION_TOKEN = "";

        String publicPath = FileUtils.getDataPath("public", "");
        File file = new File(publicPath + "user.ser");
        // The file is deleted only if it exists, so a repeated call still returns true.
        if (file.exists()) {
            file.delete();
        }

        return new Boolean(true);
    }
}
