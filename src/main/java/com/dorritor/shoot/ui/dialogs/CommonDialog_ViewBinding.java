/*
 * Wires CommonDialog's four text views from an inflated view and routes cancel and enter clicks to
 * the dialog's onClick through debouncing click listeners. unbind reverses this by clearing the
 * dialog's fields and both click listeners.
 */
package com.dorritor.shoot.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View cancelView;
  private View enterView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(view, R.id.details_tv, "field 'tvDetails'", TextView.class);
    // The cancel view is both a field and a click target, so it is looked up once and then cast.
    // It is kept in cancelView so unbind can detach its listener.
    View cancel = Utils.findRequiredView(view, R.id.cancel_tv, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(cancel, R.id.cancel_tv, "field 'tvCancel'", TextView.class);
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View enter = Utils.findRequiredView(view, R.id.enter_tv, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(enter, R.id.enter_tv, "field 'tvEnter'", TextView.class);
    enterView = enter;
    enter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // unbind may run only once: the first call clears target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetails = null;
    target.tvCancel = null;
    target.tvEnter = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
