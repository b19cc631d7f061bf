/*
 * Wires EditShootActivity's seven displayed views from a root view and attaches debouncing click
 * listeners to five buttons. Every click is forwarded to the activity's single onClick, which
 * tells them apart by view id. unbind clears those fields and listeners.
 */
package com.dorritor.shoot.ui.edits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

public class EditShootActivity_ViewBinding implements Unbinder {
  private EditShootActivity target;

  private View beforView;
  private View nextView;
  private View priceView;
  private View titleRightView;
  private View titleRightView2;

  @UiThread
  public EditShootActivity_ViewBinding(EditShootActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EditShootActivity_ViewBinding(EditShootActivity target, View view) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(view, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.tvNum = Utils.findRequiredViewAsType(view, R.id.num_tv, "field 'tvNum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(view, R.id.remark_tv, "field 'tvRemark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'tvPrice'", TextView.class);
    target.ivPromptPrice = Utils.findRequiredViewAsType(view, R.id.price_prompt_iv, "field 'ivPromptPrice'", ImageView.class);
    target.nivQRCode = Utils.findRequiredViewAsType(view, R.id.qn_code_iv, "field 'nivQRCode'", NetImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'tvName'", TextView.class);
    // These five views are click targets only and are not fields on the activity. They are held
    // here just so unbind can detach their listeners.
    beforView = Utils.findRequiredView(view, R.id.befor_iv, "method 'onClick'");
    beforView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    nextView = Utils.findRequiredView(view, R.id.next_iv, "method 'onClick'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    priceView = Utils.findRequiredView(view, R.id.price_iv, "method 'onClick'");
    priceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    titleRightView = Utils.findRequiredView(view, R.id.title_right_iv, "method 'onClick'");
    titleRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    titleRightView2 = Utils.findRequiredView(view, R.id.title_right_iv2, "method 'onClick'");
    titleRightView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShootActivity target = this.target;
    // The first unbind clears target, so a second call throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.tvNum = null;
    target.tvRemark = null;
    target.tvPrice = null;
    target.ivPromptPrice = null;
    target.nivQRCode = null;
    target.tvName = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    beforView.setOnClickListener(null);
    beforView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleRightView2.setOnClickListener(null);
    titleRightView2 = null;
  }
}
