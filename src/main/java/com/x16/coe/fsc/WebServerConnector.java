/*
 * Logs the app into the web server over HTTP and keeps the login alive with a repeating timer.
 * login starts the cycle once; doLogin first checks a stored session cookie against a keep-alive
 * URL and, if that fails, posts the saved credentials, copying the returned JSESSIONID cookie into
 * the WebView cookie store and the app. After every attempt, whatever its result, doLogin replaces
 * the timer: every 5 minutes after success, or after 2 s and then every 10 s after failure, and
 * each timer run calls doLogin again. logout posts a delete request and, on a 200 reply, clears
 * WebView cookies, stops the timer and lets login start a new cycle.
 */
package com.x16.coe.fsc;

import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.mina.code.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class WebServerConnector {
    /**
     * Created once through double-checked locking in getInstance.
     */
    private static WebServerConnector instance;
    private TimerTask connectTask = null;
    private Timer connectTimer = null;
    /**
     * Set by login and cleared by a successful logout, so a second login call cannot start a
     * second cycle.
     */
    private boolean active = false;

    public static WebServerConnector getInstance() {
        if (instance == null) {
            synchronized (WebServerConnector.class) {
                if (instance == null) {
                    instance = new WebServerConnector();
                }
            }
        }
        return instance;
    }

    public void login() {
        // The first attempt runs on the caller's thread; later ones run on the timer's thread.
        if (!active) {
            active = true;
            doLogin();
        }
    }

    private void doLogin() {
        // Read in the finally block to choose the next schedule; the early returns below still
        // pass through it.
        boolean loginSuccess = false;
        HttpClient httpClient = null;
        try {
            httpClient = new DefaultHttpClient();
            //请求超时
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
            //读取超时
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);

            // If a cookie is stored, a 200 reply whose stat is "OK" from keepalive.json means the
            // session is still valid and no credentials are posted; any other reply falls through
            // to a full login.
            Cookie appCookie = FscApp.instance.getAppCookie();
            if (appCookie != null) {
                HttpGet httpGet = new HttpGet(Constants.WEB_SERVER + "/im_fsc/keepalive.json");
                // Only name=value is sent; the domain and other cookie attributes are left out.
                httpGet.setHeader("Cookie", appCookie.getName() + "=" + appCookie.getValue());
                HttpResponse response = httpClient.execute(httpGet);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String str = EntityUtils.toString(response.getEntity());
                    JSONObject result = new JSONObject(str);
                    // A reply without "stat" throws JSONException, which is caught and counted as
                    // a failed attempt.
                    if (result.get("stat").equals("OK")) {
                        loginSuccess = true;
                        return;
                    }
                }
            }


            HttpPost httpPost = new HttpPost(Constants.WEB_SERVER + "/login.json");
            // The cookie store is attached through the context so the cookies set by the login
            // reply can be read afterwards.
            HttpContext httpContext = new BasicHttpContext();
            CookieStore cookieStore = new BasicCookieStore();
            httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            SharedPreferences pref = FscApp.instance.getSharedPreferences();
            String username = pref.getString("username", null);
            String password = pref.getString("password", null);
            String token = pref.getString("token", null);

            // With any credential missing the method returns, and the finally block schedules a
            // retry in 2 s and then every 10 s.
            if (username == null || password == null || token == null) {
                return;
            }
            params.add(new BasicNameValuePair("username", username));
            params.add(new BasicNameValuePair("password", password));
            params.add(new BasicNameValuePair("deviceId", FscApp.instance.phoneInfo.getDeviceId()));
            params.add(new BasicNameValuePair("token", token));
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params);
            httpPost.setEntity(formEntity);
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            if (response.getStatusLine().getStatusCode() != 200) return;
            String str = EntityUtils.toString(response.getEntity());
            JSONObject result = new JSONObject(str);
            if (result.get("stat").equals("OK")) {
                List<Cookie> cookies = cookieStore.getCookies();
                if (!cookies.isEmpty()) {
                    // Walks the cookies from last to first, writing every JSESSIONID match to the
                    // WebView store and the app; if several match, the earliest in the list is
                    // written last. For example, [JSESSIONID=a, JSESSIONID=b] writes b and then a.
                    for (int i = cookies.size(); i > 0; i--) {
                        Cookie cookie = cookies.get(i - 1);
                        if (cookie.getName().equalsIgnoreCase("jsessionid")) {
                            // The sync manager is created before CookieManager is used, and sync
                            // pushes the new cookie to storage.
                            CookieSyncManager.createInstance(FscApp.instance);
                            CookieManager cookieManager = CookieManager.getInstance();
                            String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
                            cookieManager.setCookie(Constants.WEB_SERVER, cookieString);
                            CookieSyncManager.getInstance().sync();
                            FscApp.instance.setAppCookie(cookie);
                        }
                    }
                }
                // Counts as success even when no JSESSIONID cookie came back.
                loginSuccess = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpClient != null) {
                // A new client is made on each attempt, so its connections are shut down here.
                httpClient.getConnectionManager().shutdown();
            }
            if (loginSuccess) {
                // The old timer is stopped before a new one starts, so at most one runs; success
                // waits 300000 ms both before and between runs and tells listeners the login
                // succeeded.
                stopAutoConnect();
                startAutoConnect(5*60*1000, 5*60*1000);
                MsgRegister.getRegister().dispatchMsg("FSC_LOGIN_CORDOVA", (byte) 1);
            } else {
                stopAutoConnect();
                // Failure retries after 2 s and then every 10 s until an attempt succeeds.
                startAutoConnect(2000, 10000);
            }
        }
    }


    public void logout() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            // Only IOException is caught here; on any reply other than 200 the active flag and the
            // timer are left as they were, so re-login continues.
            HttpPost httpPost = new HttpPost(Constants.WEB_SERVER + "/logout.json?_method=delete");
            Cookie appCookie = FscApp.instance.getAppCookie();
            if (appCookie != null) {
                httpPost.setHeader("Cookie", appCookie.getName() + "=" + appCookie.getValue());
            }
            HttpResponse response = httpClient.execute(httpPost);

            if (response.getStatusLine().getStatusCode() == 200) {
                //清理cookie
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(FscApp.instance);
                    cookieSyncMngr.startSync();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cookieSyncMngr.stopSync();
                    cookieSyncMngr.sync();

                }

                // Resetting the flag lets a later login start a new cycle.
                active = false;
                stopAutoConnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void stopAutoConnect() {
        if (connectTask != null) {
            connectTask.cancel();
            connectTask = null;
        }
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public void startAutoConnect(long delay, long period) {
        // Each call makes a new Timer thread, which is why callers stop the old timer first.
        connectTimer = new Timer();
        connectTask = new TimerTask() {
            @Override
            public void run() {
                doLogin();
            }
        };
        connectTimer.schedule(connectTask, delay, period);
    }
}
