/*
 * Draws a filled rounded card with a drop shadow behind the children of a FrameLayout. initView
 * reads the shadow sizes, colors, offsets, blur radius and corner radius, then pads the layout by
 * the four shadow sizes so the children sit on the card. dispatchDraw paints the card inside that
 * padding and then lets the children draw over it.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import bible.offline.lite.kjvbible.R;

public class ShadowViewCard extends FrameLayout {
    private static final int DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_CARD_COLOR = R.color.color_white;
    private static final int DEFAULT_VALUE_SHADOW_COLOR = R.color.color_f5f2f4;
    private static final int DEFAULT_VALUE_SHADOW_LEFT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_X = 1;
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_Y = 0;
    private static final int DEFAULT_VALUE_SHADOW_RADIUS = 15;
    private static final int DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_ROUND = 0;
    private static final int DEFAULT_VALUE_SHADOW_TOP_HEIGHT = 5;
    private int shadowBottomHeight;
    private int shadowCardColor;
    private int shadowColor;
    private int shadowLeftHeight;
    private int shadowOffsetX;
    private int shadowOffsetY;
    private int shadowRadius;
    private int shadowRightHeight;
    private int shadowRound;
    private int shadowTopHeight;

    public ShadowViewCard(Context context) {
        this(context, null);
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, which the cast
     * turns into 14.
     */
    public static int dp2px(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Missing attributes fall back to a corner radius of 0, 5dp on each side, an x offset of
        // 1dp, no y offset and a blur radius of 15. The blur radius is read as a plain integer
        // rather than a dimension.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowViewCard);
        this.shadowRound = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        this.shadowColor = obtainStyledAttributes.getColor(2, getResources().getColor(R.color.color_f5f2f4));
        this.shadowCardColor = obtainStyledAttributes.getColor(1, getResources().getColor(R.color.color_white));
        this.shadowTopHeight = obtainStyledAttributes.getDimensionPixelSize(9, dp2px(getContext(), 5.0f));
        this.shadowRightHeight = obtainStyledAttributes.getDimensionPixelSize(7, dp2px(getContext(), 5.0f));
        this.shadowLeftHeight = obtainStyledAttributes.getDimensionPixelSize(3, dp2px(getContext(), 5.0f));
        this.shadowBottomHeight = obtainStyledAttributes.getDimensionPixelSize(0, dp2px(getContext(), 5.0f));
        this.shadowOffsetY = obtainStyledAttributes.getDimensionPixelSize(5, dp2px(getContext(), 0.0f));
        this.shadowOffsetX = obtainStyledAttributes.getDimensionPixelSize(4, dp2px(getContext(), 1.0f));
        this.shadowRadius = obtainStyledAttributes.getInteger(6, 15);
        obtainStyledAttributes.recycle();
        // Padding equal to the shadow sizes leaves room on each side for the shadow to show
        // outside the card.
        setPadding(this.shadowLeftHeight, this.shadowTopHeight, this.shadowRightHeight, this.shadowBottomHeight);
        // Software rendering: hardware rendering on older API levels does not draw
        // setShadowLayer on shapes other than text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Drawing in dispatchDraw works even though a ViewGroup with no background skips onDraw. A new
     * Paint is built on every pass.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(this.shadowCardColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float left = (float) this.shadowLeftHeight;
        float top = (float) this.shadowTopHeight;
        // The card's right and bottom edges are inset by the shadow sizes, so a 200 by 100 view
        // with 10px on each side gets the rectangle (10, 10, 190, 90).
        float width = (float) (getWidth() - this.shadowRightHeight);
        float height = (float) (getHeight() - this.shadowBottomHeight);
        // The same fill call also draws the shadow, offset by shadowOffsetX and shadowOffsetY and
        // blurred by shadowRadius in shadowColor.
        paint.setShadowLayer((float) this.shadowRadius, (float) this.shadowOffsetX, (float) this.shadowOffsetY, this.shadowColor);
        RectF rectF = new RectF(left, top, width, height);
        int round = this.shadowRound;
        canvas.drawRoundRect(rectF, (float) round, (float) round, paint);
        canvas.save();
        // Children are drawn after the card, so they appear on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setShadowCardColor(int shadowCardColor) {
        // invalidate makes the next dispatchDraw fill the card with the new color.
        this.shadowCardColor = shadowCardColor;
        invalidate();
    }

    public ShadowViewCard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShadowViewCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }
}
