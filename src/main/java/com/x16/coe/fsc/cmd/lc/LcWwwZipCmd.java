/*
 * Extracts the bundled www archive into app storage when the stored wwwVersion is 0 or older than
 * the bundled one, then records the version read from the extracted version.json; req always
 * returns true.
 */
package com.x16.coe.fsc.cmd.lc;

import android.content.SharedPreferences;

import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.ZipUtils;

import org.json.JSONObject;

public class LcWwwZipCmd extends ALcCmd<Boolean> {

    public LcWwwZipCmd() {

    }

    @Override
    public Boolean req() {
        SharedPreferences sp = super.getSharedPreferences();
        long wwwVersion = sp.getLong("wwwVersion", 0);
        String wwwPath = FileUtils.getAppPath("www");
        boolean doUnzip = false;
        // A stored 0 means nothing was extracted yet; e.g. stored 3 and bundled 5 unzips, while an
        // error reading the bundled version skips extraction.
        if (wwwVersion == 0) {
            doUnzip = true;
        } else {
            //需要提前解压了
            try {
                long version = ZipUtils.getWwwVersion(super.getApp());
                doUnzip = (version > wwwVersion);
            } catch (Exception e) {
                e.printStackTrace();
                doUnzip = false;
            }
        }

        if (doUnzip) {
            try {

                // Unzips into the www path with the text www removed; any error is only printed
                // and leaves the stored version unchanged.
                ZipUtils.unzipWWW(super.getApp(), "", wwwPath.replace("www", ""));
                JSONObject json = FileUtils.getFileToJson(wwwPath + "/version.json");
                if (json != null) {
                    wwwVersion = json.getLong("version");
                    sp.edit().putLong("wwwVersion", wwwVersion).apply();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new Boolean(true);
    }
}
