/*
 * Shows the home screen's daily verse, prayer button, check-in entry and shortcuts, and hosts the
 * plan and quick child fragments. onViewCreated takes the activity-scoped HomeViewModel and its
 * today-pray LiveData, wires the clicks, and renders any cached value through showDailyVerse. It
 * then applies the theme, observes the LiveData and starts a network request whose callback
 * receives the view model. updatePrayState and countdownRunnable decide the pray button's text and
 * its Boolean tag, and onClick reads that tag to choose between starting a prayer and asking for
 * confirmation first. onStart attaches the child fragments, onPause cancels the check-in
 * animations, and onResume handles pending quiz or crossword launches, check-in, prayer state and
 * the guide.
 */
package com.dradaza.bible.ui.home.v4;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.img.OneDayImage;
import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.entity.pray.PrayBean;
import com.dradaza.bible.entity.pray.PrayClicked;
import com.dradaza.bible.entity.pray.PrayTrinity;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.home.HomeBaseFragment;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.ui.home.PrayDetailActivity2;
import util.JsonUtil;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

import app.databinding.HomeFragmentBindingBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.bible.support.PrayStyleFlags;
import app.bible.support.ImageHelper;
import app.bible.support.DebugLog;

import ui.callback.TaggedObserver;

import app.home.HomeViewModel;
import app.home.PrayTrinityCallback;

import util.StatusBarUtils;
import util.ColorUtils;
import util.DrawableLoader;

import app.community.handlers.TitleDialogClickListener;

import app.share.ShareDialog;

import app.viewmodel.factory.AppViewModelProviders;

import quiz.QuizController;

import home.QuizShortcutObserver;
import home.CrossWordShortcutObserver;
import app.crossword.CrossWordViewModel;
import home.HomeActionRunnable;
import home.CheckInObserver;

import com.facebook.CallbackManager;

import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;

import app.net.HttpClient;

import elvifen.TrinityGroupRequest;

import checkin.CheckInRepository;

import overlay.OverlayWindows;

public class HomeFragmentV4 extends HomeBaseFragment implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Created in onViewCreated. It is passed to the text-share dialog, and onActivityResult
     * forwards every result to it.
     */
    public CallbackManager callbackManager;
    public HomeFragmentBindingBase binding;
    /**
     * The first prayer entry, assigned by showDailyVerse. While it is null, updatePrayState and
     * the pray click do nothing.
     */
    public PrayBean pray;
    /**
     * The first day entry from the trinity data. It is passed to check-in, both share actions, and
     * the chapter opened from the verse title or text.
     */
    public OneDay dayVerse;
    /**
     * cancelAnimations cancels this animator if it is running and then drops the reference.
     */
    public ObjectAnimator animator = null;
    public HomeViewModel viewModel;
    /**
     * Attached in onViewCreated to prayTrinityData, with the view lifecycle as owner.
     */
    public Observer<PrayTrinity> trinityObserver = new TaggedObserver(this);

    /**
     * Both children are created lazily in onStart and reused across later starts.
     */
    public HomePlanPartFragment planFragment;
    public HomeQuickPartFragment quickFragment;
    public MutableLiveData<PrayTrinity> prayTrinityData;

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_new_4, null, false);
        // The top padding equals the status bar height, so the header content sits below the
        // status bar.
        this.binding.headerLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        return this.binding.getRoot();
    }

    /**
     * Stops both the view animation on the check-in layout and the ObjectAnimator. The rotation is
     * reset to 0 so a cancel part-way through a turn does not leave the layout tilted.
     */
    public final void cancelAnimations() {
        if (this.binding != null) {
            Animation animation = this.binding.checkInLayout.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            this.binding.checkInLayout.clearAnimation();
            this.binding.checkInLayout.setRotation(0.0f);
        }
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            if (objectAnimator.isRunning()) {
                this.animator.cancel();
            }
            this.animator = null;
        }
    }

    /**
     * The pray layout's tag starts as TRUE (may start a prayer) and becomes FALSE only when the
     * current period's prayer is recorded as done. onClick uses this tag to decide whether to ask
     * before praying again.
     */
    public final void updatePrayState() {
        if (getContext() == null || this.pray == null) {
            return;
        }
        this.binding.prayLayout.setTag(Boolean.TRUE);
        if (this.pray.isNight()) {
            // The clicked record is JSON stored in shared preferences. It counts only if its
            // period equals the current night period and isClicked is 1, so a record from an
            // earlier period leaves the button in its start state.
            PrayClicked prayClicked = (PrayClicked) JsonUtil.fromJson(SPUtil.getInstant().get("pray_night_clicked_2", ""), PrayClicked.class);
            if (prayClicked != null && Utils.getPrayNightPeriod().equals(prayClicked.getPeriod()) && prayClicked.getIsClicked() == 1) {
                this.binding.prayStateText.setText("");
                this.binding.prayDoneView.setVisibility(View.VISIBLE);
                this.binding.prayLayout.setTag(Boolean.FALSE);
            } else {
                this.binding.prayStateText.setText(getString(R.string.start_night_pray));
                this.binding.prayStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                this.binding.prayDoneView.setVisibility(View.GONE);
            }
        } else {
            PrayClicked prayClicked = (PrayClicked) JsonUtil.fromJson(SPUtil.getInstant().get("pray_morning_clicked_2", ""), PrayClicked.class);
            if (prayClicked != null && Utils.getPrayMorningPeriod().equals(prayClicked.getPeriod()) && prayClicked.getIsClicked() == 1) {
                // Morning prayer already done: shows the countdown to 18:00 today and starts
                // countdownRunnable one second later to keep it ticking.
                this.binding.prayStateText.setText(String.format(getString(R.string.until_night_pray), TimeUtils.countdownForTartTime(TimeUtils.getTimeStampForTodayTime(18, 0, 0))));
                this.binding.prayStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                this.binding.prayLayout.setTag(Boolean.FALSE);
                this.binding.prayStateText.postDelayed(this.countdownRunnable, 1000L);
            } else {
                this.binding.prayStateText.setText(R.string.start_text);
                this.binding.prayStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            }
            // The done marker is shown only for the night case; both morning branches hide it.
            this.binding.prayDoneView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the day image first and the theme mode second. Mode 1 uses the day resources and
     * labels, and every other mode uses the night ones.
     */
    public void refreshTheme() {
        int mode = Utils.getCurrentMode();
        OneDayImage oneDayImage = ImageHelper.getOneDayImage();
        // A non-empty image path is loaded through Glide with a grey placeholder. Otherwise the
        // image comes from a drawable found by resource name.
        if (!TextUtils.isEmpty(oneDayImage.path) && getContext() != null) {
            // Integer.MIN_VALUE loads the image at its original size
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(oneDayImage.path).placeholder(R.drawable.image_placehoder_gray)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(this.binding.dayImage);
        } else {
            int b = DrawableLoader.getDrawableId(oneDayImage.resName);
            // getDrawableId returns 0 when no resource matches the name, so the default home image
            // is used instead.
            if (b == 0) {
                b = R.drawable.img_home_image_1;
            }
            this.binding.dayImage.setImageResource(b);
        }
        if (mode == 1) {
            this.binding.prayTextLabel.setText(R.string.today_praytext_day);
            this.binding.prayTextLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            this.binding.prayTextLabel.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            this.binding.verseLabelText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            this.binding.shortcutHeaderText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            this.binding.checkInIcon.setImageResource(R.drawable.img_icon_checkin_new_night);
            this.binding.checkInRedPoint.setImageResource(R.drawable.shape_check_in_circle);
            // The card background is decoded from a bitmap and tiled in both directions so it
            // fills the card at any size.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.img_home_card_bottom_bg_1));
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            bitmapDrawable.setTileModeXY(tileMode, tileMode);
            bitmapDrawable.setDither(true);
            this.binding.cardBottomLayout.setBackground(bitmapDrawable);
            this.binding.bibleEnterLayout.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            this.binding.quizLayout.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            this.binding.searchLayout.setBackgroundResource(R.drawable.shape_home_new_item_bg);
            this.binding.bibleIcon.setImageResource(R.drawable.img_icon_bible_new);
            this.binding.quizIcon.setImageResource(R.drawable.img_icon_quiz_new);
            this.binding.searchIcon.setImageResource(R.drawable.img_icon_search_new);
            this.binding.verseLabelText.setText(R.string.verse_of_day);
        } else {
            this.binding.prayTextLabel.setText(R.string.today_praytext_night);
            this.binding.prayTextLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            this.binding.prayTextLabel.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            this.binding.verseLabelText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            this.binding.shortcutHeaderText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            this.binding.checkInIcon.setImageResource(R.drawable.img_icon_checkin_new_night);
            this.binding.checkInRedPoint.setImageResource(R.drawable.shape_check_in_circle);
            BitmapDrawable nightDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.bg_home_card_night_1));
            Shader.TileMode nightTileMode = Shader.TileMode.REPEAT;
            nightDrawable.setTileModeXY(nightTileMode, nightTileMode);
            nightDrawable.setDither(true);
            this.binding.cardBottomLayout.setBackground(nightDrawable);
            this.binding.bibleEnterLayout.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            this.binding.quizLayout.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            this.binding.searchLayout.setBackgroundResource(R.drawable.shape_home_new_item_night_bg);
            this.binding.bibleIcon.setImageResource(R.drawable.img_icon_bible_new_night);
            this.binding.quizIcon.setImageResource(R.drawable.img_icon_quiz_new_night);
            this.binding.searchIcon.setImageResource(R.drawable.img_icon_search_new_night);
            this.binding.verseLabelText.setText(R.string.verse_of_night);
        }
    }

    /**
     * Refreshes the countdown once per second by posting itself again. When the countdown reaches
     * "00:00:00" it switches the prayer to night and calls updatePrayState, which takes the night
     * branch. It stops rescheduling once the fragment has no activity or no prayer.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            TextView textView = HomeFragmentV4.this.binding.prayStateText;
            if (HomeFragmentV4.this.getActivity() != null && HomeFragmentV4.this.pray != null) {
                String countdownForTartTime = TimeUtils.countdownForTartTime(TimeUtils.getTimeStampForTodayTime(18, 0, 0));
                textView.setText(String.format(HomeFragmentV4.this.getString(R.string.until_night_pray), countdownForTartTime));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                // Only this exact string ends the chain while the fragment stays attached; every
                // other value schedules the next tick.
                if ("00:00:00".equals(countdownForTartTime)) {
                    HomeFragmentV4.this.pray.setNight(true);
                    HomeFragmentV4.this.updatePrayState();
                    textView.removeCallbacks(HomeFragmentV4.this.countdownRunnable);
                    return;
                }
                textView.postDelayed(HomeFragmentV4.this.countdownRunnable, 1000L);
                return;
            }
            textView.removeCallbacks(HomeFragmentV4.this.countdownRunnable);
        }
    };

    /**
     * Returns without changes while the LiveData holds no value. Otherwise it takes element 0 of
     * the days, meditates and prays lists. An empty list makes get(0) throw, which the call in
     * onViewCreated catches.
     */
    public final void showDailyVerse() {
        MutableLiveData<PrayTrinity> mutableLiveData = this.prayTrinityData;
        int i = 0;
        if (mutableLiveData.getValue() == null) {
            return;
        }
        this.dayVerse = this.prayTrinityData.getValue().getDays().get(0);
        OneDay oneDay = this.dayVerse;
        if (oneDay != null) {
            // Fill in the verse text from the local database when it is missing
            if (TextUtils.isEmpty(oneDay.getContent())) {
                // The from and to strings are converted to ints for the query; rows come back for
                // the given chapter id and space.
                List<ChapterContent> queryInChapterContent = DaoManager.getInstance().queryInChapterContent(this.dayVerse.getChapter_id(), this.dayVerse.getSpace(), NumberUtils.String2Int(this.dayVerse.getFrom()), NumberUtils.String2Int(this.dayVerse.getTo()));
                if (queryInChapterContent != null && queryInChapterContent.size() > 0) {
                    // The chapter name comes from the first row, and every row's content is joined
                    // in order with no separator.
                    String chapter = queryInChapterContent.get(0).getChapter();
                    StringBuilder builder = new StringBuilder();
                    while (i < queryInChapterContent.size()) {
                        builder.append(queryInChapterContent.get(i).getContent());
                        i++;
                    }
                    this.dayVerse.setChapter(chapter);
                    this.dayVerse.setContent(builder.toString());
                }
            }
            OneDay day = this.dayVerse;
            String trim = day.getContent() == null ? "" : day.getContent().trim();
            DebugLog.logPair("content = ", trim);
            this.binding.oneDayContentText.setText(trim);
            // A to value of 0 or less means a single verse, so the title gets chapter, space and
            // from. Otherwise it gets to as well; for example, from "3" with to "5" takes the
            // range branch.
            if (NumberUtils.String2Int(this.dayVerse.getTo()) <= 0) {
                String titleFormat = getResources().getString(R.string.home_content_title1) + " >>";
                TextView textView = this.binding.oneDayTitleText;
                OneDay singleDay = this.dayVerse;
                textView.setText(String.format(titleFormat, singleDay.getChapter(), Integer.valueOf(singleDay.getSpace()), this.dayVerse.getFrom()));
            } else {
                // The range title starts with a space; both title forms end with " >>".
                String rangeFormat = new StringBuilder(" ").append(getResources().getString(R.string.home_content_title)).append(" >>").toString();
                TextView rangeTextView = this.binding.oneDayTitleText;
                OneDay rangeDay = this.dayVerse;
                rangeTextView.setText(String.format(rangeFormat, rangeDay.getChapter(), Integer.valueOf(rangeDay.getSpace()), this.dayVerse.getFrom(), this.dayVerse.getTo()));
            }
            // Runs only when a day entry exists; onViewCreated calls refreshTheme again in either
            // case.
            refreshTheme();
        }
        MeditateBean meditateBean = this.prayTrinityData.getValue().getMeditates().get(0);
        // The prayer is assigned before updatePrayState, which returns early while pray is null.
        this.pray = this.prayTrinityData.getValue().getPrays().get(0);
        updatePrayState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // Each case acts on the clicked view's id; ids not listed fall to the default and do
        // nothing.
        switch (view.getId()) {
            case R.id.fl_home_checkin:
                Intent intent = new Intent(this.baseActivity, CheckInActivityNew.class);
                // dayVerse is null here when no trinity data has arrived yet.
                intent.putExtra("data", this.dayVerse);
                startActivity(intent);
                // Saving FALSE keeps the red point hidden on later visits, not only for this view.
                SPUtil.getInstant().save("do_you_know_has_red_point", Boolean.FALSE);
                this.binding.checkInRedPoint.setVisibility(View.GONE);
                return;
            case R.id.fl_home_pray:
                if (getActivity() != null && this.pray != null) {
                    // The tag comes from updatePrayState. TRUE starts the prayer screen straight
                    // away; FALSE shows a dialog first.
                    final boolean booleanValue = ((Boolean) view.getTag()).booleanValue();
                    // The flag picks which prayer detail activity is launched, both here and from
                    // the confirm dialog.
                    final Class cls = PrayStyleFlags.isNewPrayStyle() ? PrayDetailActivity2.class : PrayDetailActivity.class;
                    if (booleanValue) {
                        Intent prayIntent = new Intent(this.baseActivity, cls);
                        // Started through the host activity with code 4099, so the result is
                        // delivered to the activity, not to this fragment.
                        this.baseActivity.startActivityForResult(prayIntent, 4099);
                        EventTracker.getInstance().logEvent("pray_start_button");
                        return;
                    }
                    // Already prayed in this period: ask before starting again
                    CommonTitleMessageDialog commonTitleMessageDialog = new CommonTitleMessageDialog();
                    // The message depends on whether the prayer is the night one or the morning
                    // one.
                    commonTitleMessageDialog.message = getString((this.pray.isNight() ? 1 : 0) != 0 ? R.string.pray_again_night : R.string.pray_again_morning);
                    ActionClickListener actionClickListener = new ActionClickListener(this, commonTitleMessageDialog, cls);
                    commonTitleMessageDialog.firstButtonResId = R.string.yes;
                    commonTitleMessageDialog.firstButtonListener = actionClickListener;
                    TitleDialogClickListener titleDialogClickListener = new TitleDialogClickListener(commonTitleMessageDialog, 5);
                    commonTitleMessageDialog.secondButtonResId = R.string.no;
                    commonTitleMessageDialog.secondButtonListener = titleDialogClickListener;
                    commonTitleMessageDialog.showCommonTitleMessageDialog(getChildFragmentManager());
                    return;
                }
                return;
            case R.id.iv_home_copy:
                if (this.dayVerse == null) {
                    return;
                }
                ShareDialog.showOneDayShare(this, this.callbackManager, this.dayVerse);
                EventTracker.getInstance().logEvent("Share_DailyVerse_Text_Click");
                return;
            case R.id.iv_home_share:
                // The image share needs both a verse and a fragment manager to show the dialog.
                if (this.dayVerse != null && getFragmentManager() != null) {
                    NewShareContentDialog newShareContentDialog = new NewShareContentDialog();
                    newShareContentDialog.day = this.dayVerse;
                    newShareContentDialog.style = 2;
                    newShareContentDialog.shareSource = "oneday";
                    newShareContentDialog.show(getFragmentManager(), "share_dailyverse");
                    EventTracker.getInstance().logEvent("Share_DailyVerse_Image_Click");
                    return;
                }
                return;
            case R.id.ll_home_bible_enter:
                // navigateTo is given code 8 for the read shortcut, 3 with a keyboard flag for
                // search, and 1 with the verse JSON for the daily verse.
                navigateTo(8, null);
                EventTracker.getInstance().logEvent("Today_ShortCut_Read");
                return;
            case R.id.ll_home_quiz:
                // The quiz is loaded through the activity-scoped QuizController, and
                // QuizShortcutObserver handles the result.
                AppViewModelProviders.forActivity(getActivity()).get(QuizController.class).loadQuizBean().subscribe(new QuizShortcutObserver(this));
                return;
            case R.id.ll_home_search:
                Bundle bundle = new Bundle();
                bundle.putBoolean("keyboard", true);
                navigateTo(3, bundle);
                EventTracker.getInstance().logEvent("Today_ShortCut_Search");
                return;
            default:
                return;
            case R.id.tv_home_one_day_content:
            case R.id.tv_home_one_day_title:
                OneDay day = this.dayVerse;
                if (day == null) {
                    return;
                }
                // The verse rows are fetched again so the chapter name is current before the verse
                // is serialized; nothing opens if no rows match.
                List<ChapterContent> queryInChapterContent = DaoManager.getInstance().queryInChapterContent(day.getChapter_id(), this.dayVerse.getSpace(), NumberUtils.String2Int(this.dayVerse.getFrom()), NumberUtils.String2Int(this.dayVerse.getTo()));
                if (queryInChapterContent != null && queryInChapterContent.size() != 0) {
                    this.dayVerse.setChapter(queryInChapterContent.get(0).getChapter());
                    Bundle chapterBundle = new Bundle();
                    // The verse is passed to the chapter screen as JSON under
                    // "open_one_day_chapter".
                    chapterBundle.putString("open_one_day_chapter", Utils.objectToJson(this.dayVerse));
                    navigateTo(1, chapterBundle);
                    AnalyticsLogger.getInstance().logActionEvent("dailyVerse_read", "event");
                    return;
                }
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the check-in spin whenever the fragment leaves the foreground.
        cancelAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A quiz or crossword push opens it as the home's own entries do, once.
        if (launcherBridge != null && launcherBridge.isGotoQuiz) {
            launcherBridge.isGotoQuiz = false;
            AppViewModelProviders.forActivity(getActivity()).get(QuizController.class).loadQuizBean().subscribe(new QuizShortcutObserver(this));
        } else if (launcherBridge != null && launcherBridge.isGotoCrossWord) {
            launcherBridge.isGotoCrossWord = false;
            AppViewModelProviders.forActivity(getActivity()).get(CrossWordViewModel.class).loadCrossWord().subscribe(new CrossWordShortcutObserver(this));
        }
        HomeFragmentBindingBase homeFragmentBindingBase = this.binding;
        // Check-in runs only while its layout is visible. The red point is hidden
        // first, and CheckInObserver handles the outcome.
        if (homeFragmentBindingBase != null && homeFragmentBindingBase.checkInLayout.getVisibility() == View.VISIBLE) {
            this.binding.checkInRedPoint.setVisibility(View.GONE);
            AppViewModelProviders.forFragment(this).get(CheckInRepository.class).checkIn().subscribe(new CheckInObserver(this));
        }
        // Recomputed on every resume, so a prayer finished on the detail screen, or a change of
        // period, is shown when the user returns.
        updatePrayState();
        // The guide runs one second later, only when overlays cannot be shown and the
        // "home_guide_dialog_showed" preference is true (the default). new Handler() here uses the
        // main looper because onResume runs on the main thread.
        if (!OverlayWindows.canShowOverlay() && SPUtil.getInstant().get("home_guide_dialog_showed", Boolean.TRUE).booleanValue()) {
            new Handler().postDelayed(new HomeActionRunnable(this, 0), 1000L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each child is added only if it is not already attached. commitAllowingStateLoss keeps a
        // commit made after state saving from throwing.
        if (planFragment == null) {
            planFragment = new HomePlanPartFragment();
        }
        if (!planFragment.isAdded()) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.add(R.id.plan_fragment_layout, planFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        if (quickFragment == null) {
            quickFragment = new HomeQuickPartFragment();
        }
        if (!quickFragment.isAdded()) {
            FragmentTransaction quickTransaction = getChildFragmentManager().beginTransaction();
            quickTransaction.add(R.id.quick_fragment_layout, quickFragment);
            quickTransaction.commitAllowingStateLoss();
        }
        // The devotion and voice containers are hidden on every start.
        findView(R.id.devotion_fragment_layout).setVisibility(View.GONE);
        findView(R.id.voice_fragment_layout).setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must exist before any share dialog or activity result uses it.
        this.callbackManager = CallbackManager.Factory.create();
        // Activity-scoped, so the same view model instance is shared with other fragments in this
        // activity.
        this.viewModel = AppViewModelProviders.forActivity(getActivity()).get(HomeViewModel.class);
        // The LiveData returned by this first call is the one stored, read by showDailyVerse and
        // observed below.
        this.prayTrinityData = this.viewModel.loadTodayPray();
        // The date uses a pattern from string resources and shows the day the view was created.
        this.binding.dateText.setText(new SimpleDateFormat(getString(R.string.time_date_format_1)).format(new Date()));
        this.binding.copyButton.setOnClickListener(this);
        this.binding.shareButton.setOnClickListener(this);
        this.binding.bibleEnterLayout.setOnClickListener(this);
        this.binding.quizLayout.setOnClickListener(this);
        this.binding.searchLayout.setOnClickListener(this);
        this.binding.prayLayout.setOnClickListener(this);
        this.binding.checkInLayout.setOnClickListener(this);
        this.binding.oneDayContentText.setOnClickListener(this);
        this.binding.oneDayTitleText.setOnClickListener(this);
        // Renders whatever value the LiveData already holds. An exception here, such as an empty
        // list, is printed instead of stopping view setup.
        try {
            showDailyVerse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshTheme();
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // not when the fragment is.
        this.prayTrinityData.observe(getViewLifecycleOwner(), this.trinityObserver);
        TrinityGroupRequest request = new TrinityGroupRequest();
        // Sent asynchronously; PrayTrinityCallback receives the view model the fragment observes.
        new HttpClient(App.context).requestAsync(request, new PrayTrinityCallback(this.viewModel));
        this.viewModel.loadTodayPray();
    }
}
