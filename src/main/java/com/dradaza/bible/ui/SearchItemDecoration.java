/*
 * Spaces the items of the search fragment's topic list. The first two adapter positions get a 15
 * dp left inset. Every item gets a bottom and right gap equal to the topic adapter's itemSpacing.
 */
package com.dradaza.bible.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.utils.MetricsUtils;

public class SearchItemDecoration extends RecyclerView.ItemDecoration {

    public final SearchFragment fragment;

    public SearchItemDecoration(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // The top and left insets are reset to 0 each time, because the Rect may carry values from
        // another item.
        outRect.top = 0;
        outRect.left = 0;
        // A view no longer in the adapter reports position -1, so it gets no left inset.
        if (position == 0 || position == 1) {
            outRect.left = MetricsUtils.dip2px(fragment.baseActivity, 15.0F);
        }
        outRect.bottom = outRect.right = fragment.topicAdapter.itemSpacing;
    }

}
