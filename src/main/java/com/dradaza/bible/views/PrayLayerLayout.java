/*
 * Watches every touch passing through the frame layout without consuming any. A mostly sideways
 * swipe is reported as left or right and a tap as a click, and an idle timer reports four seconds
 * without a finger down. The timer starts when the hand callback is set, is cancelled on each
 * touch down and restarted on lift or cancel, and is removed when the view leaves the window.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The prayer screen's layer: a horizontal swipe across it goes to the slide callback, a tap and
 * four seconds without a touch go to the hand callback.
 */
public class PrayLayerLayout extends FrameLayout {

    private static final long IDLE_MILLIS = 4000;

    private final int touchSlop;
    private OnSlideCallback onSlideCallback;
    private OnHandCallback onHandCallback;
    /**
     * Posted to this view's message queue, so it runs on the main thread and removeCallbacks can
     * find it by identity.
     */
    private final Runnable idleTask = () -> {
        if (onHandCallback != null) {
            onHandCallback.onNotOperateMore4s();
        }
    };
    private float downX;
    private float downY;

    public PrayLayerLayout(Context context) {
        this(context, null);
    }

    public PrayLayerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideCallback(OnSlideCallback onSlideCallback) {
        this.onSlideCallback = onSlideCallback;
    }

    public void setOnHandCallback(OnHandCallback onHandCallback) {
        this.onHandCallback = onHandCallback;
        // Removing first keeps a second call from leaving two timers pending.
        removeCallbacks(idleTask);
        postDelayed(idleTask, IDLE_MILLIS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handling this in dispatchTouchEvent sees gestures over children that consume the touch
        // as well.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                removeCallbacks(idleTask);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A swipe must move more than four slops sideways and over twice as far sideways
                // as vertically. Example: with slop 16, dx -100 and dy 30 is a left swipe; dx 40
                // is neither a swipe nor a tap.
                if (Math.abs(dx) > touchSlop * 4 && Math.abs(dx) > Math.abs(dy) * 2) {
                    if (onSlideCallback != null) {
                        if (dx < 0) {
                            onSlideCallback.onSlideToLeft();
                        } else {
                            onSlideCallback.onSlideToRight();
                        }
                    }
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop && onHandCallback != null) {
                    onHandCallback.onClickLayout();
                }
                // The timer restarts after every lift, whether the gesture was a swipe, a tap or
                // neither.
                postDelayed(idleTask, IDLE_MILLIS);
                break;
            case MotionEvent.ACTION_CANCEL:
                postDelayed(idleTask, IDLE_MILLIS);
                break;
        }
        // Events are always passed on, so children still receive their touches.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleTask);
        super.onDetachedFromWindow();
    }

    public interface OnSlideCallback {

        void onSlideToLeft();

        void onSlideToRight();
    }

    public interface OnHandCallback {

        void onClickLayout();

        void onNotOperateMore4s();
    }
}
