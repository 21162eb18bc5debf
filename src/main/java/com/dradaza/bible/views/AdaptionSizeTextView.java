/*
 * After each layout pass, shrinks the font one pixel at a time until the text fits the width on
 * one line, never going below half the starting size.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text, down to half its size, until the text fits on one line.
 */
public class AdaptionSizeTextView extends AppCompatTextView {

    private final TextPaint measurePaint = new TextPaint();
    /**
     * This is the size at construction, from the layout attributes. Each pass starts again from
     * it, so shorter text can grow back.
     */
    private final float maxTextSize;

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        // A copy is measured, so the view's own paint is untouched while sizes are tried.
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        String text = getText().toString();
        // Example: from 40 px, text 300 px wide in 250 px of space steps down to about 33 px. The
        // loop stops at 20 px at the least.
        while (size > maxTextSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // setTextSize requests another layout, so it is called only on a change; the next pass
        // finds the same size and stops.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
