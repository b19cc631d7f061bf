// Stand-in for the maker's frame library (not available): ImageView that loads a url or path through Glide.
package com.frame.library.widget.imgv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class NetImageView extends AppCompatImageView {

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, int placeholder, int width, int height) {
        Glide.with(getContext()).load(url).placeholder(placeholder).override(width, height).into(this);
    }
}
