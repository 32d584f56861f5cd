package com.x16.coe.fsc.web;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.application.FscApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BundleTest {
    @Test
    public void theBundleIsUnpackedAtFirstStartAndANewerOneReplacesIt() throws Exception {
        File www = new File(FscApp.instance.getFilesDir(), "www");
        // 首次启动已解压包里的网页
        assertEquals(1L, FscApp.instance.getSharedPreferences().getLong("wwwVersion", 0));
        assertTrue(new String(Files.readAllBytes(new File(www, "notice.html").toPath()), "UTF-8").contains("通知页面"));

        // 服务器上发布了新的网页包
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Entry names start with www/, and version.json carries version 2 to match the server
        // record.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("www/version.json"));
            out.write("{\"version\": 2}".getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("www/notice.html"));
            out.write("<html><body>新版通知</body></html>".getBytes("UTF-8"));
        }
        Data.Cordova v2 = new Data.Cordova();
        v2.version = 2;
        v2.androidKey = "www-2.zip";
        v2.createdDate = System.currentTimeMillis();
        // The record is added under the data lock, and putFile below supplies the bytes at
        // androidKey.
        synchronized (TestFscApp.server.data()) {
            TestFscApp.server.data().cordovas.add(v2);
        }
        TestFscApp.server.putFile(v2.androidKey, zip.toByteArray());

        Droid.home();
        Droid.until("the new bundle", 20000, () -> FscApp.instance.getSharedPreferences().getLong("wwwVersion", 0) == 2L);
        assertEquals("<html><body>新版通知</body></html>", new String(Files.readAllBytes(new File(www, "notice.html").toPath()), "UTF-8"));
        // vote.html is not in the new zip, so it must remain from the first bundle.
        assertTrue(new File(www, "vote.html").exists());
        assertFalse(new File(www, v2.androidKey).exists());
    }
}
