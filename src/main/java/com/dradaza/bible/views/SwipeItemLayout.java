/*
 * Lays a row's children side by side: the content at full width, the menu buttons past its right
 * edge. Scrolling the contents left reveals the buttons. The scroll offset is the open state, from
 * 0 (closed) to the buttons' total width (fully open). OnSwipeItemTouchListener turns sideways
 * drags into dragBy, calls settle on lift, and remembers the one open row so that touching another
 * row closes it.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is its content and whose other children are buttons laid out to
 * the right of it, shown by swiping the row to the left (see OnSwipeItemTouchListener).
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The buttons' measured widths summed, so the value is meaningful only after measuring.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public void open() {
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    public boolean isOpen() {
        return getScrollX() != 0;
    }

    void dragBy(int dx) {
        // A finger moving left gives a negative dx and opens the row further; the offset is
        // clamped to the range 0 to the menu width.
        scrollTo(Math.max(0, Math.min(menuWidth(), getScrollX() - dx)), 0);
    }

    void settle() {
        // Example: with 200 px of buttons, an offset of 120 snaps open and 80 snaps closed.
        if (getScrollX() > menuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content takes the row's full width, and its height becomes the row's height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Buttons keep their natural width and are stretched to the content's height.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from 0, so everything after the content lies
            // outside the row until it scrolls.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Lets the rows of a list be swiped open one at a time; touching elsewhere closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A row that is not a SwipeItemLayout leaves touched null, so that gesture
                    // drags nothing.
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    // Touching anything but the open row closes it and takes the whole gesture, so
                    // the touch does not also tap or scroll the list. onTouchEvent then ignores
                    // that gesture because dragging is false.
                    if (opened != null && opened != touched) {
                        opened.close();
                        opened = null;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag starts only past the slop and when more sideways than vertical, which
                    // leaves vertical scrolling to the list.
                    if (touched != null && Math.abs(e.getX() - downX) > touchSlop
                            && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // This stops the list's parent from taking over the sideways drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // lastX still holds the down position at the first step, so that step covers
                    // all movement since touch down.
                    touched.dragBy((int) (e.getX() - lastX));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touched.settle();
                    // Only a row that stays open after snapping is remembered.
                    opened = touched.isOpen() ? touched : null;
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
