/*
 * Fills a big-picture page holder's zoomable image and progress arc from its item view and clears
 * both in unbind.
 */
package com.dorritor.shoot.ui.bigimage.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.circleprogress.ArcProgress;
import com.dorritor.shoot.R;
import com.dorritor.shoot.widget.photoview.PhotoView;

/**
 * Binds the page's picture and its load-progress arc.
 */
public class ListCABigPicLookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListCABigPicLookAdapter.ViewHolder target;

  @UiThread
  public ListCABigPicLookAdapter$ViewHolder_ViewBinding(ListCABigPicLookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is not of the requested class, PhotoView
    // and ArcProgress here.
    target.niv = Utils.findRequiredViewAsType(source, R.id.niv, "field 'niv'", PhotoView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress'", ArcProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCABigPicLookAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niv = null;
    target.progress = null;
  }
}
