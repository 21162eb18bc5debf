package com.dradaza.bible.views.headerfooterRecyclerView;

import android.view.View;

/**
 * Told when a list has been scrolled to its end and the next page should load.
 */
public interface OnListLoadNextPageListener {

    void onLoadNextPage(View view);
}
