/*
 * Binds NativeBigImgActivity's navigation bar, bottom menu widget and enter text view, and wires
 * the enter view's clicks to the activity's onClick; unbind reverses each step.
 */
package com.dorritor.shoot.ui.bigimage.backup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Binds the title bar, the bottom menu and the enter button; enter_tv also routes taps to
 * NativeBigImgActivity.onClick.
 */
public class NativeBigImgActivity_ViewBinding implements Unbinder {
  private NativeBigImgActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View enterTvView;

  @UiThread
  public NativeBigImgActivity_ViewBinding(NativeBigImgActivity target) {
    // Uses the window's decor view as the root holding the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeBigImgActivity_ViewBinding(final NativeBigImgActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.bigImgBUPMenuWidget = Utils.findRequiredViewAsType(source, R.id.btm_bup_menu_layout, "field 'bigImgBUPMenuWidget'", NativeBigImgMenuWidget.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'tvEntrer' and method 'onClick'");
    target.tvEntrer = Utils.castView(view, R.id.enter_tv, "field 'tvEntrer'", TextView.class);
    enterTvView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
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
    NativeBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after target is cleared, so a second unbind throws instead of running
    // again.
    target.navigationView = null;
    target.bigImgBUPMenuWidget = null;
    target.tvEntrer = null;

    // Removing the listener stops later taps from calling onClick on an activity that has been
    // unbound.
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
