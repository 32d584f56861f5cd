/*
 * Checks the server for a newer bundle of web assets and, when one is offered, downloads and
 * unpacks it into the app's "www" directory. resp compares the server version with the
 * "wwwVersion" value in shared preferences, which starts at 0 when nothing is stored, and rejects
 * any archive key that would resolve outside the www directory. It then registers a one-shot
 * handler under "WWW_DOWNLOAD_COMPLETE" on the current activity before starting the download, so
 * the handler exists when the completion message arrives. "UPDATE_WWW" is sent with 1 when the
 * download starts and with 2 once handling ends.
 */
package com.x16.coe.fsc.cmd.rs;

import android.os.Message;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.utils.ZipUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FscCordovaGetCmd extends ARcHttpCmd<CmdSignPb> {
    @Override
    public CmdSignPb req() {
        return super.buildCmdSignPb();
    }

    @Override
    public void resp(CmdSign cmdSign) {
        if (cmdSign.getSource() != null) {
            try {
                CordovaPb cordovaPb = CordovaPb.parseFrom(cmdSign.getSource());
                long localVersion = super.getSharedPreferences().getLong("wwwVersion", 0L);
                final String androidKey = cordovaPb.getAndroidKey();
                // An empty android key is skipped because the archive path is built from it. An
                // equal or older server version does nothing.
                if (cordovaPb.getVersion() > localVersion && !"".equals(androidKey)) {

                    final String wwwPath = FileUtils.getAppPath("www");
                    // The key comes from the server, so a key such as "../x.zip" under
                    // /data/app/www resolves to /data/app/x.zip and is refused before anything is
                    // written.
                    if (!isInsideDir(wwwPath, androidKey)) {
                        return;
                    }

                    MsgDispater.dispatchMsg("UPDATE_WWW", 1);

                    final String filePath = wwwPath + "/" + androidKey;

                    final FscApp app = super.getApp();
                    BaseHandler updateWWWHandler = new BaseHandler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // The archive is only unpacked when the message carries 1. UPDATE_WWW
                            // 2 is still sent in every case, so listeners waiting on 1 always get
                            // a matching end signal.
                            if ((int) msg.obj == 1) {
                                File file = new File(filePath);
                                if (file.exists()) {
                                    try {
                                        ZipUtils.unzipWWW(app, filePath, wwwPath.replace("www", ""));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The stored version is read from version.json inside the
                                    // unpacked assets, not from the server reply. If the file or
                                    // its "version" key is missing, the preference keeps its old
                                    // value and the next check offers the same bundle again.
                                    JSONObject jsonObject = FileUtils.getFileToJson(wwwPath + "/version.json");
                                    if (jsonObject != null) {
                                        Long version = null;
                                        try {
                                            version = jsonObject.getLong("version");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (version != null) {
                                            app.getSharedPreferences().edit().putLong("wwwVersion", version).apply();
                                        }
                                    }
                                    // The downloaded archive is removed after unpacking, whether
                                    // or not unzipping succeeded.
                                    file.delete();
                                }
                            }
                            MsgDispater.dispatchMsg("UPDATE_WWW", 2);
                        }
                    };
                    // Registration must happen before the download starts, because the download is
                    // told to report under this same key.
                    this.getApp().currentActivity.addHandler("WWW_DOWNLOAD_COMPLETE", updateWWWHandler);
                    FileUtils.downloadZipFromQn(cordovaPb.getBucketDomain(), wwwPath, androidKey, "WWW_DOWNLOAD_COMPLETE");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. A trailing
     * separator is added to the base before the prefix test, so a sibling such as "wwwx/a.zip"
     * does not pass as inside "www". A child that resolves to the base itself, such as ".", also
     * fails.
     */
    private static boolean isInsideDir(String baseDir, String child) throws IOException {
        File base = new File(baseDir);
        String basePath = base.getCanonicalPath();
        String targetPath = new File(base, child).getCanonicalPath();
        return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    @Override
    public String getCmdCode() {
        return "FSC_CORDOVA_GET";
    }
}
