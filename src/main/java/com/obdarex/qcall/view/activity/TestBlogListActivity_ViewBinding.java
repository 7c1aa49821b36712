/*
 * Binds TestBlogListActivity's views from its inflated layout. The constructor looks up the
 * required blog_list and tvTopBack views by id, stores them in the activity's fields, and routes
 * tvTopBack clicks through a ButterKnife DebouncingOnClickListener to Click. unbind reverses this
 * by clearing the fields and the listener. Because target is nulled, a second unbind throws
 * IllegalStateException.
 */
package com.obdarex.qcall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdarex.qcall.R;

public class TestBlogListActivity_ViewBinding<T extends TestBlogListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View tvTopBackView;

    @UiThread
    public TestBlogListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.blog_list=Utils.findRequiredViewAsType(source, R.id.blog_list, "field 'blog_list'", RecyclerView.class);

        // findRequiredView throws when the id is absent, so a layout without tvTopBack fails at
        // bind time instead of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.tvTopBack, "field 'tvTopBack' and method 'Click'");
        target.tvTopBack = Utils.castView(view, R.id.tvTopBack, "field 'tvTopBack'", TextView.class);
        tvTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.blog_list = null;

        target.tvTopBack = null;

        // Removing the listener stops the view from calling Click on the activity after unbinding.
        tvTopBackView.setOnClickListener(null);
        tvTopBackView = null;

        this.target = null;
    }
}
