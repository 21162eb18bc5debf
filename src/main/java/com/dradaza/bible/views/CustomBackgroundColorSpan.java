/*
 * Paints a coloured rectangle behind each line the span covers; the layout draws it before the
 * text.
 */
package com.dradaza.bible.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * A background colour behind each line of the text: as wide as the line's words, or across the
 * whole line when not right-only-contain-word.
 */
public class CustomBackgroundColorSpan implements LineBackgroundSpan {

    private final int color;
    private boolean rightOnlyContainWord = true;

    public CustomBackgroundColorSpan(int color) {
        this.color = color;
    }

    public void setRightOnlyContainWord(boolean rightOnlyContainWord) {
        this.rightOnlyContainWord = rightOnlyContainWord;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        float lineRight = right;
        if (rightOnlyContainWord) {
            int wordEnd = end;
            // Trailing whitespace, such as the space a wrapped line ends with, is left out so the
            // block stops at the last word. A line of only spaces gets zero width.
            while (wordEnd > start && Character.isWhitespace(text.charAt(wordEnd - 1))) {
                wordEnd--;
            }
            // Measuring with the text's own paint keeps the width in step with the font size and
            // style.
            lineRight = left + paint.measureText(text, start, wordEnd);
        }
        paint.setColor(color);
        canvas.drawRect(left, top, lineRight, bottom, paint);
        // The paint is shared with the text drawing, so its colour is restored.
        paint.setColor(oldColor);
    }
}
