package com.x16.coe.fsc.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.fragments.NewHomeFragment;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;

import fscserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the album and live tests share: the home page's calls, album items already on the server, list rows. */
final class Album {
    private Album() {
    }

    /** What the home page's script does for a function tile: ValueH5n with the function code. */
    static void web(String code) {
        CordovaWebView webView = ReflectionHelpers.getField(NewHomeFragment.getInstance(), "webView");
        webView.getPluginManager().exec("ValueH5n", "open", "ValueH5n1", new JSONArray().put(code).toString());
    }

    /** An album item uploaded earlier by userId: a folder when content is null, else a file stored in the bucket as md5.ext. */
    static Data.FileEntry item(long userId, long classId, long parentId, String name, byte[] content, long createdDate) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.FileEntry e = new Data.FileEntry();
            e.id = d.nextId();
            e.userId = userId;
            e.classId = classId;
            e.parentId = parentId;
            e.fileName = name;
            e.createdDate = createdDate;
            e.modifiedDate = d.now();
            if (content == null) {
                e.isParent = 1;
            } else {
                Data.Blob b = new Data.Blob();
                b.id = d.nextId();
                b.md5 = md5(content);
                e.fileType = name.substring(name.lastIndexOf('.') + 1);
                b.key = b.md5 + "." + e.fileType;
                b.size = content.length;
                d.blobs.put(b.id, b);
                TestFscApp.server.putFile(b.key, content);
                e.fileId = b.id;
                e.fileSize = b.size;
                e.filePath = b.key;
            }
            d.entries.put(e.id, e);
            return e;
        }
    }

    /** Presses 上传 on the album and picks the files in the picker (outside code, played here). */
    static void upload(FClassAlbumActivity album, File... files) {
        ((TextView) ReflectionHelpers.getField(album, "rightTxt")).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            chosen.add(m);
        }
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
    }

    /** The texts of every row of a list, as its adapter draws them, rows joined by " | ". */
    static String rows(AbsListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            sb.append(i == 0 ? "" : " | ");
            texts(list.getAdapter().getView(i, null, list), sb);
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Clicks the first row of a list whose texts contain the text. */
    static void click(AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(list.getAdapter().getView(i, null, list), sb);
            if (sb.toString().contains(text)) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** Reads an address the way a player or downloader would. */
    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A small picture of one colour, as a camera roll would hold. */
    static byte[] png(int rgb) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 6; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
