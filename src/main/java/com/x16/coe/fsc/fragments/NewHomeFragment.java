package com.x16.coe.fsc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.x16.coe.fsc.utils.FileUtils;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;

/**
 * 首页：本地www中的首页网页，页面通过Cordova插件打开各功能。
 * 每次建视图都重新加载页面，HomeActivity刷新页面时网页即取到新的会话。
 */
public class NewHomeFragment extends BaseFragment {

    private static NewHomeFragment fragment = null;

    private CordovaWebView webView;

    public static NewHomeFragment getInstance() {
        if (fragment == null) {
            synchronized (NewHomeFragment.class) {
                if (fragment == null) {
                    fragment = new NewHomeFragment();
                }
            }
        }
        return fragment;
    }

    /**
     * 相对www目录的页面地址
     */
    protected String getUrl() {
        return "index.html";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 与CordovaActivity相同的初始化：res/xml/config.xml中的插件和配置
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(getActivity());
        CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(getActivity());
        webView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(getActivity(), parser.getPreferences()));
        webView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
        cordovaInterface.onCordovaInit(webView.getPluginManager());
        webView.loadUrl("file://" + FileUtils.getAppPath("www") + "/" + getUrl());
        return webView.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.handleResume(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.handlePause(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.handleDestroy();
            webView = null;
        }
    }
}
