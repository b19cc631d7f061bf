// Stand-in for the maker's frame library (not available): a text with a check box drawn at its left.
package com.frame.library.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MixedTextDrawView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int box;
    private boolean checked;

    public MixedTextDrawView(Context context) {
        this(context, null);
    }

    public MixedTextDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        box = (int) (14 * getResources().getDisplayMetrics().density);
        // 左侧留出方框的位置
        setPadding(getPaddingLeft() + box * 3 / 2, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        paint.setStrokeWidth(box / 8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isChecked() {
        return checked;
    }

    /* 切换选中 */
    public void notifyMixedTextDraw() {
        notifyMixedTextDraw(!checked);
    }

    public void notifyMixedTextDraw(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = getScrollX() + getPaddingLeft() - box * 1.4f, t = getScrollY() + (getHeight() - box) / 2f;
        paint.setColor(checked ? 0xFF44558F : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRoundRect(l, t, l + box, t + box, box / 5f, box / 5f, paint);
        if (checked) {
            paint.setColor(Color.WHITE);
            canvas.drawLines(new float[]{l + box * .22f, t + box * .52f, l + box * .42f, t + box * .72f,
                    l + box * .42f, t + box * .72f, l + box * .78f, t + box * .3f}, paint);
        }
    }
}
