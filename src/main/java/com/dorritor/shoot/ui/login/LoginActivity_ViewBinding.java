/*
 * Binds the agreement box of LoginActivity both as a field and as a click source, and binds the
 * login area and the agreement text as click sources only. All three route to onClick through
 * debouncing listeners that drop rapid repeat taps. unbind clears the field and every listener and
 * may run only once; a second call throws.
 */
package com.dorritor.shoot.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View mixedAgreeView;

  private View wxLoginLayoutView;

  private View agreeTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view of the activity's window is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mixedAgree field and its click listener.
    view = Utils.findRequiredView(source, R.id.mixed_agree, "field 'mixedAgree' and method 'onClick'");
    // castView fails if the view is not a MixedTextDrawView, so the layout must use that type for
    // mixed_agree.
    target.mixedAgree = Utils.castView(view, R.id.mixed_agree, "field 'mixedAgree'", MixedTextDrawView.class);
    mixedAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_layout, "method 'onClick'");
    wxLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onClick'");
    agreeTvView = view;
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
    // A local copy keeps the activity reachable so its field can still be cleared after
    // this.target is nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view once bindings are released.
    target.mixedAgree = null;

    mixedAgreeView.setOnClickListener(null);
    mixedAgreeView = null;
    wxLoginLayoutView.setOnClickListener(null);
    wxLoginLayoutView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
