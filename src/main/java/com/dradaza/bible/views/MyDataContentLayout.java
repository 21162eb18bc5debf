/*
 * A LinearLayout that draws a 1dp vertical rule in a fixed grey, 3dp from its left edge, from 7dp
 * below the top to 7dp above the bottom.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import util.DensityUtils;

public class MyDataContentLayout extends LinearLayout {
    private Paint mPaint;


    public MyDataContentLayout(Context context) {
        this(context, null);
    }

    public MyDataContentLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDataContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this the rule would never be drawn.
        setWillNotDraw(false);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_d8d8d8));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DensityUtils.dpToPx(1.0F));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(DensityUtils.dpToPx(3.0F),DensityUtils.dpToPx(7.0F), DensityUtils.dpToPx(3.0F),getHeight()-DensityUtils.dpToPx(7.0F), mPaint);
    }
}
