/*
 * Builds one ColorPointView per pager page and dims every dot but the current page's. A
 * page-change listener moves the solid dot as the user swipes.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one for each page of a pager, the current page's dot solid.
 */
public class HomePagerIndicatorView extends LinearLayout {

    public HomePagerIndicatorView(Context context) {
        this(context, null);
    }

    public HomePagerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initViewPager(ViewPager viewPager) {
        // Old dots are removed first, so calling this again after the page count changes rebuilds
        // the row.
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // 6 dp in pixels. At density 2 a dot is 12 px with 6 px margins on each side, leaving 12
        // px between dots.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ColorPointView dot = new ColorPointView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
        }
        // This sets the starting state, because the listener fires only on later page changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Every child is a dot added above, so the cast holds. The current dot is fully opaque and
        // the rest use alpha 80.
        for (int i = 0; i < getChildCount(); i++) {
            ((ColorPointView) getChildAt(i)).setColor(0xFFD2B59A, i == position ? 255 : 80);
        }
    }
}
