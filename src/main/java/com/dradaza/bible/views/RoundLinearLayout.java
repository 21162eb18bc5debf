/*
 * Clips a LinearLayout and its children to a rounded rectangle. The constructor reads one shared
 * radius and four per-corner radii, and onSizeChanged keeps mRectF at the view's bounds. Each time
 * draw or dispatchDraw clips, genPath rebuilds mPath from that rectangle.
 */
package com.dradaza.bible.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class RoundLinearLayout extends LinearLayout {
    private final float mCorners;
    private final float mLeftBottomCorner;
    private final float mLeftTopCorner;
    private final Paint mPaint;
    private final Path mPath;
    private final RectF mRectF;
    private final float mRightBottomCorner;
    private final float mRightTopCorner;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * A positive shared radius wins over every per-corner value. Otherwise the four corners are
     * used, and if all of them are 0 the path is a plain rectangle. mPath is reset and reused, so
     * the returned object changes on the next call.
     */
    private Path genPath() {
        this.mPath.reset();
        if (this.mCorners > 0.0f) {
            Path path = this.mPath;
            RectF rectF = this.mRectF;
            float corners = this.mCorners;
            path.addRoundRect(rectF, corners, corners, Path.Direction.CCW);
        } else {
            Path path2 = this.mPath;
            RectF rectF2 = this.mRectF;
            float leftTop = this.mLeftTopCorner;
            float rightTop = this.mRightTopCorner;
            float rightBottom = this.mRightBottomCorner;
            float leftBottom = this.mLeftBottomCorner;
            // addRoundRect takes an x and a y radius per corner in the order top-left, top-right,
            // bottom-right, bottom-left, so each value appears twice.
            path2.addRoundRect(rectF2, new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom}, Path.Direction.CCW);
        }
        return this.mPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The save and restore pair keeps the clip from leaking into whatever the parent draws
        // after this view.
        canvas.save();
        canvas.clipPath(genPath());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void draw(Canvas canvas) {
        // Clipping in draw also covers the background, while dispatchDraw applies the same clip to
        // the children.
        canvas.save();
        canvas.clipPath(genPath());
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mRectF.set(0.0f, 0.0f, (float) w, (float) h);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attribute indices are 0 for the shared radius, 1 left-bottom, 2 left-top, 3 right-bottom
        // and 4 right-top, and each defaults to 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundLinearLayout);
        this.mCorners = obtainStyledAttributes.getDimension(0, 0.0f);
        this.mLeftTopCorner = obtainStyledAttributes.getDimension(2, 0.0f);
        this.mRightTopCorner = obtainStyledAttributes.getDimension(4, 0.0f);
        this.mRightBottomCorner = obtainStyledAttributes.getDimension(3, 0.0f);
        this.mLeftBottomCorner = obtainStyledAttributes.getDimension(1, 0.0f);
        obtainStyledAttributes.recycle();
        this.mPath = new Path();
        this.mRectF = new RectF();
        this.mPaint = new Paint(1);
    }
}
