/*
 * Shows the user's messages for the current Bible edition as a paged list, 20 to a page. onCreate
 * wraps MessageAdapter with a footer that shows loading state and adds an endless-scroll listener
 * that calls onLoadNextPage, then loads page 0 with a waiting dialog. loadMessages sends the
 * request for the current page, and both cached and fresh responses go to showMessages, which
 * replaces the list on page 0 and appends on later pages. The page field is shared state: it is
 * advanced before each next-page request and rolled back when that request fails.
 */
package com.dradaza.bible.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.MessageItemBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.SwipeItemLayout;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import app.databinding.BaseLayoutBinding;

import java.util.ArrayList;

import app.bible.support.UserSession;

import app.network.message.MessageListRequest;

import app.ui.MessageAdapter;

public class MyMessageActivity extends BaseActivity implements OnListLoadNextPageListener, View.OnClickListener, MessageAdapter.MessageItemListener {

    public BaseLayoutBinding binding;
    public MessageAdapter adapter;
    public LoadMoreFooterView footerView;
    /**
     * Zero-based page index; onLoadNextPage advances it before requesting, and onFailure rolls it
     * back.
     */
    public int page = 0;
    public int pageSize = 20;
    public static final int defaultIndex = 0;
    /**
     * Row the list opens at, read from the initPosition extra; 0 means no scroll.
     */
    public int initPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPosition = getIntent().getIntExtra("initPosition", defaultIndex);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mynews_layout);
        adapter = new MessageAdapter(this, R.layout.item_news_layout);
        // Wrapping the adapter lets the load-more footer sit after the message rows.
        HeaderAndFooterRecyclerViewAdapter wrapAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        binding.recyclerView.setAdapter(wrapAdapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layout);

        binding.recyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_ededed), 1));
        footerView = new LoadMoreFooterView(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerViewUtils.setFooterView(binding.recyclerView, footerView);
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener();
        scrollListener.setOnListLoadNextPageListener(this);
        scrollListener.setLoadMoreFooterView(footerView);
        binding.recyclerView.addOnScrollListener(scrollListener);
        adapter.listener = this;
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        binding.titleLayout.backBtn.setOnClickListener(this);
        binding.titleLayout.titleText.setText(R.string.my_item_news);
        loadMessages(true);
    }

    /**
     * The request captures page at call time, so each callback compares against that snapshot
     * rather than the live field.
     */
    public final void loadMessages(boolean showWaiting) {
        MessageListRequest messageListRequest = new MessageListRequest();
        messageListRequest.user_id = UserSession.getInstance().getUserId();
        messageListRequest.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        messageListRequest.page = page;
        messageListRequest.size = pageSize;
        messageListRequest.setSaveTime(1L);
        apiClient.requestAsync(messageListRequest, new ResponseHandler<ApiResponse<ArrayList<MessageItemBean>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                // Rolls back only a failed later page that is still the current one, so the next
                // scroll retries it: page 3 failing sets page to 2, and the next load asks for
                // page 3 again. A failure on page 0 changes nothing.
                if (messageListRequest.page > 0 && page == messageListRequest.page) {
                    page -= 1;
                    footerView.showIdle();
                }
                // An empty message falls back to a generic busy-service text.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showMessage(currentActivity, R.string.service_busy_error);
                } else {
                    ToastUtil.showMessage(currentActivity, msg);
                }
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                if (isFinishing()) {
                    return;
                }
                // Only the first load passes true; next-page loads show progress through the
                // footer instead.
                if (showWaiting) {
                    loadingDialog.show();
                }
            }

            // Cached responses render only for the first page, through the same path as fresh ones.
            @Override
            public void onStartWithCache(ApiResponse<ArrayList<MessageItemBean>> response) {
                if (isFinishing() || messageListRequest.page > 0) {
                    return;
                }
                ArrayList<MessageItemBean> result = response.getData();
                MyMessageActivity.showMessages(MyMessageActivity.this, result);
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<MessageItemBean>> response) {
                if (isFinishing()) {
                    return;
                }
                ArrayList<MessageItemBean> result = response.getData();
                MyMessageActivity.showMessages(MyMessageActivity.this, result);
            }
        });
    }

    /**
     * Renders one page. A null result counts as empty, and an empty page 0 hides the list and
     * shows the empty-state text instead.
     */
    public static void showMessages(MyMessageActivity activity, ArrayList<MessageItemBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        if (activity.page == 0 && result.size() == 0) {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.rootLayout.setVisibility(View.VISIBLE);
            activity.binding.titleText.setText(R.string.news_is_empty);
            return;
        }
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.rootLayout.setVisibility(View.GONE);
        // Clearing on page 0 lets a fresh response replace the cached one rendered earlier, rather
        // than appending duplicates.
        if (activity.page == 0) {
            activity.adapter.clear();
        }
        activity.adapter.addAll(result);
        // A short page ends paging: with pageSize 20, a page of 7 results marks the footer
        // complete. A full last page of 20 leaves it idle; the next request then returns 0 items,
        // and that empty later page marks it complete.
        if (result.size() < activity.pageSize) {
            activity.footerView.showComplete("");
        } else {
            activity.footerView.showIdle();
        }
        // Puts the item at the top of the list, once: on the first load in which the item count
        // covers the position.
        if (activity.initPosition > 0 && activity.initPosition < activity.adapter.getItemCount()) {
            activity.binding.recyclerView.scrollToPosition(activity.initPosition);
            ((LinearLayoutManager)activity.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(activity.initPosition, 0);
            activity.initPosition = 0;
        }
    }

    @Override
    public void onLoadNextPage(View view) {
        // The page is advanced before loadMessages, so the request snapshot carries the new value.
        page += 1;
        loadMessages(false);
        footerView.showLoadding();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
