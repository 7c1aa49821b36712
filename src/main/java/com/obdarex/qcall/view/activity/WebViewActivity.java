/*
 * Shows a web page inside the app. initialized gives the WebView a plain WebViewClient, so
 * followed links load in place. It also adds a chrome client that sends load progress to the bar
 * and the page title to the top bar, then loads the address built from the "URL" extra. The back
 * button walks the WebView's own history first and closes the screen only when there is nothing to
 * go back to.
 */
package com.obdarex.qcall.view.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.widget.MyWebView;
import com.obdarex.sdk.utils.ServerSetting;

/**
 * 网页界面：加载 extra "URL" 指定的地址（经 ServerSetting，可指向另一台服务器），标题栏显示网页标题，进度条显示加载进度。
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tvTopBack)
    TextView tvTopBack;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.layout)
    LinearLayout Layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    MyWebView webView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initialized() {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again whenever a later load reports lower
                // progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTopTitle.setText(title);
            }
        });
        webView.loadUrl(ServerSetting.url(getIntent().getStringExtra("URL")));
    }

    @OnClick(R.id.tvTopBack)
    public void OnClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
