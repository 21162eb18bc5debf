/*
 * Shows the now-playing screen for the voice player and keeps it in step with a bound playback
 * service. onCreate reads ids and a Bible flag from the launching intent, binds through
 * VoicePlayer, applies day or night resources, registers PlaybackReceiver for the service's
 * broadcasts and, when an id parses above zero, requests playlist data asynchronously.
 * refreshPlayerInfo fills the labels, cover, next-item preview and seek bar for the current play
 * type, then calls updatePlayControls for the play, previous and next buttons; the service
 * connection, clicks and broadcasts all funnel into these two methods. progressRunnable polls the
 * player position every 250 ms while the activity is not paused. Sharing routes its result through
 * activityResultDelegate back into onActivityResult, which may then show an interstitial ad.
 */
package com.dradaza.bible.ui.voice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import audio.MediaPlayerAdapter;
import com.facebook.CallbackManager;
import app.activityresult.MultiCallback;
import app.databinding.ActivityVoicePlayingLayoutBinding;
import org.greenrobot.eventbus.EventBus;
import app.voice.listeners.BackClickListener;
import app.voice.listeners.DownloadClickListener;
import app.voice.listeners.PlayingDataCallback;
import app.voice.listeners.PlayingListClickListener;
import app.voice.listeners.ProgressSeekListener;
import app.net.RequestParams;
import manager.ActivityStackManager;
import app.playlist.PlayingList;
import request.SpeechDetailRequest;
import request.SpeechProfileRequest;
import app.share.ShareDialog;
import util.ColorUtils;
import util.DrawableLoader;
import util.StatusBarUtils;

import com.bumptech.glide.Glide;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.voice.VoicePlayer;
import com.dradaza.bible.voice.VoiceService;

import java.util.List;
import java.util.Vector;

/**
 * Play type 1 drives the screen from the shared PlayingList, and play type 2 from VoicePlayer's
 * chapter id and chapter number; most methods branch on VoicePlayer.getPlayType() rather than on
 * isVoiceBible.
 */
public class VoicePlayingActivity extends BaseActivity implements View.OnClickListener {
    // 是否为圣经听读
    public boolean isVoiceBible;
    // 请求相关的参数 playlist使用
    public String speechTypeId; // 内容大类Id
    public String speechProfileId;// 大类-id
    public String detailsId;//大类下的小类id
    public ActivityVoicePlayingLayoutBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Handle returned by VoicePlayer.bind in onCreate; onDestroy passes it to VoicePlayer.unbind,
     * so it must stay set for the activity's whole lifetime.
     */
    public VoicePlayer.PlayerConnection playerListener;
    /**
     * Shared singleton playlist; its currentIndex and playList are read directly to pick the next
     * item and to enable or disable the previous and next buttons.
     */
    public PlayingList playlist;
    public PlayingListDialog playlistDialog;
    /**
     * Runs the 500 ms re-enable tasks for the previous and next buttons; onDestroy clears its
     * queue and then sets it to null.
     */
    public Handler handler = new Handler();
    /**
     * Created in onCreate and handed to ShareDialog in shareContent; onActivityResult forwards
     * every result to it before doing its own handling.
     */
    public CallbackManager activityResultDelegate;
    /**
     * Counter that progressRunnable decrements and restores on each pass; see that runnable for
     * how it gates rescheduling.
     */
    public int progressRetryCount = 0;
    /**
     * Loaded once in onCreate and shown only after a successful return from the share dialog.
     */
    public InterstitialAdManager interstitialAdManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        speechTypeId = getIntent().getStringExtra("speech_type_id");
        speechProfileId = getIntent().getStringExtra("speech_profile_id");
        detailsId = getIntent().getStringExtra("details_id");
        isVoiceBible = getIntent().getBooleanExtra("is_voice_bible", false);
        activityResultDelegate = CallbackManager.Factory.create();
        // Type 2 is used for Bible listening and 1 otherwise; serviceConnection refreshes the
        // screen once binding completes, because at this point the connection may not be
        // established yet.
        playerListener = VoicePlayer.bind(this, serviceConnection, isVoiceBible ? 2 : 1);
        this.playlist = PlayingList.getInstance();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_playing_layout);
        binding.playIcon.setOnClickListener(this);
        binding.likeIcon.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.coverLayout.setOnClickListener(this);
        // Top padding keeps the content below the status bar, since the fullscreen flag was
        // cleared above.
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        binding.titleInclude.backBtn.setOnClickListener(new BackClickListener(this));
        binding.titleInclude.titleText.setText(R.string.audio_player_playing);
        binding.titleInclude.rightLayout.setVisibility(View.VISIBLE);
        binding.titleInclude.rightIcon.setImageResource(R.drawable.icon_voice_playing_right_menu);
        binding.titleInclude.rightText.setText(R.string.audio_player_playlist);
        binding.titleInclude.rightLayout.setOnClickListener(new PlayingListClickListener(this));
        binding.titleInclude.shareButton.setVisibility(View.VISIBLE);
        binding.titleInclude.shareButton.setImageResource(R.drawable.icon_share_black);
        binding.titleInclude.shareButton.setOnClickListener(new DownloadClickListener(this));
        // This first refresh uses whatever state the player already holds; it runs again when the
        // service connects and on each broadcast.
        refreshPlayerInfo();
        // User drags on the seek bar are handled by ProgressSeekListener, while progressRunnable
        // writes the playback position into the same bar.
        if (binding.opacitySeekBar != null) {
            binding.opacitySeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        }
        // 区分白天和夜间模式，显示不同的资源
        if (Utils.getCurrentMode() == 1) {
            // Mode 1 takes the light resources here; updatePlayControls repeats the same mode
            // check for the previous and next icons, so both places must change together.
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.titleInclude.backBtn.setImageResource(R.drawable.icon_back);
            binding.titleInclude.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.titleInclude.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.titleInclude.shareButton.setImageResource(R.drawable.icon_share_black);
            binding.titleInclude.rightIcon.setImageResource(R.drawable.icon_voice_playing_right_menu);
            binding.titleInclude.rightText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.hintTextBottom.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.likeCountText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.dateText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.footerText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.opacitySeekBar.setProgressDrawable(DrawableLoader.getDrawable(R.drawable.layer_voice_progress_bg));
            binding.colorText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.thumbnailImage.setImageResource(R.drawable.icon_voice_playing_right_menu);
            binding.coverLayout.setBackgroundResource(R.drawable.btn_cn_hk_tw_select);
            binding.shareIcon.setImageResource(R.drawable.icon_switch_voice);
            binding.durationText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            // Night resources; each view set in the day branch has its counterpart here, so a view
            // added to one branch needs an entry in the other.
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.titleInclude.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_trans_white_8));
            binding.titleInclude.backBtn.setImageResource(R.drawable.icon_back_dark);
            binding.titleInclude.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.titleInclude.shareButton.setImageResource(R.drawable.icon_share_white);
            binding.titleInclude.rightIcon.setImageResource(R.drawable.icon_voice_playing_right_menu_night);
            binding.titleInclude.rightText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.hintTextBottom.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.likeCountText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.dateText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.footerText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.opacitySeekBar.setProgressDrawable(DrawableLoader.getDrawable(R.drawable.layer_voice_progress_bg_dark));
            binding.colorText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.thumbnailImage.setImageResource(R.drawable.icon_voice_playing_right_menu_night);
            binding.coverLayout.setBackgroundResource(R.drawable.btn_cn_hk_tw_select_dark);
            binding.shareIcon.setImageResource(R.drawable.icon_switch_voice_dark);
            binding.durationText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
        // 播放状态监听接收器：播放错误、播放状态、列表数据重置等
        if (playbackReceiver == null) {
            playbackReceiver = new PlaybackReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("bible.offline.lite.kjvbible.voice.play.new");// 播放数据重置
        filter.addAction("bible.offline.lite.kjvbible.voice.play");// 播放
        filter.addAction("bible.offline.lite.kjvbible.voice.pause");// 暂停
        filter.addAction("bible.offline.lite.kjvbible.voice.stop");// 停止
        filter.addAction("bible.offline.lite.kjvbible.voice.prepared");// 装载完毕
        filter.addAction("bible.offline.lite.kjvbible.voice.next");// 下一个
        filter.addAction("bible.offline.lite.kjvbible.voice.error");// 播放报错
        filter.addAction("bible.offline.lite.kjvbible.voice.end");// 播放结束
        filter.addCategory(getPackageName());
        // Registered here and unregistered in onDestroy; the pair must stay in these two
        // callbacks.
        registerReceiver(playbackReceiver, filter);
        // 若id大于0：则调用API接口：请求对应的播放列表数据
        if (NumberUtils.String2Int(speechProfileId) > 0 ||
                NumberUtils.String2Int(detailsId) > 0) {
            // detailsId wins when both ids are positive: detailsId "12" with speechProfileId "5"
            // builds a SpeechDetailRequest, and speechProfileId is then ignored. The outer check
            // ensures at least one branch below runs.
            RequestParams params = null;
            if (NumberUtils.String2Int(detailsId) > 0) {
                params = new SpeechDetailRequest();
                ((SpeechDetailRequest) params).speech_type_id = speechTypeId; // 大分类id
                ((SpeechDetailRequest) params).details_id = detailsId; // 内容小分类id
            } else if (NumberUtils.String2Int(speechProfileId) > 0) {
                params = new SpeechProfileRequest();
                ((SpeechProfileRequest) params).speech_type_id = speechTypeId; // 大分类id
                ((SpeechProfileRequest) params).speech_profile_id = speechProfileId; // 大分类下的公共id：对应的小分类
            }
            if (params != null) {
                // The result is handled by PlayingDataCallback, which receives this activity; the
                // screen is not refreshed here.
                apiClient.requestAsync(params, new PlayingDataCallback(this));
            }
        }
        // The ad is loaded up front so that onActivityResult can try to show it right after
        // sharing.
        interstitialAdManager = new InterstitialAdManager(this, "share");
        interstitialAdManager.loadAd();
        EventTracker.getInstance().logEvent("share_ad_request");
    }

    // 更新播放器播放状态：UI展示
    public final void updatePlayControls() {
        // Play state 1 swaps the play button for the loading bar; otherwise the icon follows
        // isPlaying, so a paused or stopped player shows the play icon.
        if (VoicePlayer.getPlayState() == 1) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.playIcon.setVisibility(View.GONE);
        } else if (VoicePlayer.isPlaying()) {
            binding.playIcon.setImageResource(R.drawable.icon_voice_player_detail_pause);
            binding.loadingBar.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.VISIBLE);
        } else {
            binding.playIcon.setImageResource(R.drawable.icon_voice_player_detail_play);
            binding.loadingBar.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.VISIBLE);
        }
        // The speed label is refreshed on every control update, so a speed change becomes visible
        // after any broadcast.
        updateSpeedText();
        if (VoicePlayer.getPlayType() == 1) {
            VoiceDaoModel model = this.playlist.getCurrent();
            // While the player reports no duration, the stored duration text of the playlist item
            // is shown instead; a getDuration() of 125000 ms passes 125 seconds to
            // makeShortTimeString.
            if (VoicePlayer.getDuration() == 0 && model != null) {
                binding.footerText.setText(model.getSpeech_during());
            } else {
                binding.footerText.setText(TimeUtils.makeShortTimeString(this, VoicePlayer.getDuration() / 1000));
            }
            // Both buttons are first reset to enabled with the day or night icon, then the
            // boundary checks below disable them, so this order matters.
            binding.closeIcon.setEnabled(true);
            binding.likeIcon.setEnabled(true);
            binding.closeIcon.setImageResource(Utils.getCurrentMode() == 1 ? R.drawable.icon_voice_pre : R.drawable.icon_voice_pre_night);
            binding.likeIcon.setImageResource(Utils.getCurrentMode() == 1 ? R.drawable.icon_voice_next : R.drawable.icon_voice_next_night);
            // An index of 0 or below disables previous, and an index equal to size minus one
            // disables next, so a one-item list disables both.
            if (this.playlist.currentIndex <= 0) {
                binding.closeIcon.setEnabled(false);
                binding.closeIcon.setImageResource(R.drawable.icon_voice_pre_disabled);
            }
            if ((this.playlist.playList.size() - 1 == this.playlist.currentIndex)) {
                binding.likeIcon.setEnabled(false);
                binding.likeIcon.setImageResource(R.drawable.icon_voice_next_disable);
            }
            binding.thumbnailImage.setVisibility(View.GONE);
            binding.titleInclude.rightLayout.setVisibility(View.VISIBLE);
        } else if (VoicePlayer.getPlayType() == 2) {
            // Unlike type 1, a zero duration leaves the footer text as it was.
            if (VoicePlayer.getDuration() > 0) {
                binding.footerText.setText(TimeUtils.makeShortTimeString(this, VoicePlayer.getDuration() / 1000));
            }
            binding.closeIcon.setEnabled(true);
            binding.likeIcon.setEnabled(true);
            binding.closeIcon.setImageResource(Utils.getCurrentMode() == 1 ? R.drawable.icon_voice_pre : R.drawable.icon_voice_pre_night);
            binding.likeIcon.setImageResource(Utils.getCurrentMode() == 1 ? R.drawable.icon_voice_next : R.drawable.icon_voice_next_night);
            // Previous is disabled only when both chapter id and chapter number are at most 1;
            // because of the else-if, at most one of the two buttons is disabled per call.
            if (VoicePlayer.getChapterId() <= 1 && VoicePlayer.getChapterSpace() <= 1) {
                binding.closeIcon.setEnabled(false);
                binding.closeIcon.setImageResource(R.drawable.icon_voice_pre_disabled);
            } else if (VoicePlayer.getChapterId() >= 66 && VoicePlayer.getChapterSpace() >= 22) {
                binding.likeIcon.setEnabled(false);
                binding.likeIcon.setImageResource(R.drawable.icon_voice_next_disable);
            }
            // Bible mode hides the playlist entry and shows the thumbnail, whose clicks are routed
            // to onClick.
            binding.titleInclude.rightLayout.setVisibility(View.GONE);
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            binding.thumbnailImage.setOnClickListener(this);
        }
    }

    // 更新播放的值
    public final void refreshPlayerInfo() {
        // Guards against broadcasts or service callbacks that arrive after finish() was called.
        if (isFinishing()) return;
        if (VoicePlayer.getPlayType() == 1) {// 如果是听读放音，则UI展示呈现为：听读数据
            VoiceDaoModel model = this.playlist.getCurrent();
            // Without a current playlist item nothing is updated, including the controls and the
            // seek bar further down.
            if (model == null) return;
            String str = "";
            // Speech type ids 1 to 4 select the label; any other value leaves it empty.
            if (model.getSpeech_type_id() == 1)
                str = getResources().getString(R.string.audio_passage);
            else if (model.getSpeech_type_id() == 2)
                str = getResources().getString(R.string.audio_album);
            else if (model.getSpeech_type_id() == 3)
                str = getResources().getString(R.string.audio_books);
            else if (model.getSpeech_type_id() == 4)
                str = getResources().getString(R.string.audio_plan);
            binding.hintTextBottom.setText(str);
            binding.likeCountText.setText(model.getCollection_name());
            binding.dateText.setText(model.getSpeech_name());
            Glide.with(this).load(model.getCover_img())
                    .placeholder(R.drawable.image_placehoder_gray)
                    .into(binding.avatarImage);
        } else if (VoicePlayer.getPlayType() == 2) {// 如若是为：圣经听读
            // Only the first returned row is used, giving its chapter text followed by " 3" when
            // getChapterSpace() is 3; a null or empty result shows nothing.
            List<BookChapter> bookChapters = DaoManager.getInstance().queryInBookChapter(VoicePlayer.getChapterId());
            binding.hintTextBottom.setText("");
            binding.likeCountText.setText(bookChapters != null && bookChapters.size() > 0 ? bookChapters.get(0).getChapter() + " " + VoicePlayer.getChapterSpace() : "");
            binding.dateText.setText("");
            binding.avatarImage.setImageResource(R.drawable.img_bible_voice_default_image);
            binding.coverLayout.setVisibility(View.GONE);
            // The stored dialect preference defaults to "cn_tw"; that value shows the Mandarin
            // label, and any other value shows the Cantonese one.
            if (SPUtil.getInstant().get("bible_voice_cn_area_type", "cn_tw").equals("cn_tw")){
                binding.durationText.setText("國語朗讀");
            } else {
                binding.durationText.setText("粵語朗讀");
            }
        }
        // Called after the text fields are set, so the button state matches the item just shown.
        updatePlayControls();// 更新播放器播放状态
        // # 若是为听读数据播放，则下方的播放列表（UI）呈现：下一个要播放的数据的相关信息
        if (VoicePlayer.getPlayType() == 1) {
            // The next item is looked up by index; the bounds check yields null past the end
            // instead of throwing.
            int nextIndex = this.playlist.currentIndex + 1;
            VoiceDaoModel nextModel;
            if (nextIndex >= 0 && nextIndex < this.playlist.playList.size()) {
                nextModel = this.playlist.playList.get(nextIndex);
            } else {
                nextModel = null;
            }
            // The preview is shown only when the current item is not the last one; otherwise
            // hintText takes its place.
            if ((this.playlist.playList.size() - 1 != this.playlist.currentIndex) && nextModel != null) {
                binding.hintText.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.nextCollectionText.setText(nextModel.getCollection_name());
                binding.categoryText.setText(nextModel.getSpeech_name());
                Glide.with(this).load(nextModel.getCover_img())
                        .placeholder(R.drawable.image_placehoder_gray)
                        .into(binding.iconPreview);
            } else {
                binding.hintText.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
            }
        } else if (VoicePlayer.getPlayType() == 2) {
            binding.progressLayout.setVisibility(View.GONE);
        }
        // The max is the duration in milliseconds, matching the millisecond positions that
        // progressRunnable writes.
        binding.opacitySeekBar.setMax(VoicePlayer.getDuration());// 更新播放器进度条
        // Removing pending runs before posting keeps a single polling loop, even though this
        // method is called repeatedly.
        if (progressRunnable != null) {
            binding.opacitySeekBar.removeCallbacks(progressRunnable);
        }
        binding.opacitySeekBar.postDelayed(progressRunnable, 10);
    }

    /**
     * 倍速刷新
     */
    public final void updateSpeedText() {
        // Speed control is hidden below API 23, the level at which the platform media player
        // gained playback-speed support; the click listener is attached only when the control is
        // shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.colorText.setVisibility(View.INVISIBLE);
        } else {
            binding.colorText.setVisibility(View.VISIBLE);
            binding.colorText.setOnClickListener(this);
            binding.colorText.setText(VoicePlayer.getSpeed() + "x");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, so the share dialog's own callbacks see every result, whatever the
        // request code.
        if (activityResultDelegate != null) {
            activityResultDelegate.onActivityResult(requestCode, resultCode, data);
        }
        // Only RESULT_OK together with request code 4097 starts the ad flow.
        if (resultCode == Activity.RESULT_OK) {
            // 分享弹窗返回
            if (4097 == requestCode) {
                EventTracker.getInstance().logEvent("share_ad_prepare_show");
                if (interstitialAdManager != null) {
                    // showAd() reports whether the ad was actually displayed.
                    boolean isShowing = interstitialAdManager.showAd();
                    if (!isShowing && VoicePlayer.getPlayType() == 1) {
                        EventTracker.getInstance().logEvent("share_ad_show_failed");
                        // When the ad fails during type 1 playback, the remove-ad dialog is
                        // offered only when Utils.getProbability() returns less than 0.5.
                        float ranValue = Utils.getProbability();
                        if (ranValue < 0.5F) {
                            RemoveAdDialog removeAdDialog = new RemoveAdDialog();
                            removeAdDialog.source = "share";
                            removeAdDialog.show(getSupportFragmentManager(), "RemoveAdDialog");
                        }
                    }
                    else {
                        EventTracker.getInstance().logEvent("share_ad_show");
                    }
                }
            }
        }
    }

    /**
     * 返回事件：MainActivity 不在栈中或正在关闭时启动 MainActivity
     */
    @Override
    public void onBackPressed() {
        // Scans from the top of the stack down and stops at the first MainActivity it finds.
        Vector<?> activities = ActivityStackManager.getInstance().activityStack;
        boolean startMainActivity = true;
        if (activities != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = (FragmentActivity) activities.elementAt(i);
                if (MainActivity.class.equals(activity.getClass())) {
                    // A MainActivity that is already finishing counts as absent, so a new one is
                    // started.
                    startMainActivity = activity.isFinishing();
                    break;
                }
            }
        }
        // With no stack, or no live MainActivity, a new MainActivity is launched; otherwise
        // RESULT_OK is returned to the caller.
        if (startMainActivity) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            setResult(Activity.RESULT_OK);
        }
        // finish() runs in both cases, and super.onBackPressed() is not called.
        finish();
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play_or_pause_btn) {
            if (VoicePlayer.isPlaying()) {// 正在播放时，点击播放事件：执行暂停
                VoicePlayer.pause();
            } else {// 没有播放时，点击播放事件，执行播放
                // A position of 0 is treated as a fresh start instead of a resume: type 2 replays
                // the current chapter, and type 1 calls play().
                boolean isFromStart = VoicePlayer.getPosition() == 0;
                if (VoicePlayer.getPlayType() == 2 && isFromStart) {
                    VoicePlayer.playChapter(VoicePlayer.getChapterId(), VoicePlayer.getChapterSpace());
                } else if (VoicePlayer.getPlayType() == 1 && isFromStart) {
                    VoicePlayer.play();
                } else {
                    VoicePlayer.resume();
                }
            }
            // Refreshes at once; the service's broadcasts refresh the screen again as the state
            // changes.
            refreshPlayerInfo();
        } else if (view.getId() == R.id.next_btn) {// 播放下一个
            // Next is made unclickable for 500 ms so that rapid taps cannot skip several items;
            // the re-enable task checks isFinishing first.
            binding.likeIcon.setClickable(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    binding.likeIcon.setClickable(true);
                }
            }, 500);
            VoiceService.VoiceBinder binder = VoicePlayer.serviceBinder;
            if (binder != null) {
                // Without a bound binder, the tap does nothing beyond the refresh below.
                binder.serviceRef.get().playNext();
            }
            refreshPlayerInfo();
        } else if (view.getId() == R.id.pre_btn) {// 播放上一个
            // Same 500 ms debounce as the next button.
            binding.closeIcon.setClickable(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    binding.closeIcon.setClickable(true);
                }
            }, 500);
            VoiceService.VoiceBinder binder = VoicePlayer.serviceBinder;
            if (binder != null) {
                binder.serviceRef.get().playPrevious();
            }
            refreshPlayerInfo();
        } else if (view.getId() == R.id.bible_index_btn) {// 听读圣经--选择音频
            new PlayingBibleIndexDialog().showDialog(getSupportFragmentManager());
            EventTracker.getInstance().logEvent("audio_player_click_index");
        } else if (view.getId() == R.id.voice_speed_btn) { // 选择音频播放倍数
            PlayingSpeedSetDialog dialog = new PlayingSpeedSetDialog();
            dialog.seekBarListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // progress is used as an index into speedOptions, so the dialog's seek bar
                    // range must stay within that array.
                    final float speed = PlayingSpeedSetDialog.speedOptions[progress];
                    VoiceService.VoiceBinder binder = VoicePlayer.serviceBinder;
                    if (binder != null) {
                        VoiceService.AudioPlayback voicePlayerService = binder.serviceRef.get().player;
                        // 低版本不支持倍速，固定为 1.0
                        if (Build.VERSION.SDK_INT < 23) {
                            // Below API 23, the stored speed is forced to 1.0 whatever option was
                            // picked.
                            voicePlayerService.speed = 1.0F;
                        } else {
                            voicePlayerService.speed = speed;
                        }
                        // The new speed reaches the media player immediately only while it is
                        // playing; otherwise only the stored value changes.
                        if (voicePlayerService.isPlaying()) {
                            ((MediaPlayerAdapter) voicePlayerService.player).setSpeed(voicePlayerService.speed);
                        }
                    }
                    // Runs even without a binder, in which case the label shows
                    // VoicePlayer.getSpeed() unchanged.
                    updateSpeedText();
                    EventTracker.getInstance().logEvent("listening_click_confirm");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            };
            dialog.showIfNotAdded(getSupportFragmentManager());
            EventTracker.getInstance().logEvent("listening_click_speed");
        } else if (view.getId() == R.id.btn_hk_tw_select) { // 圣经听读-国语/粤语
            BibleVoiceSelectHKTWDialog dialog = new BibleVoiceSelectHKTWDialog();
            dialog.playerListener = new MultiCallback(dialog);
            dialog.showDialog(getSupportFragmentManager());
            // Playback is paused while the dialect is being chosen.
            if (VoicePlayer.isPlaying()) {
                VoicePlayer.pause();
            }
        }
    }

    // 播放服务连接
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Refreshes once binding completes, because the refresh in onCreate may have run
            // before the connection was established.
            refreshPlayerInfo();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    // 定时更新进度条的Runnable
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            final long pos = VoicePlayer.getPosition();
            // Progress is written in milliseconds to match the max taken from getDuration().
            binding.opacitySeekBar.setProgress((int) pos);
            if (!VoicePlayingActivity.this.isFinishing()) {
                // The elapsed-time label uses whole seconds; a position of 61500 ms passes 61 to
                // makeShortTimeString.
                binding.titleText.setText(TimeUtils.makeShortTimeString(currentActivity, pos / 1000));
            }
            // With progressRetryCount at 0, the decrement gives -1, the increment restores 0 and
            // the runnable reposts in 250 ms. Once paused is set, no repost happens and the loop
            // stops; a later restart from onResume or refreshPlayerInfo still works because any
            // negative count passes this check.
            if (--progressRetryCount < 0) {
                if (!VoicePlayingActivity.this.paused) {
                    progressRetryCount++;
                    binding.opacitySeekBar.postDelayed(progressRunnable, 250);
                }
            }
        }
    };

    // 播放状态等监听接收器
    public PlaybackReceiver playbackReceiver;

    // 播放状态监听接收器
    public class PlaybackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if (intent == null || intent.getAction() == null)
                return;
            // After finish(), the binding is no longer updated, even though the receiver stays
            // registered until onDestroy.
            if (isFinishing())
                return;
            String action = intent.getAction();
            if (action.equals("bible.offline.lite.kjvbible.voice.play.new")) {// 服务播放数据重置，UI显示加载中
                // refreshPlayerInfo ends in updatePlayControls, which sets the loading bar from
                // the play state; the two lines after it force the loading state regardless, so
                // they must stay after the call.
                refreshPlayerInfo();
                binding.loadingBar.setVisibility(View.VISIBLE);
                binding.playIcon.setVisibility(View.GONE);
            } else if (action.equals("bible.offline.lite.kjvbible.voice.play")) {// 服务开始播放状态
                updatePlayControls();
            } else if (action.equals("bible.offline.lite.kjvbible.voice.pause")) {// 服务暂停播放状态
                updatePlayControls();
            } else if (action.equals("bible.offline.lite.kjvbible.voice.stop")) {// 服务停止播放状态
                updatePlayControls();
            } else if (action.equals("bible.offline.lite.kjvbible.voice.prepared")) {// 服务播放资源装载完毕
                // Same ordering as above, but this time forcing the play button visible once the
                // source is ready.
                refreshPlayerInfo();
                binding.loadingBar.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.VISIBLE);
            } else if (action.equals("bible.offline.lite.kjvbible.voice.next")) {// 服务播放状态为：播放下一个列表项
                updatePlayControls();
            } else if (action.equals("bible.offline.lite.kjvbible.voice.error")) {// 服务播放出错
                updatePlayControls();
                binding.loadingBar.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.VISIBLE);
                // The toast appears only while the screen is at least started, so an error that
                // happens in the background is not announced.
                if (VoicePlayingActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    ToastUtil.showMessage(VoicePlayingActivity.this, R.string.service_busy_error);
                }
            } else if (action.equals("bible.offline.lite.kjvbible.voice.end")) {// 服务播放结束状态
                updatePlayControls();
                // The completion screen opens only while this screen is at least started;
                // otherwise the end shows only in the controls.
                if (VoicePlayingActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    startActivity(new Intent(VoicePlayingActivity.this, VoiceCompleteSuccessActivity.class));
                }
            }
        }
    }

    // 恢复进度条刷新
    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling that stopped while the activity was paused; the 10 ms delay lets the
        // first update run almost at once.
        if (binding.opacitySeekBar != null) {
            binding.opacitySeekBar.postDelayed(progressRunnable, 10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds with the handle saved in onCreate.
        if (playerListener != null) {
            VoicePlayer.unbind(playerListener);
        }
        if (this.playbackReceiver != null) {
            // Pairs with registerReceiver in onCreate.
            unregisterReceiver(this.playbackReceiver);
        }
        if (handler != null) {
            // Drops the pending button re-enable tasks so they do not touch the binding after
            // destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享内容（听读、圣经听读）
     *
     */
    public static void shareContent(VoicePlayingActivity playingActivity, String url) {
        // activityResultDelegate is passed in so that results from the share flow come back
        // through onActivityResult.
        ShareDialog shareDialog = new ShareDialog(playingActivity.activityResultDelegate, playingActivity);
        if (VoicePlayer.getPlayType() == 2) {// 圣经听读
            ShareContentBean shareContent = new ShareContentBean();
            List<BookChapter> bookChapters = DaoManager.getInstance().queryInBookChapter(VoicePlayer.getChapterId());
            // The content is the first matching chapter row's text plus the chapter number, the
            // same label refreshPlayerInfo builds; it is empty when no row is found.
            shareContent.setContent(bookChapters != null && bookChapters.size() > 0 ? bookChapters.get(0).getChapter() + " " + VoicePlayer.getChapterSpace() : "");
            // Bible shares use the source "more" and a fixed link instead of the url argument.
            shareDialog.shareSource = "more";
            shareContent.setBottomText("\nhttps://www.app-share.example/h5/");
            shareContent.setShareUrl("https://www.app-share.example/h5/");
            shareContent.setFeature("account_sharing_link");
            shareDialog.shareContent = shareContent;
        } else { // 听读
            shareDialog.shareSource = "voice";
            ShareContentBean shareContent = new ShareContentBean();
            // Title and body are read from the text views that refreshPlayerInfo filled with the
            // collection and speech names, so they reflect whatever is currently on screen.
            shareContent.setShareTitle(playingActivity.binding.likeCountText.getText().toString());
            shareContent.setContent(playingActivity.binding.dateText.getText().toString());
            // The url argument is used only on this branch.
            shareContent.setShareUrl(url);
            shareContent.setBottomText("#B\u00edbliaSagradaComigo");
            shareDialog.shareContent = shareContent;
        }
        shareDialog.show();
    }
}
