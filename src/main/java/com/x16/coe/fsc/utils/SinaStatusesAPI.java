/*
 * Builds requests for the Weibo statuses endpoints and runs them with HttpURLConnection on a new
 * thread. Every public call starts from buildParams, which puts the app key as source and the
 * token as access_token first. userTimeline encodes the parameters into a GET query string. update
 * and upload pass them to request as a POST form, and upload's JPEG bytes switch that form to
 * multipart. request reads the whole response, then posts exactly one listener callback through a
 * Handler on the main looper: onComplete with the body, or onWeiboException with a message.
 */
package com.x16.coe.fsc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 微博接口 (statuses): timeline, text post and picture post of the Weibo open API. Each request
 * runs on its own thread; the listener gets the JSON body, or a WeiboException for a failed
 * request, on the main thread.
 */
public class SinaStatusesAPI {

    /**
     * Each public method appends its endpoint path to this base, for example "/update.json".
     */
    private static final String API_SERVER = "https://api.weibo.com/2/statuses";

    /**
     * Read by buildParams on every call; getToken is called at request-building time, not at
     * construction.
     */
    private String appKey;
    private Oauth2AccessToken accessToken;

    /**
     * The context is not needed by these plain HTTP requests.
     */
    public SinaStatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * The user's own statuses newer than sinceId (and not above maxId when it is not 0).
     */
    public void userTimeline(long uid, long sinceId, long maxId, int count, int page, boolean baseApp,
                             int featureType, boolean trimUser, RequestListener listener) {
        // The insertion order of the LinkedHashMap becomes the query order: source, access_token,
        // then these keys.
        Map<String, String> params = buildParams();
        params.put("uid", String.valueOf(uid));
        params.put("since_id", String.valueOf(sinceId));
        params.put("max_id", String.valueOf(maxId));
        params.put("count", String.valueOf(count));
        params.put("page", String.valueOf(page));
        // Booleans go out as "1" or "0", never as "true" or "false".
        params.put("base_app", baseApp ? "1" : "0");
        params.put("feature", String.valueOf(featureType));
        params.put("trim_user", trimUser ? "1" : "0");
        // A null form makes request issue a GET; only the values are percent-encoded, inside
        // encode.
        request(API_SERVER + "/user_timeline.json?" + encode(params), null, null, listener);
    }

    /**
     * Posts a text status; lat and lon may be null.
     */
    public void update(String content, String lat, String lon, RequestListener listener) {
        Map<String, String> params = buildStatusParams(content, lat, lon);
        // pic is null, so request sends a url-encoded form body rather than multipart.
        request(API_SERVER + "/update.json", params, null, listener);
    }

    /**
     * Posts a status with one picture, sent as JPEG; lat and lon may be null.
     */
    public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
        Map<String, String> params = buildStatusParams(content, lat, lon);
        ByteArrayOutputStream pic = new ByteArrayOutputStream();
        // Compression at quality 90 happens on the calling thread, and the whole JPEG is held in
        // memory before the request thread starts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, pic);
        request(API_SERVER + "/upload.json", params, pic.toByteArray(), listener);
    }

    private Map<String, String> buildParams() {
        // Ordered map, so the query string and the multipart parts keep the order in which keys
        // were put.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("source", appKey);
        params.put("access_token", accessToken.getToken());
        return params;
    }

    private Map<String, String> buildStatusParams(String content, String lat, String lon) {
        Map<String, String> params = buildParams();
        params.put("status", content);
        // A missing coordinate leaves its key out instead of sending an empty value; longitude
        // goes under the key "long".
        if (lat != null) {
            params.put("lat", lat);
        }
        if (lon != null) {
            params.put("long", lon);
        }
        return params;
    }

    /**
     * Joins the pairs as key=value with '&', in map order. Keys are appended as they are, and
     * values are UTF-8 percent-encoded; for example {"status":"a b"} gives "status=a+b".
     */
    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only converts the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * GET without form; POST with a url-encoded form, or a multipart form when pic is given.
     */
    private void request(final String url, final Map<String, String> form, final byte[] pic, final RequestListener listener) {
        // The Handler is bound to the main looper, whatever thread calls request, so listener
        // callbacks always run on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // 15 s to connect and 30 s between reads; a timeout throws and is reported
                    // through the catch below.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    if (form != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        byte[] data;
                        if (pic == null) {
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            data = encode(form).getBytes("UTF-8");
                        } else {
                            // A random UUID serves as the boundary; multipart uses the same value
                            // to delimit each part.
                            String boundary = UUID.randomUUID().toString();
                            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                            data = multipart(boundary, form, pic);
                        }
                        OutputStream out = conn.getOutputStream();
                        out.write(data);
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    // Below 400 the body comes from the input stream, otherwise from the error
                    // stream, which may be null; the null checks below cover that case.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int len;
                    // Copies the response in 4096-byte chunks until end of stream.
                    while (in != null && (len = in.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    if (in != null) {
                        in.close();
                    }
                    conn.disconnect();
                    if (code < 400) {
                        body = bos.toString("UTF-8");
                    } else {
                        // The failure text is the status code and the body, for example "400 "
                        // followed by the server's JSON.
                        error = code + " " + bos.toString("UTF-8");
                    }
                } catch (Exception e) {
                    // Any exception, including timeouts and unknown hosts, is reduced to its
                    // toString and reported as a WeiboException.
                    error = e.toString();
                }
                // Copied into final locals so the Runnable posted to the main thread can read
                // them.
                final String result = body;
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null failure means success, so each request ends in exactly one of the
                        // two callbacks.
                        if (failure == null) {
                            listener.onComplete(result);
                        } else {
                            listener.onWeiboException(new WeiboException(failure));
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Writes each form field as its own part, then the image as a part named "pic" with filename
     * pic.jpg and type image/jpeg. Field values are written as raw UTF-8, not URL-encoded.
     */
    private static byte[] multipart(String boundary, Map<String, String> form, byte[] pic) throws java.io.IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
        }
        bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"pic.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
        bos.write(pic);
        // The leading CRLF ends the image bytes; "--" after the boundary marks the last delimiter.
        bos.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        return bos.toByteArray();
    }
}
