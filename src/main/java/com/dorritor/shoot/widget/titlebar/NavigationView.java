/*
 * Compound title bar that inflates its own layout into itself, wires the back arrow to finish the
 * host activity, and colours the background, texts and arrow through one helper. The default
 * scheme and setWhiteTitleBar swap the same two colours between background and foreground. The
 * setters make the right-side text and icons visible only when content is given.
 */
package com.dorritor.shoot.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorritor.shoot.R;

/**
 * Describe: 标题栏 (back arrow, centred title, right text and two right icons). Default is a dark bar with a white title.
 */
public class NavigationView extends RelativeLayout {
    private ImageView ivLeft, ivRight, ivRight2;
    private TextView tvTitle, tvRight;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated children direct children of this layout, so the
        // findViewById calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_view, this, true);
        ivLeft = findViewById(R.id.title_left_iv);
        tvTitle = findViewById(R.id.title_center_tv);
        tvRight = findViewById(R.id.title_right_tv);
        ivRight = findViewById(R.id.title_right_iv);
        ivRight2 = findViewById(R.id.title_right_iv2);
        // 返回: 关闭所在的 Activity
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the view sits in a non-Activity context, such as a wrapped
                // theme context.
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }
        });
        applyColors(getColor(R.color.color_44558f), getColor(R.color.white));
    }

    private int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /* background, and the colour of title, right text and back arrow */
    private void applyColors(int background, int foreground) {
        setBackgroundColor(background);
        tvTitle.setTextColor(foreground);
        tvRight.setTextColor(foreground);
        // Only the left arrow is tinted; the two right icons keep their own colours.
        ivLeft.setColorFilter(foreground);
    }

    public void setWhiteTitleBar() {
        setWhiteTitleBar(R.color.white);
    }

    /* colorRes: background colour resource; title and arrow turn dark */
    public void setWhiteTitleBar(int colorRes) {
        // This tints the left icon again, so calling it after setIvLeft undoes the untinted look;
        // call setIvLeft last.
        applyColors(getColor(colorRes), getColor(R.color.color_44558f));
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvRight(String text) {
        tvRight.setText(text);
        // Setting any text, even an empty one, makes the right label visible.
        tvRight.setVisibility(VISIBLE);
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    /* the given image is shown as it is (no tint) */
    public void setIvLeft(int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.clearColorFilter();
    }

    public void setIvRight(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setIv2Right(int resId) {
        ivRight2.setImageResource(resId);
        ivRight2.setVisibility(VISIBLE);
    }
}
