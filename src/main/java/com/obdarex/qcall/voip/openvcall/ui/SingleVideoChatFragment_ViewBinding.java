/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on the four buttons to the fragment's Click method. The constructor runs on the UI thread once
 * the layout exists. unbind reverses all of it, nulling the fields and removing the listeners from
 * the held views, and works only once per binding.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdarex.qcall.R;

public class SingleVideoChatFragment_ViewBinding<T extends SingleVideoChatFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296478;

  private View view2131296483;

  private View view2131296466;

  private View view2131296482;

  @UiThread
  public SingleVideoChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the id is absent or the view has the wrong type, naming
    // the field in the error.
    target.localContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'localContainer'", FrameLayout.class);
    target.remoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'remoteContainer'", FrameLayout.class);
    target.tipMsg = Utils.findRequiredView(source, R.id.quick_tips_when_use_agora_sdk, "field 'tipMsg'");
    view = Utils.findRequiredView(source, R.id.iv_silence, "field 'iv_silence' and method 'Click'");
    target.iv_silence = Utils.castView(view, R.id.iv_silence, "field 'iv_silence'", ImageView.class);
    view2131296478 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a rapid double
    // tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_finish, "field 'iv_video_finish' and method 'Click'");
    target.iv_video_finish = Utils.castView(view, R.id.iv_video_finish, "field 'iv_video_finish'", ImageView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_self, "field 'iv_close_self' and method 'Click'");
    target.iv_close_self = Utils.castView(view, R.id.iv_close_self, "field 'iv_close_self'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_accept, "field 'iv_video_accept' and method 'Click'");
    target.iv_video_accept = Utils.castView(view, R.id.iv_video_accept, "field 'iv_video_accept'", ImageView.class);
    view2131296482 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.localContainer = null;
    target.remoteContainer = null;
    target.tipMsg = null;
    target.iv_silence = null;
    target.iv_video_finish = null;
    target.iv_close_self = null;
    target.iv_video_accept = null;

    // Clearing the listeners drops the views' references to the fragment through target.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;

    this.target = null;
  }
}
