// Stand-in for the maker's frame library (not available): an open ring showing a percent, with a caption below it.
package com.frame.library.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ArcProgress extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String bottomText = "";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float inset = arcPaint.getStrokeWidth();
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        // 270° 的开口圆弧，底部留口
        arcPaint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        canvas.drawArc(oval, 135, 270f * progress / 100, false, arcPaint);
        textPaint.setTextSize(size / 4);
        canvas.drawText(progress + "%", oval.centerX(), oval.centerY() + size / 12, textPaint);
        textPaint.setTextSize(size / 8);
        canvas.drawText(bottomText, oval.centerX(), oval.bottom - size / 20, textPaint);
    }
}
