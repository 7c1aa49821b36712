/*
 * Binds UpdateRemarkActivity's views. tvTopBack and ivTopRight are looked up as required
 * TextViews, and both clicks go through debouncing listeners to the activity's Click.
 * et_contact_name is bound as a ClearEditText. unbind clears the three fields, removes both
 * listeners, and nulls target, so a second call throws IllegalStateException.
 */
package com.obdarex.qcall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdarex.qcall.R;
import com.obdarex.qcall.widget.ClearEditText;

/**
 * {@link UpdateRemarkActivity} view binding
 */
public class UpdateRemarkActivity_ViewBinding<T extends UpdateRemarkActivity> implements Unbinder {
    protected T target;

    /**
     * References to the two clickable views, kept so unbind can remove their listeners.
     */
    private View tvTopBackView;
    private View ivTopRightView;

    @UiThread
    public UpdateRemarkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable lookup. The copies saved in the fields are what
        // unbind uses.
        View view;
        view = Utils.findRequiredView(source, R.id.tvTopBack, "field 'tvTopBack' and method 'Click'");
        target.tvTopBack = Utils.castView(view, R.id.tvTopBack, "field 'tvTopBack'", TextView.class);
        tvTopBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // Click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivTopRight, "field 'ivTopRight' and method 'Click'");
        target.ivTopRight = Utils.castView(view, R.id.ivTopRight, "field 'ivTopRight'", TextView.class);
        ivTopRightView = view;
        // The submit view gets the same debouncing, which keeps a double tap from sending two
        // edits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });

        target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", ClearEditText.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the view fields below are already null after the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTopBack = null;
        target.ivTopRight = null;
        target.et_contact_name = null;

        tvTopBackView.setOnClickListener(null);
        tvTopBackView = null;

        ivTopRightView.setOnClickListener(null);
        ivTopRightView = null;

        this.target = null;
    }
}
