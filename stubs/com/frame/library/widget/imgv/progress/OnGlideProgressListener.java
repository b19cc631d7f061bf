// Stand-in for the maker's frame library (not available): hears one image download's percent and its end.
package com.frame.library.widget.imgv.progress;

public interface OnGlideProgressListener {
    void onGlideProgress(int progress);

    void onGlideFailture();

    void onGlideSuccess();
}
