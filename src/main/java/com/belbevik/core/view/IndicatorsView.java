/*
 * Draws page markers as pill-shaped bars sized in units of 4dp. Each bar is half a unit tall, and
 * the row's total width depends only on the count. setCount changes the size, so it requests a new
 * layout. setCurrent only recolours and lengthens one bar within the same width, so a redraw is
 * enough.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of short bars, one per page of a pager; the current page's bar is longer and white, the
 * others grey.
 */
public class IndicatorsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float unit;
    private int count;
    private int current;

    public IndicatorsView(Context context) {
        this(context, null);
    }

    public IndicatorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unit = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = count;
        // Keeps current within 0..count-1. With a count of 0, the min gives -1 and the max lifts
        // it back to 0.
        current = Math.max(0, Math.min(current, count - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // each bar is 2 units long (4 for the current one), with 1 unit between bars
        int width = count == 0 ? 0 : (int) (unit * (3 * count + 1)) + getPaddingLeft() + getPaddingRight();
        // Half a unit tall, which is 2dp before padding.
        int height = (int) (unit / 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            float length = unit * (i == current ? 4 : 2);
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            bar.set(x, top, x + length, top + unit / 2);
            // A corner radius of unit/4 is half the bar height, so every bar is fully rounded.
            canvas.drawRoundRect(bar, unit / 4, unit / 4, paint);
            x += length + unit;
        }
    }
}
