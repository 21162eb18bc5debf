/*
 * Drives the Bible reading screen: it loads a chapter's verses from the local database into a
 * RecyclerView, marks them with bookmarks, highlights and notes, and moves between chapters, plan
 * readings and the screens that report back through activity results. Each chapter change goes
 * through loadChapter or showPlanPart into showChapterContent, which records history and the
 * last-read chapter before filling the adapter; loadChapterNotes or loadOtherNotes then flag the
 * rows. Scroll state drives showTopBar and hideTopBar, the chapter index is inflated on first use,
 * and a bound VoicePlayer plus a broadcast receiver keep the floating voice bar in step with
 * playback. Views are bound in onViewCreated, which has to run before any loading method because
 * they all use those fields.
 */
package com.dradaza.bible.ui.read;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bible.offline.lite.kjvbible.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.dao.note.BookMark;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.dao.note.MarkRead;
import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.entity.MessageItemBean;
import com.dradaza.bible.entity.RecentHistoryItemBean;
import com.dradaza.bible.entity.TopicContentBean;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.entity.note.GetHasNoteBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.entity.read.Rank;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.PlanListOldDialog;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.BaseBottomBar;
import com.dradaza.bible.views.chapterindex.BaseChapterPagerView;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.views.recyclerview.EdgeScrollRecyclerView;
import com.dradaza.bible.voice.VoicePlayer;
import com.dradaza.bible.voice.VoiceService;

import app.read.ActionRunnable;
import app.read.ClearSelectionClickListener;
import app.read.MarkReadObserver;
import app.read.ReadDialogClickListener;
import app.read.ReadFragmentCallback;
import app.read.ReadFragmentListener;
import app.read.ReadFragmentShowListener;
import app.read.ReadFragmentTask;
import app.read.ScrollToPositionRunnable;

import app.ui.ReadContentAdapter;

import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;
import app.analytics.ServiceHolder;

import listener.ChapterSelectChangeListener;

import app.databinding.MainScreenBinding;

import app.share.LoadingDialog;
import app.share.ReadConfigDialog;

import app.coroutines.CoroutineHelpersKt;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import notes.NoteHasRequest;

import ui.callback.TaggedObserver;

import overlay.DialogCloseListener;

import plan.ui.PlanListCallback;
import plan.ui.PlanListViewModel;

import app.plan.api.PlanTypeListRequest;

import app.popup.ReadTipsPopup;
import app.popup.ReadToolsPopup;

import app.viewmodel.factory.AppViewModelProviders;

import app.request3.AdRecordsRequest;
import app.request3.PointBookRequest;
import app.request3.ReadCountPostRequest;

import com.facebook.CallbackManager;

import app.bible.support.DebugLog;
import app.bible.support.UserSession;

import peltarix.TaskRunnable;

import util.ColorUtils;
import util.DensityUtils;
import util.JsonUtil;

import viewmodel.ReadViewModel;
import viewmodel.RecentHistoryTypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click, popup-dismiss and edge-scroll listener, so onClick below switches on the
 * ids of the buttons wired up in onViewCreated instead of each button having its own listener.
 */
public class ReadFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener, EdgeScrollRecyclerView.OnEdgeScrollLishter {

    public static final int ZERO = 0;

    /**
     * Current chapter key, written only by showChapterContent. chapterId selects a BookChapter row
     * and chapterSpace a numbered space within it; together they key the bookmark, note,
     * highlight, mark-read, read-count and voice calls made from this class.
     */
    public String chapterName;
    public long chapterId;
    public int chapterSpace;
    public View headView;
    public View footerView;
    public EdgeScrollRecyclerView recyclerContent;
    public TextView titleView;
    public ImageView menuIcon;
    public ImageView bookmarkIcon;
    public ImageView fontIcon;
    public View rootLayout;
    public View multiSelectBottomLayout;
    public RelativeLayout titleLayout;
    public View titleBarLayout;

    public ImageView menuButton;
    public ImageView voiceButton;
    public View navigatorLayout;
    public Button markReadButton;
    public View voicePlayingLayout;
    public View voicePlayingContentLayout;
    public View voicePlayingLeftImage;
    public TextView voicePlayingChapterName;
    public ProgressBar voicePlayingLoadingBar;
    public ImageView voicePlayPauseButton;
    public ImageView voiceCloseButton;

    public ImageView prevChapterButton;
    public ImageView nextChapterButton;
    public LinearLayout planInfoLayout;
    public TextView planNextButton;

    public View bottomLayout;
    public FrameLayout bottomBannerAdLayout;
    /**
     * Shown in place of bottomLayout after a jump from a note list or the reading history; its
     * view tags record which list and position the go-back tap reopens.
     */
    public View gobackLayout;
    public View smallTitleLayout;
    public TextView smallTitleView;
    public View bottomCloseButton;
    public TextView bottomBackTitle;
    public View bottomBackButton;
    public BaseChapterPagerView chapterPager; //滑出书那一层
    public ReadConfigDialog fontDialog;

    public ReadViewModel readViewModel;

    public ReadToolsPopup readMenuPopup;
    public ReadTipsPopup readTipPopup;
    public CallbackManager activityResultForwarder;
    public ReadContentAdapter chapterAdapter;
    public FrameLayout contentLayout;
    public PlanListOldDialog planTipsDialog;
    public TextView planTitleView; //头部章节阅读规划时显示 显示几天几章
    public TextView planProgressText;

    public InterstitialAdManager interstitialAdManager;

    public ImageView bookmarkIdentifyIcon;
    /**
     * Last bar AnimatorSet started by showTopBar or hideTopBar; both end it before starting their
     * own, so a running slide jumps to its final state and opposing slides do not overlap.
     */
    public Animator currentAnimator;

    /**
     * Set in onResume and read in onPause to measure how long the screen was in front; the
     * background rank request reads it again when it actually runs.
     */
    public long fragmentStartTime = 0L;
    /**
     * Cleared when the fragment is opened with an open_search_chapter argument.
     */
    public boolean openedNormally = true;
    /**
     * Counts taps on the previous and next chapter buttons; those two cases are where it is
     * incremented.
     */
    public int navigationCount;

    /**
     * Index into planParts of the plan reading on screen. -1 means no plan reading, and
     * showPlanPart returns without doing anything while it is negative.
     */
    public int planPartIndex = -1;
    /**
     * Parts of the current plan day, from the plan_parts argument or from the plan detail result
     * (request 37); showPlanPart reads the entry at planPartIndex.
     */
    public ArrayList<PartForDayPlan> planParts = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, leaving placement of the root to the
        // base fragment; the binding is kept because applyReadTheme reaches layoutBottom, divider
        // and the two side icons only through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_read, null, false);
        return binding.getRoot();
    }

    public MainScreenBinding binding;
    /**
     * Passed to VoicePlayer.bind. When the voice service connects, the floating voice bar is
     * redrawn from the player's current state; a disconnect leaves the bar as it is.
     */
    public ServiceConnection voiceServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            updateVoiceBar();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Handle from VoicePlayer.bind; null means not bound. It is bound in onActivityCreated and
     * again in onResume after onPause released it, and unbound in onPause and onDestroyView.
     */
    public VoicePlayer.PlayerConnection voiceStateListener;
    /**
     * Created once in onActivityCreated and reused if that runs again; onDestroyView unregisters
     * it.
     */
    public VoiceBroadcastReceiver voiceReceiver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model has to exist before handleArguments runs below, because
        // showChapterContent writes the recent reading history through its preferences.
        readViewModel = AppViewModelProviders.forFragment(this).get(ReadViewModel.class);

        // Receives activity results for the tools popup, which gets it as its host;
        // onActivityResult hands it every result before checking its own request codes.
        activityResultForwarder = CallbackManager.Factory.create();

        contentLayout = (FrameLayout) findView(R.id.rc_read_content_layout);

        recyclerContent = (EdgeScrollRecyclerView) findView(R.id.rc_read_content);
        //设置不刷新动画
        RecyclerView.ItemAnimator itemAnimator = recyclerContent.getItemAnimator();
        // Change animations are switched off so that when notes or highlights arrive and rows are
        // refreshed, they redraw in place instead of cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.setOnEdgeScrollLishter(this);
        // The verse adapter is wrapped so a header and a footer can surround the verses; the
        // wrapper is what the RecyclerView and its layout manager count positions in, which is the
        // position onStop saves.
        chapterAdapter = new ReadContentAdapter(this);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(chapterAdapter);
        recyclerContent.setAdapter(adapter);

        recyclerContent.addOnScrollListener(scrollListener);

        //初始化头布局
        headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_read_head_layout, null);
        //初始化底部布局
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_read_footer_layout, null);
        //将头部 底部布局加到RecyclerView中
        RecyclerViewUtils.setHeaderView(recyclerContent, headView);
        RecyclerViewUtils.setFooterView(recyclerContent, footerView);

        titleView = (TextView) findView(R.id.tv_read_title);

        menuIcon = (ImageView) findView(R.id.icon_menu);
        fontIcon = (ImageView) findView(R.id.icon_read_font);

        bookmarkIcon = (ImageView) findView(R.id.icon_read_bookmark);
        bookmarkIdentifyIcon = (ImageView) findView(R.id.icon_read_bookmark_identify);
        rootLayout = findView(R.id.ll_rootview);
        titleLayout = (RelativeLayout) findView(R.id.ll_read_title);
        smallTitleView = (TextView) findView(R.id.tv_read_small_title);
        titleBarLayout = findView(R.id.read_title_layout);
        smallTitleLayout = findView(R.id.small_title_layout);
        // Clickable so touches on the title bar are consumed there and do not reach the verse list
        // underneath.
        titleBarLayout.setClickable(true);

        smallTitleView.setOnClickListener(this);
        markReadButton = (Button) findView(R.id.btn_markread);
        markReadButton.setOnClickListener(this);
        // Hidden until the reader reaches the end of a chapter; the idle scroll handler shows it,
        // and the previous and next chapter paths hide it again.
        markReadButton.setVisibility(View.GONE);
        multiSelectBottomLayout = findView(R.id.multi_select_bottom_layout);

        readMenuPopup = new ReadToolsPopup(this);
        // Gives the tools popup the same callback manager that onActivityResult forwards results
        // to.
        readMenuPopup.host = activityResultForwarder;
        titleBarLayout.setVisibility(View.VISIBLE);

        readTipPopup = new ReadTipsPopup(this);
        fontDialog = new ReadConfigDialog(getActivity());

        new LoadingDialog(baseActivity);

        menuIcon.setOnClickListener(this);
        fontIcon.setOnClickListener(this);
        bookmarkIcon.setOnClickListener(this);

        bottomLayout = findView(R.id.read_bottom_layout);
        bottomBannerAdLayout = (FrameLayout) findView(R.id.bottom_banner_ad_layout);
        navigatorLayout = findView(R.id.read_navigator_layout);

        menuButton = (ImageView) findView(R.id.iv_read_menu);
        voiceButton = (ImageView) findView(R.id.iv_read_voice);
        voiceButton.setVisibility(View.VISIBLE);

        voicePlayingLayout = findView(R.id.fl_read_voice_playing_layout);
        voicePlayingContentLayout = findView(R.id.fl_read_voice_playing_content_layout);
        voicePlayingLeftImage = findView(R.id.read_voice_playing_left_image);
        voicePlayingChapterName = (TextView) findView(R.id.voice_playing_chapter_name);
        voicePlayingLoadingBar = (ProgressBar) findView(R.id.voice_playing_loading_bar);
        voicePlayPauseButton = (ImageView) findView(R.id.voice_playing_play_or_pause_btn);
        voiceCloseButton = (ImageView) findView(R.id.voice_playing_close_btn);

        voicePlayingLeftImage.setOnClickListener(this);
        voicePlayPauseButton.setOnClickListener(this);
        voiceCloseButton.setOnClickListener(this);

        prevChapterButton = (ImageView) findView(R.id.iv_read_pre);
        nextChapterButton = (ImageView) findView(R.id.iv_read_next);
        menuButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        prevChapterButton.setOnClickListener(this);
        nextChapterButton.setOnClickListener(this);

        planInfoLayout = (LinearLayout) findView(R.id.bottom_plan_info_layout);
        planNextButton = (TextView) findView(R.id.plan_next_btn);
        planTitleView = (TextView) findView(R.id.plan_title);
        planProgressText = (TextView) findView(R.id.plan_progress_text);

        gobackLayout = findView(R.id.read_goback_layout);
        // Clickable so the go-back bar takes the tap itself; onClick then reads its tags to decide
        // where to return.
        gobackLayout.setClickable(true);
        bottomBackButton = findView(R.id.bottom_back_btn);
        bottomCloseButton = findView(R.id.bottom_close_btn);
        bottomBackTitle = (TextView) findView(R.id.bottom_back_title);

        gobackLayout.setOnClickListener(this);
        bottomCloseButton.setOnClickListener(this);

        // The adapter and font dialog callbacks are set before applyReadTheme, which ends by
        // asking the adapter to reload its config.
        chapterAdapter.listener = new ReadFragmentCallback(this);
        fontDialog.configCallback = new ReadFragmentListener(this);

        // Runs before any chapter is loaded, so its bookmark lookup still sees chapterId and
        // chapterSpace at 0; the chapter loaded by handleArguments below resets the icon again.
        // Passing false keeps the day or night analytics event from being logged.
        applyReadTheme(false);

        readMenuPopup.dismissListener = new ReadFragmentShowListener(this, 1);

        BaseActivity activity;
        // On API 23 and above with an attached BaseActivity, a ReadFragmentTask is queued with
        // runWhenIdle; otherwise the interstitial manager is created and starts loading
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (activity = baseActivity) != null) {
            activity.runWhenIdle(new ReadFragmentTask(this, 1));
        } else {
            loadInterstitialAd();
        }
        // Opens whatever chapter the arguments point to, or the last-read one, and may show a
        // first-run tip.
        handleArguments();
        AnalyticsLogger.getInstance().logActionEvent("page_reading", "page_show");
        ((FirebaseAnalytics) ServiceHolder.getInstance().payload).setUserProperty("read_users", "true");
        // The plan list is requested only while the plan_tips_dialog preference is not 1 and no
        // dialog exists yet. The result is observed with this fragment as lifecycle owner, so
        // observation ends when the fragment is destroyed.
        if ((int) SPUtil.getInstant().get("plan_tips_dialog", 0) != 1 && planTipsDialog == null) {
            PlanListViewModel planListViewModel = AppViewModelProviders.forFragment(this).get(PlanListViewModel.class);
            PlanTypeListRequest planTypeListRequest = new PlanTypeListRequest();
            planListViewModel.requestClient.requestAsync(planTypeListRequest, new PlanListCallback(planListViewModel));
            planListViewModel.planList.observe(this, new TaggedObserver(this));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when the host activity is finishing, which leaves voiceStateListener and
        // voiceReceiver null so the teardown in onDestroyView passes over them.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (voiceStateListener == null) {
                voiceStateListener = VoicePlayer.bind(getActivity(), voiceServiceConnection, 2);
            }
            if (voiceReceiver == null) {
                voiceReceiver = new VoiceBroadcastReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("bible.offline.lite.kjvbible.voice.play.new");
            filter.addAction("bible.offline.lite.kjvbible.voice.play");
            filter.addAction("bible.offline.lite.kjvbible.voice.pause");
            filter.addAction("bible.offline.lite.kjvbible.voice.stop");
            filter.addAction("bible.offline.lite.kjvbible.voice.prepared");
            filter.addAction("bible.offline.lite.kjvbible.voice.next");
            filter.addAction("bible.offline.lite.kjvbible.voice.error");
            // The filter lists the seven voice actions and adds the package name as a category.
            filter.addCategory(getContext().getPackageName());
            getContext().registerReceiver(voiceReceiver, filter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultForwarder != null) {
            activityResultForwarder.onActivityResult(requestCode, resultCode, data);
        }
        // Request 33 with OK reloads the current chapter's marks: logged-in readers go through
        // loadOtherNotes, which also reloads their own marks, everyone else through
        // loadChapterNotes.
        if (resultCode == Activity.RESULT_OK && requestCode == 33) {
            if (UserSession.getInstance().isLoggedIn()) {
                loadOtherNotes();
            } else {
                loadChapterNotes();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 34 && data != null) {
            MyNoteItemBean myNoteItemBean = (MyNoteItemBean) data.getSerializableExtra("item_note_bean");
            if (myNoteItemBean == null) {
                return;
            }
            // A deleted item cannot be opened, so a tip is shown instead, its type taken from the
            // item type: 0 gives tip 3, 2 gives tip 4, 1 gives tip 5, anything else tip 0. The
            // current chapter is then reloaded and the index closed.
            if (myNoteItemBean.isDeleted()) {
                int type = 0;
                if (myNoteItemBean.getType() == 0) {
                    type = 3; //我的笔记
                } else if (myNoteItemBean.getType() == 2) {
                    type = 4; //书签
                } else if (myNoteItemBean.getType() == 1) {
                    type = 5; //高亮
                }
                readTipPopup.showTip(type);

                loadChapter(chapterId, chapterSpace, null);
                hideChapterPager(false);
                return;
            }

            // Otherwise the reader jumps to the item's verse: the sentence number becomes the
            // sectionId string so showChapterContent scrolls to it, and the bottom bar is swapped
            // for the go-back bar, tagged with the list type and position to reopen.
            int position = data.getIntExtra("note_position", 0);
            loadChapter(myNoteItemBean.getChapterId(), myNoteItemBean.getSpace(), (myNoteItemBean.getSentence()) + "");
            bottomLayout.setVisibility(View.GONE);
            gobackLayout.setVisibility(View.VISIBLE);
            if (myNoteItemBean.getType() == 0) {
                gobackLayout.setTag(R.id.goback_from_mynote, position);
                bottomBackTitle.setText(R.string.return_to_my_note);
            } else if (myNoteItemBean.getType() == 2) {
                gobackLayout.setTag(R.id.goback_from_mymark, position);
                bottomBackTitle.setText(R.string.return_to_my_bookmarks);
            } else if (myNoteItemBean.getType() == 1) {
                gobackLayout.setTag(R.id.goback_from_myhighlight, position);
                bottomBackTitle.setText(R.string.return_to_my_highlights);
            }
            hideChapterPager(false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 35 && data != null) {
            int position = data.getIntExtra("initPosition", 0);
            String chapter = data.getStringExtra("chapter");
            long chapterIdFromHistory = data.getLongExtra("chapterid", 0L);
            int spaceFromHistory = data.getIntExtra("space", 0);

            // Only a non-empty chapter name with a space above 0 counts as a history entry to
            // open; the index is closed either way.
            if (!TextUtils.isEmpty(chapter) && spaceFromHistory > 0) {
                loadChapter(chapterIdFromHistory, spaceFromHistory, null);
                bottomBackTitle.setText(R.string.return_to_reading_history);
                bottomLayout.setVisibility(View.GONE);
                gobackLayout.setVisibility(View.VISIBLE);
                gobackLayout.setTag(R.id.goback_from_history, position);
            }

            hideChapterPager(false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 36) {
            loadInterstitialAd();
            if (!interstitialAdManager.showAd()) {
                RemoveAdDialog removeAdDialog = new RemoveAdDialog();
                removeAdDialog.source = "read_make";
                removeAdDialog.show(getChildFragmentManager(), "RemoveAdDialog");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 37) {
            // Request 37 brings back a plan day's parts: any plan tips dialog is closed and
            // reading starts at part 0. A missing or empty list keeps the current chapter and plan
            // state.
            if (planTipsDialog != null && planTipsDialog.isVisible()) {
                planTipsDialog.dismiss();
            }
            ArrayList<PartForDayPlan> partForDayPlans = (ArrayList<PartForDayPlan>) data.getSerializableExtra("plan_parts");
            if (partForDayPlans == null || partForDayPlans.size() == 0) {
                return;
            }
            planPartIndex = 0;
            planParts = partForDayPlans;

            showPlanPart();
        } else if (requestCode == 1042) {
            if ((boolean) SPUtil.getInstant().get("is_language_changed", false)) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).restartActivity();
                }
            } else {
                handleArguments();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 38) {
            TaskService.getInstance().runInMainThreadDelay(new ReadFragmentTask(this, 0), 500L);
        }
    }

    /**
     * Endless spin of the voice bar's left image while audio plays; null whenever no spin is
     * running.
     */
    public ObjectAnimator chapterRotateAnimator = null;

    /**
     * Rebuilds the floating voice bar from VoicePlayer's static state. The bar is shown only for
     * play type 2 with a play state other than 0 or 4. State 1 shows the loading bar and a
     * disabled play icon, a playing player shows the pause icon with the image spinning, and any
     * other state shows the play icon and stops the spin. The label is the abbreviation of the
     * first BookChapter row found for the player's chapter id, or empty when there is none.
     */
    public final void updateVoiceBar() {
        if (getActivity() == null) {
            return;
        }
        if (VoicePlayer.getPlayState() != 0 && VoicePlayer.getPlayState() != 4
                && VoicePlayer.getPlayType() == 2) {
            voicePlayingLayout.setVisibility(View.VISIBLE);
            voicePlayingLoadingBar.setVisibility(View.GONE);

            voicePlayingChapterName.setVisibility(View.VISIBLE);

            List<BookChapter> bookChapters = DaoManager.getInstance().queryInBookChapter(VoicePlayer.getChapterId());
            String chapterText;
            if (bookChapters != null && bookChapters.size() > 0) {
                chapterText = bookChapters.get(0).getAbbreviation();
            } else {
                chapterText = "";
            }
            if (VoicePlayer.getPlayState() == 1) {
                voicePlayingLoadingBar.setVisibility(View.VISIBLE);
                voicePlayingChapterName.setVisibility(View.GONE);

                voicePlayPauseButton.setImageResource(R.drawable.icon_play_small_light);
                voicePlayPauseButton.setClickable(false);
            } else if (VoicePlayer.isPlaying()) {
                voicePlayingChapterName.setText(chapterText);
                // A new animator is built only when none exists or the old one is not running, so
                // repeated broadcasts while playing do not stack spins.
                if (chapterRotateAnimator == null || !chapterRotateAnimator.isStarted() || !chapterRotateAnimator.isRunning()) {
                    // The pivot needs a size: laid-out width and height are tried first, then the
                    // measured size, then 35dp each, so an image not yet laid out still turns
                    // about its centre, at 17.5dp on each axis in the last case.
                    int width = voicePlayingLeftImage.getWidth();
                    int height = voicePlayingLeftImage.getHeight();
                    if (width <= 0 || height <= 0) {
                        width = voicePlayingLeftImage.getMeasuredWidth();
                        height = voicePlayingLeftImage.getMeasuredHeight();
                    }
                    if (width <= 0 || height <= 0) {
                        width = DensityUtils.dpToPx(35f);
                        height = DensityUtils.dpToPx(35f);
                    }
                    voicePlayingLeftImage.setPivotX(width / 2f);
                    voicePlayingLeftImage.setPivotY(height / 2f);
                    float rotation = voicePlayingLeftImage.getRotation();
                    // The spin starts from the image's current rotation, so after a cancel it
                    // continues from where it stopped instead of snapping back to 0; one full turn
                    // lasts 5000 ms at constant speed.
                    chapterRotateAnimator = ObjectAnimator.ofFloat(voicePlayingLeftImage, "rotation", rotation, rotation + 360.0f);
                    chapterRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    chapterRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    chapterRotateAnimator.setInterpolator(new LinearInterpolator());
                    chapterRotateAnimator.setDuration(5000L);
                    chapterRotateAnimator.start();
                }

                voicePlayPauseButton.setImageResource(R.drawable.icon_pause_small_light);
                voicePlayPauseButton.setClickable(true);
            } else {
                voicePlayingChapterName.setText(chapterText);
                if (chapterRotateAnimator != null) {
                    chapterRotateAnimator.cancel();
                    chapterRotateAnimator = null;
                }
                if (voicePlayingLeftImage != null) {
                    voicePlayingLeftImage.clearAnimation();
                }

                voicePlayPauseButton.setImageResource(R.drawable.icon_play_small_light);
                voicePlayPauseButton.setClickable(true);
            }
        } else {
            voicePlayingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Decides at each scroll rest whether to show or hide the bars. scrolledDistance sums the
     * negated dy since the last decision, so scrolling further into the chapter makes it negative
     * and scrolling back makes it positive; it returns to 0 whenever a decision is made.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        private int scrolledDistance = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                if (getBottomBar() != null) {
                    // Bottom bar items take clicks only while the list is at rest; the dragging
                    // branch below turns them off.
                    getBottomBar().setItemClickable(true);
                }

                // While verses are multi-selected the bars and the navigator stay as they are.
                if (multiSelectBottomLayout.getVisibility() == View.VISIBLE) {
                    return;
                }

                int heightPixels = getResources().getDisplayMetrics().heightPixels;
                // The threshold is 5% of the screen height using integer division: 2340 px gives
                // 2340 / 100 = 23, times 5 = 115 px.
                int threshold = heightPixels / 100 * 5;

                boolean isReachBottom = !recyclerView.canScrollVertically(1);
                boolean isReachTop = !recyclerView.canScrollVertically(-1);

                // Reaching the top always shows the bars; reaching the bottom shows the navigator
                // instead of deciding by distance.
                if (recyclerContent.isReachTop()) {
                    showTopBar();
                    scrolledDistance = 0;
                } else if (recyclerContent.isReachBottom()) {
                    // The navigator and mark-read button appear at the bottom only when the
                    // footer's whole-content button is not showing, as it is for a plan reading
                    // with a verse range. Each time the button is made visible, the chapter's
                    // mark-read rows are queried and handed to MarkReadObserver.
                    View wholeContentButton = footerView.findViewById(R.id.read_whole_content_btn);
                    if (wholeContentButton == null || wholeContentButton.getVisibility() != View.VISIBLE) {
                        navigatorLayout.setVisibility(View.VISIBLE);
                        if (markReadButton != null && markReadButton.getVisibility() != View.VISIBLE) {
                            BookNoteDbManager.getInstance().getMardReadsWithChapterIdSpace((int) chapterId, chapterSpace).subscribe(new MarkReadObserver(ReadFragment.this));
                            markReadButton.setVisibility(View.VISIBLE);
                        }
                    }
                    scrolledDistance = 0;
                } else if (scrolledDistance > 0 && Math.abs(scrolledDistance) > threshold) {
                    showTopBar();

                    scrolledDistance = 0;

                } else if (scrolledDistance < 0 && Math.abs(scrolledDistance) > threshold) {
                    hideTopBar();

                    scrolledDistance = 0;
                }

                LogUtils.i("onScrollStateChanged SCROLL_STATE_IDLE isReachBottom = " + isReachBottom + " isReachTop = " + isReachTop);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (getBottomBar() != null) {
                    getBottomBar().setItemClickable(false);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrolledDistance -= dy;
        }
    };

    /**
     * Runs three separate local queries for the current chapterId and chapterSpace and applies
     * each result as it arrives: the bookmark sets the header icon, while notes and highlights set
     * flags on matching ChapterContent rows and refresh the adapter once per query. Rows match on
     * space and on their sentence text parsed to an int.
     */
    public final void loadChapterNotes() {
        BookNoteDbManager.getInstance().getBookmark((int) chapterId, chapterSpace).subscribe(new SimpleSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                BookMark bookMark = (BookMark) o;
                // A missing bookmark or one whose chapter is 0 or below counts as not bookmarked;
                // the bookmark button and applyReadTheme use the same test.
                if (bookMark == null || bookMark.getChapter() <= 0) {
                    updateBookmarkIcon(false);
                } else {
                    updateBookmarkIcon(true);
                }
            }
        });

        BookNoteDbManager.getInstance().getBookNotes((int) chapterId, chapterSpace).subscribe(new SimpleSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                ArrayList<BookNote> bookNotes = (ArrayList<BookNote>) o;
                if (bookNotes != null && bookNotes.size() > 0) {
                    for (int i = 0; i < bookNotes.size(); i++) {
                        BookNote bookNote = bookNotes.get(i);
                        for (int j = 0; j < chapterAdapter.getContents().size(); j++) {
                            final ChapterContent chapterContent = (ChapterContent) chapterAdapter.getContents().get(j);
                            // Each note keeps its verse as JSON in notebook; only the first
                            // decoded BibleOriContentBean is compared, and a note that decodes to
                            // null or an empty list flags no row.
                            Type type = new BibleOriContentListType(ReadFragment.this).getType();
                            List<BibleOriContentBean> bibleOriContentList = (List<BibleOriContentBean>) CoroutineHelpersKt.fromJsonSafe(bookNote.getNotebook(), type);
                            if (bibleOriContentList != null && bibleOriContentList.size() > 0) {
                                BibleOriContentBean bibleOriContentBean = bibleOriContentList.get(0);
                                if (bibleOriContentBean.getChapterId() == chapterId && bibleOriContentBean.getSpace() == chapterContent.getSpace() && bibleOriContentBean.getSentence() == NumberUtils.String2Int(chapterContent.getSentence())) {
                                    chapterContent.setMyNote(true);
                                }
                            }

                        }
                    }
                    chapterAdapter.notifyDataSetChanged();
                }
            }
        });

        BookNoteDbManager.getInstance().getHighlights((int) chapterId, chapterSpace).subscribe(new SimpleSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                ArrayList<Highlight> highlights = (ArrayList<Highlight>) o;
                if (highlights != null && highlights.size() > 0) {
                    for (int i = 0; i < highlights.size(); i++) {
                        Highlight highlight = highlights.get(i);
                        for (int j = 0; j < chapterAdapter.getContents().size(); j++) {
                            final ChapterContent chapterContent = (ChapterContent) chapterAdapter.getContents().get(j);
                            if (highlight.getChapter() == chapterId && highlight.getSpace() == chapterContent.getSpace() && highlight.getSentence() == NumberUtils.String2Int(chapterContent.getSentence())) {
                                // The highlight flag follows whether the stored color is
                                // non-empty, while the highlight id and color are copied onto the
                                // row in both cases.
                                chapterContent.setHightLight(!TextUtils.isEmpty(highlight.getColor()));
                                chapterContent.setHighlight_id(highlight.getHighlight_id());
                                chapterContent.setHightLightColor(highlight.getColor());
                            }
                        }
                    }
                    chapterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Static so response handlers can call it with the fragment passed in. When the conditions
     * chapter equals the chapter given, every row whose space equals the conditions space and
     * whose sentence number is in sentenceIds gets the other-note flag; for example, ids 3 and 7
     * with space 5 flag verses 3 and 7 of space 5. No data, no conditions or an empty id list
     * changes nothing and skips the refresh. Flags are only set here, so loadOtherNotes clears
     * them first.
     */
    public static void markOtherNotes(ReadFragment readFragment, ApiResponse<GetHasNoteBean> getHasNoteBeanBaseResp, int chapter) {
        GetHasNoteBean getHasNoteBean = (GetHasNoteBean) getHasNoteBeanBaseResp.getData();
        if (getHasNoteBean != null && getHasNoteBean.getConditions() != null) {
            GetHasNoteBean.ConditionsBean conditions = getHasNoteBean.getConditions();
            List<Integer> sentenceIds = getHasNoteBean.getSentenceIds();
            if (sentenceIds != null && sentenceIds.size() > 0) {
                for (int i = 0; i < sentenceIds.size(); i++) {
                    int sentenceId = sentenceIds.get(i);

                    for (int j = 0; j < readFragment.chapterAdapter.getContents().size(); j++) {

                        final ChapterContent chapterContent = (ChapterContent) readFragment.chapterAdapter.getContents().get(j);
                        if (conditions.getChapter() == chapter && conditions.getSpace() == chapterContent.getSpace() && sentenceId == NumberUtils.String2Int(chapterContent.getSentence())) {
                            chapterContent.setOtherNote(true);
                        }
                    }
                }
                readFragment.chapterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows planParts at planPartIndex. From and to both 0 or below load the whole chapter,
     * otherwise only verses from..to. Unlike loadChapter it passes sectionId "1", so the list
     * scrolls to the row whose sentence is "1" instead of restoring a saved position, sends no
     * read-count request and fills the plan bar. A failed or empty query leaves the screen as it
     * was.
     */
    public final void showPlanPart() {
        if (planParts == null || planParts.size() == 0) {
            return;
        }
        if (planPartIndex < 0) {
            return;
        }
        PartForDayPlan partForDayPlan = planParts.get(planPartIndex);
        long chapterId = NumberUtils.String2Long(partForDayPlan.getChapter_id());
        int space = NumberUtils.String2Int(partForDayPlan.getSpace());
        int from = NumberUtils.String2Int(partForDayPlan.getFrom());
        int to = NumberUtils.String2Int(partForDayPlan.getTo());

        List<ChapterContent> dbData = null;
        try {
            if (from <= 0 && to <= 0) {
                dbData = DaoManager.getInstance().queryInChapterContent(chapterId, space);
            } else {
                dbData = DaoManager.getInstance().queryInChapterContent(chapterId, space, from, to);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dbData != null && dbData.size() != 0) {
            showChapterContent(dbData, "1");
            updateBookmarkIcon(false);

            if (UserSession.getInstance().isLoggedIn()) {
                loadOtherNotes();
            } else {
                loadChapterNotes();
            }

            View wholeContentButton = footerView.findViewById(R.id.read_whole_content_btn);
            // With a verse range the footer offers the whole-content button and the navigator is
            // hidden; the bottom-of-list scroll handler keeps it hidden while that button shows.
            if (from <= 0) {
                wholeContentButton.setVisibility(View.GONE);
            } else {
                wholeContentButton.setVisibility(View.VISIBLE);
                navigatorLayout.setVisibility(View.GONE);
                wholeContentButton.setOnClickListener(new DialogCloseListener(this));
            }

            planInfoLayout.setVisibility(View.VISIBLE);

            // The title is the book text, a space and the space value, plus ":from" when from is
            // positive and "-to" when to is positive as well: space 3, from 5, to 9 gives "...
            // 3:5-9"; from 5, to 0 gives "... 3:5"; from 0 gives "... 3".
            String planTitle = DaoManager.getInstance().getChapterTextWithId(NumberUtils.String2Long(partForDayPlan.getChapter_id())) + " " + partForDayPlan.getSpace() +
                    (NumberUtils.String2Int(partForDayPlan.getFrom()) > 0 ? (":" + partForDayPlan.getFrom() + ((NumberUtils.String2Int(partForDayPlan.getTo()) > 0) ? ("-" + partForDayPlan.getTo()) : "")) : "");

            planTitleView.setText(planTitle);
            planProgressText.setText(String.format(Locale.getDefault(), getString(R.string.day_f) + "     %d/%d", partForDayPlan.getDay(), planPartIndex + 1, planParts.size()));

            // Rebuilt on every call so the listener carries the part now on screen.
            planNextButton.setOnClickListener(new ClickDispatcher(this, partForDayPlan));
        }
    }

    /**
     * Inflates the index on first use. Without animation it is just made visible; otherwise it
     * slides in from one screen width to the left over 250 ms while fading from 0.8 to 1. Bottom
     * bar items are disabled when the slide starts and enabled again when it ends or is cancelled,
     * and both paths pin x to 0 and alpha to 1 so an interrupted slide still leaves the index
     * fully shown.
     */
    public void showChapterPager(boolean animated) {
        ensureChapterPager();
        if (!animated) {
            chapterPager.setVisibility(View.VISIBLE);
            return;
        }

        // The start position is minus the activity's screen width; on a 1080 px wide screen the
        // index starts at x = -1080 and moves to 0.
        float offsetX = -baseActivity.screenWidth;

        chapterPager.setX(offsetX);
        chapterPager.setAlpha(0.8f);
        chapterPager.animate().translationXBy(offsetX).translationX(0.0f).alphaBy(0.8f).alpha(1.0f).setDuration(250L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (chapterPager != null) {
                    chapterPager.setVisibility(View.VISIBLE);
                }
                if (getBottomBar() != null) {
                    getBottomBar().setItemClickable(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (chapterPager != null) {
                    chapterPager.setX(0.0f);
                    chapterPager.setAlpha(1.0f);
                    chapterPager.setVisibility(View.VISIBLE);
                }
                if (getBottomBar() != null) {
                    getBottomBar().setItemClickable(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (chapterPager != null) {
                    chapterPager.setX(0.0f);
                    chapterPager.setAlpha(1.0f);
                    chapterPager.setVisibility(View.VISIBLE);
                }
                if (getBottomBar() != null) {
                    getBottomBar().setItemClickable(true);
                }
            }
        }).start();
    }

    /**
     * Does nothing before the index has ever been inflated. The immediate path moves it off-screen
     * and posts an ActionRunnable on it; the animated path slides it from 0 to minus one screen
     * width over 250 ms while fading to 0.8, then sets it GONE and enables bottom bar items again
     * whether the slide ends or is cancelled.
     */
    public void hideChapterPager(boolean animated) {
        if (chapterPager == null) {
            return;
        }
        if (!animated) {
            float offsetX = -baseActivity.screenWidth;
            chapterPager.setX(offsetX);
            chapterPager.post(new ActionRunnable(this));
        } else {
            float offsetX = -baseActivity.screenWidth;
            chapterPager.setX(0.0f);
            chapterPager.setAlpha(1.0f);
            chapterPager.animate().translationXBy(0.0f).translationX(offsetX).alphaBy(1.0f).alpha(0.8f).setDuration(250L).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (chapterPager != null) {
                        chapterPager.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (chapterPager != null) {
                        chapterPager.setVisibility(View.GONE);
                    }
                    if (getBottomBar() != null) {
                        getBottomBar().setItemClickable(true);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (chapterPager != null) {
                        chapterPager.setVisibility(View.GONE);
                    }
                    if (getBottomBar() != null) {
                        getBottomBar().setItemClickable(true);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    }

    /**
     * Reads the saved read_config JSON and recolors the screen: content mode 1 gets the white and
     * light resources with bottom bar mode 1, and every other mode gets the dark resources with
     * bar mode 2. It returns without changing anything when there is no bottom bar yet or no
     * parsed config. isClicked only decides whether the day or night event is logged. It ends by
     * querying the bookmark again, since the icons differ per mode, and asking the adapter to
     * reload its config.
     */
    public final void applyReadTheme(boolean isClicked) {
        BaseBottomBar bottomBar = getBottomBar();
        if (bottomBar == null) {
            return;
        }
        Config config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        if (config == null) {
            return;
        }
        if (config.getContentMode() == 1) {
            bottomBar.setMode(1);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
            binding.layoutBottom.setBackgroundColor(getResources().getColor(R.color.color_white));
            smallTitleView.setBackgroundColor(getResources().getColor(R.color.color_white));
            titleLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
            titleView.setTextColor(getResources().getColor(R.color.color_high_emphasis));
            smallTitleView.setTextColor(getResources().getColor(R.color.color_medium_emphasis));
            binding.iconLeft.setAlpha(0.9f);
            binding.iconRight.setAlpha(0.9f);
            prevChapterButton.setImageResource(R.drawable.before);
            nextChapterButton.setImageResource(R.drawable.after);
            prevChapterButton.setBackgroundResource(R.drawable.bg_btn_read_fab);
            nextChapterButton.setBackgroundResource(R.drawable.bg_btn_read_fab);
            menuButton.setImageResource(R.drawable.icon_read_menu);
            menuButton.setBackgroundResource(R.drawable.bg_btn_read_fab);
            voiceButton.setImageResource(R.drawable.icon_read_voice);
            voiceButton.setBackgroundResource(R.drawable.bg_btn_read_fab);
            voicePlayingContentLayout.setBackgroundResource(R.drawable.bg_white_r_20);
            menuIcon.setImageResource(R.drawable.img_icon_menu);
            fontIcon.setImageResource(R.drawable.ic_read_settings);
            if (isClicked) {
                AnalyticsLogger.getInstance().logActionEvent("read_adjust_mode_day", "event");
            }

            planInfoLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_container));
            binding.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            planTitleView.setTextColor(getResources().getColor(R.color.color_high_emphasis));
            planProgressText.setTextColor(getResources().getColor(R.color.color_medium_emphasis));
            planNextButton.setBackgroundResource(R.drawable.btn_36dp_primary);
        } else {
            bottomBar.setMode(2);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_dark));

            binding.layoutBottom.setBackgroundColor(getResources().getColor(R.color.color_bg_dark));
            smallTitleView.setBackgroundColor(getResources().getColor(R.color.color_bg_dark));
            titleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_dark));

            titleView.setTextColor(getResources().getColor(R.color.color_high_emphasis_dark));
            smallTitleView.setTextColor(getResources().getColor(R.color.color_medium_emphasis_dark));
            binding.iconLeft.setAlpha(0.1f);
            binding.iconRight.setAlpha(0.1f);

            prevChapterButton.setImageResource(R.drawable.moon_before);
            nextChapterButton.setImageResource(R.drawable.moon_after);
            prevChapterButton.setBackgroundResource(R.drawable.bg_btn_read_fab_dark);
            nextChapterButton.setBackgroundResource(R.drawable.bg_btn_read_fab_dark);
            menuButton.setImageResource(R.drawable.icon_read_menu_night);
            menuButton.setBackgroundResource(R.drawable.bg_btn_read_fab_dark);
            voiceButton.setImageResource(R.drawable.icon_read_voice_night);
            voiceButton.setBackgroundResource(R.drawable.bg_btn_read_fab_dark);
            voicePlayingContentLayout.setBackgroundResource(R.drawable.bg_2c2b30_r_20);
            menuIcon.setImageResource(R.drawable.img_icon_menu_moon);
            fontIcon.setImageResource(R.drawable.ic_read_settings_dark);
            if (isClicked) {
                AnalyticsLogger.getInstance().logActionEvent("read_adjust_mode_night", "event");
            }

            planInfoLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            binding.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            planTitleView.setTextColor(getResources().getColor(R.color.color_high_emphasis_dark));
            planProgressText.setTextColor(getResources().getColor(R.color.color_medium_emphasis_dark));
            planNextButton.setBackgroundResource(R.drawable.btn_36dp_secondary);
        }
        BookNoteDbManager.getInstance().getBookmark((int) chapterId, chapterSpace).subscribe(new SimpleSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                BookMark bookMark = (BookMark) o;
                if (bookMark == null || bookMark.getChapter() <= 0) {
                    updateBookmarkIcon(false);
                } else {
                    updateBookmarkIcon(true);
                }
            }
        });
        chapterAdapter.loadConfig();
    }

    /**
     * A missing config counts as mode 1, so the light icons are the default; the small identify
     * icon is visible only in the bookmarked state.
     */
    public final void updateBookmarkIcon(boolean bookmarked) {
        Config config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        if (config == null || config.getContentMode() == 1) {
            if (bookmarked) {
                bookmarkIcon.setImageResource(R.drawable.img_icon_bookmark_light_selected);
                bookmarkIdentifyIcon.setVisibility(View.VISIBLE);
                bookmarkIdentifyIcon.setImageResource(R.drawable.icon_bookmark_identify_selected_normal);
            } else {
                bookmarkIdentifyIcon.setVisibility(View.GONE);
                bookmarkIcon.setImageResource(R.drawable.img_icon_bookmark_light_normal);
            }
        } else {
            if (bookmarked) {
                bookmarkIcon.setImageResource(R.drawable.img_icon_bookmark_night_selected);
                bookmarkIdentifyIcon.setVisibility(View.VISIBLE);
                bookmarkIdentifyIcon.setImageResource(R.drawable.icon_bookmark_identify_selected_night);
            } else {
                bookmarkIcon.setImageResource(R.drawable.img_icon_bookmark_night_normal);
                bookmarkIdentifyIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends any running bar animation, then acts only when the title bar is GONE: it makes the
     * title bar, bottom bar and bottom layout visible, sets them to their hidden offsets and
     * slides them back to 0 together. Returns 250 when it started a slide and 0 when the bar was
     * already visible, telling the caller how long the slide takes.
     */
    public final long showTopBar() {
        if (currentAnimator != null) {
            currentAnimator.end();
        }
        long duration = 0;
        if (titleBarLayout != null && titleBarLayout.getVisibility() == View.GONE) {
            titleBarLayout.setVisibility(View.VISIBLE);
            if (getBottomBar() != null) {
                getBottomBar().setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.VISIBLE);
            // The title bar starts one full height above its place, using its current height,
            // while the bottom views start one bottom_bar_layout_height below theirs.
            titleBarLayout.setTranslationY((float) -titleBarLayout.getHeight());
            AnimatorSet animatorSet = new AnimatorSet();
            AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(titleBarLayout, "translationY", new float[]{(float) (-titleBarLayout.getHeight()), 0.0f}));
            if (getBottomBar() != null) {
                builder.with(ObjectAnimator.ofFloat(getBottomBar(), "translationY", new float[]{getResources().getDimension(R.dimen.bottom_bar_layout_height), 0.0f}));
            }
            if (bottomLayout != null) {
                builder.with(ObjectAnimator.ofFloat(bottomLayout, "translationY", new float[]{getResources().getDimension(R.dimen.bottom_bar_layout_height), 0.0f}));
            }
            animatorSet.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.accelerate_cubic));
            duration = 250;
            animatorSet.setDuration(duration);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (titleBarLayout != null) {
                        titleBarLayout.setVisibility(View.VISIBLE);
                        titleBarLayout.setTranslationY(0.0f);
                    }
                    if (navigatorLayout != null) {
                        navigatorLayout.setVisibility(View.VISIBLE);
                    }
                    if (getBottomBar() != null) {
                        getBottomBar().setVisibility(View.VISIBLE);
                    }
                }
            });
            currentAnimator = animatorSet;
            animatorSet.start();
        }
        return duration;
    }

    /**
     * Mirror of showTopBar for a visible title bar: it slides the title bar up by its height and
     * the bottom views down by bottom_bar_layout_height, then sets the title bar, bottom bar and
     * navigator GONE. The bottom layout is made visible first and is only moved by translation,
     * not hidden. Bar items are disabled during the slide and enabled again on end or cancel.
     */
    public final long hideTopBar() {
        if (currentAnimator != null) {
            currentAnimator.end();
        }
        long duration = 0;
        if (titleBarLayout != null && titleBarLayout.getVisibility() == View.VISIBLE) {
            titleBarLayout.setAlpha(1.0f);
            bottomLayout.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            float hiddenY = -titleBarLayout.getHeight();
            AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(titleBarLayout, "translationY", new float[]{0.0f, hiddenY}));
            if (getBottomBar() != null) {
                builder.with(ObjectAnimator.ofFloat(getBottomBar(), "translationY", new float[]{0.0f, getResources().getDimension(R.dimen.bottom_bar_layout_height)}));
            }
            if (bottomLayout != null) {
                builder.with(ObjectAnimator.ofFloat(bottomLayout, "translationY", new float[]{0.0f, getResources().getDimension(R.dimen.bottom_bar_layout_height)}));
            }
            animatorSet.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.accelerate_cubic));
            duration = 250;
            animatorSet.setDuration(duration);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    if (getBottomBar() != null) {
                        getBottomBar().setItemClickable(true);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (titleBarLayout != null) {
                        titleBarLayout.setVisibility(View.GONE);
                    }
                    if (getBottomBar() != null) {
                        getBottomBar().setVisibility(View.GONE);
                    }
                    if (navigatorLayout != null) {
                        navigatorLayout.setVisibility(View.GONE);
                    }
                    if (getBottomBar() != null) {
                        getBottomBar().setItemClickable(true);
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    if (getBottomBar() != null) {
                        getBottomBar().setItemClickable(false);
                    }
                }
            });
            currentAnimator = animatorSet;
            animatorSet.start();
        }
        return duration;
    }

    /**
     * Closes the tools popup if it is open and clears any verse selection; it runs before chapter
     * changes, before opening the index from the menu and in onPause.
     */
    public final void dismissPopups() {
        if (readMenuPopup != null && readMenuPopup.isShowing()) {
            readMenuPopup.dismiss();
        }
        chapterAdapter.clearSelection();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bottom_close_btn:
                gobackLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.read_goback_layout: {
                gobackLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                // The go-back tags are checked in the order note, bookmark, highlight, history,
                // and the first one set decides which screen reopens, with func_type 1, 2 or 3 for
                // the three note lists. Those screens report back as request 34 or 35 in
                // onActivityResult.
                Object selectTag = view.getTag(R.id.goback_from_mynote);
                if (selectTag != null) {
                    int position = (Integer) selectTag;
                    Intent intent = new Intent(baseActivity, MyNotesActivity.class);
                    intent.putExtra("func_type", 1);
                    intent.putExtra("initPosition", position);
                    startActivityForResult(intent, 34);
                    return;
                }
                Object selectTag2 = view.getTag(R.id.goback_from_mymark);
                if (selectTag2 != null) {
                    int position = (Integer) selectTag2;

                    Intent intent = new Intent(baseActivity, MyNotesActivity.class);
                    intent.putExtra("func_type", 2);
                    intent.putExtra("initPosition", position);
                    startActivityForResult(intent, 34);

                    return;
                }

                Object selectTag3 = view.getTag(R.id.goback_from_myhighlight);
                if (selectTag3 != null) {
                    int position = (Integer) selectTag3;

                    Intent intent = new Intent(baseActivity, MyNotesActivity.class);
                    intent.putExtra("func_type", 3);
                    intent.putExtra("initPosition", position);
                    startActivityForResult(intent, 34);

                    return;
                }
                Object selectTag4 = view.getTag(R.id.goback_from_history);
                if (selectTag4 != null) {
                    int position = (Integer) selectTag4;

                    Intent intent = new Intent(baseActivity, ReadRecentHistoryActivity.class);
                    intent.putExtra("initPosition", position);
                    startActivityForResult(intent, 35);

                    return;
                }
                break;
            }
            case R.id.tv_read_small_title:
                // The index does not open from the small title while verses are multi-selected.
                if (isMultiSelectVisible()) {
                    return;
                }
                showChapterPager(true);
                break;
            case R.id.icon_menu:
            case R.id.iv_read_menu:
                dismissPopups();
                showChapterPager(true);
                break;
            case R.id.icon_read_font:
                fontDialog.show();
                AnalyticsLogger.getInstance().logActionEvent("read_adjust_open", "share");
                break;
            case R.id.icon_read_bookmark:
                // Toggles the chapter bookmark. With none stored, a new one is built from the
                // current chapter keys, user, edition and the text of sentence 1, left unset when
                // that verse cannot be read, and saved; otherwise the stored one is deleted. The
                // icon changes right after the save or delete call, without waiting for its
                // outcome.
                BookNoteDbManager.getInstance().getBookmark((int) chapterId, chapterSpace).subscribe(new SimpleSingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        BookMark bookMark = (BookMark) o;
                        if (bookMark == null || bookMark.getChapter() <= 0) {
                            ChapterContent chapterContent = null;
                            try {
                                chapterContent = DaoManager.getInstance().queryInSpaceOneContent(chapterId, chapterSpace, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String sourceText = null;
                            if (chapterContent != null) {
                                sourceText = chapterContent.getContent();
                            }
                            BookMark bM = new BookMark();
                            bM.setChapter((int) chapterId);
                            bM.setSpace(chapterSpace);
                            bM.setUser_id(UserSession.getInstance().getUserId());
                            bM.setEdition_id(BibleDbHelper.getInstance().getCurrentBibleEditionId());
                            if (!TextUtils.isEmpty(sourceText)) {
                                bM.setContent(sourceText);
                            }
                            bM.setAddtime(System.currentTimeMillis());
                            BookNoteDbManager.getInstance().saveBookMark(bM);

                            updateBookmarkIcon(true);
                            ToastUtil.showMessage(baseActivity, R.string.bookmark_add_success);
                            EventTracker.getInstance().logEventFrom("read_bookmark", "增加书签");
                        } else {
                            BookNoteDbManager.getInstance().delBookMark(bookMark);
                            updateBookmarkIcon(false);
                            EventTracker.getInstance().logEventFrom("read_bookmark", "取消书签");
                        }
                    }
                });

                break;
            // Saves a MarkRead row for the chapter, reports it with AdRecordsRequest, opens the
            // encourage screen under request 36 and at once loads the next chapter, so the
            // following chapter is already on screen when that screen closes.
            case R.id.btn_markread: {
                MarkRead markRead = new MarkRead();
                markRead.setEdition_id(BibleDbHelper.getInstance().getCurrentBibleEditionId());
                markRead.setChapter_id(chapterId);
                markRead.setSpace(chapterSpace);
                markRead.setAddtime(System.currentTimeMillis());
                BookNoteDbManager.getInstance().saveMarkRead(markRead);

                AdRecordsRequest adRecordsRequest = new AdRecordsRequest();
                adRecordsRequest.user_id = UserSession.getInstance().getUserId();
                adRecordsRequest.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
                adRecordsRequest.chapter = (int) chapterId;
                adRecordsRequest.space = chapterSpace;
                fragmentHelper.enqueueRequest(adRecordsRequest, ApiResponse.class, null);

                Intent intent = new Intent(baseActivity, EncourageActivity.class);
                intent.putExtra("from", "markread");
                intent.putExtra("chapterid", chapterId);
                startActivityForResult(intent, 36);

                loadNextChapter(chapterId, chapterSpace);
                break;
            }
            case R.id.iv_read_voice: {
                Config configV = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
                // The voice button icon is reset for the current mode: mode 2 gets the night icon,
                // any other mode or no config the day icon.
                if (configV != null && configV.getContentMode() == 2) {
                    voiceButton.setImageResource(R.drawable.icon_read_voice_night);
                } else {
                    voiceButton.setImageResource(R.drawable.icon_read_voice);
                }

                // Playback of the current chapter starts before the voice screen opens; an OK from
                // that screen comes back as request 38.
                VoicePlayer.playChapter((int) chapterId, chapterSpace);

                Intent voiceIntent = new Intent(baseActivity, VoicePlayingActivity.class);
                voiceIntent.putExtra("is_voice_bible", true);
                startActivityForResult(voiceIntent, 38);
                EventTracker.getInstance().logEvent("books_listen_click");
                break;
            }
            case R.id.iv_read_pre: {
                dismissPopups();
                long chapterId1 = chapterId;
                int space1 = chapterSpace;
                markReadButton.setVisibility(View.GONE);
                // Within a book this steps back one space; from space 1 it goes to the BookChapter
                // row with id one less and opens its last space, its count. Example: at id 2 space
                // 1, with row 1 having count 50, it opens id 1 space 50. At the first row nothing
                // loads, but the counter and event still record the tap.
                if (space1 > 1) {
                    loadChapter(chapterId1, space1 - 1, null);
                } else {
                    List<BookChapter> preBookChapters = DaoManager.getInstance().queryInBookChapter(chapterId1 - 1);
                    if (preBookChapters != null && preBookChapters.size() > 0) {
                        loadChapter(preBookChapters.get(0).getId(), preBookChapters.get(0).getCount(), null);
                    }
                }
                navigationCount++;
                EventTracker.getInstance().logEvent("read_prevChapter");
                break;
            }
            case R.id.iv_read_next:
                dismissPopups();
                loadNextChapter(chapterId, chapterSpace);
                navigationCount++;
                EventTracker.getInstance().logEvent("read_nextChapater");
                break;
            case R.id.voice_playing_play_or_pause_btn:
                if (VoicePlayer.isPlaying()) {
                    VoicePlayer.pause();
                    EventTracker.getInstance().logEvent("books_listen_suspension_stop");
                } else {
                    // When the play state is 0 or the player holds a play type other than 2, the
                    // chapter the player remembers is played from the start; otherwise the paused
                    // audio resumes. The bar is redrawn at once rather than waiting for a
                    // broadcast.
                    boolean bo = VoicePlayer.getPlayState() == 0 || VoicePlayer.getPlayType() != 2;
                    if (bo) {
                        VoicePlayer.playChapter(VoicePlayer.getChapterId(), VoicePlayer.getChapterSpace());
                    } else {
                        VoicePlayer.resume();
                    }
                    EventTracker.getInstance().logEvent("books_listen_suspension_play");
                }
                updateVoiceBar();
                break;
            case R.id.read_voice_playing_left_image: {
                Intent voiceIntent1 = new Intent(baseActivity, VoicePlayingActivity.class);
                voiceIntent1.putExtra("is_voice_bible", true);
                startActivityForResult(voiceIntent1, 38);
                break;
            }
            case R.id.voice_playing_close_btn: {
                // Stops playback through the bound service when a binder is held and hides the bar
                // in either case.
                VoiceService.VoiceBinder voiceBinder = VoicePlayer.serviceBinder;
                if (voiceBinder != null) {
                    voiceBinder.serviceRef.get().stopPlayback();
                }
                voicePlayingLayout.setVisibility(View.GONE);
                EventTracker.getInstance().logEvent("books_listen_suspension_close");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shown at most once: the shown flag is saved as soon as the dialog is displayed, before the
     * user answers. The dialog cannot be cancelled, so one of its two buttons,
     * ReadDialogClickListener variant 0 for yes or 1 for no, has to close it.
     */
    public final void showOtherNoteTips() {
        if ((int) SPUtil.getInstant().get("read_show_other_note_tips_showed", 0) == 1) {
            return;
        }
        final CommonTitleMessageDialog commonTitleMessageDialog = new CommonTitleMessageDialog();
        commonTitleMessageDialog.setCancelable(false);
        commonTitleMessageDialog.title = getString(R.string.see_other_note_tips);
        ReadDialogClickListener okListener = new ReadDialogClickListener(this, commonTitleMessageDialog, 0);
        commonTitleMessageDialog.firstButtonResId = R.string.yes;
        commonTitleMessageDialog.firstButtonListener = okListener;
        ReadDialogClickListener cancelListener = new ReadDialogClickListener(this, commonTitleMessageDialog, 1);
        commonTitleMessageDialog.secondButtonResId = R.string.no_text;
        commonTitleMessageDialog.secondButtonListener = cancelListener;
        commonTitleMessageDialog.showCommonTitleMessageDialog(getChildFragmentManager());
        SPUtil.getInstant().save("read_show_other_note_tips_showed", 1);
    }

    /**
     * read_use_count is read before it is incremented, so the check sees 0 and 1 on the first two
     * resumes and first passes on the third for logged-in users. The voice player is bound again
     * here because onPause unbinds it.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentStartTime = System.currentTimeMillis();
        int readUseCount = (int) SPUtil.getInstant().get("read_use_count", 0);
        SPUtil.getInstant().save("read_use_count", readUseCount + 1);

        if (readUseCount >= 2 && UserSession.getInstance().isLoggedIn()) {
            showOtherNoteTips();
        }
        if (voiceStateListener == null) {
            voiceStateListener = VoicePlayer.bind(getActivity(), voiceServiceConnection, 2);
        }
    }

    /**
     * Adds the time on screen to reading_time for logged-in users and closes popups. For stays
     * over 3000 ms a PointBookRequest runs on a background thread; its duration is measured again
     * when the task runs, so it is at least the time measured here. A returned rank is written
     * into the cached user info and saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        long totalTime = System.currentTimeMillis() - fragmentStartTime;
        if (UserSession.getInstance().isLoggedIn()) {
            long readingTime = (long) SPUtil.getInstant().get("reading_time", 0L);
            SPUtil.getInstant().save("reading_time", readingTime + totalTime);
        }
        dismissPopups();
        if (totalTime > 3000L) {
            TaskService.getInstance().doBackTask(new Runnable() {
                @Override
                public void run() {
                    PointBookRequest pointBookRequest = new PointBookRequest();
                    pointBookRequest.user_id = UserSession.getInstance().getUserId();
                    pointBookRequest.duration = (System.currentTimeMillis() - fragmentStartTime);
                    Type beanType = JsonUtil.getParameterizedType(ApiResponse.class, Rank.class);

                    ApiResponse rank = fragmentHelper.requestSync(pointBookRequest, beanType);
                    if (rank != null && rank.getData() != null) {
                        UserSession userSession = UserSession.getInstance();
                        int rankValue = ((Rank) rank.getData()).getRank();
                        UserInfo userInfo = (UserInfo) userSession.userInfo;
                        if (userInfo != null) {
                            userInfo.setRank(rankValue);
                            userSession.saveUserInfo((UserInfo) userSession.userInfo);
                        }
                    }
                }
            });
        }
        // The play state is read before unbinding; the voice service is stopped only in states 0
        // and 4.
        boolean willStopService = (VoicePlayer.getPlayState() == 4 || VoicePlayer.getPlayState() == 0);
        if (voiceStateListener != null) {
            VoicePlayer.unbind(voiceStateListener);
            voiceStateListener = null;
        }
        if (getContext() != null && willStopService) {
            getContext().stopService(new Intent(getContext(), VoiceService.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases the voice binding if onPause did not, and unregisters the receiver; the try absorbs
     * the exception thrown when the receiver is not registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (voiceStateListener != null) {
            VoicePlayer.unbind(voiceStateListener);
            voiceStateListener = null;
        }
        if (voiceReceiver != null && getContext() != null) {
            try {
                getContext().unregisterReceiver(voiceReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads every verse of space in chapterId and shows it. sectionId, a sentence number as text,
     * makes showChapterContent scroll to that verse; null restores the saved scroll position
     * instead. An empty result or a query exception leaves the current chapter, history and flags
     * untouched. On success it resets the bookmark icon, reloads marks, hides the plan's
     * whole-content button, shows the navigator and posts a read-count request.
     */
    public final void loadChapter(long chapterId, int space, String sectionId) {
        List<ChapterContent> chapterContentList;
        try {
            chapterContentList = DaoManager.getInstance().queryInChapterContent(chapterId, space);
        } catch (Exception e) {
            e.printStackTrace();
            chapterContentList = null;
        }

        if (chapterContentList != null && chapterContentList.size() != 0) {
            showChapterContent(chapterContentList, sectionId);
            updateBookmarkIcon(false);
            if (UserSession.getInstance().isLoggedIn()) {
                loadOtherNotes();
            } else {
                loadChapterNotes();
            }

            footerView.findViewById(R.id.read_whole_content_btn).setVisibility(View.GONE);
            navigatorLayout.setVisibility(View.VISIBLE);

            ReadCountPostRequest readCountPostRequest = new ReadCountPostRequest();
            readCountPostRequest.chapter = (int) chapterId;
            readCountPostRequest.space = space;
            fragmentHelper.enqueueRequest(readCountPostRequest, ApiResponse.class, null);
        }
    }

    /**
     * Saves the first laid-out child's top offset and its position in the header and footer
     * adapter, so the next showChapterContent without a sectionId scrolls back there. Nothing is
     * saved when the list has no children.
     */
    @Override
    public void onStop() {
        super.onStop();
        LinearLayoutManager recyclerViewManager = (LinearLayoutManager) recyclerContent.getLayoutManager();

        View firstVisibleItem = recyclerViewManager.getChildAt(0);
        if (firstVisibleItem != null) {
            int offset = firstVisibleItem.getTop();
            final int position = recyclerViewManager.getPosition(firstVisibleItem);
            SPUtil.getInstant().save("last_offset", offset);
            SPUtil.getInstant().save("last_position", position);
        }
    }

    /**
     * Expects a non-empty list, whose first row gives the chapter name, id and space. It moves the
     * chapter to the front of the recent history, saves it as the last-read chapter, updates the
     * current chapter fields, swaps the adapter rows with a slide-in layout animation and resets
     * to the top. Then it either scrolls to the row matching sectionId or restores, once, the
     * position saved in onStop. Returns the list it was given.
     */
    public final List<ChapterContent> showChapterContent(List<ChapterContent> dbData, String sectionId) {
        String bookChapter = dbData.get(0).getChapter();
        long c = dbData.get(0).getChapter_id();
        int s = dbData.get(0).getSpace();

        // 记录最近阅读历史，最多保留 20 条
        ReadViewModel viewModel = readViewModel;
        ArrayList<RecentHistoryItemBean> savedHistory = (ArrayList<RecentHistoryItemBean>) JsonUtil.fromJson(
                viewModel.preferences.getString("key_read_recent_history", ""), new RecentHistoryTypeToken(viewModel).getType());
        // When the stored history parses to null a new empty list is used.
        ArrayList<RecentHistoryItemBean> historyList = savedHistory == null ? new ArrayList<>() : savedHistory;
        int historyIndex = historyList.size();
        // Walks backwards so removals do not shift entries still to be checked; entries match on
        // chapter name and space, not on id. Example: with 20 entries and no match, the last entry
        // is dropped and the new one inserted at 0, keeping 20; with a match, the old copy is
        // removed before the new one goes in front.
        while (--historyIndex >= 0) {
            if (historyList.get(historyIndex).getChapter().equals(bookChapter)
                    && historyList.get(historyIndex).getSpace() == s) {
                historyList.remove(historyIndex);
            }
        }
        if (historyList.size() >= 20) {
            historyList.remove(historyList.size() - 1);
        }
        historyList.add(0, new RecentHistoryItemBean(c, bookChapter, s, System.currentTimeMillis()));
        String historyJson = JsonUtil.toJson(historyList);
        viewModel.preferences.edit().putString("key_read_recent_history", historyJson).apply();
        SPUtil.getInstant().save("last_time_read_chapter_id", c);
        SPUtil.getInstant().save("last_time_read_chapter_space", s);

        chapterName = bookChapter;
        chapterId = c;
        chapterSpace = s;
        // Stops any fling still running so it does not carry over into the new chapter's rows.
        recyclerContent.stopScroll();
        recyclerContent.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerContent.getContext(), R.anim.layout_animation_slide_right));
        if (chapterAdapter.contents == null) {
            chapterAdapter.contents = new ArrayList<>();
        }
        // The adapter's list is cleared and refilled in place, keeping the list object the adapter
        // already holds.
        chapterAdapter.contents.clear();
        chapterAdapter.contents.addAll(dbData);
        chapterAdapter.notifyDataSetChanged();
        recyclerContent.scheduleLayoutAnimation();
        recyclerContent.scrollToPosition(0);
        titleView.setText(String.format(Locale.getDefault(), "%s %d", bookChapter, s));
        smallTitleView.setText(String.format(Locale.getDefault(), "%s %d", bookChapter, s));
        if (!TextUtils.isEmpty(sectionId)) {
            // Only the first row whose sentence text equals sectionId is used; if none matches the
            // list stays at the top and the saved position is left alone.
            for (int i = 0; i < dbData.size(); i++) {
                ChapterContent sectionContentBean = dbData.get(i);
                if (sectionId.equals(sectionContentBean.getSentence())) {
                    recyclerContent.post(new TaskRunnable(this, i));
                    break;
                }
            }
        } else {
            // 恢复上次离开时的滚动位置
            int offset = (int) SPUtil.getInstant().get("last_offset", 0);
            int globalPosition = (int) SPUtil.getInstant().get("last_position", 0);
            // Both values are zeroed before the scroll is posted, so a saved position is restored
            // for the first chapter shown after onStop and not again.
            if (offset != 0 || globalPosition != 0) {
                SPUtil.getInstant().save("last_offset", 0);
                SPUtil.getInstant().save("last_position", 0);
                recyclerContent.post(new ScrollToPositionRunnable(this, globalPosition, offset));
            }
        }
        return dbData;
    }

    /**
     * Hides the mark-read button, then advances within the book while space is below the row's
     * count, otherwise opens space 1 of the row with the next id. Example: with count 50, space 49
     * opens 50 and space 50 opens the next row's space 1. Nothing loads when the current row or
     * the next one is missing.
     */
    public final void loadNextChapter(long chapterId, int space) {
        markReadButton.setVisibility(View.GONE);
        List<BookChapter> bookChapters = DaoManager.getInstance().queryInBookChapter(chapterId);
        if (bookChapters != null && bookChapters.size() > 0) {
            if (space < bookChapters.get(0).getCount()) {
                loadChapter(chapterId, space + 1, null);
                return;
            }
            List<BookChapter> nextBookChapters = DaoManager.getInstance().queryInBookChapter(chapterId + 1);
            if (nextBookChapters != null && nextBookChapters.size() > 0) {
                loadChapter(nextBookChapters.get(0).getId(), 1, null);
            }
        }
    }

    /**
     * Reopens the chapter saved by showChapterContent. When no space was saved (0) it falls back
     * to space 1 of the first BookChapter row; if that list is empty too, loadChapter is still
     * called with space 0 and shows something only if that query returns rows.
     */
    public final void loadLastReadChapter() {
        long lastChapterId = (long) SPUtil.getInstant().get("last_time_read_chapter_id", 0L);
        int lastSpace = (int) SPUtil.getInstant().get("last_time_read_chapter_space", 0);
        if (lastSpace == 0) {
            List<BookChapter> bookChapters = DaoManager.getInstance().loadAllInBookChapter();
            if (bookChapters != null && bookChapters.size() > 0) {
                lastChapterId = bookChapters.get(0).getId();
                lastSpace = 1;
            }
        }
        loadChapter(lastChapterId, lastSpace, null);
    }

    /**
     * Opens the chapter that the arguments name, checking keys in a fixed order: daily chapter or
     * search result, then note, news item, topic, plan parts, plan detail, specified jump, and
     * otherwise the last-read chapter; only the first matching key is used. Afterwards it shows at
     * most one tip, the font tip on the very first run, otherwise the night-mode tip in the
     * evening window.
     */
    public final void handleArguments() {
        Bundle arguments = getArguments();
        int tipType = 0;
        if (arguments != null
                && (arguments.containsKey("open_one_day_chapter") || arguments.containsKey("open_search_chapter"))) {
            if (arguments.containsKey("open_one_day_chapter")) {
                // The daily chapter JSON is parsed leniently; a parse failure or empty string
                // falls back to the current day from Utils.
                String oneDayJson = arguments.getString("open_one_day_chapter");
                OneDay oneDay = null;
                if (!TextUtils.isEmpty(oneDayJson)) {
                    try {
                        Gson gson = new Gson();
                        JsonReader reader = new JsonReader(new StringReader(oneDayJson));
                        reader.setLenient(true);
                        oneDay = gson.fromJson(reader, OneDay.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (oneDay == null) {
                    oneDay = Utils.getCurrentOneDay();
                }
                if (oneDay != null) {
                    loadChapter(oneDay.getChapter_id(), oneDay.getSpace(), oneDay.getFrom());
                }
            } else if (arguments.containsKey("open_search_chapter")) {
                openedNormally = false;
                ChapterContent chapterContent = Utils.jsonToObject(arguments.getString("open_search_chapter"), ChapterContent.class);
                if (chapterContent != null) {
                    loadChapter(chapterContent.getChapter_id(), chapterContent.getSpace(), chapterContent.getSentence());
                }
            }
        } else if (arguments != null && arguments.containsKey("from_note")) {
            // Returns early, skipping the tips below as well, when the note is missing or the
            // activity is finishing.
            MyNoteItemBean myNoteItemBean = (MyNoteItemBean) arguments.getSerializable("from_note");
            if (myNoteItemBean == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // A deleted item maps to tip 3, 4 or 5 exactly as in the request 34 result, and the
            // last-read chapter is shown instead.
            if (myNoteItemBean.isDeleted()) {
                if (myNoteItemBean.getType() == 0) {
                    tipType = 3;
                } else if (myNoteItemBean.getType() == 2) {
                    tipType = 4;
                } else if (myNoteItemBean.getType() == 1) {
                    tipType = 5;
                }
                readTipPopup.showTip(tipType);
                loadLastReadChapter();
                return;
            }
            int position = arguments.getInt("position");
            DaoManager.getInstance().queryInBookChapter(myNoteItemBean.getChapterId());
            loadChapter(myNoteItemBean.getChapterId(), myNoteItemBean.getSpace(), "" + myNoteItemBean.getSentence());
            bottomLayout.setVisibility(View.GONE);
            gobackLayout.setVisibility(View.VISIBLE);
            if (myNoteItemBean.getType() == 0) {
                gobackLayout.setTag(R.id.goback_from_mynote, position);
                bottomBackTitle.setText(R.string.return_to_my_note);
            } else if (myNoteItemBean.getType() == 2) {
                gobackLayout.setTag(R.id.goback_from_mymark, position);
                bottomBackTitle.setText(R.string.return_to_my_bookmarks);
            } else if (myNoteItemBean.getType() == 1) {
                gobackLayout.setTag(R.id.goback_from_myhighlight, position);
                bottomBackTitle.setText(R.string.return_to_my_highlights);
            }
        } else if (arguments != null && arguments.containsKey("from_news")) {
            MessageItemBean messageItemBean = (MessageItemBean) arguments.getSerializable("from_news");
            loadChapter(messageItemBean.getChapter(), messageItemBean.getSpace(), "" + messageItemBean.getSentence());
        } else if (arguments != null && arguments.containsKey("from_topic")) {
            TopicContentBean topicContentBean = (TopicContentBean) arguments.getSerializable("from_topic");
            if (topicContentBean != null) {
                loadChapter(topicContentBean.getChapter(), topicContentBean.getSpace(), "" + topicContentBean.getFrom());
            }
        } else if (arguments != null && arguments.containsKey("plan_parts")) {
            ArrayList<PartForDayPlan> partForDayPlans = (ArrayList<PartForDayPlan>) arguments.getSerializable("plan_parts");
            if (partForDayPlans == null || partForDayPlans.size() == 0) {
                return;
            }
            // Starts at the given part index, 0 when the argument is absent.
            planPartIndex = arguments.getInt("plan_part_index", 0);
            planParts = partForDayPlans;
            showPlanPart();
        } else if (arguments != null && arguments.containsKey("goto_plan_detail")) {
            // The last-read chapter is shown first so the screen has content behind the plan
            // detail screen; request 37 brings the chosen day's parts back. An id that does not
            // parse to a value above 0 opens nothing.
            loadLastReadChapter();
            int planId = NumberUtils.String2Int(arguments.getString("goto_plan_detail"));
            if (planId > 0) {
                Intent intent = new Intent(getContext(), PlanDetailActivity.class);
                intent.putExtra("planid", planId);
                startActivityForResult(intent, 37);
            }
        } else if (arguments != null && arguments.containsKey("from_specify_jump")) {
            OneDay oneDay = (OneDay) arguments.getSerializable("from_specify_jump");
            if (oneDay != null) {
                loadChapter(oneDay.getChapter_id(), oneDay.getSpace(), oneDay.getFrom());
            }
        } else {
            loadLastReadChapter();
        }
        // change_font_tips is set to 1 before the popup check, so the font tip gets a single
        // chance even when the popup is already showing.
        if ((int) SPUtil.getInstant().get("change_font_tips", 0) == 0) {
            SPUtil.getInstant().save("change_font_tips", 1);
            if (readTipPopup != null && !readTipPopup.isShowing()) {
                readTipPopup.showTip(7);
                readTipPopup.clickListener = new ReadFragmentShowListener(this, 0);
            }
        } else if ((boolean) SPUtil.getInstant().get("show_use_night_mode_tips", true)) {
            // 仅在晚上 20:00 到次日 5:00 之间提示夜间模式
            long tomorrowMorning = TimeUtils.getTomorrowTimeInMillisForHourMinue(5, 0);
            long tonight = TimeUtils.getTimeInMillisForHourMinue(20, 0);
            if (tomorrowMorning >= System.currentTimeMillis()
                    && System.currentTimeMillis() >= tonight) {
                if (readTipPopup != null && !readTipPopup.isShowing()) {
                    // The night-mode flag is cleared only when the tip is actually shown, so an
                    // evening without a free popup keeps it pending.
                    SPUtil.getInstant().save("show_use_night_mode_tips", false);
                    readTipPopup.showTip(8);
                    readTipPopup.clickListener = new ReadTipsPopup.TipClickListener() {
                        @Override
                        public void onTipClick() {
                            fontDialog.show();
                        }
                    };
                }
            }
        }
    }

    /**
     * Creates the ad manager for placement read_page_mark and starts loading once; later calls
     * reuse it. Request 36 calls this first so showAd has a manager to ask.
     */
    public final void loadInterstitialAd() {
        if (interstitialAdManager == null) {
            interstitialAdManager = new InterstitialAdManager(getContext(), "read_page_mark");
            interstitialAdManager.loadAd();
        }
    }

    public boolean isMultiSelectVisible() {
        return multiSelectBottomLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Back first closes the chapter index, then leaves multi-select. Returns true when it did one
     * of them.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (chapterPager != null && chapterPager.getVisibility() == View.VISIBLE) {
            hideChapterPager(true);
            return true;
        }
        if (isMultiSelectVisible()) {
            // Clearing the selection reuses the listener type the multi-select bar uses, invoked
            // directly with that bar as the view.
            new ClearSelectionClickListener(this).onClick(multiSelectBottomLayout);
            return true;
        }
        return false;
    }

    /**
     * Inflates the index from its ViewStub the first time, hidden, and links it to this fragment;
     * a ViewStub inflates only once, so later calls reuse chapterPager. Without a root view
     * nothing happens. Choosing an entry loads that chapter and scrolls to the chosen sentence.
     */
    public void ensureChapterPager() {
        if (getView() == null) {
            return;
        }
        if (chapterPager == null) {
            chapterPager = (BaseChapterPagerView) ((ViewStub) getView().findViewById(R.id.chapter_pager_view_stub_v2)).inflate();
            chapterPager.setVisibility(View.GONE);
            chapterPager.setReadFragment(this);
            chapterPager.setOnChapterSelectChangeListener(new ChapterSelectChangeListener() {
                @Override
                public void onChapterSelected(String chapter, long selectedChapterId, int space, int sentence) {
                    AnalyticsLogger.getInstance().logActionEvent("read_menu_versiculos", "share");
                    loadChapter(selectedChapterId, space, sentence + "");
                }
            });
        }
    }

    /**
     * Does nothing while the verse adapter has no items. With read_show_other_note at 0 it only
     * clears flags and reloads the reader's own marks; otherwise it asks the server which verses
     * of this chapter carry others' notes. onStart clears and reloads local marks, a cached
     * response flags rows at once, and the fresh response flags them again unless the setting was
     * turned off meanwhile. A failure leaves only the local marks.
     */
    public final void loadOtherNotes() {
        if (chapterAdapter.getItemCount() == 0) {
            return;
        }
        if ((int) SPUtil.getInstant().get("read_show_other_note", 1) == 0) {
            chapterAdapter.clearNoteStatus();
            loadChapterNotes();
            return;
        }
        NoteHasRequest noteHasRequest = new NoteHasRequest();
        noteHasRequest.user_id = UserSession.getInstance().getUserId();
        noteHasRequest.chapter = (int) chapterId;
        noteHasRequest.space = chapterSpace;
        noteHasRequest.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
        noteHasRequest.setSaveTime(1L);
        fragmentHelper.requestAsync(noteHasRequest, new ResponseHandler<ApiResponse<GetHasNoteBean>>() {
            @Override
            public void onStart() {
                chapterAdapter.clearNoteStatus();
                loadChapterNotes();
            }

            @Override
            public void onStartWithCache(ApiResponse<GetHasNoteBean> response) {
                super.onStartWithCache(response);
                if (response != null) {
                    markOtherNotes(ReadFragment.this, response, (int) chapterId);
                }
            }

            @Override
            public void onSuccess(ApiResponse<GetHasNoteBean> response) {
                if ((int) SPUtil.getInstant().get("read_show_other_note", 1) == 0) {
                    return;
                }
                if (response != null) {
                    markOtherNotes(ReadFragment.this, response, (int) chapterId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onScrollEnd() {
    }

    /**
     * When an edge-scroll animation ends, the bars come back unless verses are multi-selected.
     */
    @Override
    public void onScrollAnimEnd() {
        if (isMultiSelectVisible()) {
            return;
        }
        showTopBar();
    }

    /**
     * Only visibility changes; any translation left by hideTopBar stays as it is.
     */
    public void setBottomBarVisible(boolean visible) {
        if (getBottomBar() != null) {
            getBottomBar().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the voice actions registered in onActivityCreated. It reacts only while attached
     * and while the player is on play type 2: each such broadcast redraws the voice bar, and the
     * error action also shows a busy toast when the fragment is visible.
     */
    public class VoiceBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && getActivity() != null
                    && VoicePlayer.getPlayType() == 2) {
                String action = intent.getAction();
                DebugLog.logPair("VoiceBroadcastReceiver onReceive action = ", action);
                updateVoiceBar();

                if (action.equals("bible.offline.lite.kjvbible.voice.error") && getActivity() != null && isVisible()) {
                    ToastUtil.showMessage(baseActivity, R.string.service_busy_error);
                }
            }
        }
    }
}
