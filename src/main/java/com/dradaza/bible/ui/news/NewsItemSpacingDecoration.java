/*
 * Item decoration that puts 15 dp of space above each item in a RecyclerView, converted to pixels
 * for the screen density.
 */
package com.dradaza.bible.ui.news;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtils;

public class NewsItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public NewsItemSpacingDecoration(BNewsFragment2 bNewsFragment2) {

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only top is set after super has zeroed the rect, so left, right and bottom stay zero.
        outRect.top = DensityUtils.dp2px(15.0F);
    }
}
