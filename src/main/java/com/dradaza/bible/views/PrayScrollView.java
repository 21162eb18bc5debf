/*
 * Asks for the previous or next step when a drag, judged at finger lift, goes further past the
 * text's top or bottom than a sixth of the view's height.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

/**
 * The prayer text's scroll view: pulled on past its top it asks for the step before, past its
 * bottom for the next one.
 */
public class PrayScrollView extends ScrollView {

    private OnScrollCallback callback;
    private float downY;

    public PrayScrollView(Context context) {
        this(context, null);
    }

    public PrayScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(OnScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && callback != null) {
            float pulled = ev.getY() - downY;
            // Example: in a 1200 px view the finger must travel more than 200 px.
            float threshold = getHeight() / 6f;
            // canScrollVertically(-1) is false only at the top, so a downward pull there has
            // nowhere to scroll.
            if (pulled > threshold && !canScrollVertically(-1)) {
                callback.toLast();
            } else if (pulled < -threshold && !canScrollVertically(1)) {
                callback.toNext();
            }
        }
        // The event always reaches the normal scrolling code, so drags within the text still
        // scroll it.
        return super.onTouchEvent(ev);
    }

    public interface OnScrollCallback {

        void toLast();

        void toNext();
    }
}
