// Stand-in for the maker's frame library (not available): a LinearLayout whose MixedTextDrawView children form a single-choice group.
package com.frame.library.widget.mixed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MixedGroup extends LinearLayout {
    private OnMixedGroupItemClickListener listener;

    public MixedGroup(Context context) {
        super(context);
    }

    public MixedGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MixedTextDrawView) child.setOnClickListener(v -> check((MixedTextDrawView) v));
    }

    /* 选中点击项，其余取消 */
    private void check(MixedTextDrawView view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MixedTextDrawView) ((MixedTextDrawView) child).notifyMixedTextDraw(child == view);
        }
        if (listener != null) listener.mixedItemClick(view, view.getId());
    }

    public void setOnMixedGroupItemClickListener(OnMixedGroupItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMixedGroupItemClickListener {
        void mixedItemClick(MixedTextDrawView view, int id);
    }
}
