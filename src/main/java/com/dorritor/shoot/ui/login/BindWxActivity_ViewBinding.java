/*
 * Connects the WeChat icon and the cancel text of BindWxActivity to its onClick, and removes those
 * listeners in unbind.
 */
package com.dorritor.shoot.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

public class BindWxActivity_ViewBinding implements Unbinder {
  private BindWxActivity target;

  private View wxIvView;

  private View cancelTvView;

  @UiThread
  public BindWxActivity_ViewBinding(BindWxActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.wx_iv, "method 'onClick'");
    wxIvView = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a double tap does
    // not start authorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wxIvView.setOnClickListener(null);
    wxIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
