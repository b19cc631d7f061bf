/*
 * Fills the title bar and the two edit boxes of PhoneVerifyActivity. It gives send_code_tv and
 * bind_tv debounced click listeners that both call the one onClick, which tells them apart by view
 * id. unbind nulls the fields and detaches both listeners.
 */
package com.dorritor.shoot.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Binds the title bar and both inputs, and routes send_code_tv and bind_tv to onClick.
 */
public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  /**
   * Held, like bindTvView, only so unbind can take the click listener off again.
   */
  private View sendCodeTvView;

  private View bindTvView;

  @UiThread
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "method 'onClick'");
    sendCodeTvView = view;
    // The debouncing listener ignores a tap that arrives before its posted re-enable has run, so a
    // double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv, "method 'onClick'");
    bindTvView = view;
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
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    this.target = null;

    target.navigationView = null;
    target.edtPhone = null;
    target.edtCode = null;

    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
