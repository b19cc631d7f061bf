// Stand-in for the maker's frame library (not available): a count badge drawn over the top-right corner of a target view.
package com.frame.library.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBadgeTextSize(11, true);
        setVisibility(GONE);
    }

    /* 用 FrameLayout 替换目标在父布局中的位置，目标与角标叠放其中 */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(params.width < 0 ? params.width : -1, params.height < 0 ? params.height : -1));
        container.addView(this, new FrameLayout.LayoutParams(-1, -1));
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSp) {
        textPaint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeCount(int count) {
        this.count = count;
        setVisibility(count == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    public int getBadgeCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = String.valueOf(count);
        float h = textPaint.getTextSize() * 1.5f;
        float w = Math.max(h, textPaint.measureText(text) + h / 2);
        RectF rect = new RectF(getWidth() - w, 0, getWidth(), h);
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
