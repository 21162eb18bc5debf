package com.dradaza.bible.ui.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import bible.offline.lite.kjvbible.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.entity.TopicContentBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.MainActivity;
import util.JsonUtil;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.TimeUtils;

import app.databinding.TopicBinding;

import java.util.List;

import app.bible.support.RemoveAdBilling;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;

import util.ColorUtils;

import app.mood.MoodsByTypeRequest;
import app.mood.MoodLikeCreateRequest;
import app.mood.MoodLikeDeleteRequest;

import app.share.ShareDialog;
import app.share.TopicContentAnimUpdater;
import app.share.TopicContentAnimListener;
import app.share.TopicContentCallback;
import app.share.MoodLikeRequestCallback;
import app.share.TopicRequestCallback;
import app.share.TopicScaleAnimatorListener;
import app.share.TopicResetAnimatorListener;
import app.share.LoadingDialog;

import com.facebook.CallbackManager;

import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;
import app.analytics.ServiceHolder;

import app.net.HttpClient;

import app.tasks.TaskRunner;

/**
 * Full-screen topic verse dialog with like, share, read and next actions. A per-day display
 * counter decides when the next tap must go through an interstitial ad.
 */
public class TopicContentDialog extends DialogFragment implements View.OnClickListener {
    public static final int ZERO = 0 ;
    public CallbackManager callbackManager;
    public TopicBinding binding;

    public int screenWidth;

    /**
     * 2 means the next confirm tap shows an ad instead of loading content. In this class it is
     * only ever set to 2, in updateHintVisibility.
     */
    public int adState = 0;
    public boolean hasShownAd = false;
    public int entrySource;

    public TopicBean topic;
    public TopicContentBean topicContent;
    public LoadingDialog loadingDialog;

    /**
     * Defaults used until remote config is read. Plan 1 counts per topic type, plan 2 uses one
     * shared counter, and plan 3 picks the threshold by whether the topic is special.
     */
    public int adPlanType = 3;
    public int adPlan1Count = 1;
    public int adPlan2Count = 3;
    public int adPlan3HotCount = 3;
    public int adPlan3NormalCount = 3;
    public int displayCount = 0;
    public InterstitialAdManager adManager;

    public String todayDate = "";

    public boolean adShown = false;

    public int moodLikeId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Read here because onViewCreated sizes the image frame from it.
        screenWidth = displayMetrics.widthPixels;

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_topic_content_layout, container, true);
        return binding.getRoot();

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onActivityResult forwards to this field, so it must exist before any activity started
        // from this dialog, such as a share, returns.
        callbackManager = CallbackManager.Factory.create();

        todayDate = TimeUtils.getTodayDate();
        LogUtils.i(new StringBuilder("todayString = ").append(todayDate).toString());

        String planType = RemoteConfigManager.getInstance().remoteConfig.getString("topic_display_advideo_plan");
        // An empty remote value falls back to the default. A non-empty one is passed to String2Int
        // unchanged.
        adPlanType = TextUtils.isEmpty(planType) ? 3 : NumberUtils.String2Int(planType);

        String plan1Count = RemoteConfigManager.getInstance().remoteConfig.getString("topic_display_advideo_plan_1_count");
        adPlan1Count = TextUtils.isEmpty(plan1Count) ? 1 : NumberUtils.String2Int(plan1Count);

        String plan2Count = RemoteConfigManager.getInstance().remoteConfig.getString("topic_display_advideo_plan_2_count");
        adPlan2Count = TextUtils.isEmpty(plan2Count) ? 3 : NumberUtils.String2Int(plan2Count);

        String plan3HotCount = RemoteConfigManager.getInstance().remoteConfig.getString("topic_display_advideo_plan_3_hot_count");
        adPlan3HotCount = TextUtils.isEmpty(plan3HotCount) ? 3 : NumberUtils.String2Int(plan3HotCount);

        String plan3NormalCount = RemoteConfigManager.getInstance().remoteConfig.getString("topic_display_advideo_plan_3_normal_count");
        adPlan3NormalCount = TextUtils.isEmpty(plan3NormalCount) ? 3 : NumberUtils.String2Int(plan3NormalCount);

        // Removing ads forces plan 1 with a threshold of 10000, so the ad hint needs 10000
        // displays in one day to appear.
        if (RemoveAdBilling.isRemoveAdPurchased()) {
            adPlanType = 1;
            adPlan1Count = 10000;
        }

        // Read only after the plan is settled, because the record key depends on adPlanType.
        displayCount = getDisplayRecord().count;


        Drawable drawable = binding.frontView.getDrawable();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        int marginsize = getContext().getResources().getDimensionPixelSize(R.dimen.margin_size);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.flipImage.getLayoutParams();
        // The frame spans the screen minus both margins and keeps the drawable's aspect ratio.
        // Example: screen 1080, margin 40, drawable 500x400 gives width 1000, ratio 2.0, height
        // 800.
        layoutParams.width = screenWidth - 2 * marginsize;
        layoutParams.leftMargin = marginsize;
        layoutParams.rightMargin = marginsize;
        layoutParams.topMargin = marginsize;
        layoutParams.bottomMargin = marginsize;

        float ratio = (float) layoutParams.width / (float) intrinsicWidth;

        layoutParams.height = (int) (ratio * intrinsicHeight);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        binding.flipImage.setLayoutParams(layoutParams);


        binding.closeButton.setOnClickListener(this);
        binding.shareImageButton.setOnClickListener(this);
        binding.shareTextButton.setOnClickListener(this);
        binding.likeButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.topicContainer.setOnClickListener(this);




        // Must run after displayCount and the thresholds are loaded, since it compares them.
        updateHintVisibility(true);


        if (topic != null) {
            // Mode type 1 gets the random-topic title; other types have their name inserted into
            // the title.
            if (topic.getModeTypeId() == 1) {
                binding.tipsTitle.setText(R.string.emotion_topic_tips_title_random);
            } else {
                binding.tipsTitle.setText(String.format(getResources().getString(R.string.emotion_topic_tips_title), topic.getModeTypeName()));
            }
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        // Ads come only from MainActivity's manager. In any other host adManager stays null and
        // showInterstitialAd returns false.
        if (getActivity() instanceof MainActivity) {
            adManager = ((MainActivity) getActivity()).emotionAdManager;
        }
    }

    /**
     * Key begins as chapter:space:from, e.g. 43:3:16, and the to value is added only when
     * positive. Returns empty without content, and callers skip event logging on empty.
     */
    public final String getTopicKey() {
        if (topicContent != null) {
            String key = "" + topicContent.getChapter() + ":" + topicContent.getSpace() + ":" + topicContent.getFrom();
            if (topicContent.getTo() > ZERO) {
                key = new StringBuilder(key).append("-")
                        .append(topicContent.getTo()).toString();
            }
            return key;
        } else {
            return "";
        }
    }


    /**
     * Joins every row of the verse range in query order. Returns empty when there is no content or
     * the query finds no rows.
     */
    public final String getContentText() {
        if (topicContent == null) {
            return "";
        }

        long chapterId = topicContent.getChapter();
        int space = topicContent.getSpace();
        int from = topicContent.getFrom();
        int to = topicContent.getTo();

        String content = "";

        List<ChapterContent> contents = DaoManager.getInstance().queryInChapterContent(chapterId, space, from, to);
        LogUtils.i("chapterid = " + chapterId + " space = " + space + " from = " + from + " to = " + to + " contents.size = " + contents.size());
        if (contents.size() > ZERO) {
            for (int i = 0; i < contents.size(); i++) {
                content = new StringBuilder(content)
                        .append(contents.get(i).getContent()).toString();
            }
        }

        return content;
    }

    // Per-day display counter persisted as JSON
    public class DisplayRecord {
        public String topicKey;
        public int count;
    }

    
    public final DisplayRecord getDisplayRecord() {
        String key = "topic_display_count";

        // This key rule must match the one in onClick that saves the record. Under plan 3, special
        // topics share the base key and other topics get a per-type suffix.
        if (adPlanType == 1 && topic != null) {
            key = new StringBuilder("topic_display_count").append("_").append(topic.getModeTypeId()).toString();
        } else if (adPlanType == 2) {
            key = "topic_display_count";
        } else if (adPlanType == 3 && topic != null) {
            if (!isSpecialTopic()) {
                key = new StringBuilder("topic_display_count").append("_")
                        .append(topic.getModeTypeId()).toString();
            }
        }

        String record = SPUtil.getInstant().get(key, "");
        DisplayRecord displayRecord = (DisplayRecord) JsonUtil.fromJson(record, DisplayRecord.class);

        if (displayRecord == null) {
            displayRecord = new DisplayRecord();
        }

        // A missing, unparsable or other-day record becomes today's with count 0. It is not saved
        // here.
        if (!todayDate.equals(displayRecord.topicKey)) {
            displayRecord.topicKey = todayDate;
            displayRecord.count = 0;
        }

        return displayRecord;
    }

    
    public final boolean isSpecialTopic() {
        if (topic == null) {
            return false;
        }

        // Mode types 1 to 5 and 7 count as special: under plan 3 they share one counter and use
        // adPlan3HotCount.
        return topic.getModeTypeId() == 1 ||
                topic.getModeTypeId() == 2 ||
                topic.getModeTypeId() == 3 ||
                topic.getModeTypeId() == 4 ||
                topic.getModeTypeId() == 5 ||
                topic.getModeTypeId() == 7;
    }

    
    public final boolean showInterstitialAd() {
        if (adManager == null) {
            return false;
        }

        // Reset before showing. onDismissed sets it to true, so the next confirm tap loads content
        // instead of another ad.
        adShown = false;

        // 设置广告状态监听器
        adManager.adStateListener = new InterstitialAdManager.AdStateListener() {
            @Override
            public void onDismissed() {
                TopicContentDialog dialog = TopicContentDialog.this;
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(1500);
                valueAnimator.setInterpolator(new LinearInterpolator());

                ValueAnimator.AnimatorUpdateListener valueAnimatorUpdateLis = new TopicContentAnimUpdater(dialog);
                valueAnimator.addUpdateListener(valueAnimatorUpdateLis);
                Animator.AnimatorListener valueAnimatorListener = new TopicContentAnimListener(dialog);
                valueAnimator.addListener(valueAnimatorListener);

                valueAnimator.start();
                TopicContentDialog.this.adShown = true;

                TopicContentDialog.this.adManager.loadAd();
            }
        };

        // 直接调用广告管理器的显示方法
        return adManager.showAd();
    }

    
    /**
     * isEnabled only picks the hint text color. Nothing in this class hides adHint again or moves
     * adState back from 2.
     */
    public final void updateHintVisibility(boolean isEnabled) {
        // A plan value other than 1, 2 or 3 keeps this true, so every confirm tap goes through the
        // ad gate.
        boolean showAd = true;

        if (adPlanType == 1) {
            showAd = displayCount >= adPlan1Count;
        } else if (adPlanType == 2) {
            showAd = displayCount >= adPlan2Count;
        } else if (adPlanType == 3) {
            if (isSpecialTopic()) {
                showAd = displayCount >= adPlan3HotCount;
            } else {
                showAd = displayCount >= adPlan3NormalCount;
            }
        }

        if (showAd) {
            adState = 2;
            binding.adHint.setVisibility(View.VISIBLE);
            binding.normalHint.setVisibility(View.INVISIBLE);

            binding.hintText.setVisibility(View.VISIBLE);
            binding.hintText.setTextColor(ColorUtils.getColor(isEnabled ? R.color.color_white : R.color.color_675860));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            this.dismiss();
        } else if (v.getId() == R.id.like_btn) {
            if (topicContent == null) {
                return;
            }
            // The like is applied locally before the request is sent. The button is made
            // unclickable so a second tap cannot send another request.
            if (topicContent.getIsLiked() == 0) {
                if (topic != null && topicContent != null) {
                    topicContent.setIsLiked(1);
                    binding.likeButton.setClickable(false);
                    binding.likeButton.setImageResource(R.drawable.icon_topic_liked);
                    MoodLikeCreateRequest request = new MoodLikeCreateRequest();
                    request.user_id = UserSession.getInstance().getUserId();
                    request.mood_id = topicContent.getMoodId();
                    request.mode_type_name = topic.getModeTypeName();
                    request.mode_type_id = topic.getModeTypeId();

                    HttpClient httpClient = new HttpClient(getContext());
                    httpClient.requestAsync(request, new MoodLikeRequestCallback(this));
                }

                String from = getTopicKey();
                if (!TextUtils.isEmpty(from)) {
                    EventTracker.getInstance().logEventFrom("Topic_result_like", from);
                }

            } else {
                binding.likeButton.setImageResource(R.drawable.icon_topic_like);
                topicContent.setIsLiked(0);
                // The unlike request is sent only when a moodLikeId is known. Otherwise only the
                // local state and icon change.
                if (moodLikeId > 0) {
                    binding.likeButton.setClickable(false);
                    MoodLikeDeleteRequest request = new MoodLikeDeleteRequest();
                    request.mood_like_id = moodLikeId;
                    HttpClient httpClient = new HttpClient(getContext());
                    httpClient.requestAsync(request, new TopicRequestCallback(this));
                }

                String from = getTopicKey();
                if (!TextUtils.isEmpty(from)) {
                    EventTracker.getInstance().logEventFrom("Topic_result_like_cancel", from);
                }

            }
        } else if (v.getId() == R.id.share_image_btn) {
            if (topicContent == null) {
                return;
            }
            ShareContentDialog shareContentDialog = new ShareContentDialog();
            OneDay oneDay = new OneDay();
            oneDay.setChapter_id(topicContent.getChapter());
            List<BookChapter> bookChapters = DaoManager.getInstance().queryInBookChapter(topicContent.getChapter());
            if (bookChapters != null && bookChapters.size() > 0) {
                oneDay.setChapter(bookChapters.get(0).getChapter());
            }
            oneDay.setContent(getContentText());
            oneDay.setSpace(topicContent.getSpace());
            oneDay.setFrom("" + topicContent.getFrom());
            // A to of zero or less is stored as empty, so the share covers a single verse.
            oneDay.setTo(topicContent.getTo() > ZERO ? "" + topicContent.getTo() : "");
            shareContentDialog.oneDay = oneDay;
            shareContentDialog.show(getFragmentManager(), "ShareContentDialog");

            String from = getTopicKey();
            if (!TextUtils.isEmpty(from)) {
                EventTracker.getInstance().logEventFrom("Topic_result_share", from);
            }

        } else if (v.getId() == R.id.share_text_btn) {
            if (topicContent == null) {
                return;
            }
            OneDay oneDay = new OneDay();
            oneDay.setChapter_id(topicContent.getChapter());
            List<BookChapter> bookChapters = DaoManager.getInstance().queryInBookChapter(topicContent.getChapter());
            if (bookChapters != null && bookChapters.size() > 0) {
                oneDay.setChapter(bookChapters.get(0).getChapter());
            }
            oneDay.setContent(getContentText());
            oneDay.setSpace(topicContent.getSpace());
            oneDay.setFrom("" + topicContent.getFrom());
            oneDay.setTo(topicContent.getTo() > ZERO ? "" + topicContent.getTo() : "");

            String str;
            // Uses the single-verse title format when to is not positive, and the range format
            // otherwise.
            if (NumberUtils.String2Int(oneDay.getTo()) <= ZERO) {

                str = String.format(getResources().getString(R.string.home_content_title1), oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom());

            } else {
                str = String.format(new StringBuilder(" ").append(getResources().getString(R.string.home_content_title))
                        .toString(), oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom(), oneDay.getTo());
            }

            ShareDialog shareDialog = new ShareDialog(callbackManager, this);
            ShareContentBean shareContentBean = new ShareContentBean();
            shareContentBean.setShareTitle(oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getFrom());
            shareContentBean.setContent(oneDay.getContent());

            String feature = "emotion_sharing_text";
            // A cached deep link for this feature wins. The bundled URL is used only when none is
            // cached.
            String url = DeepLinkHelper.getCachedShareUrl(feature);
            if (TextUtils.isEmpty(url)) {
                url = getResources().getString(R.string.emotion_share_url);
            }
            shareContentBean.setShareUrl(url);
            shareContentBean.setFeature(feature);

            String bottomText = "\n-- " + str + "\n"
                    + getResources().getString(R.string.app_subtitle) + " "
                    + shareContentBean.getShareUrl();
            shareContentBean.setBottomText(bottomText);

            String firstContent = "";
            if (topicContent != null) {
                long chapterId = topicContent.getChapter();
                int space = topicContent.getSpace();
                int from = topicContent.getFrom();
                int to = topicContent.getTo();

                List<ChapterContent> contents = DaoManager.getInstance().queryInChapterContent(chapterId, space, from, to);
                LogUtils.i("chapterid = " + chapterId + " space = " + space + " from = " + from + " to = " + to + " contents.size = " + contents.size());
                if (contents.size() > ZERO) {
                    // Only the first verse of the range is passed as first content.
                    firstContent = contents.get(0).getContent();
                }
            }

            shareContentBean.setFirstContent(firstContent);
            shareContentBean.setChapterId((int) oneDay.getChapter_id());
            shareContentBean.setSpace(oneDay.getSpace());
            shareContentBean.setSentence(NumberUtils.String2Int(oneDay.getFrom()));
            shareDialog.shareContent = shareContentBean;
            shareDialog.show();

            String from = getTopicKey();
            if (!TextUtils.isEmpty(from)) {
                EventTracker.getInstance().logEventFrom("Topic_result_sharetext", from);
            }

        } else if (v.getId() == R.id.mid_confirm_btn) {
            // When the hint is raised and no ad has been shown for it yet, confirm shows an ad
            // instead of loading new content.
            if (adState == 2 && !adShown) {
                loadingDialog.show();
                // If the ad shows, the spinner closes at once. If not, the spinner stays up and a
                // task is scheduled after 5000 ms.
                if (showInterstitialAd()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    TaskService.getInstance().runInMainThreadDelay(new TaskRunner(this), 5000);
                }
                EventTracker.getInstance().logEvent("Topic_add");
            } else {
                if (topic != null) {
                    MoodsByTypeRequest request = new MoodsByTypeRequest();
                    request.mode_type_id = topic.getModeTypeId();
                    HttpClient httpClient = new HttpClient(getContext());
                    httpClient.requestAsync(request, new TopicContentCallback(this));
                }

                moodLikeId = 0;

                // The content request and the 1 s scale animation start together; the animation
                // does not wait for the response.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(1000);
                valueAnimator.setInterpolator(new LinearInterpolator());

                ValueAnimator.AnimatorUpdateListener valueAnimatorUpdateLis = new TopicScaleAnimatorListener(this);
                valueAnimator.addUpdateListener(valueAnimatorUpdateLis);
                Animator.AnimatorListener valueAnimatorListener = new TopicResetAnimatorListener(this, valueAnimator);
                valueAnimator.addListener(valueAnimatorListener);
                valueAnimator.start();

                if (topic != null) {
                    // Mirrors the key rule in getDisplayRecord. If the two differ, the count is
                    // saved under one key and read from another, and the threshold is never
                    // reached.
                    String key = "topic_display_count";

                    if (adPlanType == 1) {
                        key = new StringBuilder("topic_display_count").append("_")
                                .append(topic.getModeTypeId()).toString();
                    } else if (adPlanType == 2) {
                        key = "topic_display_count";
                    } else if (adPlanType == 3) {
                        if (!isSpecialTopic()) {
                            key = new StringBuilder("topic_display_count").append("_")
                                    .append(topic.getModeTypeId()).toString();
                        }
                    }

                    // Re-reading first lets a day change reset the count before the increment.
                    // Example: count 2 from yesterday becomes 0 today and is saved as 1.
                    DisplayRecord record = getDisplayRecord();
                    record.count++;
                    SPUtil.getInstant().save(key, JsonUtil.toJson(record));

                    displayCount = record.count;
                }

                // Cleared so that, while adState is 2, the next confirm tap shows an ad again.
                adShown = false;
            }

            if (entrySource == 0) {
                EventTracker.getInstance().logEvent("Topic_guide");
            } else if (entrySource == 1) {
                EventTracker.getInstance().logEvent("Topic_search_guide");
            }

            ((FirebaseAnalytics) ServiceHolder.getInstance().analytics).setUserProperty("emotion_users", "true");

        } else if (v.getId() == R.id.ll_topic_content) {
            if (getContext() != null) {
                // Only a MainActivity host with content switches to tab 1 carrying the topic
                // content and closes the dialog; otherwise the tap does nothing.
                if (getContext() instanceof MainActivity) {
                    if (topicContent != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("from_topic", topicContent);
                        ((MainActivity) getContext()).showFragment(1, bundle, ZERO, ZERO);
                        EventTracker.getInstance().logEvent("Topic_read");
                        this.dismiss();
                    }
                }
            }
        }
    }
}
