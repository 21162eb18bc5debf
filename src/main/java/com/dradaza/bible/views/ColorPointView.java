/*
 * Paints one anti-aliased filled circle inside the padding in the colour that setColor last gave;
 * each setColor redraws the view.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A filled dot of one colour, as large as the view allows.
 */
public class ColorPointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPointView(Context context) {
        this(context, null);
    }

    public ColorPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * alpha from 0 (clear) to 255 (opaque) replaces the colour's own.
     */
    public void setColor(int color, int alpha) {
        // Example: 0xFFD2B59A with alpha 80 becomes 0x50D2B59A, a faint dot of the same hue.
        setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller of the padded width and height, so the dot fits and stays
        // round in a view that is not square.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The centre is that of the padded area, not of the view, so uneven padding shifts the
        // dot.
        canvas.drawCircle(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f, radius, paint);
    }
}
