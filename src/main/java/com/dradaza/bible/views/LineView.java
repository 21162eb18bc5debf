/*
 * Draws a horizontal line through the vertical middle of the view with a filled dot at each end,
 * in a colour set from code. The size cached in onMeasure gives the line length and the dot size.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LineView extends View {

    private Paint mPaint;

    private int width;
    private int height;

    /**
     * Starts at 0, which as an ARGB int is fully transparent, so nothing shows until setColor is
     * called.
     */
    private int color;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(LINE_STROKE_WIDTH);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(color);
        canvas.drawLine(0, height/2f, width, height/2f, mPaint);

        // Dot radius is a quarter of the height and each centre sits one radius in from its end,
        // so the dots touch the side edges. Example: height 32 gives radius 8 with centres at x=8
        // and x=width-8.
        canvas.drawCircle(height/4f, height/2f, height/4f, mPaint);
        canvas.drawCircle(width - height/4f, height/2f, height/4f, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    private static final float LINE_STROKE_WIDTH = 2f;
    private static final int RADIUS = 8;
}
