/*
 * Shows one news article and the feed beneath it, and handles the article's audio, comments,
 * likes, sharing and the "amen" flow. onCreate reads the launch extras and builds a RecyclerView
 * with two headers (the article top layout, then an ad frame) and a load-more footer. It requests
 * the article details, and it also requests the list when no non-empty "news_list" came with the
 * intent. MyWebChromeClient calls loadNews once, when the article has mostly loaded, and
 * onLoadNextPage calls it again for later pages. NewsAudioPlayer keeps its own playState machine
 * and updates the play button on each change. onDestroy tears down the WebView and releases the
 * MediaPlayer.
 */
package com.dradaza.bible.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.news.NewsFlowBean;
import com.dradaza.bible.entity.news.NewsInformationBean;
import com.dradaza.bible.entity.news.NewsRecommendBean;
import com.dradaza.bible.entity.news.NewsRecruitBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.FullScreenInputPaddingBottom;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;

import app.databinding.FragmentPrayListBinding;
import app.databinding.WebContentBinding;

import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;

import com.facebook.CallbackManager;
import app.activityresult.MultiCallback;

import api.request.CommentPostRequest;
import api.request.CommentUpdateRequest;
import api.request.InformationDetailRequest;
import api.request.InformationListRequest;

import app.bible.support.DebugLog;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;

import app.tasks.TaskRunner;

import app.ui.NewsMultiTypeAdapter;

import util.JsonUtil;
import util.KeyboardUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class NewsDetailActivity extends BaseActivity implements OnListLoadNextPageListener, View.OnClickListener {
    /**
     * Drives one MediaPlayer through playState. load creates the player, startPlayback moves it to
     * STATE_STARTED, and onBufferingUpdate starts the sound only once buffering reaches 100%.
     * onClick toggles between playing and paused, and onError and onCompletion end a run.
     * onPrepared does nothing, so playback never begins at prepare time.
     */
    public class NewsAudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnClickListener {
        // Values held in playState
        private static final int STATE_NULL = 1;
        private static final int STATE_PLAYING = 2;
        private static final int STATE_PAUSED = 3;
        private static final int STATE_STARTED = 4;
        private static final int STATE_ERROR = 5;
        private static final int STATE_COMPLETED = 6;
        public MediaPlayer player;
        public String audioUrl;
        public int playState;
        public FrameLayout playButton;
        public ImageView loadingView;
        /**
         * Sets STATE_STARTED and shows the spinner right away, because prepareAsync returns before
         * any data arrives. If setDataSource throws IOException, the trace is printed and
         * playState keeps its old value.
         */
        public final void startPlayback() {
            try {
                // A finished player takes a new data source only after a reset.
                player.reset();
                player.setDataSource(audioUrl);
                player.prepareAsync();
                playState = STATE_STARTED;
                updatePlayButton();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /**
         * Takes the article's audio. With none the play button stays hidden; an article opened
         * by auto-play starts at once.
         */
        public final void load(String url) {
            audioUrl = url;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            player = new MediaPlayer();
            player.setOnBufferingUpdateListener(this);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            playState = STATE_NULL;
            updatePlayButton();
            playButton.setVisibility(View.VISIBLE);
            if (autoPlay) {
                startPlayback();
            }
        }
        /**
         * The button stays GONE until load receives a non-empty URL, so an article without audio
         * never shows it.
         */
        public NewsAudioPlayer(FrameLayout playButton, ImageView loadingView) {
            this.playButton = playButton;
            this.loadingView = loadingView;
            playButton.setVisibility(View.GONE);
            this.playButton.setOnClickListener(this);
        }
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
            // Starts playback only when the stream is fully buffered (100) and the user has not
            // paused or failed since startPlayback. For example, updates of 40 and then 100 start
            // the sound on the 100.
            if (i == 100) {
                if (playState == STATE_STARTED) {
                    player.start();
                    playState = STATE_PLAYING;
                    updatePlayButton();
                }
            }
        }
        @Override
        public void onClick(View view) {
            // STATE_STARTED and STATE_ERROR have no case, so taps while loading or after an error
            // do nothing. A replay after completion or an error-free NULL state goes through
            // startPlayback, which resets the player first.
            if (view.getId() == R.id.fl_audio_play) {
                switch (playState) {
                    case STATE_PLAYING:
                        // Checks isPlaying so that a state that says PLAYING while the player has
                        // stopped does not call pause on it.
                        if (player.isPlaying()) {
                            player.pause();
                            playState = STATE_PAUSED;
                            updatePlayButton();
                        }
                        break;
                    case STATE_PAUSED:
                        player.start();
                        playState = STATE_PLAYING;
                        updatePlayButton();
                        break;
                    case STATE_COMPLETED:
                    case STATE_NULL:
                        startPlayback();
                        break;
                }
            }
        }
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Acts only from PLAYING. A completion that Android raises after onError (which
            // returns false) finds STATE_ERROR here and is ignored, so TaskRunner runs only after
            // a real finish.
            if (playState == STATE_PLAYING) {
                playState = STATE_COMPLETED;
                updatePlayButton();
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new TaskRunner(NewsDetailActivity.this));
            }
        }
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
        }
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // onCompletion. The guard there stops that second call from counting as a finished
            // play.
            playState = STATE_ERROR;
            updatePlayButton();
            return false;
        }
        /**
         * Maps each state to a look. PLAYING shows the pause image, while PAUSED, NULL, ERROR and
         * COMPLETED show the play image. Any other state, in practice STATE_STARTED, shows the
         * loading background with the spinning loadingView.
         */
        public final void updatePlayButton() {
            if (playState == STATE_PLAYING) {
                playButton.setBackgroundResource(R.drawable.img_news_audio_pause);
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            } else if (playState == STATE_PAUSED
                    || playState == STATE_NULL
                    || playState == STATE_ERROR
                    || playState == STATE_COMPLETED) {
                playButton.setBackgroundResource(R.drawable.img_news_audio_play);
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            } else {
                playButton.setBackgroundResource(R.drawable.img_news_audio_loading_bg);
                loadingView.setVisibility(View.VISIBLE);
                final Animation animation = AnimationUtils.loadAnimation(loadingView.getContext(), R.anim.loading_anim);
                loadingView.startAnimation(animation);
            }
        }
    }
    public FragmentPrayListBinding binding;
    public NewsMultiTypeAdapter adapter;
    public LoadMoreFooterView footerView;
    public WebContentBinding topBinding;
    public FrameLayout adFrame;
    public CallbackManager callbackManager;
    /**
     * Never set to true in this class. While it is false, addRecommendedNews returns without
     * adding anything.
     */
    public boolean recommendEnabled = false;
    public int newsId;
    /**
     * Zero-based page index. Page 0 clears the adapter data and re-adds the recommendations, and
     * onLoadNextPage increments it before each later load.
     */
    public int page;
    /**
     * A page shorter than this counts as the last one. The footer then shows complete and the
     * recruit entry may be appended.
     */
    public int pageSize = 15;
    public boolean fromFeatured;
    public NewsFlowBean news;
    public List<NewsInformationBean> newsList;
    public InterstitialAdManager interstitialAdManager;
    public boolean autoPlay;
    /**
     * Set once by MyWebChromeClient, so the first loadNews and the dismissal of the dialog happen
     * only once even though progress reports keep arriving.
     */
    public boolean pageLoaded;
    public NewsAudioPlayer audioPlayer;

    /**
     * Static helper for callbacks that only hold the activity. It posts ShowContentRunnable on the
     * bottom bar, so that runs after the current frame, and it hides the keyboard from the comment
     * input.
     */
    public static void resetCommentState(NewsDetailActivity activity) {
        activity.binding.bottomBar.getRoot().post(new ShowContentRunnable(activity));
        KeyboardUtil.hideKeyboard(activity.binding.prayBar.commentInput);
    }

    /**
     * Builds one page of the feed. results starts empty and nothing fills it here, so each call
     * sees size 0 < pageSize 15. The footer therefore shows complete, and the recruit item is
     * appended when the remote config flag "android_show_recruit_entrance" is true.
     */
    public final void loadNews() {
        final List<NewsInformationBean> results = new ArrayList<>();
        // Page 0 replaces the data instead of appending to it, and puts the recommended items back
        // at the top.
        if (page == 0) {
            adapter.getData().clear();
            addRecommendedNews();
        }
        if (results.size() < pageSize) {
            footerView.showComplete("");
        } else {
            footerView.showIdle();
        }
        adapter.addData(results);
        if (results.size() < pageSize) {
            RemoteConfigManager.getInstance();
            boolean isListRecruitEntranceEnabled = RemoteConfigManager.remoteConfig.getBoolean("android_show_recruit_entrance");
            if (!isListRecruitEntranceEnabled) {
                return;
            }
            NewsRecruitBean recruitBean = new NewsRecruitBean();
            adapter.getData().add(recruitBean);
        }
    }

    /**
     * Picks recommended articles from newsList and inserts them at index 0 of the adapter data. A
     * list of one item is used as is, even when that item is the current article. For longer
     * lists, the first loop counts up to two other articles. For example, five items of which one
     * is the current one give count 2. The random loop then draws indices until count reaches 0.
     */
    public final void addRecommendedNews() {
        if (!recommendEnabled) {
            return;
        }
        if (newsList == null || newsList.size() == 0) {
            return;
        }
        List<NewsInformationBean> selectList = new ArrayList<NewsInformationBean>();
        if (newsList.size() < 2) {
            selectList.addAll(newsList);
        } else {
            // The loop ends after up to two picks that differ from each other and whose id is not
            // newsId.
            int prv = -1;
            int count = 0;
            for (NewsInformationBean bean : newsList) {
                if (bean.getId() != newsId && count < 2) {
                    count++;
                }
            }
            Random random = new Random();
            do {
                int idx = random.nextInt(newsList.size());
                // Rejects the index just taken and the current article. Because continue in a
                // do-while jumps to the count check, a rejected draw just tries again, with count
                // unchanged.
                if (idx == prv || newsList.get(idx).getId() == newsId) {
                    continue;
                }
                selectList.add(newsList.get(idx));
                count--;
                prv = idx;
            } while (count > 0);
        }
        List<NewsRecommendBean> adapterData = new ArrayList<>();
        for (NewsInformationBean superBean : selectList) {
            NewsRecommendBean recommendBean = new NewsRecommendBean();
            recommendBean.setTitle(superBean.getTitle());
            recommendBean.setId(superBean.getId());
            recommendBean.setContent(superBean.getContent());
            recommendBean.setIsLike(superBean.getIsLike());
            recommendBean.setDateTime(superBean.getUpdatedAt());
            recommendBean.setUpdatedAt(superBean.getUpdatedAt());
            recommendBean.setHot(superBean.getHot());
            recommendBean.setShow(superBean.getShow());
            recommendBean.setImgUrl(superBean.getImgUrl());
            recommendBean.setImg(superBean.getImg());
            adapterData.add(recommendBean);
        }
        final List recommendList = adapterData;
        // Inserted at the front so the recommendations come before any feed items already in the
        // data.
        adapter.getData().addAll(0, recommendList);
    }

    /**
     * Passes every result on to the Facebook CallbackManager first. Request code 1003 is the amen
     * flow started in onClick, and when it returns RESULT_OK the preloaded interstitial is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            interstitialAdManager.showAd();
        }
    }

    /**
     * Hands the possibly changed news bean back to the caller as "news_bean" with RESULT_OK before
     * finishing. The list screen starts this activity for a result (code 273).
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("news_bean", news);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The amen button opens EncourageActivity for a result (1003), which onActivityResult
        // handles. The event name depends on whether the article came from the featured slot.
        if (view.getId() == R.id.amen_btn) {
            if (news == null) {
                return;
            }
            if (fromFeatured) {
                EventTracker.getInstance().logEvent("Discover_Amen_Daily");
            } else {
                EventTracker.getInstance().logEvent("Discover_Amen_Others");
            }
            Intent intent = new Intent(this, EncourageActivity.class);
            intent.putExtra("from", "news");
            currentActivity.startActivityForResult(intent, 1003);
        } else if (view.getId() == R.id.comment_submit_btn) {
            final String comment = binding.prayBar.commentInput.getText().toString();
            // Empty input sends nothing. Otherwise the comment is posted with the news id as a
            // string, and CommentSubmitCallback handles the response.
            if (comment.length() > 0) {
                CommentPostRequest request = new CommentPostRequest();
                request.news_id = newsId + "";
                request.user_id = UserSession.getInstance().getUserId();
                request.comment = comment;
                apiClient.requestAsync(request, new CommentSubmitCallback(this));
            }
        } else if (view.getId() == R.id.comment_btn) {
            if (news == null || adapter.getItemCount() <= 0) {
                return;
            }
            // Scrolls so that adapter position 1 sits at the top of the list (SNAP_TO_START). The
            // comment bar opens only after the login check.
            final LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            final int lastItem = lm.findLastVisibleItemPosition();
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                @Override
                public int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
                int MAX_SCROLL_ON_FLING_DURATION = 2000;
                @Override
                public int calculateTimeForScrolling(int dx) {
                    int time = super.calculateTimeForScrolling(dx);
                    // Limits the time the scroll takes. A distance of 5000 px is timed as if it
                    // were 2000, so long jumps do not crawl.
                    if (dx > MAX_SCROLL_ON_FLING_DURATION) {
                        time = super.calculateTimeForScrolling(MAX_SCROLL_ON_FLING_DURATION);
                    }
                    return time;
                }
            };
            smoothScroller.setTargetPosition(1);
            lm.startSmoothScroll(smoothScroller);

            // Logged-out users are sent to registration, and the comment bar stays hidden.
            if (!UserSession.getInstance().isLoggedIn()) {
                Intent intent = new Intent(NewsDetailActivity.this, RegisterGuiActivity.class);
                startActivity(intent);
                return;
            }
            if (news == null) {
                return;
            }
            // Swaps the bottom action bar for the comment bar and opens the keyboard on its input.
            // resetCommentState later reverses this.
            binding.bottomBar.getRoot().setVisibility(View.GONE);
            binding.prayBar.getRoot().setVisibility(View.VISIBLE);
            KeyboardUtil.showKeyboard(binding.prayBar.commentInput);
        } else if (view.getId() == R.id.like_btn) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Intent intent = new Intent(NewsDetailActivity.this, RegisterGuiActivity.class);
                startActivity(intent);
                return;
            }
            if (news == null) {
                return;
            }
            // The like request is sent whatever the current state. CommentUpdateRequest's callback
            // (LikeCallback) handles the response, and the analytics event is logged only when the
            // bean's isLike is 0 at the time of the tap.
            CommentUpdateRequest request = new CommentUpdateRequest();
            request.news_id = newsId + "";
            request.user_id = UserSession.getInstance().getUserId() + "";
            apiClient.requestAsync(request, new LikeCallback(this));
            if (news.getIsLike() == 0) {
                if (fromFeatured) {
                    EventTracker.getInstance().logEvent("Discover_Like_Daily");
                } else {
                    EventTracker.getInstance().logEvent("Discover_Like_Others");
                }
            }
        } else if (view.getId() == R.id.share_btn) {
            if (news == null) {
                return;
            }
            if (news != null) {
                // Builds a store URL that carries the common "sharing_feed" parameters plus
                // feed_id. The loading dialog is made non-cancelable while the short link is built
                // asynchronously, and the result goes to NewsShareListener.
                DeepLinkHelper helper = new DeepLinkHelper(this);
                HashMap params = new HashMap<>();
                params.putAll(helper.buildCommonParams("sharing_feed"));
                params.put("feed_id", "" + newsId);
                String deepLink = "https://play.google.com/store/apps/details" + helper.encodeParams(params);
                DebugLog.logPair("deep link = ", deepLink);
                loadingDialog.show();
                loadingDialog.setCancelable(false);
                helper.buildShortLink(deepLink, new NewsShareListener(NewsDetailActivity.this));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // news_id defaults to 0 when the extra is missing, and that id is used for the detail,
        // comment and like requests.
        newsId = getIntent().getIntExtra("news_id", 0);
        news = (NewsFlowBean) getIntent().getSerializableExtra("news_bean");
        fromFeatured = getIntent().getBooleanExtra("is_from_featured", false);
        autoPlay = getIntent().getBooleanExtra("is_auto_play", false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail_layout);
        // The play button is binding.prayFrame and the spinner is binding.shareImage. The player
        // stays hidden until load receives a URL.
        audioPlayer = new NewsAudioPlayer(binding.prayFrame, binding.shareImage);
        binding.titleLayout.backBtn.setOnClickListener(new NewsBackClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsMultiTypeAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        footerView = new LoadMoreFooterView(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addFooterView(footerView);
        EndlessRecyclerOnScrollListener endlessScrollListener = new EndlessRecyclerOnScrollListener();
        endlessScrollListener.setOnListLoadNextPageListener(this);
        endlessScrollListener.setLoadMoreFooterView(footerView);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        // Headers are added in order, so the article top layout comes first and the ad frame
        // second, with 10 dp of bottom padding.
        topBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_news_detail_top_layout, null, false);
        adapter.addHeaderView(topBinding.getRoot());
        adFrame = (FrameLayout) getLayoutInflater().inflate(R.layout.view_ad_layout, null, false);
        adFrame.setPadding(0, 0, 0, MetricsUtils.dip2px(this, 10));
        adapter.addHeaderView(adFrame);
        binding.bottomBar.amenButton.setTypeface(Typeface.DEFAULT_BOLD);
        binding.bottomBar.amenButton.setOnClickListener(this);
        binding.bottomBar.commentButton.setOnClickListener(this);
        binding.bottomBar.likeIcon.setOnClickListener(this);
        binding.bottomBar.shareButton.setOnClickListener(this);
        binding.prayBar.submitButton.setOnClickListener(this);
        FullScreenInputPaddingBottom.assistActivity(this, binding.checkinFrame, new NewsInputShowListener(this));
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.OwnerListener(this));
        adapter.callback = new MultiCallback(this);
        InformationDetailRequest request = new InformationDetailRequest();
        request.details_id = newsId;
        request.user_id = UserSession.getInstance().getUserId();
        apiClient.requestAsync(request, new NewsDetailCallback(this));

        // The list arrives as JSON from the list screen. With a non-empty list, recommendations
        // are built at once. A missing or empty list sends an InformationListRequest instead, and
        // NewsListCallback handles the response.
        String list = getIntent().getStringExtra("news_list");
        if (!TextUtils.isEmpty(list)) {
            newsList = JsonUtil.fromJson(list, new NewsInformationListToken(this).getType());
        }
        if (newsList != null) {
            if (newsList.size() != 0) {
                addRecommendedNews();
            } else {
                InformationListRequest listRequest = new InformationListRequest();
                apiClient.requestAsync(listRequest, new NewsListCallback(this));
            }
        } else {
            InformationListRequest listRequest = new InformationListRequest();
            apiClient.requestAsync(listRequest, new NewsListCallback(this));
        }
        // The interstitial is loaded now so that it is ready when the amen flow returns RESULT_OK.
        interstitialAdManager = new InterstitialAdManager(this, "newsfeed");
        interstitialAdManager.loadAd();
        EventTracker.getInstance().logEvent("Discover_article_total");
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed. The teardown
        // runs only when it is still attached.
        if (topBinding != null) {
            if (topBinding.contentWebView.getParent() != null) {
                ((ViewGroup) topBinding.contentWebView.getParent()).removeView(topBinding.contentWebView);
                topBinding.contentWebView.stopLoading();
                topBinding.contentWebView.getSettings().setJavaScriptEnabled(false);
                topBinding.contentWebView.clearHistory();
                topBinding.contentWebView.removeAllViews();
                topBinding.contentWebView.destroy();
            }
        }
        super.onDestroy();
        // player is null when the article had no audio URL, hence the check. A playing player is
        // stopped before release.
        if (audioPlayer != null) {
            if (audioPlayer.player != null) {
                if (audioPlayer.player.isPlaying()) {
                    audioPlayer.player.stop();
                }
                audioPlayer.player.release();
            }
        }
    }

    /**
     * Shows the article's HTML (content_html) in the WebView.
     */
    public final void loadUrl(WebView webView, String html) {
        // The HTML is loaded with a null base URL, in UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onLoadNextPage(View view) {
        page++;
        footerView.showLoadding();
        loadNews();
    }

    /**
     * Waits for loading progress above 70. It then shows the WebView, dismisses the loading dialog
     * and, 500 ms later, loads the first feed page. The delayed load is skipped if the activity is
     * no longer at least STARTED.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.i("newProgress = " + newProgress);
            if (!pageLoaded && newProgress > 70) {
                pageLoaded = true;
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            return;
                        }
                        loadNews();
                    }
                }, 500);
                view.setVisibility(View.VISIBLE);
                // Dismissing is guarded and wrapped in a try because the activity may be closing
                // while progress still arrives. Any failure is ignored.
                if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String requestString = request != null && request.getUrl() != null ? request.getUrl().toString() : "null";
            LogUtils.i("shouldInterceptRequest request = " + requestString);
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String requestString = request != null && request.getUrl() != null ? request.getUrl().toString() : "null";
            LogUtils.i("shouldOverrideUrlLoading request = " + requestString);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.logPair("shouldOverrideUrlLoading url = ", url);
            return true;
        }
    }
}
