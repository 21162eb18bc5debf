/*
 * Adds a fixed gap after every list item and draws nothing, so the list's background shows
 * through.
 */
package com.dradaza.bible.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space between the items of a list: below each item in a vertical list (orientation 1),
 * right of each item in a horizontal one.
 */
public class DividerTransDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * The gap in pixels, used directly as the item offset.
     */
    private final int space;

    public DividerTransDecoration(int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // RecyclerView.VERTICAL is 1, and any other value is treated as horizontal. The last item
        // gets the gap too.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}
