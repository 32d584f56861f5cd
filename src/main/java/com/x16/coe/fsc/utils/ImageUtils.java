package com.x16.coe.fsc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.x16.coe.fsc.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片工具类: decoding, JPEG compression and the upload keys of images.
 */
public class ImageUtils {

    /**
     * Longest side, in pixels, of an image prepared for upload.
     */
    private static final int UPLOAD_MAX_SIDE = 1280;

    private static final int UPLOAD_QUALITY = 80;

    /**
     * Decodes the file, sampled down so its longest side stays near UPLOAD_MAX_SIDE; null when
     * the file is missing or no image.
     */
    public static Bitmap decodeFile(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int scale = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        // 每次缩小一半，直到不超过上限
        while (longSide / (scale * 2) >= UPLOAD_MAX_SIDE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Compresses the image at path to JPEG into the image folder and returns its upload key
     * (MD5 of the JPEG plus ".jpg"), the name LcQnFilePostCmd(key, 1) uploads.
     */
    public static String compressForQnKey(String path) throws IOException {
        Bitmap bitmap = decodeFile(path);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        return saveForQnKey(bitmap);
    }

    /**
     * Same as compressForQnKey for a bitmap in memory; null when it cannot be written.
     */
    public static String bitmapForQnKey(Bitmap bitmap) {
        try {
            return saveForQnKey(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String saveForQnKey(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, bos);
        byte[] bytes = bos.toByteArray();
        String key = md5(bytes) + ".jpg";
        File file = new File(BbiUtils.getImgPath(), key);
        if (!file.exists()) {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }
        return key;
    }

    /**
     * Writes the bitmap as JPEG of the given quality (0-100) to path, replacing the file.
     */
    public static void bitmap2jpg(Bitmap bitmap, String path, int quality) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    /**
     * Downloads url into outFilePath and decodes it.
     */
    public static Bitmap getBitmapByHttp(String url, String outFilePath) throws IOException {
        File file = new File(outFilePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        try {
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                FileUtils.copy(in, out);
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        Bitmap bitmap = decodeFile(outFilePath);
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        return bitmap;
    }

    /**
     * Shows the icon of a file type (lower-case extension) that has no picture of its own.
     */
    public static void displayFileImage(String fileType, ImageView imageView) {
        int res;
        switch (fileType == null ? "" : fileType.toLowerCase()) {
            case "doc":
            case "docx":
                res = R.drawable.file_doc;
                break;
            case "xls":
            case "xlsx":
                res = R.drawable.file_xls;
                break;
            case "ppt":
            case "pptx":
                res = R.drawable.file_ppt;
                break;
            case "pdf":
                res = R.drawable.file_pdf;
                break;
            case "txt":
                res = R.drawable.file_txt;
                break;
            case "zip":
            case "rar":
            case "7z":
                res = R.drawable.file_zip;
                break;
            case "mp3":
            case "amr":
            case "wav":
            case "aac":
                res = R.drawable.file_audio;
                break;
            default:
                res = R.drawable.file_other;
                break;
        }
        imageView.setImageResource(res);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
