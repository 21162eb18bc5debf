/*
 * Draws a coloured line under each line of covered text, ending at the last non-blank character;
 * its thickness follows the font size.
 */
package com.dradaza.bible.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A line of the given colour under the words of each line of the text.
 */
public class CustomUnderlineSpan implements LineBackgroundSpan {

    private final int color;

    public CustomUnderlineSpan(int color) {
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int wordEnd = end;
        while (wordEnd > start && Character.isWhitespace(text.charAt(wordEnd - 1))) {
            wordEnd--;
        }
        int oldColor = paint.getColor();
        float oldWidth = paint.getStrokeWidth();
        paint.setColor(color);
        // The thickness is a sixteenth of the text size, at least 1 px: 32 px text gives a 2 px
        // line.
        paint.setStrokeWidth(Math.max(1f, paint.getTextSize() / 16f));
        // The line sits halfway between the baseline and the bottom of the descenders, below most
        // letters and above the next line.
        float y = baseline + paint.descent() / 2f;
        canvas.drawLine(left, y, left + paint.measureText(text, start, wordEnd), y, paint);
        // Colour and stroke width are restored because the same paint then draws the text.
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldWidth);
    }
}
