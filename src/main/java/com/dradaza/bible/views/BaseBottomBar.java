/*
 * Base for bottom bars: it holds the clickable flag that subclasses read and paints the bar white
 * or dark by mode.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The main screen's bottom bar: light (mode 1) or dark, its tabs tappable or not.
 */
public class BaseBottomBar extends LinearLayout {

    /**
     * Subclasses read this on every tap, so a change applies at once.
     */
    protected boolean itemClickable = true;

    public BaseBottomBar(Context context) {
        this(context, null);
    }

    public BaseBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        // Any mode other than 1 gives the dark colour.
        setBackgroundColor(mode == 1 ? Color.WHITE : 0xFF1F1F1F);
    }

    public void setItemClickable(boolean clickable) {
        this.itemClickable = clickable;
    }
}
