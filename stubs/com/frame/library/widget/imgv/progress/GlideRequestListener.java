// Stand-in for the maker's frame library (not available): Glide listener that tells the url's progress listener the load ended, then drops it.
package com.frame.library.widget.imgv.progress;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideRequestListener implements RequestListener<Drawable> {
    private final String url;

    public GlideRequestListener(String url) {
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        OnGlideProgressListener listener = GlideProgressInterceptor.removeOnGlideProgressListener(url);
        if (listener != null) listener.onGlideFailture();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        OnGlideProgressListener listener = GlideProgressInterceptor.removeOnGlideProgressListener(url);
        if (listener != null) listener.onGlideSuccess();
        return false;
    }
}
