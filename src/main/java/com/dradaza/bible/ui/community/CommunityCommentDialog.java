/*
 * Bottom sheet that lists one story's comments page by page and lets a logged-in user post a
 * reply. onViewCreated picks an HTTP client, which is the host BaseActivity's apiClient when there
 * is one, builds the list with a load-more footer, and hands this dialog to the scroll, reply,
 * keyboard and key listeners. onResume then calls loadComments. It requests page `page` with 10
 * items for storyId and drops comments from reported users. It replaces the adapter's content on
 * the first page and extends it on later pages, then updates hasMore and the footer. storyId must
 * be set before the dialog resumes, because it is read only when a request is built.
 */
package com.dradaza.bible.ui.community;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradaza.bible.entity.community.StoryCommentList;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.ResponseHandler;

import app.databinding.SearchListBinding;

import app.coroutines.CoroutineHelpersKt;

import app.activityresult.MultiCallback;

import app.bible.support.UserSession;

import app.ui.CommentReplyAdapter;

import handlers.CommentReplyListener;
import handlers.CommentScrollListener;
import handlers.DialogKeyListener;
import app.community.handlers.ViewPostRunnable;

import api.CommentListRequest;

import util.DensityUtils;
import util.KeyboardUtil;

public class CommunityCommentDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public interface CommentActionListener {
        void onCommentAction();
    }

    public SearchListBinding binding;
    public LoadMoreFooterView loadMoreFooter;
    public HttpClient requestHelper;
    public CommentReplyAdapter adapter;

    /**
     * Zero-based page index sent with each request. INITIAL_PAGE means the adapter's content is
     * replaced rather than extended.
     */
    public int page;
    /**
     * Set to true on each non-null success, then to false when a page returns fewer than 10 items.
     */
    public boolean hasMore;
    public CommentActionListener listener;

    public int storyId;
    public static final int INITIAL_PAGE = 0;

    public final void loadComments() {
        CommentListRequest request = new CommentListRequest();
        request.page = page;
        // Page size of 10. The fetchedCount < 10 check in onSuccess depends on this value, so
        // change both together.
        request.size = 10;
        request.story_id = storyId;
        request.user_id = UserSession.getInstance().getUserId();

        requestHelper.requestAsync(request, new ResponseHandler<ApiResponse<StoryCommentList>>() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Stops once the fragment is detached, because getString and the footer need an
                // attached fragment.
                if (getActivity() == null) {
                    return;
                }
                // A failed first page shows the empty message. A failed later page only ends the
                // footer, with blank text.
                if (page == INITIAL_PAGE) {
                    loadMoreFooter.showComplete(getString(R.string.audio_player_empty));
                } else {
                    loadMoreFooter.showComplete("");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ApiResponse<StoryCommentList> response) {
                if (getActivity() == null) {
                    return;
                }
                // The footer is reset to idle first, and each branch below then sets its final
                // state.
                loadMoreFooter.showIdle();
                // A missing comment list counts as an empty page. The first page clears the
                // adapter and shows the empty message, and a later page passes null to update.
                if (response == null || response.getData() == null || response.getData().comments == null) {
                    if (page == INITIAL_PAGE) {
                        adapter.init(null);
                        loadMoreFooter.showComplete(getString(R.string.audio_player_empty));
                    } else {
                        adapter.update(null);
                    }
                    return;
                }

                int fetchedCount = response.getData().comments.size();
                // Iterating from the end means remove(i) never shifts an index that is still to be
                // visited.
                for (int i = response.getData().comments.size() - 1; i >= 0; i--) {
                    if (CoroutineHelpersKt.hasReportedUser(response.getData().comments.get(i).getUserId())) {
                        response.getData().comments.remove(i);
                    }
                }

                // Assumes more pages exist. The size check below can turn this off.
                hasMore = true;
                if (page == INITIAL_PAGE) {
                    adapter.init(response.getData().comments);
                } else {
                    adapter.update(response.getData().comments);
                }
                // This is counted before the reported-user filter, so removed comments do not
                // end paging.
                if (fetchedCount < 10) {
                    loadMoreFooter.showComplete("");
                    hasMore = false;
                }


                // The adapter was built with the footer view, and a count of 1 is treated as an
                // empty list here, so the empty message replaces the blank complete text.
                if (adapter.getItemCount() == 1) {
                    loadMoreFooter.showComplete(getString(R.string.audio_player_empty));
                }

            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    /**
     * Does nothing when the fragment is already added, so a second tap cannot add the dialog
     * twice.
     */
    public void showSafely(@NonNull FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        super.show(manager, "CommunityCommentDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window gets a transparent background, fills the screen from the bottom with a
        // slide-up animation, and does not resize for the keyboard.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.pop_animation_bottom_up;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getDialog().setOnKeyListener(new DialogKeyListener(this));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.comment_reply_layout) {
            // Logged-out users are sent to the register screen instead of seeing the reply input.
            if (!UserSession.getInstance().isLogin()) {
                startActivity(new Intent(getActivity(), RegisterGuiActivity.class));
                return;
            }
            // Reveals the input area and focuses the keyboard on searchEdit.
            binding.emptyLayout.setVisibility(View.VISIBLE);
            KeyboardUtil.showKeyboard(binding.searchEdit);
        } else if (view.getId() == R.id.tv_reply_submit) {
            String reply = binding.searchEdit.getText().toString();
            // Replies of fewer than 5 characters are ignored without feedback. Example: "Amen" has
            // 4 characters and is not submitted.
            if (TextUtils.isEmpty(reply) || reply.length() < 5) {
                return;
            }

            // Asks for confirmation first. "Yes" passes the reply text to ActionClickListener, and
            // "No" goes to the dismiss listener.
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = getString(R.string.community_add_submit);
            dialog.firstButtonListener = new ActionClickListener(CommunityCommentDialog.this, dialog, reply);
            dialog.secondButtonResId = R.string.no_text;
            dialog.firstButtonResId = R.string.yes;
            dialog.secondButtonListener = (new CommonDialogDismissListener(dialog, 1));
            dialog.showCommonTitleMessageDialog(getChildFragmentManager());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The dialog framework attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_community_comment_layout, null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the current value of page every time the dialog resumes.
        loadComments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // set height of dialog
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Forces the Material bottom sheet container to full height, so the sheet opens fully
            // instead of at its peek height.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        if (view != null) {
            // Runs after the next layout pass, when the view has its size.
            view.post(new ViewPostRunnable(view, 0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuses the host activity's client when possible and creates one only when none is
        // available.
        if (requestHelper == null && getActivity() instanceof BaseActivity) {
            requestHelper = ((BaseActivity) getActivity()).apiClient;
        } else if (requestHelper == null) {
            requestHelper = new HttpClient(getActivity());
        }

        binding.loadingInclude.backBtn.setPadding(DensityUtils.dp(13.0F), DensityUtils.dp(13.0F), DensityUtils.dp(13.0F), DensityUtils.dp(13.0F));
        binding.loadingInclude.backBtn.setImageResource(R.drawable.icon_close_black);
        binding.loadingInclude.titleText.setText(R.string.Community_story_comment_title);
        binding.loadingInclude.backBtn.setOnClickListener(new OwnerClickListener(this));

        // Reset here so the first load in onResume replaces the list.
        page = INITIAL_PAGE;
        loadMoreFooter = new LoadMoreFooterView(getContext());
        loadMoreFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooter.showIdle();
        adapter = new CommentReplyAdapter(getContext(), loadMoreFooter);
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.setAdapter(adapter);

        binding.headerLayout.setOnClickListener(this);
        binding.emptyText.setOnClickListener(this);
        binding.resultList.addOnScrollListener(new CommentScrollListener(this));
        // The reply listener receives this dialog so it can act on the comment rows.
        adapter.listener = new CommentReplyListener(this);

        // Keyboard show and hide events are sent to MultiCallback along with this dialog.
        KeyboardUtil.listenKeyboard(getActivity(), new MultiCallback(this));
        EventTracker.getInstance().logEvent("Community_reply_view");
    }
}
