package com.dradaza.bible.views.headerfooterRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets the header or footer view of a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewUtils {

    public static void setHeaderView(RecyclerView recyclerView, View view) {
        ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).setHeaderView(view);
    }

    public static void setFooterView(RecyclerView recyclerView, View view) {
        ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).setFooterView(view);
    }
}
