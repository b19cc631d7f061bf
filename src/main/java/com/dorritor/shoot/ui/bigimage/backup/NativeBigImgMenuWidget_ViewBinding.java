/*
 * Connects NativeBigImgMenuWidget to its layout. It finds the check view and info text by id,
 * assigns them to the widget's fields, and sends taps on the check and delete views to the
 * widget's onClick. unbind reverses all of this and may run only once.
 */
package com.dorritor.shoot.ui.bigimage.backup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.mixed.MixedTextDrawView;
import com.dorritor.shoot.R;

public class NativeBigImgMenuWidget_ViewBinding implements Unbinder {
  private NativeBigImgMenuWidget target;

  private View view7f0900a8;

  private View view7f0900a9;

  @UiThread
  public NativeBigImgMenuWidget_ViewBinding(NativeBigImgMenuWidget target) {
    // Using the widget itself as the source looks the ids up in its own view tree.
    this(target, target);
  }

  @UiThread
  public NativeBigImgMenuWidget_ViewBinding(final NativeBigImgMenuWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description names the field and
    // method the view serves.
    view = Utils.findRequiredView(source, R.id.menu_check_mixed, "field 'mixedCheck' and method 'onClick'");
    target.mixedCheck = Utils.castView(view, R.id.menu_check_mixed, "field 'mixedCheck'", MixedTextDrawView.class);
    view7f0900a8 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to the widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_del_iv, "method 'onClick'");
    view7f0900a9 = view;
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
    NativeBigImgMenuWidget target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mixedCheck = null;
    target.tvInfo = null;

    // Listeners are cleared so the views no longer hold on to the widget.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
