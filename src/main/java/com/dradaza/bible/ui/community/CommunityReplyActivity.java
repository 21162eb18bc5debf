/*
 * Shows one community story with its paged comments, and lets a logged-in user pray for it or
 * reply to it. On creation it sends the story request and the first comment request without
 * waiting on either. Later pages of five load when the list comes to rest at its bottom, and
 * pull-to-refresh starts again from page zero. The scroll listener, loadComments and its response
 * handler share the page and hasMore fields. Praying and replying both send users who are not
 * logged in to registration first.
 */
package com.dradaza.bible.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryCommentList;
import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;

import app.analytics.EventTracker;
import app.bible.support.UserSession;
import app.community.handlers.ReplyPraySuccessCallback;
import app.community.handlers.ReplyStoryCallback;
import app.community.handlers.TitleDialogClickListener;
import app.databinding.ActivityCommunityReplyBinding;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.ui.CommentReplyAdapter;

import api.CommentListRequest;
import request.NewsListRequest;
import request.PrayRequest;

import util.KeyboardUtil;

public class CommunityReplyActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "store_id" extra; -1 means the extra was absent.
     */
    public int storyId;
    public LoadMoreFooterView footerView;
    public ActivityCommunityReplyBinding binding;
    /**
     * This class never assigns it; while it is null a pray tap sends no request.
     */
    public StoryInfo storyInfo;
    public static final int FIRST_PAGE = 0;
    public CommentReplyAdapter adapter;

    /**
     * True only after a response whose comment list is non-null and holds at least five items; the
     * scroll listener needs it true to ask for the next page.
     */
    public boolean hasMore;
    /**
     * Zero-based index sent with each comment request; a value of FIRST_PAGE makes the handler
     * call adapter.init instead of adapter.update.
     */
    public int page;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_reply);

        storyId = getIntent().getIntExtra("store_id", -1);
        if (storyId == -1) {
            finish();
        }
        page = FIRST_PAGE;
        // The same footer instance is given to the adapter, and the load handlers then update it
        // directly to show idle, loading or complete states.
        footerView = new LoadMoreFooterView(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.showIdle();
        adapter = new CommentReplyAdapter(this, footerView);
        binding.rvReplyList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvReplyList.setAdapter(adapter);

        // The submit area and its button stay hidden until the reply action reveals them.
        binding.llSubmitLayout.setVisibility(View.GONE);
        binding.tvReplySubmit.setVisibility(View.GONE);
        binding.llShowLayout.setVisibility(View.GONE);

        binding.ivReplyBack.setOnClickListener(this);
        binding.tvInfoReply.setOnClickListener(this);
        binding.llInfoPray.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.tvReplySubmit.setOnClickListener(this);
        binding.llShowLayout.setOnClickListener(this);
        // Previews the posting identity: checked shows the anonymous label, unchecked shows the
        // session's user name.
        binding.cbIdentitySubmit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.tvInfoName.setText(R.string.community_anonymous);
            } else {
                binding.tvInfoName.setText(UserSession.getInstance().getUserName());
            }
        });

        binding.rvReplyList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // load the next page once the list is scrolled to its end
                    int lastVisibleItem = binding.rvReplyList.computeVerticalScrollExtent();
                    int totalItemCount = binding.rvReplyList.computeVerticalScrollOffset() + lastVisibleItem;
                    // Extent plus offset reaching the scroll range means the viewport touches the
                    // bottom; for example extent 800 and offset 1200 give 2000, which equals a
                    // range of 2000.
                    if (totalItemCount >= binding.rvReplyList.computeVerticalScrollRange()) {
                        if (hasMore) {
                            // Cleared before the request, so more idle events at the bottom do
                            // nothing until a successful response sets it again; after a failure
                            // it stays false.
                            hasMore = false;
                            footerView.showLoadding();
                            page++;
                            loadComments();
                        }
                    }
                }
            }
        });
        // The layout turns INVISIBLE only when the keyboard reports a positive height while the
        // layout is VISIBLE; any other report makes it VISIBLE.
        KeyboardUtil.addKeyboardListener(this, height -> binding.llShowLayout.setVisibility(height > 0 && binding.llShowLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));

        NewsListRequest request = new NewsListRequest(storyId);
        apiClient.requestAsync(request, new ReplyStoryCallback(this));
        // The spinner is turned on here and turned off by the comment handler's onFinish, whether
        // the request succeeds or fails.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadComments();
        EventTracker.getInstance().logEvent("Community_reply_view");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadComments() {
        CommentListRequest request = new CommentListRequest();
        request.page = page;
        // The page size of 5 must match the size check in onSuccess, which decides whether more
        // pages exist.
        request.size = 5;
        request.story_id = storyId;

        apiClient.requestAsync(request, new ResponseHandler<ApiResponse<StoryCommentList>>() {

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed first page shows the empty text, while a failed later page just ends
                // the footer with no text.
                if (page == FIRST_PAGE) {
                    footerView.showComplete(getString(R.string.audio_player_empty));
                } else {
                    footerView.showComplete("");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResponse<StoryCommentList> response) {
                footerView.showIdle();
                // Both null cases leave hasMore unchanged. On the first page the list is cleared
                // with init(null) and the empty text is shown; a later page passes null to update.
                if (response == null || response.getData() == null || response.getData().comments == null) {
                    if (page == FIRST_PAGE) {
                        adapter.init(null);
                        footerView.showComplete(getString(R.string.audio_player_empty));
                    } else {
                        adapter.update(null);
                    }
                } else {
                    hasMore = true;
                    if (page == FIRST_PAGE) {
                        adapter.init(response.getData().comments);
                    } else {
                        adapter.update(response.getData().comments);
                    }
                    // A short page ends paging: if page 2 returns 3 comments, the footer shows
                    // complete and hasMore goes back to false, while exactly 5 keeps paging.
                    if (response.getData().comments.size() < 5) {
                        footerView.showComplete("");
                        hasMore = false;
                    }
                    // When the adapter reports a single item after the update, the footer shows
                    // the empty text instead.
                    if (adapter.getItemCount() == 1) {
                        footerView.showComplete(getString(R.string.audio_player_empty));
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting the first page makes the response call init, which replaces the list rather than
        // appending to it.
        page = FIRST_PAGE;
        loadComments();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reply_back:
                onBackPressed();
                break;
            case R.id.ll_info_pray:
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(currentActivity, RegisterGuiActivity.class));
                } else {
                    // The pray request is sent only when the story is loaded and not yet prayed;
                    // the event below is logged on every tap by a logged-in user.
                    if (storyInfo != null) {
                        if (!storyInfo.hasPrayed()) {
                            // Shown before the request; nothing in this class dismisses it.
                            loadingDialog.show();
                            PrayRequest request = new PrayRequest();
                            request.story_id = storyId;
                            request.user_id = UserSession.getInstance().getUserId();
                            apiClient.requestAsync(request, new ReplyPraySuccessCallback(this));
                        }
                    }
                    EventTracker.getInstance().logEvent("Community_reply_pray");
                }
                break;
            case R.id.tv_info_reply:
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(currentActivity, RegisterGuiActivity.class));
                    return;
                }
                binding.llSubmitLayout.setVisibility(View.VISIBLE);
                binding.tvReplySubmit.setVisibility(View.VISIBLE);
                KeyboardUtil.showKeyboard(binding.etPostContent);
                EventTracker.getInstance().logEvent("Community_reply_reply");
                break;
            case R.id.tv_reply_submit:
                String msg = binding.etPostContent.getText().toString();
                // Text under five characters is ignored without any message, for example "amen".
                if (TextUtils.isEmpty(msg) || msg.length() < 5) {
                    return;
                }
                CommonTitleMessageDialog confirmDialog = new CommonTitleMessageDialog();
                confirmDialog.message = getString(R.string.community_add_submit);
                confirmDialog.firstButtonResId = R.string.yes;
                // The yes listener receives msg as read here, so the text that passed the length
                // check is the text handed on after confirming.
                confirmDialog.firstButtonListener = new ActionClickListener(this, confirmDialog, msg);
                confirmDialog.secondButtonResId = R.string.no_text;
                confirmDialog.secondButtonListener = new TitleDialogClickListener(confirmDialog, 0);
                confirmDialog.showCommonTitleMessageDialog(getSupportFragmentManager());
                break;
            // Hides the submit area and its button again and closes the keyboard.
            case R.id.view_cancel:
                binding.llSubmitLayout.setVisibility(View.GONE);
                binding.tvReplySubmit.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(this);
                break;
        }
    }
}
