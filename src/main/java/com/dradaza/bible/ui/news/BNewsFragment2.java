/*
 * Shows a paged news list with pull-to-refresh and a load-more footer, using a quick adapter
 * created as a NewsListAdapter. onViewCreated wires the views, spacing decoration, footer and
 * scroll listener. onResume loads when the list is empty, scrolling to the end calls
 * onLoadNextPage and a swipe calls onRefresh. Each goes through loadData, which asks for the
 * current page and on success replaces the rows for page 0 or appends them otherwise. A result
 * from a detail screen updates the like state of the matching row.
 */
package com.dradaza.bible.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.activityresult.MultiCallback;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import api.request.InformationListRequest;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.news.NewsFlowBean;
import com.dradaza.bible.entity.news.NewsInformationBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;

import java.util.ArrayList;

public class BNewsFragment2 extends BaseFragment implements OnListLoadNextPageListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Zero-based page for requests; onSuccess reads it when the answer arrives, not when the
     * request was sent.
     */
    public int page = INITIAL_PAGE;
    public static final int INITIAL_PAGE = 0;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<NewsInformationBean, BaseViewHolder> adapter;
    public LoadMoreFooterView loadMoreFooter;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View createContentView(LayoutInflater inflater) {

        // Inflated with no parent and not attached here.
        return inflater.inflate(R.layout.fragment_home_new_news_2_layout, null, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The cast needs NewsListAdapter to be a RecyclerView adapter as well as the
        // BaseQuickAdapter kept in the field.
        adapter = new NewsListAdapter(this, R.layout.item_home_devotion_part_item);
        recyclerView.setAdapter((NewsListAdapter) adapter);
        // Removes the decoration at index 0, if any, so one left from an earlier setup of this
        // RecyclerView does not sit beside the new spacing decoration.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new NewsItemSpacingDecoration(this));
        loadMoreFooter = new LoadMoreFooterView(getContext());
        loadMoreFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This footer instance is also given to the scroll listener, and loadData and
        // onLoadNextPage switch its state.
        adapter.addFooterView(loadMoreFooter);
        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener();
        endlessRecyclerOnScrollListener.setOnListLoadNextPageListener(this);
        endlessRecyclerOnScrollListener.setLoadMoreFooterView(loadMoreFooter);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Item taps go to a MultiCallback bound to this fragment.
        adapter.setOnItemClickListener(new MultiCallback(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter.getData().size() == 0) {
            loadData();
            // The footer is set to complete with blank text so it shows no loading state while the
            // top spinner runs.
            loadMoreFooter.showComplete("");
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final void loadData() {

        InformationListRequest informationListRequest = new InformationListRequest();
        informationListRequest.page = page;
        fragmentHelper.requestAsync(informationListRequest, new ResponseHandler<ApiResponse<ArrayList<NewsInformationBean>>>() {

            @Override
            public void onFailure(int errorType, String msg) {
                // A failure on any page, first or later, shows the empty-state string in the
                // footer.
                loadMoreFooter.showComplete(getString(R.string.audio_player_empty));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the spinner started by onResume or by the swipe gesture.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<NewsInformationBean>> data) {
                ArrayList<NewsInformationBean> list = data.getData();
                if (list != null) {
                    // page is read at answer time: if a refresh resets it to 0 before a next-page
                    // answer arrives, that answer clears the list and is shown as the first page.
                    if (page == INITIAL_PAGE) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page ends the list; after any other the footer waits for the next.
                    if (list.size() > 0) {
                        loadMoreFooter.showIdle();
                    } else {
                        loadMoreFooter.showComplete("");
                    }
                    // addData appends the page after the existing rows; on page 0 these become the
                    // only rows.
                    adapter.addData(list);
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 273 carrying a NewsFlowBean extra with a positive id
        // is applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 273) {
            if (data != null) {
                NewsFlowBean newsFlowBean = (NewsFlowBean) data.getSerializableExtra("news_bean");
                if (newsFlowBean != null && newsFlowBean.getId() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == newsFlowBean.getId()) {
                            if (adapter.getData().get(i).getLike() != newsFlowBean.getLike()) {
                                adapter.getData().get(i).setLike(newsFlowBean.getLike());
                                // The first row with a matching id is updated; the position is
                                // shifted by one when a header takes adapter position 0.
                                adapter.notifyItemChanged(i + (adapter.hasHeaderLayout() ? 1 : 0));
                            }
                            break;
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onLoadNextPage(View view) {
        // page is advanced before loadData reads it, so the first scroll to the end after page 0
        // asks for page 1.
        page++;
        loadData();
        loadMoreFooter.showLoadding();
    }

    @Override
    public void onRefresh() {
        // Back to page 0, so the answer replaces all rows instead of appending.
        page = INITIAL_PAGE;
        loadData();
    }
}
