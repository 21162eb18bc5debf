/*
 * Drives the home tab's daily card: the day's verse, a morning or evening prayer button, shortcut
 * tiles and a check-in entry, all on one data-bound layout. onViewCreated registers the click
 * views, takes the day's PrayTrinity from the activity-scoped HomeViewModel, fills the card once
 * from its current value, observes it for later values and starts a network request whose
 * PrayTrinityCallback is built on the same view model. bindDailyVerse caches oneDay and prayBean,
 * which refreshPrayButton, the countdown runnable and onClick then read. onResume re-checks the
 * prayer state and replays at most one pending launcher shortcut; onPause stops the check-in
 * animations.
 */
package com.dradaza.bible.ui.home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.LauncherBridgeBean;
import com.dradaza.bible.entity.img.OneDayImage;
import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.entity.pray.PrayBean;
import com.dradaza.bible.entity.pray.PrayClicked;
import com.dradaza.bible.entity.pray.PrayTrinity;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import util.JsonUtil;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

import com.facebook.CallbackManager;
import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;
import checkin.CheckInRepository;
import app.databinding.FragmentPagerHomeCardImageBinding;
import app.home.HomeViewModel;
import app.home.PrayTrinityCallback;
import ui.home.callback.HomeCardButtonClick;
import ui.home.callback.HomeCardCheckInObserver;
import ui.home.callback.HomeCardQuizObserver;
import ui.home.callback.HomeCardTabClick;
import app.glide.DrawableViewTarget;
import app.net.HttpClient;
import ui.callback.TaggedObserver;
import elvifen.TrinityGroupRequest;
import quiz.QuizController;
import app.share.ShareDialog;
import app.bible.support.ImageHelper;
import app.bible.support.PrayStyleFlags;
import util.ColorUtils;
import util.DrawableLoader;
import util.StatusBarUtils;
import app.viewmodel.factory.AppViewModelProviders;

import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own click listener; onClick dispatches by view id for the nine views
 * registered in onViewCreated.
 */
public class PagerHomeCardImageFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public HomeViewModel viewModel;
    /**
     * Created in onViewCreated; onActivityResult forwards every result to it, and the text-share
     * dialog in onClick receives it.
     */
    public CallbackManager callbackManager;
    /**
     * Comes from HomeViewModel.loadTodayPray; bindDailyVerse reads the first day, meditation and
     * prayer entries of its current value.
     */
    public MutableLiveData<PrayTrinity> prayTrinityLiveData;
    public LauncherBridgeBean launcherBridge;
    /**
     * First day entry of the current PrayTrinity; bindDailyVerse may fill in its chapter and
     * content from the local database, and the check-in, share and verse-reading clicks all pass
     * it on.
     */
    public OneDay oneDay;
    /**
     * First prayer entry; its night flag picks the morning or evening branch in refreshPrayButton,
     * and the countdown sets it to night at 18:00.
     */
    public PrayBean prayBean;
    public FragmentPagerHomeCardImageBinding binding;
    /**
     * stopAnimations cancels this if it is running and then drops the reference.
     */
    public ObjectAnimator rotationAnimator = null;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent; the root view is returned for BaseFragment to place.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_home_card_image, null, false);
        // Top padding equal to the status bar height keeps the card content clear of the status
        // bar area.
        binding.llContent.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the check-in frame's animations so they do not keep running while the
        // fragment is not in the foreground.
        stopAnimations();
    }

    /**
     * Cancels and clears any view Animation on the check-in frame, resets its rotation to 0 so it
     * is not left at a partial angle, and cancels the rotationAnimator if it is still running.
     */
    public final void stopAnimations() {
        // binding is null until createContentView has run.
        if (binding != null) {
            Animation animation = binding.flHomeCheckin.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            binding.flHomeCheckin.clearAnimation();
            binding.flHomeCheckin.setRotation(0);
        }
        if (rotationAnimator != null) {
            if (rotationAnimator.isRunning()) {
                rotationAnimator.cancel();
            }
            rotationAnimator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check-in status is fetched only while the check-in frame is visible; the red point is
        // hidden first and HomeCardCheckInObserver receives the result.
        if (binding != null && binding.flHomeCheckin.getVisibility() == View.VISIBLE) {
            binding.ivCheckinRedPoint.setVisibility(View.GONE);
            AppViewModelProviders.forFragment(this).get(CheckInRepository.class).checkIn().subscribe(new HomeCardCheckInObserver(this));
        }
        // Re-evaluated on every resume because the saved clicked state may have changed while
        // another screen was open.
        refreshPrayButton();
        // Because of the if-else chain, one resume handles only the first set flag, in the order
        // share text, share image, pray, quiz, crossword. Each flag is cleared before its action
        // is posted so the next resume does not repeat it; pray waits 1000 ms, the others 500 ms.
        if (launcherBridge != null) {
            if (launcherBridge.isGotoShareText) {
                launcherBridge.isGotoShareText = false;
                TaskService.getInstance().runInMainThreadDelay(new HomeCardTabClick(this, 0), 500L);
            } else if (launcherBridge.isGotoShareImage) {
                launcherBridge.isGotoShareImage = false;
                TaskService.getInstance().runInMainThreadDelay(new HomeCardButtonClick(this, 0), 500L);
            } else if (launcherBridge.isGotoPray) {
                launcherBridge.isGotoPray = false;
                TaskService.getInstance().runInMainThreadDelay(new HomeCardTabClick(this, 1), 1000L);
            } else if (launcherBridge.isGotoQuiz) {
                launcherBridge.isGotoQuiz = false;
                TaskService.getInstance().runInMainThreadDelay(new HomeCardButtonClick(this, 1), 500L);
            } else if (launcherBridge.isGotoCrossWord) {
                launcherBridge.isGotoCrossWord = false;
                TaskService.getInstance().runInMainThreadDelay(new HomeCardTabClick(this, 2), 500L);
            }
        }
    }

    /**
     * Sets the pray button's text and its Boolean tag, which onClick reads: true lets a new prayer
     * start, false means this period's prayer is marked done. The clicked state is stored as JSON
     * under a night or a morning key and only counts when its period equals the current one from
     * Utils and isClicked is 1.
     */
    public final void refreshPrayButton() {
        // Fragment.getString needs an attached context, and without prayBean there is no morning
        // or evening to choose.
        if (getContext() == null || this.prayBean == null) {
            return;
        }
        // Starts as startable; only the done branches below set it to false.
        binding.flHomePray.setTag(true);
        if (this.prayBean.isNight()) {
            PrayClicked prayClicked = (PrayClicked) JsonUtil.fromJson(SPUtil.getInstant().get("pray_night_clicked_2", ""), PrayClicked.class);
            if (prayClicked != null && Utils.getPrayNightPeriod().equals(prayClicked.getPeriod()) && 1 == prayClicked.getIsClicked()) {
                // Done at night: the text is emptied and the done image is shown instead.
                binding.tvPrayButton.setText("");
                binding.ivPrayDone.setVisibility(View.VISIBLE);
                binding.flHomePray.setTag(false);
            } else {
                binding.tvPrayButton.setText(getString(R.string.start_night_pray));
                binding.tvPrayButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                binding.ivPrayDone.setVisibility(View.GONE);
            }
        } else {
            PrayClicked prayClicked2 = (PrayClicked) JsonUtil.fromJson(SPUtil.getInstant().get("pray_morning_clicked_2", ""), PrayClicked.class);
            if (prayClicked2 != null && Utils.getPrayMorningPeriod().equals(prayClicked2.getPeriod()) && 1 == prayClicked2.getIsClicked()) {
                // Morning already done: the text counts down to today at 18:00:00 through
                // until_night_pray, and countdownRunnable takes over updating it every second.
                binding.tvPrayButton.setText(String.format(getString(R.string.until_night_pray), TimeUtils.countdownForTartTime(TimeUtils.getTimeStampForTodayTime(18, 0, 0))));
                binding.flHomePray.setTag(false);
                // Removing before posting keeps a single pending tick, so repeated calls from
                // onResume or bindDailyVerse do not stack several once-a-second loops.
                binding.tvPrayButton.removeCallbacks(this.countdownRunnable);
                binding.tvPrayButton.postDelayed(this.countdownRunnable, 1000L);
                binding.tvPrayButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            } else {
                binding.tvPrayButton.setText(R.string.start_text);
                // The start text uses 20 sp, larger than the 16 sp of the other states.
                binding.tvPrayButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            }
            binding.ivPrayDone.setVisibility(View.GONE);
        }
    }

    // Counts down to the evening prayer at 18:00 and switches the button to night mode when it ends.
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            String countdown;
            TextView textView = binding.tvPrayButton;
            // Once the fragment is detached or has no prayer, ticking stops instead of posting
            // again.
            if (getActivity() == null || PagerHomeCardImageFragment.this.prayBean == null) {
                textView.removeCallbacks(countdownRunnable);
                return;
            }
            // Recomputed from the current time on each tick, so a late post does not make the
            // shown value drift.
            countdown = TimeUtils.countdownForTartTime(TimeUtils.getTimeStampForTodayTime(18, 0, 0));
            textView.setText(String.format(getString(R.string.until_night_pray), countdown));
            // At zero the prayer is switched to night in memory and the button is redrawn through
            // refreshPrayButton's night branch, which reads the night clicked key; the loop ends
            // here.
            if ("00:00:00".equals(countdown)) {
                prayBean.setNight(true);
                refreshPrayButton();
                textView.removeCallbacks(countdownRunnable);
                return;
            }
            // Schedules the next tick one second later on the button's own message queue.
            textView.postDelayed(countdownRunnable, 1000L);
        }
    };

    /**
     * With a saved image path and a context, Glide loads that file at its original size
     * (Integer.MIN_VALUE is Glide's original-size marker) over a gray placeholder; otherwise the
     * bundled drawable named by resName is used, falling back to img_home_image_1 when the name
     * resolves to id 0.
     */
    public void applyHomeCardTheme() {
        int currentMode = Utils.getCurrentMode();
        OneDayImage oneDayImage = ImageHelper.getOneDayImage();
        if (TextUtils.isEmpty(oneDayImage.path) || getContext() == null) {
            int resId = DrawableLoader.getDrawableId(oneDayImage.resName);
            if (resId == 0) {
                resId = R.drawable.img_home_image_1;
            }
            binding.ivHomeImage.setBackgroundResource(resId);
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(oneDayImage.path)
                    .placeholder(R.drawable.image_placehoder_gray)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            requestBuilder.into(new DrawableViewTarget(binding.ivHomeImage));
        }
        // Mode 1 takes the day resources and returns early; any other mode value falls through to
        // the night resources below.
        if (currentMode == 1) {
            binding.tvTodayPray.setText(R.string.today_praytext_day);
            binding.tvTodayPray.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.tvTodayPray.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvVerseTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.tvShortcutTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.ivCheckinRedPoint.setImageResource(R.drawable.shape_check_in_circle);
            // The bottom background is decoded on each call and tiled in both directions with
            // dithering, so it repeats across the area at any width.
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.img_home_card_bottom_bg_1);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), decodeResource);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            bitmapDrawable.setTileModeXY(tileMode, tileMode);
            bitmapDrawable.setDither(true);
            binding.llCardBottom.setBackground(bitmapDrawable);
            binding.llHomeBibleEnter.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.llHomeQuiz.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.llHomeSearch.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            binding.ivHomeBible.setImageResource(R.drawable.img_icon_bible_new);
            binding.ivHomeQuiz.setImageResource(R.drawable.img_icon_quiz_new);
            binding.ivHomeSearch.setImageResource(R.drawable.img_icon_search_new);
            binding.tvVerseTitle.setText(R.string.verse_of_day);
            return;
        }
        // Same steps as the day branch, using the _dark colors, night backgrounds and night icons.
        binding.tvTodayPray.setText(R.string.today_praytext_night);
        binding.tvTodayPray.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        binding.tvTodayPray.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        binding.tvVerseTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        binding.tvShortcutTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        binding.ivCheckinRedPoint.setImageResource(R.drawable.shape_check_in_circle);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_home_card_night_1);
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), decodeResource2);
        Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
        bitmapDrawable2.setTileModeXY(tileMode2, tileMode2);
        bitmapDrawable2.setDither(true);
        binding.llCardBottom.setBackground(bitmapDrawable2);
        binding.llHomeBibleEnter.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
        binding.llHomeQuiz.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
        binding.llHomeSearch.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
        binding.ivHomeBible.setImageResource(R.drawable.img_icon_bible_new_night);
        binding.ivHomeQuiz.setImageResource(R.drawable.img_icon_quiz_new_night);
        binding.ivHomeSearch.setImageResource(R.drawable.img_icon_search_new_night);
        binding.tvVerseTitle.setText(R.string.verse_of_night);
    }

    /**
     * Returns at once while the LiveData has no value. It reads index 0 of the days, meditates and
     * prays lists, so an empty list throws IndexOutOfBoundsException; onViewCreated catches
     * exceptions from its first call.
     */
    public final void bindDailyVerse() {
        if (this.prayTrinityLiveData.getValue() == null) {
            return;
        }
        this.oneDay = (OneDay) this.prayTrinityLiveData.getValue().getDays().get(0);
        if (this.oneDay != null) {
            // Missing verse text is read from the local database for chapter_id and space over
            // verses from..to, joined in row order and stored back on oneDay with the first row's
            // chapter name, so later calls skip the query.
            if (TextUtils.isEmpty(this.oneDay.getContent())) {
                List<ChapterContent> queryInChapterContent = DaoManager.getInstance().queryInChapterContent(this.oneDay.getChapter_id(), this.oneDay.getSpace(), NumberUtils.String2Int(this.oneDay.getFrom()), NumberUtils.String2Int(this.oneDay.getTo()));
                if (queryInChapterContent != null && queryInChapterContent.size() > 0) {
                    String chapter = queryInChapterContent.get(0).getChapter();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < queryInChapterContent.size(); i++) {
                        sb.append(queryInChapterContent.get(i).getContent());
                    }
                    this.oneDay.setChapter(chapter);
                    this.oneDay.setContent(sb.toString());
                }
            }
            // Trimmed for display; null content shows as empty text.
            String content = this.oneDay.getContent() == null ? "" : this.oneDay.getContent().trim();
            this.binding.tvHomeOneDayContent.setText(content);
            // A to value of 0 or less gives the single-verse title from chapter, space and from;
            // otherwise the range title also takes to, so from "3" and to "5" passes "3" and "5"
            // as its last two arguments. Both titles end in " >>".
            if (NumberUtils.String2Int(this.oneDay.getTo()) <= 0) {
                String str = getResources().getString(R.string.home_content_title1) + " >>";
                this.binding.tvHomeOneDayTitle.setText(String.format(str, this.oneDay.getChapter(), Integer.valueOf(this.oneDay.getSpace()), this.oneDay.getFrom()));
            } else {
                String str2 = new StringBuilder(" ").append(getResources().getString(R.string.home_content_title)).append(" >>").toString();
                this.binding.tvHomeOneDayTitle.setText(String.format(str2, this.oneDay.getChapter(), Integer.valueOf(this.oneDay.getSpace()), this.oneDay.getFrom(), this.oneDay.getTo()));
            }
            applyHomeCardTheme();
        }
        MeditateBean meditateBean = (MeditateBean) this.prayTrinityLiveData.getValue().getMeditates().get(0);
        // prayBean is replaced before refreshPrayButton so the button reflects the new day's
        // prayer.
        this.prayBean = (PrayBean) this.prayTrinityLiveData.getValue().getPrays().get(0);
        refreshPrayButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets share flows handled by the CallbackManager receive their result.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any click can open the text-share dialog that needs it.
        this.callbackManager = CallbackManager.Factory.create();
        // Scoped to the activity, so this PrayTrinity data lives in the activity's HomeViewModel
        // rather than in the fragment.
        HomeViewModel homeViewModel = AppViewModelProviders.forActivity(getActivity()).get(HomeViewModel.class);
        this.viewModel = homeViewModel;
        this.prayTrinityLiveData = homeViewModel.loadTodayPray();
        binding.tvHomeDate.setText(Utils.getHomeCurrentDate(getContext()));
        binding.ivHomeCopy.setOnClickListener(this);
        binding.ivHomeShare.setOnClickListener(this);
        binding.llHomeBibleEnter.setOnClickListener(this);
        binding.llHomeQuiz.setOnClickListener(this);
        binding.llHomeSearch.setOnClickListener(this);
        binding.flHomePray.setOnClickListener(this);
        binding.flHomeCheckin.setOnClickListener(this);
        binding.tvHomeOneDayContent.setOnClickListener(this);
        binding.tvHomeOneDayTitle.setOnClickListener(this);
        // Fills the card from any value the LiveData already holds; an exception is printed and
        // setup continues.
        try {
            bindDailyVerse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try so the image and colors are set even when no verse value exists
        // yet.
        applyHomeCardTheme();
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        this.prayTrinityLiveData.observe(getViewLifecycleOwner(), this.prayTrinityObserver);
        HomeViewModel homeViewModel2 = this.viewModel;
        // Throws NullPointerException before the request is sent if the view model is missing.
        Objects.requireNonNull(homeViewModel2);
        TrinityGroupRequest request = new TrinityGroupRequest();
        // The asynchronous request's callback is handed the view model.
        new HttpClient(App.appContext).requestAsync(request, new PrayTrinityCallback(homeViewModel2));
        this.viewModel.fetchGameVersions();
    }

    public Observer<PrayTrinity> prayTrinityObserver = new TaggedObserver(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_home_checkin:
                // Passes the current day entry, which may be null, as the "data" extra, then
                // clears the saved red-point flag and hides the dot.
                Intent intent = new Intent(this.baseActivity, CheckInActivityNew.class);
                intent.putExtra("data", this.oneDay);
                startActivity(intent);
                SPUtil.getInstant().save("do_you_know_has_red_point", false);
                binding.ivCheckinRedPoint.setVisibility(View.GONE);
                return;
            case R.id.fl_home_pray:
                if (getActivity() != null && this.prayBean != null) {
                    // The tag written by refreshPrayButton decides between starting a prayer and
                    // asking again; PrayStyleFlags picks the prayer screen class.
                    boolean booleanValue = ((Boolean) v.getTag()).booleanValue();
                    Class cls = PrayStyleFlags.isNewPrayStyle() ? PrayDetailActivity2.class : PrayDetailActivity.class;
                    if (booleanValue) {
                        Intent intent2 = new Intent(this.baseActivity, (Class<?>) cls);
                        // Started from the host activity with request code 4099, so the result
                        // arrives at the activity's onActivityResult, not this fragment's.
                        this.baseActivity.startActivityForResult(intent2, 4099);
                        EventTracker.getInstance().logEvent("pray_start_button");
                        return;
                    }
                    // Already prayed this period: a yes/no dialog with the night or morning
                    // message; yes goes to ActionClickListener with the chosen screen class, no to
                    // a dismiss listener.
                    CommonTitleMessageDialog commonTitleMessageDialog = new CommonTitleMessageDialog();
                    commonTitleMessageDialog.message = getString(this.prayBean.isNight() ? R.string.pray_again_night : R.string.pray_again_morning);
                    ActionClickListener actionListener = new ActionClickListener(this, commonTitleMessageDialog, cls);
                    commonTitleMessageDialog.firstButtonResId = R.string.yes;
                    commonTitleMessageDialog.firstButtonListener = actionListener;
                    CommonDialogDismissListener dismissListener = new CommonDialogDismissListener(commonTitleMessageDialog, 3);
                    commonTitleMessageDialog.secondButtonResId = R.string.no;
                    commonTitleMessageDialog.secondButtonListener = dismissListener;
                    commonTitleMessageDialog.showCommonTitleMessageDialog(getChildFragmentManager());
                    return;
                }
                return;
            case R.id.iv_home_copy:
                if (this.oneDay != null) {
                    ShareDialog.showOneDayShare(this, this.callbackManager, this.oneDay);
                    EventTracker.getInstance().logEvent("Share_DailyVerse_Text_Click");
                    return;
                }
                return;
            case R.id.iv_home_share:
                // Needs both a day entry and a fragment manager; the image share dialog gets style
                // 2 and source "oneday".
                if (this.oneDay != null && getFragmentManager() != null) {
                    NewShareContentDialog newShareContentDialog = new NewShareContentDialog();
                    newShareContentDialog.day = this.oneDay;
                    newShareContentDialog.style = 2;
                    newShareContentDialog.shareSource = "oneday";
                    newShareContentDialog.show(getFragmentManager(), "share_dailyverse");
                    EventTracker.getInstance().logEvent("Share_DailyVerse_Image_Click");
                    return;
                }
                return;
            case R.id.ll_home_bible_enter:
                navigateTo(8, null);
                EventTracker.getInstance().logEvent("Today_ShortCut_Read");
                return;
            case R.id.ll_home_quiz:
                // The quiz is loaded through the activity-scoped QuizController and its result
                // goes to HomeCardQuizObserver.
                AppViewModelProviders.forActivity(getActivity()).get(QuizController.class).loadQuizBean().subscribe(new HomeCardQuizObserver(this));
                return;
            case R.id.ll_home_search:
                Bundle bundle = new Bundle();
                // The "keyboard" flag travels in the bundle given to navigateTo(3, ...).
                bundle.putBoolean("keyboard", true);
                navigateTo(3, bundle);
                EventTracker.getInstance().logEvent("Today_ShortCut_Search");
                return;
            case R.id.tv_home_one_day_content:
            case R.id.tv_home_one_day_title:
                if (this.oneDay == null) {
                    return;
                }
                // Re-queries the verse range only to set the chapter name, and does nothing if no
                // rows come back; the day is then sent as JSON under "open_one_day_chapter".
                List<ChapterContent> queryInChapterContent = DaoManager.getInstance().queryInChapterContent(this.oneDay.getChapter_id(), this.oneDay.getSpace(), NumberUtils.String2Int(this.oneDay.getFrom()), NumberUtils.String2Int(this.oneDay.getTo()));
                if (queryInChapterContent == null || queryInChapterContent.size() == 0) {
                    return;
                }
                this.oneDay.setChapter(queryInChapterContent.get(0).getChapter());
                Bundle bundle2 = new Bundle();
                bundle2.putString("open_one_day_chapter", Utils.objectToJson(this.oneDay));
                navigateTo(1, bundle2);
                AnalyticsLogger.getInstance().logActionEvent("dailyVerse_read", "event");
                return;
            default:
                return;
        }
    }
}
