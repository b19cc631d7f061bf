/*
 * Walks IDS and looks up each menu entry as a required view. It gives each one a debounced
 * listener that calls MainActivity.onClick with the tapped view, and on unbind detaches them all.
 */
package com.dorritor.shoot.ui.mainac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritor.shoot.R;

/**
 * Routes taps on the six menu entries to MainActivity.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private static final int[] IDS = {R.id.albums_tv, R.id.all_pictures_tv, R.id.shoots_tv,
      R.id.receipt_tv, R.id.safety_tv, R.id.bind_wx_tv};

  private MainActivity target;

  /**
   * Sized from IDS, so views[i] holds the view for IDS[i] and unbind can walk both in step.
   */
  private View[] views = new View[IDS.length];

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    for (int i = 0; i < IDS.length; i++) {
      View view = Utils.findRequiredView(source, IDS[i], "method 'onClick'");
      views[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields are bound here, so unbind only clears target and the listeners; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (int i = 0; i < views.length; i++) {
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}
