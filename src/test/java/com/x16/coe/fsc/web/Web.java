package com.x16.coe.fsc.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.x16.coe.fsc.Droid;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

/** The web tests' page side: calls a plugin by its config.xml service name and keeps what it answers. */
final class Web {
    private Web() {
    }

    /** Logs in (or starts as the tourist when username is null) and opens the notice page from the home page. */
    static com.x16.coe.fsc.activity.FscCordovaActivity page(String username, String classNo) {
        Activity home = username == null ? Droid.home() : Droid.login(username, "123456", classNo);
        Droid.web(home, "ValueH5n", "open", "[\"F_NOTICE\"]");
        return Droid.until(com.x16.coe.fsc.activity.FscCordovaActivity.class, 10000);
    }

    /** What a plugin sent back to the page. */
    static final class Answer extends CallbackContext {
        volatile PluginResult result;

        Answer(CordovaWebView web) {
            super("web-test", web);
        }

        @Override
        public void sendPluginResult(PluginResult r) {
            result = r;
            super.sendPluginResult(r);
        }

        boolean ok() {
            return result != null && result.getStatus() == PluginResult.Status.OK.ordinal();
        }

        boolean failed() {
            return result != null && result.getStatus() == PluginResult.Status.ERROR.ordinal();
        }

        JSONObject json() throws Exception {
            return new JSONObject(result.getMessage());
        }
    }

    /** Runs service.action(args) of the page on the screen through its plugin manager, as the page's script does. */
    static Answer call(Activity a, String service, String action, String rawArgs) throws Exception {
        CordovaWebView web = webOf(a.getWindow().getDecorView());
        if (web == null) {
            throw new AssertionError("no web page on " + Droid.describe(a));
        }
        Answer answer = new Answer(web);
        if (!web.getPluginManager().getPlugin(service).execute(action, new JSONArray(rawArgs), answer)) {
            throw new AssertionError(service + " has no action " + action);
        }
        return answer;
    }

    /** The url the screen's web view loaded last (javascript: calls too). */
    static String lastUrl(Activity a) {
        return shadowOf(view(a)).getLastLoadedUrl();
    }

    /** The page Cordova loaded on the screen (the web view's last url is the page's script call on resume). */
    static String pageUrl(Activity a) throws Exception {
        java.lang.reflect.Field f = org.apache.cordova.CordovaWebViewImpl.class.getDeclaredField("loadedUrl");
        f.setAccessible(true);
        return (String) f.get(webOf(a.getWindow().getDecorView()));
    }

    private static WebView view(Activity a) {
        return (WebView) webOf(a.getWindow().getDecorView()).getView();
    }

    static CordovaWebView webOf(View v) {
        if (v instanceof CordovaWebViewEngine.EngineView) {
            return ((CordovaWebViewEngine.EngineView) v).getCordovaWebView();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CordovaWebView w = webOf(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
