/*
 * Fills ShootListActivity's title bar, cloud layout, seek bar and cloud text fields from its view
 * tree, and sets them back to null on unbind so the activity no longer holds those views.
 */
package com.dorritor.shoot.ui.create;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.fonts.scale.ScaleTextView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * Binds the title bar and the upload-progress views of ShootListActivity.
 */
public class ShootListActivity_ViewBinding implements Unbinder {
  private ShootListActivity target;

  @UiThread
  public ShootListActivity_ViewBinding(ShootListActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootListActivity_ViewBinding(ShootListActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // findRequiredView returns a plain View, so no type check is made for cloud_layout, unlike the
    // three typed lookups around it.
    target.cloudLayout = Utils.findRequiredView(source, R.id.cloud_layout, "field 'cloudLayout'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.stvCloud = Utils.findRequiredViewAsType(source, R.id.cloud_stv, "field 'stvCloud'", ScaleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.cloudLayout = null;
    target.seekBar = null;
    target.stvCloud = null;
  }
}
