/*
 * Shows a paged news list in a RecyclerView with a pull-to-refresh spinner, a load-more footer and
 * an optional pinned item on top. onViewCreated wires the adapter, divider, footer and scroll
 * listener. onResume starts a load when the list is empty, the scroll listener drives
 * onLoadNextPage and a swipe drives onRefresh. All of these share the page field and call
 * loadData, which sends a list request for that page and a second request for the pinned item.
 * Page 0 replaces the rows and later pages append, while a result from a detail screen updates the
 * like state of a matching row.
 */
package com.dradaza.bible.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

import app.ui.NewsInformationAdapter;
import app.analytics.EventTracker;
import api.InformationRequest;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import api.request.InformationListRequest;

import com.dradaza.bible.entity.news.NewsFlowBean;
import com.dradaza.bible.entity.news.NewsInformationBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.DividerDecoration;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;

import java.util.ArrayList;

public class BNewsFragment extends BaseFragment implements OnListLoadNextPageListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Pinned item that insertPinnedNews puts above the page-0 rows; loadData sets it to null
     * before each pinned-item request, so it stays null until something sets it again.
     */
    public NewsInformationBean pinnedNews;
    /**
     * Zero-based page for the current request; onLoadNextPage increments it and onRefresh resets
     * it to INITIAL_PAGE.
     */
    public int page = INITIAL_PAGE;
    public static final int INITIAL_PAGE = 0;
    public LinearLayout rootLayout;
    public RecyclerView recyclerView;
    public NewsInformationAdapter adapter;
    public LoadMoreFooterView loadMoreFooter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View searchLayout;
    /**
     * ARGB color of the row divider, chosen from the display mode in onViewCreated.
     */
    public int dividerColor;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // The views are kept in fields because onViewCreated and the request callbacks use them
        // later.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_home_new_news_layout, null);
        swipeRefreshLayout = rootLayout.findViewById(R.id.swiperefreshLayout);
        searchLayout = rootLayout.findViewById(R.id.ll_search_layout);
        recyclerView = rootLayout.findViewById(R.id.recyclerview);
        return rootLayout;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // An adapter already set means this RecyclerView was wired before, so only the analytics
        // event below runs again; without the guard another divider and scroll listener would be
        // added.
        if (recyclerView.getAdapter() == null) {
            dividerColor = getResources().getColor(R.color.color_e8e8e8);
            rootLayout.findViewById(R.id.ll_search_layout).setVisibility(View.GONE);
            // Mode 1 keeps the light grey divider; any other mode uses white at alpha 0x1a, about
            // 10% opacity.
            if (Utils.getCurrentMode() == 1) {
                dividerColor = getResources().getColor(R.color.color_e8e8e8);
            } else {
                dividerColor = 0x1affffff;
            }
            adapter = new NewsInformationAdapter(getContext());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The divider is 1dp tall and inset 12dp from both the start and end edges, each
            // converted to pixels for the screen density.
            RecyclerView.ItemDecoration itemDecoration = new NewsDividerDecoration(this, getContext(), dividerColor, MetricsUtils.dip2px(getContext(), 1f)).setPaddingStart(MetricsUtils.dip2px(getContext(), 12f)).setPaddingEnd(MetricsUtils.dip2px(getContext(), 12f));
            recyclerView.addItemDecoration(itemDecoration);
            loadMoreFooter = new LoadMoreFooterView(getContext());
            loadMoreFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // This footer instance is also handed to the scroll listener, and loadData and
            // onLoadNextPage switch it between idle, loading and complete.
            adapter.addFooterView(loadMoreFooter);
            EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener();
            endlessRecyclerOnScrollListener.setOnListLoadNextPageListener(this);
            endlessRecyclerOnScrollListener.setLoadMoreFooterView(loadMoreFooter);
            recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
            swipeRefreshLayout.setOnRefreshListener(this);
            searchLayout.setOnClickListener(new ShowKeyboardClickListener(this));
            adapter.setOnItemClickListener(new NewsItemClickListener(this));

        }
        EventTracker.getInstance().logEvent("Discover_article_list_total");
    }


    @Override
    public void onResume() {

        super.onResume();
        // An empty list means no rows are shown yet, so the current page is requested and the
        // spinner shown; onFinish hides it again.
        if (adapter.getData().size() == 0) {
            loadData();
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public final void loadData() {

        InformationListRequest informationListRequest = new InformationListRequest();
        informationListRequest.page = page;
        // requestPage freezes the page this call asks for, so onSuccess can tell whether a refresh
        // has reset page in the meantime.
        final int requestPage = page;
        fragmentHelper.requestAsync(informationListRequest, new ResponseHandler<ApiResponse<ArrayList<NewsInformationBean>>>() {

            @Override
            public void onFailure(int errorType, String msg) {
                // When page is 0 a failure leaves nothing on screen, so the footer shows the
                // empty-state string; on later pages it ends with blank text.
                if (page == 0) {
                    loadMoreFooter.showComplete(getString(R.string.audio_player_empty));
                } else {
                    loadMoreFooter.showComplete("");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the spinner started by onResume or by the swipe gesture.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<NewsInformationBean>> data) {
                // An answer for a page that a refresh has since replaced is dropped, so it neither
                // clears the fresh list nor is appended after it.
                if (requestPage != page) {
                    return;
                }
                ArrayList<NewsInformationBean> list = data.getData();
                if (list != null) {
                    // Page 0 replaces rather than extends: old rows are cleared and the pinned
                    // item, if already set, goes first.
                    if (requestPage == INITIAL_PAGE) {
                        adapter.getData().clear();
                        insertPinnedNews();
                    }
                    if (list.size() > 0) {
                        // The first row of every returned page gets view type 2.
                        list.get(0).setViewType(2);
                    }
                    // an empty entry is placed as the third row
                    if (list.size() >= 2) {
                        // For a page of 5 items the blank bean lands at index 2, giving 6 rows; a
                        // page of 0 or 1 item gets none.
                        list.add(2, new NewsInformationBean());
                    }
                    // An empty page ends the list; after any other the footer waits for the next.
                    if (list.size() > 0) {
                        loadMoreFooter.showIdle();
                    } else {
                        loadMoreFooter.showComplete("");
                    }
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Clearing it keeps a pinned item from an earlier load from being reinserted; until it is
        // set again insertPinnedNews returns without change.
        pinnedNews = null;

        // The pinned-item request is sent on every loadData call, next pages included, and its
        // answer goes to NewsInfoCallback.
        InformationRequest informationRequest = new InformationRequest(4, null);
        fragmentHelper.requestAsync(informationRequest, new NewsInfoCallback(this));
    }

    // Puts the pinned item on top unless the first item already has view type 1.
    public final void insertPinnedNews() {
        if (adapter.getData() == null) {
            return;
        }
        if (pinnedNews == null) {
            return;
        }
        // With no rows yet the pinned item becomes the only row.
        if (adapter.getData().size() == 0) {
            adapter.getData().add(pinnedNews);
            adapter.notifyDataSetChanged();
            return;
        }
        if (adapter.getData().size() > 0) {
            NewsInformationBean item = adapter.getData().get(0);
            if (item.getViewType() == 1) {
                return;
            }
            adapter.getData().add(0, pinnedNews);
            adapter.notifyDataSetChanged();
        }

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
                    // Linear search by id; only the first matching row is updated and the loop
                    // stops there.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == newsFlowBean.getId()) {
                            if (adapter.getData().get(i).getLike() != newsFlowBean.getLike()) {
                                adapter.getData().get(i).setLike(newsFlowBean.getLike());
                                // The data index is shifted by one when a header exists, since the
                                // header takes adapter position 0; data index 3 becomes position
                                // 4.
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
        // page is advanced before loadData reads it, so after page 0 the first scroll to the end
        // asks for page 1.
        page++;
        loadData();
        loadMoreFooter.showLoadding();
    }

    @Override
    public void onRefresh() {
        // Back to page 0, so onSuccess clears the list; a next-page answer still in flight is then
        // dropped by the requestPage check.
        page = INITIAL_PAGE;
        loadData();
        EventTracker.getInstance().logEvent("Discover_pageFresh");
    }
}
