/*
 * WebView subclass whose AttributeSet constructor enables JavaScript, file access, zoom,
 * wide-viewport overview layout, multiple windows, DOM storage, databases and geolocation. All
 * caches share one folder under the app cache directory. On API 21 and above it allows mixed
 * content in compatibility mode. On API 11 to 16 it removes three named JavaScript interfaces.
 */
package com.obdarex.qcall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
        // This constructor only sets a background colour and applies none of the settings below.
        setBackgroundColor(0x14E75);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true); // 启用js
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js弹出新的窗体。

        webSetting.setAllowFileAccess(true); // 设置可以访问文件
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置是否增长缩放按钮
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(true); // 设置支持多窗口

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // App cache, database and geolocation storage all point at this single subfolder of the
        // cache directory.
        String cacheDirPath = context.getCacheDir().getAbsolutePath() + "/webViewCache";
        webSetting.setAppCacheEnabled(true); //缓存
        webSetting.setAppCachePath(cacheDirPath);
        // Long.MAX_VALUE places no practical cap on the app cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabasePath(cacheDirPath);
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(cacheDirPath);

        webSetting.setSavePassword(false);

        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
            // 11 以上的版本才 提供下面的接口
            try{
                removeJavascriptInterface("searchBoxJavaBridge_");
                removeJavascriptInterface("accessibility");
                removeJavascriptInterface("accessibilityTraversal");
            }catch (Throwable t) {
                t.printStackTrace();
            }
        }

        setClickable(true);
    }

}
