package com.x16.coe.fsc;

import android.os.Bundle;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.SchedulerService;
import com.x16.coe.fsc.service.CoreService;

import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import java.security.Permission;

import fscserver.FscServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host under Robolectric: starts the backend replacement on free loopback ports (18080 and
 * 18081, the manifest's, with -Dfsc.fixedPorts=true), points the server settings at it, and creates
 * the two services FscApp starts, which Robolectric only records. The app's System.exit is refused,
 * so that a crash or the last screen closing ends no test run.
 */
public class TestFscApp extends FscApp {
    public static FscServer server;
    public static SchedulerService scheduler;

    static {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                    if (e.getClassName().startsWith("com.x16.") && !e.getClassName().startsWith(TestFscApp.class.getName())) {
                        throw new SecurityException("the app's exit " + status);
                    }
                }
            }
        });
    }

    /** One command to the server's /api/app, as another phone would send it. */
    public static CmdSignPb api(CmdSignPb req) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/app").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            req.writeTo(out);
        }
        return CmdSignPb.parseFrom(c.getInputStream());
    }

    @Override
    public void onCreate() {
        boolean fixed = Boolean.getBoolean("fsc.fixedPorts");
        try {
            server = new FscServer().start(fixed ? 18080 : 0, fixed ? 18081 : 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Bundle meta = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData;
        String base = server.baseUrl();
        meta.putString("DEFAULT_HTTP_SERVER_URL", base + "/");
        meta.putString("FSC_WEB_SERVER", base);
        meta.putString("FSC_RES_URL", base);
        meta.putString("FSC_DOWNLOAD_URL", base);
        meta.putString("FSC_QN_UPLOAD_URL", base + "/qn");
        super.onCreate();
        Robolectric.buildService(CoreService.class).create();
        scheduler = Robolectric.buildService(SchedulerService.class).create().get();
    }
}
