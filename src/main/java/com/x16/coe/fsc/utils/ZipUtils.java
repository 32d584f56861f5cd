package com.x16.coe.fsc.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web bundle: a zip whose entries start with "www/", shipped in the app's assets as
 * WWW_ASSET or downloaded later.
 */
public class ZipUtils {

    public static final String WWW_ASSET = "www.zip";

    private static final String VERSION_ENTRY = "www/version.json";

    /**
     * The "version" of www/version.json inside the bundle in the assets.
     */
    public static long getWwwVersion(Context context) throws IOException, JSONException {
        ZipInputStream zis = new ZipInputStream(context.getAssets().open(WWW_ASSET));
        try {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                if (VERSION_ENTRY.equals(entry.getName())) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    FileUtils.copy(zis, out);
                    return new JSONObject(new String(out.toByteArray(), "UTF-8")).getLong("version");
                }
            }
        } finally {
            zis.close();
        }
        throw new IOException(VERSION_ENTRY + " not in " + WWW_ASSET);
    }

    /**
     * Unpacks the zip at zipPath, or the bundle in the assets when zipPath is empty, into
     * destDir (the folder that holds "www"), overwriting files of the same name.
     */
    public static void unzipWWW(Context context, String zipPath, String destDir) throws IOException {
        InputStream in = (zipPath == null || "".equals(zipPath))
                ? context.getAssets().open(WWW_ASSET)
                : new FileInputStream(zipPath);
        File dest = new File(destDir);
        String destPath = dest.getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(in);
        try {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // 条目不能解压到目标目录之外
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    FileUtils.copy(zis, out);
                } finally {
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
    }
}
