/*
 * Checks the web paper screen, starting from the home page without logging in. ValueH5n.open is
 * given a link with url and title, which opens WebPaperActivity loading that url. Once progress
 * reaches 100, the action bar shows the title. A link inside the page loads in the same view, and
 * the SHARE_FRASH_WEB message reloads the starting url.
 */
package com.x16.coe.fsc.web;

import android.webkit.WebView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.WebPaperActivity;
import com.x16.coe.fsc.core.MsgDispater;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPaperTest {
    @Test
    public void aLinkWithTitleOpensTheWebPaperWhichReloadsOnShareRefresh() throws Exception {
        HomeActivity home = Droid.home();
        String url = TestFscApp.server.baseUrl() + "/news/sports.html";
        JSONObject link = new JSONObject().put("url", url).put("title", "春季运动会");
        // The argument is a one-element array holding the link object as a string, not as an
        // object.
        Droid.web(home, "ValueH5n", "open", new JSONArray().put(link.toString()).toString());
        WebPaperActivity paper = Droid.until(WebPaperActivity.class, 10000);
        WebView web = paper.findViewById(R.id.web_page_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // 页面加载完时 WebView 报告进度 100
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        TextView title = paper.getSupportActionBar().getCustomView().findViewById(R.id.title_txt);
        assertEquals("春季运动会", title.getText().toString());
        // 页内链接留在本页；分享后刷新回到起始页面
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, url + "#/detail");
        assertEquals(url + "#/detail", shadow.getLastLoadedUrl());
        MsgDispater.dispatchMsg("SHARE_FRASH_WEB");
        // The refresh message is handled on a later step, so one step runs before the URL is
        // checked.
        Droid.step();
        assertEquals(url, shadow.getLastLoadedUrl());
    }
}
