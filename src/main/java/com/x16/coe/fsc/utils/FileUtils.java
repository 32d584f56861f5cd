package com.x16.coe.fsc.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgDispater;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * 文件工具类: app paths, file digests, object files and downloads from the storage domain.
 */
public class FileUtils {

    /**
     * Authority of the FileProvider that shares files with other apps (declared in the manifest).
     */
    private static final String PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Folder inside the app's private files, e.g. getAppPath("www") for the web bundle. No
     * trailing separator.
     */
    public static String getAppPath(String name) {
        return FscApp.instance.getFilesDir().getAbsolutePath() + "/" + name;
    }

    /**
     * Data folder root/first/second, created when missing. An empty second gives a path ending
     * in "/", so callers can append a file name: getDataPath("public", "") + "user.ser".
     */
    public static String getDataPath(String first, String second) {
        File root = FscApp.instance.getExternalFilesDir(null);
        if (root == null) {
            // 外部存储不可用时放在内部存储
            root = FscApp.instance.getFilesDir();
        }
        String path = root.getAbsolutePath() + "/" + first + "/" + second;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String getFileMd5(String path) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static Long getFileSize(String path) {
        return new File(path).length();
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] getFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Parses the file as one JSON object; null when it is missing or not JSON.
     */
    public static JSONObject getFileToJson(String path) {
        byte[] bytes = getFile(path);
        if (bytes == null) {
            return null;
        }
        try {
            return new JSONObject(new String(bytes, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the object with Java serialization, replacing the file.
     */
    public static void saveObject(Object object, String path) {
        ObjectOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Reads an object written by saveObject; null when the file is missing or unreadable.
     */
    public static Object getObject(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    /**
     * Opens the file in an app that views its type.
     */
    public static void openFile(File file, Context context) {
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf(".") + 1).toLowerCase() : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0起不能把file://交给其他应用
            uri = FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimeType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Util.toast(context, "没有可以打开此文件的应用", false);
        }
    }

    /**
     * Android 10起dirType只能是标准目录: "Download/a/b" 的 "Download" 作 dirType, 子文件夹放进 subPath。
     */
    public static void setPublicDestination(DownloadManager.Request request, String filePath, String fileName) {
        int slash = filePath.indexOf('/');
        request.setDestinationInExternalPublicDir(slash < 0 ? filePath : filePath.substring(0, slash),
                slash < 0 ? fileName : filePath.substring(slash + 1) + "/" + fileName);
    }

    /**
     * Fetches bucketDomain/fileName of the current user into dirPath/fileName, on the calling
     * thread, so the file is there when this returns (unless the download failed).
     */
    public static void downloadFileFromQn(String dirPath, String fileName) {
        String domain = FscApp.instance.getMaUser().getBucketDomain();
        download(domain + "/" + fileName, new File(dirPath, fileName));
    }

    /**
     * Fetches domain/key into dirPath/key on a new thread, then dispatches msgCode with 1 when the
     * file is there, 0 when the download failed.
     */
    public static void downloadZipFromQn(final String domain, final String dirPath, final String key, final String msgCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = download(domain + "/" + key, new File(dirPath, key));
                MsgDispater.dispatchMsg(msgCode, done ? 1 : 0);
            }
        }).start();
    }

    /**
     * Writes to a temporary file first, so a half-done download never sits under the real name.
     */
    private static boolean download(String url, File dest) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        File tmp = new File(dest.getAbsolutePath() + ".download");
        try {
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            copy(in, out);
            out.close();
            out = null;
            return tmp.renameTo(dest);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
            tmp.delete();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Copies until the end of in; unlike Utils.CopyStream a read or write error is thrown.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
