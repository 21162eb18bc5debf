package com.dradaza.bible.views.headerfooterRecyclerView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list comes to rest at its last item, unless the footer is
 * already loading or the list is complete.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private OnListLoadNextPageListener listener;
    private LoadMoreFooterView footerView;

    public void setOnListLoadNextPageListener(OnListLoadNextPageListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreFooterView(LoadMoreFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        if (footerView != null && !footerView.isIdle()) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (layoutManager.getItemCount() > 0 && last >= layoutManager.getItemCount() - 1) {
            listener.onLoadNextPage(recyclerView);
        }
    }
}
