/*
 * A vertical list with a drawable divider between rows, whose height is capped at 700 pixels while
 * measuring.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class MaxHeightRecyclerView extends RecyclerView {

	private LinearLayoutManager mLayoutManager;


	public MaxHeightRecyclerView(@NonNull Context context) {
		super(context);
	}

	/**
	 * Only this constructor, the one used when inflating from XML, installs the linear layout
	 * manager and the divider. The single-argument constructor leaves both unset.
	 */
	public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mLayoutManager = new LinearLayoutManager(context);
		setLayoutManager(mLayoutManager);

		DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);

		divider.setDrawable(getResources().getDrawable(R.drawable.shape_max_recycler_line));
		addItemDecoration(divider);

	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		int height = MeasureSpec.getMode(heightSpec);
		int size = MeasureSpec.getSize(heightSpec);
		// Example: an exact 900 becomes an exact 700; an exact 500 is unchanged.
		if (height == MeasureSpec.EXACTLY) {
			size = Math.min(size, MAX_HEIGHT);
		}
		// With no limit from the parent, the list may size to its content up to 700 pixels.
		if (height == MeasureSpec.UNSPECIFIED) {
			size = MAX_HEIGHT;
			height = MeasureSpec.AT_MOST;
		}
		if (height == MeasureSpec.AT_MOST) {
			size = Math.min(size, MAX_HEIGHT);
		}


		// Keeps the parent's mode (an unspecified mode becomes at-most) and only lowers the size. The cap is in raw pixels and is not
		// scaled by density.
		heightSpec = MeasureSpec.makeMeasureSpec(size, height);

		super.onMeasure(widthSpec, heightSpec);

	}

	private static final int MAX_HEIGHT = 700;// 限制最大高度
}
