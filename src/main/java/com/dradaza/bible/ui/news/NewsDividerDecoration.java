/*
 * Divider decoration for the news list. It draws dividers only when an adapter is set and holds at
 * least two items.
 */
package com.dradaza.bible.ui.news;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.views.recyclerview.DividerDecoration;

public class NewsDividerDecoration extends DividerDecoration {
    public NewsDividerDecoration(BNewsFragment fragment, Context context, int orientation, int dividerSize) {
        super(context, (orientation), dividerSize);
    }
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        if (parent.getAdapter().getItemCount() <= 1) {
            return;
        }
        super.onDraw(canvas, parent, state);
    }
}
