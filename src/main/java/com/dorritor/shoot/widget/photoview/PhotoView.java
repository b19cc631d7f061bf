/*
 * Image view whose constructor forces FIT_CENTER after the XML attributes are read, so a layout's
 * scaleType is overridden while later setScaleType calls still apply.
 */
package com.dorritor.shoot.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Describe: 大图显示的 ImageView (Glide 加载到这里), 图片居中完整显示.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
