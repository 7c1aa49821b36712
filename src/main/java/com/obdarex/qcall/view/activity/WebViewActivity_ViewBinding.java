/*
 * Binds WebViewActivity's views. tvTopBack is looked up as a TextView, and its clicks go through a
 * debouncing listener to OnClick. tvTopTitle, Layout, progressBar and the MyWebView webView are
 * bound from their ids. Every lookup is required, so a missing id fails during construction.
 * unbind nulls all five fields, removes the back listener and clears target, and a second call
 * throws IllegalStateException.
 */
package com.obdarex.qcall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdarex.qcall.R;
import com.obdarex.qcall.widget.MyWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the back listener. The other views have no listeners.
     */
    private View tvTopBackView;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvTopBack, "field 'tvTopBack' and method 'OnClick'");
        target.tvTopBack = Utils.castView(view, R.id.tvTopBack, "field 'tvTopBack'", TextView.class);
        tvTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.Layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'Layout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The cast is checked against MyWebView, so a plain WebView under this id fails at bind
        // time.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTopBack = null;

        target.tvTopTitle = null;

        target.Layout = null;

        target.progressBar = null;

        target.webView = null;

        // Clearing the listener before dropping the reference stops the view from calling OnClick
        // on the activity.
        tvTopBackView.setOnClickListener(null);
        tvTopBackView = null;

        this.target = null;
    }
}
