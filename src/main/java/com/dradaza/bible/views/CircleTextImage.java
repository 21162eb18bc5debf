/*
 * Draws a filled circle with one uppercased letter from the given text centred in it;
 * setText4CircleImage picks the letter and triggers a redraw.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * An avatar for someone without a picture: a coloured circle with the first letter of the name.
 */
public class CircleTextImage extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letter = "";

    public CircleTextImage(Context context) {
        this(context, null);
    }

    public CircleTextImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFD2B59A);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText4CircleImage(String text) {
        // Null, empty or all-blank text gives no letter, so only the circle is drawn. Leading
        // spaces are dropped first, so "  john" gives "J".
        letter = TextUtils.isEmpty(text) ? "" : text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase(Locale.getDefault());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The letter's size follows the radius, so it scales with the view.
        textPaint.setTextSize(radius);
        // ascent is negative and descent positive, so moving the baseline down by minus their
        // average centres the glyph box. Example: ascent -46 and descent 12 put the baseline 17 px
        // below the centre.
        canvas.drawText(letter, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
