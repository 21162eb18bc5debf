/*
 * Hosts the app's main tab screens in one container and swaps them through showFragment, which
 * maps bottom-bar values to fragment instances created in onCreate. onCreate reads the launch
 * intent and any push payload to pick the first tab, open detail screens, and start network,
 * update and data requests. It then takes one of three launch paths: a StoryDialog, a HowAreYou
 * dialog whose dismissal later calls showStartupDialogs, or showStartupDialogs at once. Key
 * presses go to the plan, read and search fragments first, then to the exit dialog or back to the
 * home tab. Interstitials loaded by initShareAds are shown from onActivityResult, and permission
 * results pass through ZPermissions to the More tab.
 */
package com.dradaza.bible.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bible.offline.lite.kjvbible.R;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.entity.LauncherBridgeBean;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.community.CommunityFragment;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.ui.dialog.ReminderTipsDialog;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.ui.dialog.StoryDialog;
import com.dradaza.bible.ui.dialog.SurveyDialog;
import com.dradaza.bible.ui.home.HomeBaseFragment;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.ui.news.BNewsFragment;
import com.dradaza.bible.ui.news.NewsDetailActivity;
import com.dradaza.bible.ui.overlay.OverlayGuideActivity;
import com.dradaza.bible.ui.plan.PlanListMainFragment;
import com.dradaza.bible.ui.plan.PlanTipsActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Permissions.ZPermissions;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.NewBottomBar;

import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;
import app.ads2.AppOpenAdManager;
import bundles.ActivityBundles;
import app.bible.support.DeepLinkHelper;
import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;
import app.home.HomeViewModel;
import app.net.ApiResponse;
import app.net2.StatisticsOpenRequest;
import app.network.message.MessageDetailRequest;
import app.playlist.PlayingList;
import app.share.ExitDialog;
import util.StatusBarUtils;
import app.tasks.TaskRunner;
import app.viewmodel.factory.AppViewModelProviders;
import groupapi.InviteTeamQueryRequest;
import groupapi.InviteTeamUserQueryRequest;
import overlay.OverlayWindows;
import request.SpeechProfileListRequest;

public class MainActivity extends BaseActivity
        implements ZPermissions.RequestPermissionsResult {
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    /**
     * Looked up in onCreate right after setContentView; showFragment dereferences it, so no tab
     * can be shown before that point.
     */
    public NewBottomBar bottomBar;
    /**
     * The home, read, community and more fragments are built once in onCreate and reused on every
     * visit; showFragment returns early if the chosen one is still null.
     */
    public HomeBaseFragment homeFragment;
    public ReadFragment readFragment;
    public CommunityFragment communityFragment;
    public MoreFragment moreFragment;
    /**
     * Created lazily on the first visit to tab 3 and null until then, so onKeyDown checks it for
     * null before use.
     */
    public SearchFragment searchFragment;
    /**
     * Holds the plan list fragment, created lazily for tab 6; onKeyDown offers key events to it
     * before any other fragment.
     */
    public BaseFragment topFragment;
    /**
     * The "from" extra; onCreate compares it with PlanTipsActivity's canonical name to decide
     * whether the plan tab opens with an "ad" source bundle.
     */
    public String fromSource;
    public VoiceModel voiceModel;
    public AppUpdateManager appUpdateManager;
    /**
     * Tab value to open first, taken from the "tagFlag" extra; a restart intent overrides it with
     * 9, which showFragment resolves to the More tab.
     */
    public int tagFlag = 0;
    /**
     * showStartupDialogs only considers the plan tips screen while this is 0.
     */
    public int planFlag;
    public HomeViewModel homeViewModel;
    /**
     * Registered only on the showFacebook launch path, so onDestroy unregisters it only when it is
     * non-null.
     */
    public HomeReceiver homeReceiver;
    /**
     * The three interstitial managers stay null until initShareAds runs, which is why
     * onActivityResult checks them for null before showing.
     */
    public InterstitialAdManager shareAdManager;
    public InterstitialAdManager prayerAdManager;
    public InterstitialAdManager emotionAdManager;
    /**
     * Created only for a logged-in user who has not bought ad removal; onDestroy ends its
     * connection.
     */
    public RemoveAdBilling removeAdBilling;
    /**
     * Null until it is created on the pre-M path of onCreate; onKeyDown shows it only when it is
     * non-null.
     */
    public ExitDialog exitDialog;
    /**
     * Launch dialog flags read from intent extras in onCreate; together they choose which launch
     * dialog path runs.
     */
    public boolean showHowAreYou = false;
    public boolean showFacebook = false;
    public boolean showPre = false;
    /**
     * Created on the first storage request; this activity is registered as its result listener
     * once, at creation.
     */
    public ZPermissions zPermissions;

    /**
     * Returns true at once when write-storage access is already granted. Otherwise it starts a
     * system request and returns false; the answer comes back later through
     * onRequestPermissionsResult, then ZPermissions, then onPermissionResult. A caller that gets
     * false must wait for that callback before touching storage.
     */
    public boolean requestStoragePermission() {
        if (zPermissions == null) {
            zPermissions = new ZPermissions();
            zPermissions.setRequestPermissionsResult(this);
        }
        if (zPermissions.checkPermissions(MainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        zPermissions.requestPermissions(
                MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        return false;
    }

    /**
     * Each manager is created only on the first call, but every call asks it to load a fresh ad
     * and replaces its show interceptor. The emotion manager is loaded without an interceptor
     * here.
     */
    public final void initShareAds() {
        if (shareAdManager == null) {
            shareAdManager = new InterstitialAdManager(this, "share");
        }
        shareAdManager.loadAd();
        shareAdManager.showInterceptor = new MainActivityListener(this, 0);
        // Logged on every call, so the event counts load requests, not managers created.
        EventTracker.getInstance().logEvent("share_ad_request");
        if (prayerAdManager == null) {
            prayerAdManager = new InterstitialAdManager(this, "prayer");
        }
        prayerAdManager.loadAd();
        prayerAdManager.showInterceptor = new MoodSelectListener(this, 0);
        if (emotionAdManager == null) {
            emotionAdManager = new InterstitialAdManager(this, "emotion_click");
        }
        emotionAdManager.loadAd();
    }

    /**
     * Offers at most one startup prompt per call, in priority order: the reminder tips dialog,
     * then the overlay guide, then plan tips. It returns true when one was opened.
     */
    public final boolean showStartupDialogs() {
        boolean pushShowed;
        // Skipped if already shown, or on the new user's first day. An unset new_user_date
        // defaults to today, so an unknown install date counts as day one. For example, a user who
        // installed yesterday and never saw the tips gets them now.
        if (SPUtil.getInstant().get("reminder_tips_dialog_is_showed", false)
                || SPUtil.getInstant()
                        .get("new_user_date", TimeUtils.getTodayDate())
                        .equals(TimeUtils.getTodayDate())) {
            pushShowed = false;
        } else {
            // The shown flag is saved before the dialog opens, so the dialog appears at most once
            // even if the user leaves without answering.
            SPUtil.getInstant().save("reminder_tips_dialog_is_showed", true);
            pushShowed = true;
        }
        if (pushShowed) {
            ReminderTipsDialog reminderTipsDialog = new ReminderTipsDialog();

            reminderTipsDialog.listener =
                    new MainActivityPickerCallback(this, reminderTipsDialog);
            reminderTipsDialog.showPrivacyPolicy(getSupportFragmentManager());

            EventTracker.getInstance().logEvent("Push_setTime_show");
            return true;
        }
        // All conditions must hold: the overlay feature and its three-times flag are on, fewer
        // than three guides have been shown, and overlay drawing is not yet allowed (this check
        // only applies on N_MR1 and later). At count 2 there is one more rule: if
        // OVERLAY_GUIDE_SHOW_2_DATE equals today, the guide waits for another day. At count 1 the
        // date is not consulted.
        boolean overlayTipsShowed =
                SPUtil.getInstant().get("overlay_window_show", false)
                        && SPUtil.getInstant()
                        .get("overlay_guide_is_show_three_times", false)
                        && SPUtil.getInstant().get("overlay_guide_count", 0) < 3
                        && (SPUtil.getInstant().get("overlay_guide_count", 0) != 2
                        || !TimeUtils.getTodayDate()
                        .equals(
                                SPUtil.getInstant()
                                        .get("OVERLAY_GUIDE_SHOW_2_DATE", "")))
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
                        || !Settings.canDrawOverlays(App.context));
        if (overlayTipsShowed) {
            startActivity(new Intent(this, OverlayGuideActivity.class));
            return true;
        }
        // Plan tips need planFlag 0 and a value from Utils.getProbability() of at most 0.2.
        if (planFlag == 0 && Utils.getProbability() <= 0.2f) {
            startActivity(new Intent(this, PlanTipsActivity.class));
            return true;
        }
        return false;
    }

    /**
     * The launch HowAreYou dialog closed without an ad showing: the startup prompts come now.
     */
    public void onHowAreYouDismissed() {
        showStartupDialogs();
    }

    /**
     * Asked by the share and prayer ad managers before their fallback interstitial: it is held
     * back by the same rules as the app-open ad.
     */
    public boolean shouldBlockInterstitial() {
        return !AppOpenAdManager.getInstance().shouldShowAd();
    }

    /**
     * Bottom-bar values 0, 1 and 4 are remapped to 7, 8 and 9 first. The switch then picks the
     * fragment, and the container is replaced only when that fragment is not already visible. A
     * value with no case still updates the bar selection and then returns without changing the
     * content.
     */
    public void showFragment(int fragmentValue, Bundle bundle, int inAnimId, int outAnimId) {
        Fragment newFragment = null;
        // bottomBar is declared as a NewBottomBar, so the remap applies whenever the field is set.
        // For example, showFragment(1, bundle, 0, 0) selects tag 8 and shows readFragment with
        // that bundle.
        if (bottomBar instanceof NewBottomBar) {
            // 0->7
            if (fragmentValue == 0) {
                fragmentValue = 7;
            }
            // 1->8
            else if (fragmentValue == 1) {
                fragmentValue = 8;
            }
            // 4->9
            else if (fragmentValue == 4) {
                fragmentValue = 9;
            }
        }
        // The saved reading config decides the bar mode; when parsing yields null, mode 1 is used.
        Config config =
                Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        bottomBar.setMode(config != null ? config.getContentMode() : 1);
        // The bar selection is set before the switch, so it changes even for values that have no
        // fragment.
        bottomBar.setSelectWithTag(fragmentValue);
        switch (fragmentValue) {
            case 0: {
                newFragment = homeFragment;
                bottomBar.setSelectWithTag(7);
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 8:
            case 1: {
                newFragment = readFragment;
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 2: {
                // A new VoiceFragment is built on every visit, and visiting it clears the voice
                // tab's red-dot flag.
                newFragment = new VoiceFragment();
                SPUtil.getInstant().save("voicetab_red_point_visible", false);
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 3: {
                if (searchFragment == null) {
                    searchFragment = new SearchFragment();
                }
                newFragment = searchFragment;
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 4:
            case 9: {
                newFragment = moreFragment;
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 5: {
                // A new news fragment is built on every visit.
                newFragment = new BNewsFragment();
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 6:
                if (topFragment == null) {
                    topFragment = new PlanListMainNewFragment();
                }
                newFragment = topFragment;
                // The plan tab forces the non-light status bar whatever the current mode is.
                StatusBarUtils.setLightStatusBar(getWindow(), false);
                break;
            case 7: {
                newFragment = homeFragment;
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
            }
            case 10:
                newFragment = communityFragment;
                // Overrides the mode applied from the reading config a few steps earlier, so the
                // community tab shows the bar in mode 1.
                bottomBar.setMode(1);
                StatusBarUtils.setLightStatusBar(
                        getWindow(), Utils.getCurrentMode() == 1);
                break;
        }
        if (newFragment == null) {
            return;
        }

        // Choosing the tab that is already visible does not rebuild it.
        if (!newFragment.isVisible()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // AndroidX's setArguments throws once the fragment's state is saved, so in that case
            // the bundle is dropped rather than crashing.
            if (!newFragment.isStateSaved()) {
                newFragment.setArguments(bundle);
            }
            // Every call in this class passes 0, 0, so no animation is set here.
            if (inAnimId > 0 && outAnimId > 0) {
                // Add Animation
                transaction.setCustomAnimations(inAnimId, outAnimId);
            }
            int nextIndex = fm.getFragments().indexOf(newFragment);
            {
                transaction.replace(R.id.fl_fragment, newFragment);
            }
            // Allows the swap even after the activity's state is saved; the change may then be
            // lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } else {
            // If its home
            if (newFragment instanceof HomeFragmentV4) {
                ((HomeFragmentV4) newFragment).binding.scrollView.smoothScrollTo(0, 0);
            }
        }
    }

    public void updateHomeBackground() {
        // Mode 1 uses the home card background; any other mode uses the night variant.
        if (Utils.getCurrentMode() == 1) {
            rootView.setBackgroundResource(R.drawable.img_home_card_bottom_bg_1);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_home_card_night_1);
        }
    }

    /**
     * A successful result with request code 4097 shows the share interstitial, and one with 4099
     * shows the prayer interstitial. Both do nothing while the managers are still null.
     */
    @Override
    public void onActivityResult(
            int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && 4097 == requestCode) {
            EventTracker.getInstance().logEvent("share_ad_prepare_show");
            if (shareAdManager != null) {
                boolean successShowed = shareAdManager.showAd();
                if (!successShowed) {
                    EventTracker.getInstance().logEvent("share_ad_show_failed");

                    // When the share ad fails to show, the remove-ads offer opens only if the
                    // probability value is below 0.5.
                    float p = Utils.getProbability();
                    if (p < 0.5f) {
                        RemoveAdDialog shareAdDialog = new RemoveAdDialog();
                        shareAdDialog.source = "share";
                        shareAdDialog.show(getSupportFragmentManager(), "RemoveAdDialog");
                    }
                } else {
                    EventTracker.getInstance().logEvent("share_ad_show");
                }
            }
        } else if (resultCode == RESULT_OK && 4099 == requestCode) {
            if (prayerAdManager != null) {
                prayerAdManager.showAd();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long createBegin  = System.currentTimeMillis();
        // The community flag is reset on every creation of this activity.
        SPUtil.getInstant().save("is_show_community", false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utils.initCurrentMode();
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("from");
        tagFlag = intent.getIntExtra("tagFlag", 0);
        showHowAreYou = getIntent().getBooleanExtra("is_show_how_are_you", false);
        showFacebook = getIntent().getBooleanExtra("extra_is_show_facebook", false);
        showPre = getIntent().getBooleanExtra("extra_is_show_pre", false);
        // A restart intent sends the user to tab 9, the More tab, whatever tagFlag said.
        boolean isRestart = getIntent().getBooleanExtra("extra_is_restart", false);
        if (isRestart) {
            tagFlag = 9;
        }
        // The layout must be set before the views are looked up, and bottomBar must exist before
        // the first showFragment call.
        setContentView(R.layout.activity_main);
        homeViewModel = AppViewModelProviders.forActivity(this).get(HomeViewModel.class);
        rootView = findViewById(R.id.fl_root);
        bottomBar = findViewById(R.id.new_bottom_bar);
        bottomBar.setOnBottomBarItemClickListener(
                new BottomBarClickListener(this));
        bottomBar.setVisibility(View.VISIBLE);
        updateHomeBackground();
        PlanDbManager.getInstance()
                .getMePlan()
                .subscribe(new MainCountObserver(this));
        // These instances must exist before showFragment runs below, or the chosen tab would show
        // nothing.
        homeFragment = new HomeFragmentV4();
        readFragment = new ReadFragment();
        communityFragment = new CommunityFragment();
        moreFragment = new MoreFragment();
        // When tab 6 is opened from PlanTipsActivity, the plan list gets extra_from set to "ad".
        if (tagFlag == 6 && PlanTipsActivity.class.getCanonicalName().equals(fromSource)) {
            showFragment(tagFlag, ActivityBundles.create("extra_from", "ad"), 0, 0);
        } else {
            showFragment(tagFlag, null, 0, 0);
        }
        OneDay jumpDay = (OneDay) getIntent().getSerializableExtra("goto_read_one_day_bean");
        // A "read one day" extra causes a second showFragment call, which replaces the tab chosen
        // above with the read tab and passes the day as from_specify_jump.
        if (jumpDay != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("from_specify_jump", jumpDay);
            showFragment(1, bundle, 0, 0);
        }
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        // The update check runs asynchronously; its success and failure listeners run after
        // onCreate returns.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(
                new AppUpdateSuccessListener(this));
        appUpdateInfoTask.addOnFailureListener(
                new AppUpdateFailureListener(this));
        // The saved playlist is loaded only when the in-memory play list is empty, so an existing
        // list is not replaced.
        if (PlayingList.getInstance().playList.size() == 0) {
            VoiceDaoManager.getInstance()
                    .getPlayingListData()
                    .subscribe(new VoiceLoadObserver(this));
        }
        SpeechProfileListRequest speechProfileListRequest = new SpeechProfileListRequest();
        speechProfileListRequest.setSaveTime(1L);
        apiClient.requestAsync(
                speechProfileListRequest,
                new MainActivityVoiceModelCallback(this));

        // The push payload comes from the "remoteBundle" extra or, if that is absent, from the
        // intent's own extras.
        Bundle remoteBundle = getIntent().getBundleExtra("remoteBundle");
        if (remoteBundle == null) {
            remoteBundle = getIntent().getExtras();
        }
        if (remoteBundle != null) {
            String actionString = remoteBundle.getString("action");
            LogUtils.i("actionString = " + actionString);
            String statisticsAction = remoteBundle.getString("statistics_action");
            if ("web_firebase_push".equals(statisticsAction)) {
                // push_type may arrive as an int or as a string. A positive int becomes its
                // decimal text, for example 3 gives "3"; otherwise the string value is used, which
                // may be null.
                String pushType =
                        remoteBundle.getInt("push_type", 0) <= 0
                                ? remoteBundle.getString("push_type")
                                : remoteBundle.getInt("push_type", 0) + "";
                String dataTime = remoteBundle.getString("data_time");
                String exactDate = remoteBundle.getString("exact_date");
                StatisticsOpenRequest request = new StatisticsOpenRequest();
                request.push_type = pushType;
                request.data_time = dataTime;
                request.exact_date = exactDate;
                // The open-statistics report is sent with a null callback, so its result is not
                // handled.
                apiClient.enqueueRequest(
                        request,
                        ApiResponse.class,
                        null);
            }
            if ("action_voice_play".equals(actionString)) {
                showFragment(2, null, 0, 0);
                // Each id may arrive as a string or an int. An empty string falls back to the int,
                // and a missing int becomes "0". The player opens only when the type id or the
                // details id is positive; the profile id is not checked.
                String speechTypeId = remoteBundle.getString("speech_type_id");
                String speechProfileId = remoteBundle.getString("speech_profile_id");
                String detailsId = remoteBundle.getString("details_id");
                if (TextUtils.isEmpty(speechTypeId)) {
                    speechTypeId = remoteBundle.getInt("speech_type_id", 0) + "";
                }
                if (TextUtils.isEmpty(speechProfileId)) {
                    speechProfileId = remoteBundle.getInt("speech_profile_id", 0) + "";
                }
                if (TextUtils.isEmpty(detailsId)) {
                    detailsId = remoteBundle.getInt("details_id", 0) + "";
                }
                if (NumberUtils.String2Int(speechTypeId) > 0 || NumberUtils.String2Int(detailsId) > 0) {
                    Intent intentVoice = new Intent(currentActivity, VoicePlayingActivity.class);
                    intentVoice.putExtra("speech_type_id", speechTypeId);
                    intentVoice.putExtra("speech_profile_id", speechProfileId);
                    intentVoice.putExtra("details_id", detailsId);
                    startActivity(intentVoice);
                    EventTracker.getInstance().logEvent("Audio_push_click");
                }
                LogUtils.i("speech_type_id = " + speechTypeId);
                LogUtils.i("speech_profile_id = " + speechProfileId);
                LogUtils.i("details_id = " + detailsId);
            } else if ("action_covid_detail".equals(actionString)) {
            } else if ("action_feed_detail".equals(actionString)) {
                String detailsId = remoteBundle.getString("details_id");
                if (TextUtils.isEmpty(detailsId)) {
                    detailsId = remoteBundle.getInt("details_id", 0) + "";
                }
                if (NumberUtils.String2Int(detailsId) > 0) {
                    Intent intentNews = new Intent(this, NewsDetailActivity.class);
                    intentNews.putExtra("news_id", NumberUtils.String2Int(detailsId));
                    startActivity(intentNews);
                }
            } else if ("action_check_in".equals(actionString)) {
                startActivity(new Intent(currentActivity, CheckInActivityNew.class));
            } else if ("action_enter_quiz".equals(actionString)) {
                // The bridge bean is placed on the home fragment before the home tab (7) is shown,
                // so the fragment can act on it.
                LauncherBridgeBean data = new LauncherBridgeBean();
                data.isGotoQuiz = true;
                homeFragment.launcherBridge = data;
                showFragment(7, null, 0, 0);

            } else if ("action_enter_plan".equals(actionString)) {
                showFragment(6, null, 0, 0);

            } else if ("action_enter_crossword".equals(actionString)) {
                LauncherBridgeBean data = new LauncherBridgeBean();
                data.isGotoCrossWord = true;
                homeFragment.launcherBridge = data;
                showFragment(7, null, 0, 0);

            } else if ("action_enter_audio".equals(actionString)) {
                // Opens the home tab with return_to_discover and show_tag 2 in its arguments.
                Bundle bundle = new Bundle();
                bundle.putBoolean("return_to_discover", true);
                bundle.putInt("show_tag", 2);
                showFragment(7, bundle, 0, 0);
            } else if ("action_enter_story".equals(actionString)) {
                // Both open events are logged even when no valid story id follows.
                EventTracker.getInstance().logEvent("Community_Push_Open");
                EventTracker.getInstance().logEvent("Community_Main_Notif_Open");
                String storyId = remoteBundle.getString("story_id");
                // The story screen opens only when story_id parses to a positive number.
                if (!(TextUtils.isEmpty(storyId)
                        || NumberUtils.String2Int(storyId) <= 0)) {
                    EventTracker.getInstance().logEvent("Community_story_with_notify");
                    CommunityInfoActivity.start(
                            MainActivity.this, NumberUtils.String2Int(storyId));
                }
            }
        }
        VoiceModel voiceModel = (VoiceModel) getIntent().getSerializableExtra("dynamic_voice");
        String feedId = getIntent().getStringExtra("feed_id");
        String groupId = getIntent().getStringExtra("group_id");
        String planId = getIntent().getStringExtra("plan_id");
        LogUtils.i(
                "feedId = "
                        + feedId
                        + " readTeamGroupId = "
                        + groupId
                        + " planId = "
                        + planId);
        // Only the first match acts, in this order: a voice model, then a feed id, then a group
        // id, then a plan id.
        if (voiceModel != null) {
            showFragment(2, null, 0, 0);
            Intent intent2 = new Intent(currentActivity, VoicePlayingActivity.class);
            intent2.putExtra("speech_type_id", voiceModel.getSpeechTypeId() + "");
            intent2.putExtra("speech_profile_id", voiceModel.getSpeechProfileId() + "");
            intent2.putExtra("details_id", voiceModel.getDetailsId() + "");
            startActivity(intent2);
        } else if (NumberUtils.String2Int(feedId) > 0) {
            Intent intent2 = new Intent(this, NewsDetailActivity.class);
            intent2.putExtra("news_id", NumberUtils.String2Int(feedId));
            startActivity(intent2);
        } else if (NumberUtils.String2Int(groupId) > 0) {
            // A logged-in user's team membership is queried with the group id kept in the
            // callback; a guest instead queries the group itself by its numeric id.
            if (UserSession.getInstance().isLogin()) {
                InviteTeamUserQueryRequest request = new InviteTeamUserQueryRequest();
                request.user_id = UserSession.getInstance().getUserId();
                apiClient.requestAsync(
                        request,
                        new JoinTeamCallback(this, groupId));
            } else {
                int id = NumberUtils.String2Int(groupId);
                if (id > 0) {
                    InviteTeamQueryRequest request2 = new InviteTeamQueryRequest();
                    request2.group_id = id;
                    apiClient.requestAsync(
                            request2,
                            new TeamQueryCallback(this, id));
                }
            }
        } else if (NumberUtils.String2Int(planId) > 0) {
            // A plan id opens the read tab (1, remapped to 8) with goto_plan_detail set to that
            // id.
            Bundle bundle2 = ActivityBundles
                    .create("goto_plan_detail", planId);
            showFragment(
                    1, bundle2, 0, 0);
        }
        DeepLinkHelper deepLinkHelper = new DeepLinkHelper(this);
        deepLinkHelper.prefetchShareLinks();
        // Unread messages are requested only for a logged-in user, scoped to the current Bible
        // edition id.
        if (UserSession.getInstance().isLogin()) {
            MessageDetailRequest request3 = new MessageDetailRequest();
            request3.user_id = UserSession.getInstance().getUserId();
            request3.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
            apiClient.requestAsync(
                    request3,
                    new UnreadNewsCallback(this));
        }
        // Both push alarms are scheduled again on every creation.
        AlarmManagerUtils.getInstance(this).setAlarmPushTimeFromNet();
        AlarmManagerUtils.getInstance(this).setQuizPushTime();
        // On this path a HomeReceiver watches CLOSE_SYSTEM_DIALOGS broadcasts, and the StoryDialog
        // appears only when the app-open ad rules allow it. showStartupDialogs is not called from
        // this branch.
        if (showFacebook) {
            homeReceiver = new HomeReceiver(new MainActivityListener(this, 1));
            IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            registerReceiver(homeReceiver, intentFilter);
            // 判断是否能弹窗
            boolean canShow = AppOpenAdManager.getInstance().shouldShowAd();
            if (canShow && (showFacebook || showHowAreYou)) {
                // 获取弹窗类型
                AppOpenAdManager.getInstance()
                        .logEvent(showFacebook ? "appopen_facebook_dialog" : "appopen_verse_dialog", 0, 0, "");

                StoryDialog verseDialog = new StoryDialog();
                verseDialog.dismissListener = new MainDismissListener(this);
                verseDialog.show(getSupportFragmentManager(), "VerseDialog");
            }
        } else if (showHowAreYou) {
            // Startup prompts wait for this dialog: onHowAreYouDismissed runs them once it closes.
            HowAreYouDialog howAreYouDialog = new HowAreYouDialog();
            howAreYouDialog.fromCheckIn = true;
            howAreYouDialog.listener = new MoodSelectListener(this, 2);
            howAreYouDialog.showDialog(getSupportFragmentManager());
            howAreYouDialog.mainHost = new MainActivityListener(this, 2);
            EventTracker.getInstance().logEvent("howDoYouFeel_Show");
        } else {
            // With no launch dialog, the startup prompts come at once; after HowAreYou they come
            // when it is dismissed (onHowAreYouDismissed).
            showStartupDialogs();
        }

        // The survey needs three things: a remote survey version newer than the last one stored, a
        // day other than the user's first, and at least 5 app opens. For example, remote 3, stored
        // 2, 7 opens and install yesterday shows it. An unset new_user_date defaults to "", which
        // never equals today.
        final int surveyVersion = RemoteConfigManager.getInstance().getSurveyVersion();
        final int currentVersion = SPUtil.getInstant().get("survey_last_version", 0);
        boolean canShowSurvey =
                surveyVersion > currentVersion
                        && !(SPUtil.getInstant().get("new_user_date", "")
                        .equals(TimeUtils.getTodayDate()))
                        && SPUtil.getInstant().get("open_app_count", 0) >= 5;
        if (canShowSurvey && !isFinishing()) {
            // check activity state before showing the dialog fragment
            FragmentManager manager = getSupportFragmentManager();
            // Showing a DialogFragment after the state is saved throws, so the survey is skipped
            // in that state.
            if (manager != null
                    && !manager.isStateSaved()
                    && !manager.isDestroyed()) {
                SurveyDialog surveyDialog = new SurveyDialog();
                surveyDialog.show(manager, "SurveyDialog");
            }
        }
        // The overlay guide can also start here, separately from the check in showStartupDialogs.
        if (OverlayWindows.canShowOverlay()) {
            startActivity(new Intent(this, OverlayGuideActivity.class));
        }
        AppOpenAdManager.getInstance().logEvent("appopen_main_activity", 0, 0, "");
        SPUtil.getInstant().save("is_language_changed", false);
        if (UserSession.getInstance().isLogin() && !RemoveAdBilling.isRemoveAdPurchased()) {
            // Billing sync runs while is_sync_google_billing_status is true; the flag defaults to
            // true.
            if (SPUtil.getInstant().get("is_sync_google_billing_status", true)) {
                removeAdBilling = new RemoveAdBilling(this);
            }
        }
        homeViewModel.fetchTopicConfig();
        // On M and later the deferred work goes to an idle-time TaskRunner. Below M, the ad
        // managers and exit dialog are set up immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runWhenIdle(new TaskRunner(this));
        } else {
            initShareAds();
            exitDialog = new ExitDialog(this);
            exitDialog.exitListener =
                    new MoodSelectListener(this, 1);
        }
        if (!NetworkUtils.isConnected()) {
            EventTracker.getInstance().logEvent("home_page_network_off");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver that was never registered throws, so this runs only when the
        // showFacebook path registered one.
        if (homeReceiver != null) {
            unregisterReceiver(homeReceiver);
        }
        if (shareAdManager != null) {
            shareAdManager.onDestroy(this);
        }
        if (removeAdBilling != null) {
            removeAdBilling.endConnection();
        }
    }

    /**
     * Handlers are tried in order, and the first that consumes the key wins: the plan fragment
     * whenever one exists, then the read and search fragments if visible. After that, Back opens
     * the exit dialog when show_exit is on, or else returns to the home tab. For example, Back on
     * the More tab with show_exit off switches to home and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (topFragment instanceof PlanListMainNewFragment) {
            if (((PlanListMainNewFragment) topFragment).onKeyDown(keyCode)) {
                return true;
            }
        } else if (topFragment instanceof PlanListMainFragment) {
            if (((PlanListMainFragment) topFragment).onKeyDown(keyCode)) {
                return true;
            }
        }
        if (readFragment != null && readFragment.isVisible()) {
            if (readFragment.onKeyDown(keyCode)) {
                return true;
            }
        }
        if (searchFragment != null && searchFragment.isVisible()) {
            if (searchFragment.onKeyDown(keyCode)) {
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SPUtil.getInstant().get("show_exit", false)) {
                // If the exit dialog is already showing, or was never created, Back falls through
                // to the home tab check.
                if (exitDialog != null && !exitDialog.isShowing()) {
                    exitDialog.show();
                    return true;
                }
            }
            if (homeFragment != null && !homeFragment.isVisible()) {
                showFragment(7, null, 0, 0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionResult(boolean[] resultPermission, String[] permissions) {
        // Results reach only a visible More tab; otherwise they are dropped.
        if (moreFragment != null && moreFragment.isVisible()) {
            moreFragment.onPermissionResult(resultPermission, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system answer to ZPermissions, which reports back through
        // onPermissionResult.
        if (zPermissions != null) {
            zPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
