/*
 * Bottom banner that shows the current item of the playing list (cover, collection and speech
 * names, progress) and lets the user play, pause, share it or open VoicePlayingActivity.
 * Everything on screen is redrawn by updateView, which runs on view creation, when the player
 * service connects, on each playback broadcast caught by PlaybackReceiver and after the play/pause
 * button. updateView also restarts progressUpdater, a self-reposting 250 ms poll of VoicePlayer's
 * position. The service is bound in onActivityCreated and onResume, the receiver is registered in
 * onActivityCreated, and both are released in onDestroyView. Broadcasts and polling only act while
 * VoicePlayer's play type is 1.
 */
package com.dradaza.bible.ui.voice;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import util.ColorUtils;
import app.bible.support.DeepLinkHelper;
import app.playlist.PlayingList;
import app.share.ShareDialog;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.voice.VoicePlayer;

/**
 * 语音播放控制栏
 */

public class VoicePlayerBannerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View references filled in onViewCreated; updateView, the poller and the receiver use them
     * after that.
     */
    public ImageView           coverView, playPauseButton;
    public TextView            nameView, descrView;
    public ProgressBar         progressBar, loadingBar;
    public View                contentLayout;
    /**
     * Handle from VoicePlayer.bind. Null means not bound, which onActivityCreated and onResume
     * check before binding and onDestroyView restores after unbinding.
     */
    public VoicePlayer.PlayerConnection playerConnection;
    /**
     * Created once and reused on later registrations; onDestroyView unregisters it but keeps the
     * reference.
     */
    public PlaybackReceiver    playbackReceiver;

    /**
     * Tick counter for progressUpdater. From 0, each tick drops it to -1 and lifts it back to 0
     * with a repost, so polling continues. A value still at 0 or more after the decrement ends the
     * chain.
     */
    public int hideCountdown = 0;
    /**
     * Facebook CallbackManager created in onViewCreated, handed to ShareDialog and fed activity
     * results by onActivityResult.
     */
    public CallbackManager       activityResultListener;
    public ImageView                   shareButton;

    /**
     * 定时刷新播放进度
     * */
    public Runnable progressUpdater     = new Runnable() {
        @Override
        public void run() {
            // Polling ends when detached or hidden, or when the play type isn't 1 (playing list).
            // updateView starts it again.
            if (getActivity() == null || !isVisible() || VoicePlayer.getPlayType() != 1) {
                return;
            }
            //更新进度显示
            int progress = VoicePlayer.getPosition();
            if (progressBar != null) progressBar.setProgress(progress);
            // A position above 0 means audio has started, so the spinner shown for ACTION_PLAY_NEW
            // is swapped back for the button even if ACTION_PREPARED never arrives.
            if (progress > 0 && loadingBar != null && loadingBar.getVisibility() == View.VISIBLE) {
                loadingBar.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.VISIBLE);
                if (VoicePlayer.isPlaying()) {
                    playPauseButton.setImageResource(R.drawable.icon_pause_small_light);
                } else {
                    playPauseButton.setImageResource(R.drawable.icon_play_small_light);
                }
            }
            //继续轮询进度
            hideCountdown--;
            // Example: from 0 the decrement gives -1, the check passes, the counter returns to 0
            // and the next tick runs 250 ms later.
            if (hideCountdown < 0 && isVisible()) {
                hideCountdown += 1;
                progressBar.postDelayed(progressUpdater, 250);
            }
        }
    };

    /**
     * Redraws when the bind made in onActivityCreated or onResume completes, so the banner shows
     * the player state as soon as the service is connected.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updateView();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater) {
        // An existing rootView is reused. It is detached from its old parent first, because a View
        // can have only one parent and adding it again would throw.
        View view = rootView;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }

        return inflater.inflate(R.layout.view_voice_player_banner_layout, null, false);
    }

    public void updateView() {
        LogUtils.i("VoicePlayerBannerFragment updateView getactivity = " + getActivity());
        // A detached fragment has no activity, so the redraw is skipped.
        if (getActivity() == null) return;

        LogUtils.i("currentIndex = " + PlayingList.getInstance().currentIndex);
        final VoiceDaoModel daoModel = PlayingList.getInstance().getCurrent();

        // With no current item the banner is hidden; INVISIBLE still keeps its layout space.
        if (daoModel == null) {
            getView().setVisibility(View.INVISIBLE);
            return;
        } else {
            getView().setVisibility(View.VISIBLE);
        }

        /*cover*/
        Glide.with(this)
                .load(daoModel.getCover_img())
                .placeholder(R.drawable.image_placehoder_gray)
                .into(coverView);

        //label
        nameView.setText(daoModel.getCollection_name());
        descrView.setText(daoModel.getSpeech_name());
        if (VoicePlayer.isPlaying()) {
            playPauseButton.setImageResource(R.drawable.icon_pause_small_light);
        } else {
            playPauseButton.setImageResource(R.drawable.icon_play_small_light);
        }

        // Any pending tick is removed before a new one is posted. Without this, every updateView
        // call (each broadcast, each click) would start another parallel 250 ms polling chain.
        if (progressBar != null) {
            progressBar.setMax(VoicePlayer.getDuration());
            if (progressUpdater != null) {
                progressBar.removeCallbacks(progressUpdater);
            }
            progressBar.postDelayed(progressUpdater, 10);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Skipped while the activity is finishing, so a closing screen gets no binding or
        // receiver.
        if (getActivity() != null && !getActivity().isFinishing())  {
            if (playerConnection == null) {
                playerConnection = VoicePlayer.bind(getActivity(), serviceConnection, Context.BIND_AUTO_CREATE);
            }
            if (playbackReceiver == null) {
                playbackReceiver = new PlaybackReceiver();
            }
            //广播接收者
            IntentFilter filter = new IntentFilter();
            filter.addAction(VoicePlayerBannerFragment.ACTION_PLAY_NEW);
            filter.addAction(VoicePlayerBannerFragment.ACTION_PLAY);
            filter.addAction(VoicePlayerBannerFragment.ACTION_PAUSE);
            filter.addAction(VoicePlayerBannerFragment.ACTION_STOP);
            filter.addAction(VoicePlayerBannerFragment.ACTION_PREPARED);
            filter.addAction(VoicePlayerBannerFragment.ACTION_NEXT);
            filter.addAction(VoicePlayerBannerFragment.ACTION_ERROR);
            // Adding the package name as a category lets broadcasts that carry that category still
            // match; intents with no category match regardless.
            filter.addCategory(getContext().getPackageName());
            getContext().registerReceiver(playbackReceiver, filter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes results on to the CallbackManager that ShareDialog was given, so its share flow
        // gets the outcome.
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_or_pause_btn) {
            if (getActivity() == null) return;

            // At position 0 or with play type not 1, playback starts with play(); otherwise it
            // resumes from the paused position.
            boolean isPause = (VoicePlayer.getPosition() == 0 || VoicePlayer.getPlayType() != 1);
            if (VoicePlayer.isPlaying() == false) {
                if (isPause) {
                    VoicePlayer.play();
                } else {
                    VoicePlayer.resume();
                }
            } else {
                VoicePlayer.pause();
            }
            // Redraws right after the command so the icon follows the new play state.
            updateView();
        } else if (v.getId() == R.id.share_btn) {
            final VoiceDaoModel daoModel = PlayingList.getInstance().getCurrent();
            if (daoModel == null || getActivity() == null) return;

            // The loading dialog stays up until one of the short-link callbacks dismisses it.
            baseActivity.loadingDialog.show();
            final DeepLinkHelper deepLinkHelper = new DeepLinkHelper(getActivity());
            // The three ids are passed as their decimal strings.
            String link = deepLinkHelper.buildAudioLink(daoModel.getSpeech_type_id() + "", daoModel.getSpeech_profile_id() + "", daoModel.getDetails_id() + "");
            deepLinkHelper.buildShortLink(link, new DeepLinkHelper.ShortLinkCallback() {
                @Override
                public void onLinkReady(String link) {
                    // The link arrives asynchronously, so a fragment that has lost its activity in
                    // the meantime returns early.
                    if (getActivity() == null) return;
                    baseActivity.loadingDialog.dismiss();

                    ShareDialog shareDialog = new ShareDialog(activityResultListener, VoicePlayerBannerFragment.this);
                    shareDialog.shareSource = "voice";
                    ShareContentBean shareContentBean = new ShareContentBean();
                    // Title and text come from the labels that updateView last set, not from
                    // daoModel.
                    shareContentBean.setShareTitle(nameView.getText().toString());
                    shareContentBean.setContent(descrView.getText().toString());
                    shareContentBean.setShareUrl(link);
                    shareContentBean.setBottomText("#BíbliaSagradaComigo");
                    shareDialog.shareContent = shareContentBean;
                    shareDialog.show();
                }

                @Override
                public void onLinkFailed() {
                    if (getActivity() == null) return;
                    baseActivity.loadingDialog.dismiss();

                    ToastUtil.showMessage(getContext(), R.string.reading_poor_network_hint);
                }
            });
        } else if (v.getId() == R.id.content_layout) {
            if (getActivity() == null) return;

            Intent playingIntent = new Intent(baseActivity, VoicePlayingActivity.class);
            VoicePlayerBannerFragment.this.startActivity(playingIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinds and clears the handle so onResume or onActivityCreated bind afresh when the view
        // returns.
        if (playerConnection != null) {
            VoicePlayer.unbind(playerConnection);
            playerConnection = null;
        }

        // Unregistering a receiver that isn't registered throws IllegalArgumentException, for
        // example when onActivityCreated skipped registration; the catch absorbs it.
        if (playbackReceiver != null && getContext() != null) {
            try {
                getContext().unregisterReceiver(playbackReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onResume()  {
        super.onResume();

        // Binds again after onDestroyView cleared the handle; the null check prevents a second
        // binding when onActivityCreated already bound.
        if (playerConnection == null) {
            playerConnection = VoicePlayer.bind(getActivity(), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches, so they don't reach views under the banner.
        view.setClickable(true);
        activityResultListener = CallbackManager.Factory.create();

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        contentLayout = view.findViewById(R.id.content_layout);
        coverView = (ImageView) view.findViewById(R.id.cover);
        nameView = (TextView) view.findViewById(R.id.name);
        descrView = (TextView) view.findViewById(R.id.descr);
        loadingBar = view.findViewById(R.id.play_londingbar);
        playPauseButton = (ImageView) view.findViewById(R.id.play_or_pause_btn);
        shareButton = view.findViewById(R.id.share_btn);

        playPauseButton.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        LogUtils.i("VoicePlayerBannerFragment onViewCreated getactivity = " + getActivity());
        // First redraw. It may run before the service connects, in which case onServiceConnected
        // redraws again.
        updateView();

        // Mode 1 picks the plain color and progress resources; any other mode picks the _dark
        // variants.
        if (Utils.getCurrentMode() == 1) {
            if (getView() != null) {
                getView().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
            }
            nameView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            descrView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_voice_banner_progress_bg));
        } else {
            if (getView() != null) {
                getView().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            }
            nameView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            descrView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_voice_banner_progress_bg_dark));
        }
    }

    public static final int initialIndex = 0;
    /**
     * Broadcast actions registered in onActivityCreated and dispatched in PlaybackReceiver.
     */
    static final String ACTION_PLAY_NEW = "bible.offline.lite.kjvbible.voice.play.new";
    static final String ACTION_PLAY = "bible.offline.lite.kjvbible.voice.play";
    static final String ACTION_PAUSE = "bible.offline.lite.kjvbible.voice.pause";
    static final String ACTION_STOP = "bible.offline.lite.kjvbible.voice.stop";
    static final String ACTION_PREPARED = "bible.offline.lite.kjvbible.voice.prepared";
    static final String ACTION_NEXT = "bible.offline.lite.kjvbible.voice.next";
    static final String ACTION_ERROR = "bible.offline.lite.kjvbible.voice.error";

    /**
     * Turns each playback broadcast into a redraw and manages the loading spinner around track
     * changes.
     */
    public class PlaybackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast is dropped unless the play type is 1 (the playing list).
            if (intent == null || intent.getAction() == null || getActivity() == null || VoicePlayer.getPlayType() != 1) {
                return;
            }

            String action = intent.getAction();
            // A new track shows the spinner in place of the button until ACTION_PREPARED or
            // ACTION_ERROR arrives, or progressUpdater sees a position above 0.
            if (action.equals(ACTION_PLAY_NEW)) {
                updateView();
                loadingBar.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.GONE);
            } else if (action.equals(ACTION_PLAY)) {
                updateView();
            } else if (action.equals(ACTION_PAUSE)) {
                updateView();
            } else if (action.equals(ACTION_STOP)) {
                updateView();
            } else if (action.equals(ACTION_PREPARED)) {
                updateView();
                loadingBar.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.VISIBLE);
            } else if (action.equals(ACTION_NEXT)) {
                updateView();
            } else if (action.equals(ACTION_ERROR)) {
                // Restores the button so the user can try again; the toast appears only while the
                // banner is visible.
                updateView();
                loadingBar.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.VISIBLE);
                if (getActivity() != null && isVisible()) {
                    ToastUtil.showMessage(baseActivity, R.string.service_busy_error);
                }
            }
        }
    }
}
