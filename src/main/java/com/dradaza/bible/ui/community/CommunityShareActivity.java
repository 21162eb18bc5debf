/*
 * Guides the user through writing a community story on three panels in one layout. The panels are
 * an intro (iconView), a title and content editor (countView), and a details panel (listView) for
 * display name, topic tags and an age tag. Click handlers and onBackPressed move between panels by
 * switching their visibility, and titleText is visible only alongside the editor. Leaving the
 * editor copies the title and content into fields. The submit handler later sends those fields
 * with the chosen tags, the stored age and the user id.
 */
package com.dradaza.bible.ui.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.analytics.EventTracker;
import app.bible.support.UserSession;
import app.community.handlers.ShareLayoutListener;
import app.community.handlers.ShareSuccessCallback;
import app.community.handlers.TitleDialogClickListener;
import app.databinding.BaseQuizBinding;
import app.share.AgePickerDialog;
import app.ui.TagAdapter;

import api.StoryAddRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.KeyboardUtil;
import util.StatusBarUtils;

public class CommunityShareActivity extends BaseActivity implements View.OnClickListener {

    public BaseQuizBinding binding;
    /**
     * Used as the default for the stored age and as the threshold for it: a stored value above it
     * counts as an age already set.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Captured when leaving the editor; submit sends these fields, not the current edit text.
     */
    public String content;
    public String title;
    /**
     * Its tags list holds the topic items and their selected flags, which submit reads.
     */
    public TagAdapter topicAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_community);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        int age = SPUtil.getInstant().get("community_age", DEFAULT_TYPE);
        // The set-age button is hidden once a positive age has been saved under "community_age".
        if (age > DEFAULT_TYPE) {
            binding.listView.tvSetAge.setVisibility(View.GONE);
        } else {
            binding.listView.tvSetAge.setVisibility(View.VISIBLE);
        }

        binding.listView.etName.setText(UserSession.getInstance().getUserName());
        RecyclerView recyclerView = binding.listView.rvTopicList;
        topicAdapter = new TagAdapter();
        // Flexbox arguments 0 and 1 mean row direction with wrapping, so topic tags flow across
        // lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, 0, 1);
        binding.listView.rvTopicList.setLayoutManager(flexboxLayoutManager);
        binding.listView.rvTopicList.setAdapter(topicAdapter);
        // The activity opens on the intro panel, with the editor and details panels hidden.
        binding.iconView.getRoot().setVisibility(View.VISIBLE);
        binding.countView.getRoot().setVisibility(View.GONE);
        binding.listView.getRoot().setVisibility(View.GONE);
        // Seeding both tags with false is required: the click handlers and submit cast getTag() to
        // boolean, and a null tag would fail when unboxed.
        binding.listView.tvAgeTagOlder.setTag(false);
        binding.listView.tvAgeTagYounger.setTag(false);

        binding.iconView.tvCommunityUnderstand.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.countView.tvCommunityNext.setOnClickListener(this);
        binding.listView.tvSetAge.setOnClickListener(this);
        binding.listView.tvCommunitySubmit.setOnClickListener(this);
        binding.listView.tvAgeTagOlder.setOnClickListener(this);
        binding.listView.tvAgeTagYounger.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        // The title counter starts at "0/30".
        binding.countView.tvCommunityNumber.setText(String.format(Locale.getDefault(), "%d/30", 0));
        binding.countView.etCommunityTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the title length, so 12 characters shows "12/30". titleText
                // switches to the enabled background only while the title is non-empty.
                binding.countView.tvCommunityNumber.setText(String.format(Locale.getDefault(), "%d/30", s.length()));
                if (s.length() > 0) {
                    binding.titleText.setBackgroundResource(R.drawable.btn_community_next_enable);
                } else {
                    binding.titleText.setBackgroundResource(R.drawable.btn_community_next_disable);
                }
            }
        });

        binding.countView.etCommunityContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The content counter shows the bare length, with no limit beside it.
                binding.countView.tvCommunityContentNumber.setText(String.format(Locale.getDefault(), "%d", s.length()));
            }
        });

        KeyboardUtil.addKeyboardListener(this, new ShareLayoutListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // In the editor, back asks for confirmation only when the content has text; a title alone
        // lets the activity close at once. From the details panel back returns to the editor, and
        // from the intro it leaves.
        if (binding.countView.getRoot().getVisibility() == View.VISIBLE) {
            boolean showConfirm = false;
            if (binding.countView.etCommunityContent.getText().length() > 0) {
                showConfirm = true;
                CommonTitleMessageDialog confirmDialog = new CommonTitleMessageDialog();
                confirmDialog.message = getString(R.string.share_image_edit_close_tips);
                confirmDialog.firstButtonResId = R.string.yes;
                confirmDialog.firstButtonListener = new ClickDispatcher(this, confirmDialog);
                confirmDialog.secondButtonResId = R.string.no_text;
                confirmDialog.secondButtonListener = new TitleDialogClickListener(confirmDialog, 1);
                confirmDialog.showCommonTitleMessageDialog(getSupportFragmentManager());
            }
            if (!showConfirm) {
                super.onBackPressed();
            }
        } else if (this.binding.listView.getRoot().getVisibility() == View.VISIBLE) {
            binding.iconView.getRoot().setVisibility(View.GONE);
            binding.countView.getRoot().setVisibility(View.VISIBLE);
            binding.listView.getRoot().setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_age:
                AgePickerDialog dialog = new AgePickerDialog(this);
                dialog.listener = new ShareLayoutListener(this, 0);
                dialog.show();
                break;
            case R.id.tv_age_tag_older:
                // Tapping a selected age tag deselects it, and tapping an unselected one selects
                // it. In both cases the other tag is cleared below, so at most one age tag is ever
                // selected.
                if ((boolean) binding.listView.tvAgeTagOlder.getTag()) {
                    binding.listView.tvAgeTagOlder.setTag(false);
                    binding.listView.tvAgeTagOlder.setTextColor(getResources().getColor(R.color.color_d2b59a));
                    binding.listView.tvAgeTagOlder.setBackgroundResource(R.drawable.shape_community_submit_item_bg);
                } else {
                    binding.listView.tvAgeTagOlder.setTag(true);
                    binding.listView.tvAgeTagOlder.setTextColor(getResources().getColor(R.color.color_white));
                    binding.listView.tvAgeTagOlder.setBackgroundResource(R.drawable.shape_community_submit_item_bg_select);
                }
                // The younger tag is always reset here, which keeps the two age tags mutually
                // exclusive.
                binding.listView.tvAgeTagYounger.setTag(false);
                binding.listView.tvAgeTagYounger.setTextColor(getResources().getColor(R.color.color_d2b59a));
                binding.listView.tvAgeTagYounger.setBackgroundResource(R.drawable.shape_community_submit_item_bg);
                break;
            case R.id.tv_age_tag_younger:
                if ((boolean) binding.listView.tvAgeTagYounger.getTag()) {
                    binding.listView.tvAgeTagYounger.setTag(false);
                    binding.listView.tvAgeTagYounger.setTextColor(getResources().getColor(R.color.color_d2b59a));
                    binding.listView.tvAgeTagYounger.setBackgroundResource(R.drawable.shape_community_submit_item_bg);
                } else {
                    binding.listView.tvAgeTagYounger.setTag(true);
                    binding.listView.tvAgeTagYounger.setTextColor(getResources().getColor(R.color.color_white));
                    binding.listView.tvAgeTagYounger.setBackgroundResource(R.drawable.shape_community_submit_item_bg_select);
                }
                // The older tag is always reset here, for the same mutual exclusion.
                binding.listView.tvAgeTagOlder.setTag(false);
                binding.listView.tvAgeTagOlder.setTextColor(getResources().getColor(R.color.color_d2b59a));
                binding.listView.tvAgeTagOlder.setBackgroundResource(R.drawable.shape_community_submit_item_bg);
                break;
            case R.id.iv_community_back:
                onBackPressed();
                break;
            case R.id.tv_community_next:
            case R.id.tv_community_right_btn:
                // The keyboard is hidden first, so any toast below is not covered. An empty title
                // makes the tap do nothing, with no message.
                KeyboardUtil.hideKeyboard(this);
                if (binding.countView.etCommunityTitle.getText().length() > 0) {
                    // Content must be at least 100 characters: 99 shows the limit toast, while 100
                    // moves on to the details panel.
                    if (binding.countView.etCommunityContent.getText().length() < 100) {
                        ToastUtil.showMessage(this, R.string.community_add_limit);
                    } else {

                        content = binding.countView.etCommunityContent.getText().toString();
                        title = binding.countView.etCommunityTitle.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            title = getResources().getString(R.string.community_view_title);
                        }
                        binding.iconView.getRoot().setVisibility(View.GONE);
                        binding.countView.getRoot().setVisibility(View.GONE);
                        binding.listView.getRoot().setVisibility(View.VISIBLE);
                        binding.titleText.setVisibility(View.GONE);
                        EventTracker.getInstance().logEvent("Community_Story_Add3");
                    }
                }
                break;
            case R.id.tv_community_understand:
                binding.iconView.getRoot().setVisibility(View.GONE);
                binding.countView.getRoot().setVisibility(View.VISIBLE);
                binding.listView.getRoot().setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                EventTracker.getInstance().logEvent("Community_Story_Add2");
                break;
            case R.id.tv_community_submit:
                // Shown before the request; this class does not dismiss it.
                loadingDialog.show();
                StoryAddRequest storyAddRequest = new StoryAddRequest();
                storyAddRequest.title = title;
                storyAddRequest.content = content;
                String name = binding.listView.etName.getText().toString();
                // A blank name falls back to the anonymous label.
                if (TextUtils.isEmpty(name)) {
                    name = getResources().getString(R.string.community_anonymous);
                }
                storyAddRequest.share_name = name;
                // The name event is logged only when the sent name differs from the anonymous
                // label, so typing that exact label counts as anonymous.
                if (!getResources().getString(R.string.community_anonymous).equals(storyAddRequest.share_name)) {
                    EventTracker.getInstance().logEvent("Community_Story_AddName");
                }
                ArrayList<String> data = new ArrayList<>();

                // collect the topics the user selected
                ArrayList<String> topics = new ArrayList<>();
                // Selected topics are gathered in adapter order; a null or empty tag list adds
                // none.
                List<TagAdapter.TagItem> items = topicAdapter.tags;
                if (items != null && items.size() != 0) {
                    for (int i = 0; i < topicAdapter.tags.size(); i++) {
                        if (topicAdapter.tags.get(i).selected) {
                            topics.add(topicAdapter.tags.get(i).text);
                        }
                    }
                }
                if (topics.size() > 0) {
                    data.addAll(topics);
                    EventTracker.getInstance().logEvent("Community_Story_AddTopic");
                }

                // Because the age tags exclude each other, at most one age label is appended after
                // the topics.
                boolean isOlder = (boolean) binding.listView.tvAgeTagOlder.getTag();
                boolean isYounger = (boolean) binding.listView.tvAgeTagYounger.getTag();
                if (isOlder) {
                    data.add(binding.listView.tvAgeTagOlder.getText().toString());
                    EventTracker.getInstance().logEvent("Community_Story_AddAge");
                }
                if (isYounger) {
                    data.add(binding.listView.tvAgeTagYounger.getText().toString());
                    EventTracker.getInstance().logEvent("Community_Story_AddAge");
                }

                // The tags field is set only when something was chosen. For example, two selected
                // topics plus the older tag send three tags, topics first; choosing nothing leaves
                // the field unset.
                if (data.size() > 0) {
                    storyAddRequest.tags = data.toArray(new String[0]);
                }

                // The age is read again at submit time, so any value saved under this key since
                // onCreate is sent; it is 0 when nothing was saved.
                int age = SPUtil.getInstant().get("community_age", DEFAULT_TYPE);
                storyAddRequest.age = age;
                storyAddRequest.user_id = UserSession.getInstance().getUserId();
                apiClient.requestAsync(storyAddRequest, new ShareSuccessCallback(this));
                break;
        }
    }

}
