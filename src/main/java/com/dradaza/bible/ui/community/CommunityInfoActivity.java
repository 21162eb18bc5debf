/*
 * Shows one community story, whose id arrives in the intent extra store_id set by start. On each
 * onResume it shows the loading dialog and requests the story with NewsListRequest, and
 * StoryInfoCallback receives the answer. onClick dispatches the back, more, pray, reply,
 * reply-submit and cancel actions. Praying and replying need a signed-in user, and reply text goes
 * on only after a yes/no confirmation. The inline panel in settingsLayout and dividerView is
 * closed by back or by the cancel view, and the keyboard is hidden with it.
 */
package com.dradaza.bible.ui.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.utils.ToastUtil;

import app.bible.support.UserSession;

import app.analytics.EventTracker;

import app.databinding.EditNoteBinding;

import app.community.handlers.AnonymousCheckListener;
import app.community.handlers.PraySuccessCallback;
import app.community.handlers.StoryInfoCallback;

import app.activityresult.MultiCallback;

import request.NewsListRequest;
import request.PrayRequest;

import util.KeyboardUtil;
import util.StatusBarUtils;

public class CommunityInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public EditNoteBinding binding;
    /**
     * Read from store_id in onCreate; -1 there means no id was passed.
     */
    public int storyId;
    /**
     * onClick treats a null value like an already-prayed story and sends no pray request.
     */
    public StoryInfo storyInfo;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static final void start(Context context, int id) {
        Intent intent = new Intent(context, CommunityInfoActivity.class);
        intent.putExtra("store_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16 with RESULT_OK closes the story screen.
        if (resultCode == RESULT_OK && requestCode == 16) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel and the keyboard; only a second press leaves the screen.
        if (binding.settingsLayout.getVisibility() == View.VISIBLE) {
            binding.settingsLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_info_back:
                onBackPressed();
                break;
            case R.id.iv_info_more:
                CommunityInfoMoreDialog dialog = new CommunityInfoMoreDialog();
                dialog.listener = new CommunityInfoMoreCallback(this);
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.ll_info_pray: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(currentActivity, RegisterGuiActivity.class));
                    return;
                }
                // Without loaded story info, or after the story has been prayed for, only the
                // success toast is shown.
                if (storyInfo == null || storyInfo.isPrayed()) {
                    ToastUtil.showMessage(this, R.string.community_view_praysuc);
                } else {
                    loadingDialog.show();
                    PrayRequest req = new PrayRequest();
                    req.story_id = storyId;
                    req.user_id = UserSession.getInstance().getUserId();
                    apiClient.requestAsync(req, new PraySuccessCallback(this));
                }
                // The event is logged for every signed-in tap, whether or not a request was sent.
                EventTracker.getInstance().logEvent("Community_Story_Pray");
            }
            break;
            case R.id.ll_info_reply: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(currentActivity, RegisterGuiActivity.class));
                    return;
                }
                CommunityCommentDialog dialog2 = new CommunityCommentDialog();
                dialog2.storyId = storyId;
                dialog2.listener = new MultiCallback(this);
                dialog2.showSafely(getSupportFragmentManager());
                EventTracker.getInstance().logEvent("Community_Story_Reply");
            }
            break;
            case R.id.tv_reply_submit: {
                String content = binding.tagEdit.getText().toString();
                // Text under 5 characters does nothing. Longer text must be confirmed with yes
                // before ActionClickListener receives the content.
                if (!TextUtils.isEmpty(content) && content.length() >= 5) {
                    CommonTitleMessageDialog messageDialog = new CommonTitleMessageDialog();
                    messageDialog.message = getString(R.string.community_add_submit);
                    ActionClickListener positiveListener = new ActionClickListener(this, messageDialog, content);
                    messageDialog.firstButtonResId = R.string.yes;
                    messageDialog.firstButtonListener = positiveListener;
                    CommonDialogDismissListener negativeListener = new CommonDialogDismissListener(messageDialog, 2);
                    messageDialog.secondButtonResId = R.string.no_text;
                    messageDialog.secondButtonListener = negativeListener;
                    messageDialog.showCommonTitleMessageDialog(getSupportFragmentManager());
                }
            }
            break;
            case R.id.view_cancel:
                binding.settingsLayout.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(this);
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears FLAG_FULLSCREEN and pads the root by the status bar height, so the content starts
        // below the bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_info);
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        binding.rightIcon.setOnClickListener(this);
        binding.settingsLayout.setVisibility(View.GONE);
        binding.dividerView.setVisibility(View.GONE);
        binding.prayButton.setOnClickListener(this);
        binding.dividerView.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.dateText.setOnClickListener(this);
        binding.leftIcon.setOnClickListener(this);
        binding.switchToggle.setOnCheckedChangeListener(new AnonymousCheckListener(this));
        KeyboardUtil.registerListener(this, new androidx.constraintlayout.core.state.OwnerListener(this));
        // A missing id falls back to -1, which finishes the screen.
        storyId = getIntent().getIntExtra("store_id", -1);
        if (storyId == -1) {
            finish();
        }
        EventTracker.getInstance().logEvent("Community_Story_View");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the story each time the screen resumes, so returning from another screen shows
        // fresh data.
        loadingDialog.show();
        final NewsListRequest request = new NewsListRequest(storyId);
        apiClient.requestAsync(request, new StoryInfoCallback(this));
    }

}
