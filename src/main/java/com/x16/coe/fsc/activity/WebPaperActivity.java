/*
 * Shows a web page whose address and initial title arrive as "url" and "title" intent extras.
 * JavaScript and DOM storage are enabled, and followed links stay in the same WebView. The screen
 * title switches to a loading text while progress runs, then shows the page's own title once
 * received. Any message to the "SHARE_FRASH_WEB" handler reloads the starting url.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.BaseHandler;

public class WebPaperActivity extends BaseCloseActivity {
    private WebView webView;
    private String webTitle;
    private String url;
    private String shareCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_paper);
        webView = (WebView) findViewById(R.id.web_page_view);
        Intent intent = getIntent();
        webTitle = intent.getStringExtra("title");
        url =  intent.getStringExtra("url");
        shareCover = intent.getStringExtra("shareCover");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Every progress step shows the loading text, and at 100 the stored title returns;
                // onReceivedTitle may already have replaced it with the page's own title.
                setTitleTxt("加载中...");
                // Activity.setProgress expects 0 to 10000, so the WebView's 0 to 100 is scaled,
                // e.g. 45 becomes 4500.
                setProgress(newProgress * 100);
                if (newProgress == 100) {
                    setTitleTxt(webTitle);
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webTitle = title;
                setTitleTxt(title);
            }

        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's native resources once the activity goes away.
        webView.destroy();
    }

    @Override
    protected void initHandler() {
        BaseHandler shareRefreshWeb = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Always reloads the url from the intent, not the current page, and ignores the
                // message contents.
                webView.loadUrl(url);
            }
        };
        super.addHandler("SHARE_FRASH_WEB", shareRefreshWeb);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
