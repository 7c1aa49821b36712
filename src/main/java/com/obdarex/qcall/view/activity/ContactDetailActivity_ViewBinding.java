/*
 * Connects ContactDetailActivity's nine view fields to the inflated layout under source and sends
 * four of them to target.Click. The constructor fetches tvTopBack, ll_update_remark,
 * ll_delete_contact and ll_friends_video with findRequiredView, casts each to its field type and
 * gives it a DebouncingOnClickListener that calls Click. It keeps each of these views in a private
 * field for later cleanup. The five display-only views (name, code, remark, type icon and avatar)
 * are looked up and cast in one step and get no listener. unbind clears all nine target fields,
 * detaches the four click listeners, forgets those views and drops target. After that the binding
 * cannot be used again, and a second unbind throws IllegalStateException.
 */
package com.obdarex.qcall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdarex.qcall.R;

public class ContactDetailActivity_ViewBinding<T extends ContactDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296679;

  private View view2131296518;

  private View view2131296507;

  private View view2131296509;

  @UiThread
  public ContactDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws immediately. The description string names both the field and the Click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvTopBack, "field 'tvTopBack' and method 'Click'");
    target.tvTopBack = Utils.castView(view, R.id.tvTopBack, "field 'tvTopBack'", TextView.class);
    view2131296679 = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot, for example, open two
    // delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // These views only display data, so they get no listener and are not kept for unbind.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_qinjian_code = Utils.findRequiredViewAsType(source, R.id.tv_qinjian_code, "field 'tv_qinjian_code'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.iv_show_type = Utils.findRequiredViewAsType(source, R.id.iv_show_type, "field 'iv_show_type'", ImageView.class);
    target.iv_user_head_img = Utils.findRequiredViewAsType(source, R.id.iv_user_head_img, "field 'iv_user_head_img'", ImageView.class);
    // The remark row is declared as a RelativeLayout, while the delete and video rows are
    // LinearLayouts; a layout with a different view type fails the cast.
    view = Utils.findRequiredView(source, R.id.ll_update_remark, "field 'll_update_remark' and method 'Click'");
    target.ll_update_remark = Utils.castView(view, R.id.ll_update_remark, "field 'll_update_remark'", RelativeLayout.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_contact, "field 'll_delete_contact' and method 'Click'");
    target.ll_delete_contact = Utils.castView(view, R.id.ll_delete_contact, "field 'll_delete_contact'", LinearLayout.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends_video, "field 'll_friends_video' and method 'Click'");
    target.ll_friends_video = Utils.castView(view, R.id.ll_friends_video, "field 'll_friends_video'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran once, so repeated calls throw instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopBack = null;
    target.tv_user_name = null;
    target.tv_qinjian_code = null;
    target.tv_remark = null;
    target.iv_show_type = null;
    target.iv_user_head_img = null;
    target.ll_update_remark = null;
    target.ll_delete_contact = null;
    target.ll_friends_video = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // activity through Click.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;

    this.target = null;
  }
}
