/*
 * Clips an image view to a rectangle with rounded corners before the image is drawn. The radius
 * comes from the first attribute of the view's styleable set or from setRoundRadio. onLayout
 * stores the laid-out size in width and height, and onDraw builds the corner path from those
 * stored values each time it draws.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import bible.offline.lite.kjvbible.R;

public class RoundImageView extends AppCompatImageView {
    public float height;
    public float roundRadio;
    public float width;

    public RoundImageView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = this.width;
        float roundRadio = this.roundRadio;
        // Clipping happens only when both stored sides exceed the radius. Before the first layout
        // both sides are 0, so nothing is clipped.
        if (width > roundRadio && this.height > roundRadio) {
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the corner itself. For width
            // 100, height 60 and radius 10 the path runs from (10,0) to (90,0), bends through
            // (100,0) to (100,10), and goes on round the shape back to (10,0).
            path.moveTo(this.roundRadio, 0.0f);
            path.lineTo(this.width - this.roundRadio, 0.0f);
            float rightEdge = this.width;
            path.quadTo(rightEdge, 0.0f, rightEdge, this.roundRadio);
            path.lineTo(this.width, this.height - this.roundRadio);
            float bottomRight = this.width;
            float bottomEdge = this.height;
            path.quadTo(bottomRight, bottomEdge, bottomRight - this.roundRadio, bottomEdge);
            path.lineTo(this.roundRadio, this.height);
            float bottomLeft = this.height;
            path.quadTo(0.0f, bottomLeft, 0.0f, bottomLeft - this.roundRadio);
            path.lineTo(0.0f, this.roundRadio);
            path.quadTo(0.0f, 0.0f, this.roundRadio, 0.0f);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = (float) getWidth();
        this.height = (float) getHeight();
    }

    public void setRoundRadio(float roundRadio) {
        this.roundRadio = roundRadio;
        invalidate();
    }

    public RoundImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView, defStyleAttr, 0);
        this.roundRadio = obtainStyledAttributes.getDimension(0, 0.0f);
        obtainStyledAttributes.recycle();
    }
}
