/*
 * Connects AddContactsActivity's view fields and click handling to the inflated layout under
 * source. The constructor looks up each required view, stores it in the matching target field, and
 * sends clicks on tvTopBack and ivTopRight to target.Click through DebouncingOnClickListener. The
 * two clickable views are kept in their own fields so unbind can remove their listeners. unbind
 * clears every target field, detaches those listeners and drops target, so a second call throws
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
import com.obdarex.qcall.widget.ClearEditText;

public class AddContactsActivity_ViewBinding<T extends AddContactsActivity> implements Unbinder {
  protected T target;

  private View view2131296679;

  private View view2131296461;

  @UiThread
  public AddContactsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvTopBack, "field 'tvTopBack' and method 'Click'");
    target.tvTopBack = Utils.castView(view, R.id.tvTopBack, "field 'tvTopBack'", TextView.class);
    view2131296679 = view;
    // The debouncing listener drops rapid repeat taps before they reach Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTopRight, "field 'ivTopRight' and method 'Click'");
    target.ivTopRight = Utils.castView(view, R.id.ivTopRight, "field 'ivTopRight'", TextView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // These views get no listeners. A view that is missing or of the wrong type throws here.
    target.tv_show_search_info = Utils.findRequiredViewAsType(source, R.id.tv_show_search_info, "field 'tv_show_search_info'", TextView.class);
    target.cet_search_content = Utils.findRequiredViewAsType(source, R.id.cet_search_content, "field 'cet_search_content'", ClearEditText.class);
    target.contact_list = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contact_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran, so repeated calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopBack = null;
    target.ivTopRight = null;
    target.tv_show_search_info = null;
    target.cet_search_content = null;
    target.contact_list = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;

    this.target = null;
  }
}
