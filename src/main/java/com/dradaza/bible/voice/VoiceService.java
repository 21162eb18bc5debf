/*
 * Runs voice-recording playback as an Android service in one of two modes: items from a shared
 * playlist (mode 1), or a chapter and section whose audio URL is fetched by a request (mode 2).
 * Commands come in as intent actions through onStartCommand, from the notification buttons and
 * from callers. They drive the inner AudioPlayback, which wraps an AudioPlayer and feeds prepare,
 * completion and error events back into the service. Each state change is broadcast as an action
 * intent, and updateNotification republishes the media session state and the foreground
 * notification. Audio focus changes are posted to FocusHandler on the main looper, which pauses,
 * resumes or fades the volume step by step.
 */
package com.dradaza.bible.voice;

import logging.ExceptionLogger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.ResponseHandler;
import app.playlist.MediaCallback;
import app.playlist.PlayingList;

import audio.AudioPlayer;
import audio.AudioPlayerListener;
import audio.MediaPlayerAdapter;

import bible.offline.lite.kjvbible.R;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.BibleVoiceModel;
import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

import request.VoiceCountPostRequest;
import request.VoicePlayCountRequest;
import request.VoiceUtilsRequest;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Keeps playback state in public fields that the nested handler and player callbacks read and
 * change directly; playMode, chapterId, sectionIndex and playlist.currentIndex together decide
 * what play, next and previous load.
 */
public class VoiceService extends Service {

    public static final int DEFAULT_ID = 0;
    /**
     * Obtained in onCreate and used only by the cancel action, to remove the notification posted
     * under hashCode().
     */
    public NotificationManagerCompat notificationManager;
    /**
     * Created on the first buildNotification and reused, so each rebuild rewrites the same views
     * instead of inflating a new layout.
     */
    public RemoteViews notificationView;
    /**
     * Created on the first onBind; every later bind returns the same instance.
     */
    public VoiceBinder binder;
    /**
     * Created lazily by playChapter for the chapter URL request and reused afterwards.
     */
    public HttpClient requestHelper;
    public PlayingList playlist;
    /**
     * Set in onCreate and nulled in onDestroy; most public methods return early when it is null,
     * which also makes late network callbacks do nothing.
     */
    public AudioPlayback player;
    public FocusHandler focusHandler;
    public AudioManager audioManager;
    public MediaSessionCompat mediaSession;
    // 0: none, 1: loading, 2: playing, 3: paused, 4: stopped
    public int playState = 0;
    /**
     * Set when a transient focus loss paused playback, so the next focus gain resumes it; user
     * pause, reaching the end, and the resume itself clear it.
     */
    public boolean pausedByFocus = false;
    /**
     * True from onBind or onRebind until onUnbind; the cancel action stops the service only while
     * this is false.
     */
    public boolean bound;
    // 1: playlist item, 2: bible chapter
    public int playMode = 0;
    /**
     * Chapter id sent with the voice request; a value of 0 or less is replaced by the last-read
     * chapter from preferences.
     */
    public int chapterId = 0;
    /**
     * Section within the chapter, counted from 1; a value of 0 or less is replaced by the
     * last-read section from preferences.
     */
    public int sectionIndex = 0;
    /**
     * URL returned for the current chapter and section; used only to fill the notification model
     * in mode 2.
     */
    public String speechUrl;

    public VoiceService() {
    }

    /**
     * Builds the foreground notification for whatever is current. Mode 1 reads the playlist's
     * current item; mode 2 makes a temporary model whose collection name is the first BookChapter
     * row's chapter text, a space, then the section, so chapter text X and section 3 give "X 3".
     * With no model (mode 0, or mode 1 with no current item) the custom view is not attached and
     * the title falls back to the app name.
     */
    public final Notification buildNotification(Bitmap bitmap) {
        Intent viewIntent = new Intent(this, VoicePlayingActivity.class);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        viewIntent.putExtra("is_voice_bible", playMode == 2);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // is_voice_bible flag tracks the current mode on each rebuild.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        VoiceDaoModel voiceDaoModel = null;
        if (playMode == 1) {
            voiceDaoModel = playlist.getCurrent();
        } else if (playMode == 2) {
            voiceDaoModel = new VoiceDaoModel();
            voiceDaoModel.setSpeech_url(speechUrl);
            List<BookChapter> list = DaoManager.getInstance().queryInBookChapter(chapterId);
            if (list != null && list.size() > 0) {
                voiceDaoModel.setCollection_name(list.get(0).getChapter() + " " + sectionIndex);
            }
        }
        LogUtils.i("buildNotification voiceDaoModel = " + voiceDaoModel);
        if (notificationView == null) {
            notificationView = new RemoteViews(getPackageName(), R.layout.remoteview_voice_player_notification_layout);
        }
        if (voiceDaoModel != null) {
            // A null bitmap, as passed when the cover fails to load, falls back to the launcher
            // icon.
            if (bitmap == null) {
                notificationView.setImageViewResource(R.id.cover, R.mipmap.ic_launcher);
            } else {
                notificationView.setImageViewBitmap(R.id.cover, bitmap);
            }
            notificationView.setTextViewText(R.id.name, voiceDaoModel.getCollection_name());
            notificationView.setTextViewText(R.id.descr, voiceDaoModel.getSpeech_name());
            notificationView.setImageViewResource(R.id.cancel_btn, R.drawable.icon_close_gray);
            // isPlaying counts a pending playWhenReady, so while a source is still loading the
            // button already shows pause.
            notificationView.setImageViewResource(R.id.play_or_pause_btn, isPlaying() ? R.drawable.icon_pause_small_light : R.drawable.icon_play_small_light);
            PendingIntent playorpauseBroadcastIntent;
            if (isPlaying()) {
                playorpauseBroadcastIntent =
                        createServicePendingIntent("bible.offline.lite.kjvbible.voice.pause");
            } else if (getPlaybackPosition() == 0) {
                playorpauseBroadcastIntent =
                        createServicePendingIntent("bible.offline.lite.kjvbible.voice.play.new");
            } else {
                playorpauseBroadcastIntent =
                        createServicePendingIntent("bible.offline.lite.kjvbible.voice.play");
            }
            notificationView.setOnClickPendingIntent(R.id.play_or_pause_btn, playorpauseBroadcastIntent);
            PendingIntent cancelBroadcastIntent = createServicePendingIntent("bible.offline.lite.kjvbible.voice.cancel");
            notificationView.setOnClickPendingIntent(R.id.cancel_btn, cancelBroadcastIntent);
        }
        // The channel id must match the channel created in onCreate; otherwise the notification
        // has no channel on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                "bible_voice_channel_01");
        builder.setSmallIcon(R.mipmap.ic_notify_icon);
        builder.setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher) : bitmap);
        String appName = getString(me.jessyan.autosize.R.string.app_name);
        // The speech name becomes the title when present; otherwise the app name is used.
        builder.setContentTitle(voiceDaoModel != null && !TextUtils.isEmpty(voiceDaoModel.getSpeech_name()) ? voiceDaoModel.getSpeech_name() : appName);
        if (voiceDaoModel != null && !TextUtils.isEmpty(voiceDaoModel.getDesc())) {
            builder.setContentText(voiceDaoModel.getDesc());
        }
        // Without a model the custom view was never filled in, so the default layout is used
        // instead.
        if (voiceDaoModel != null) {
            builder.setCustomContentView(notificationView);
        }
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * Returns 0 when there is no player; AudioPlayback.getPosition also returns 0 until a source
     * is prepared.
     */
    public int getPlaybackPosition() {
        return player == null ? 0 : player.getPosition();
    }

    public boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    /**
     * Acts only when the wrapper reports playing, which includes a load in progress; the broadcast
     * and notification are sent before playState becomes 3 (paused).
     */
    public void pause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            sendActionBroadcast("bible.offline.lite.kjvbible.voice.pause");
            updateNotification();
            playState = 3;
        }
    }

    /**
     * Resumes or starts playback once audio focus is granted; if focus is refused nothing changes.
     * When no source is prepared in mode 1 or 2, the mode's loader is called instead, and playback
     * starts later from onPrepared; otherwise the prepared source is resumed directly.
     */
    public void play() {
        int status = audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (player == null) {
                return;
            }
            if (playMode == 1 && playlist.playList.size() == 0) {
                return;
            }
            if (!player.isPlaying()) {
                // After stopPlayback or a pause during loading, prepared is false, so this branch
                // reloads the source instead of calling start on an empty player.
                if (!player.isReady() && (playMode == 1 || playMode == 2)) {
                    if (playMode == 2) {
                        playCurrentChapter();
                    } else {
                        playPlaylistItem();
                    }
                    return;
                }
                player.startPlayback();
                playState = 2;
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.play");
                updateNotification();
            }
        }
    }

    /**
     * Replays the stored chapter and section; used by play, next, previous and the play.new
     * action.
     */
    public void playCurrentChapter() {
        playChapter(chapterId, sectionIndex);
    }

    /**
     * Stores the target and switches to mode 2 before asking for focus, so the values stay set
     * even when focus is refused. Arguments of 0 or less are replaced from preferences, defaulting
     * to 1: playChapter(0, 5) with nothing saved plays chapter 1, section 5. The URL arrives
     * asynchronously; onSuccess prepares it and AudioPlayback.onPrepared starts playback.
     */
    public void playChapter(int chapter, int section) {
        this.chapterId = chapter;
        this.sectionIndex = section;
        if (chapterId <= 0) {
            this.chapterId = SPUtil.getInstant().get("last_time_read_chapter_id", 1L).intValue();
        }
        if (sectionIndex <= 0) {
            this.sectionIndex = SPUtil.getInstant().get("last_time_read_chapter_space", 1).intValue();
        }
        playMode = 2;
        int status = audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (player == null) {
                return;
            }
            // Loading state and playWhenReady are set before the request, so isPlaying is true and
            // the UI shows pause while the URL is fetched.
            playState = 1;
            player.playWhenReady = true;
            VoiceUtilsRequest request = new VoiceUtilsRequest();
            request.chapter = chapterId;
            request.space = sectionIndex;
            if (requestHelper == null) {
                requestHelper = new HttpClient(this);
            }
            requestHelper.requestAsync(request, new ResponseHandler<ApiResponse<BibleVoiceModel>>() {
                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    // The player is nulled in onDestroy, so a failure arriving after the service
                    // is gone is ignored.
                    if (player == null) {
                        return;
                    }
                    stopPlayback();
                    sendActionBroadcast("bible.offline.lite.kjvbible.voice.error");
                }

                @Override
                public void onSuccess(ApiResponse<BibleVoiceModel> result) {
                    if (player == null) {
                        return;
                    }
                    // A missing body, missing data or empty URL counts as an error; state goes
                    // back to 0 and the player is left untouched.
                    if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getUrl())) {
                        sendActionBroadcast("bible.offline.lite.kjvbible.voice.error");
                        playState = 0;
                    } else {
                        speechUrl = result.getData().getUrl();
                        // Preparation is asynchronous; playback begins when onPrepared runs.
                        player.prepareSource(speechUrl);
                        updateNotification();
                    }
                }
            });
            // 通知前端，正在加载音频
            sendActionBroadcast("bible.offline.lite.kjvbible.voice.play.new");
        }
    }

    /**
     * Advances one playlist item, or in mode 2 one section, rolling over to section 1 of the next
     * chapter when the section reaches the chapter's count from its first BookChapter row. For
     * example chapter 3 with count 20 at section 20 moves to chapter 4, section 1. At the end of
     * the list, when the chapter row is missing, or once chapterId is no longer below 66, playback
     * pauses, rewinds and an end broadcast is sent.
     */
    public void playNext() {
        if (player == null) {
            return;
        }
        if (playMode == 1) {
            int newIndex = playlist.currentIndex + 1;
            if (newIndex < playlist.playList.size()) {
                playlist.currentIndex = newIndex;
                playPlaylistItem();
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.next");
            } else {
                pause();
                seekTo(0);
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.end");
                // Cleared so a later focus gain does not restart playback that ended on its own.
                pausedByFocus = false;
            }
        } else if (playMode == 2) {
            List<BookChapter> list = DaoManager.getInstance().queryInBookChapter(chapterId);
            if (list != null && list.size() > 0 && sectionIndex < list.get(0).getCount()) {
                sectionIndex += 1;
                playCurrentChapter();
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.next");
            } else if (list != null && list.size() > 0 && chapterId < 66) {
                chapterId += 1;
                sectionIndex = 1;
                playCurrentChapter();
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.next");
            } else {
                pause();
                seekTo(0);
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.end");
                pausedByFocus = false;
            }
        }
    }

    /**
     * Steps back one playlist item or one section; from section 1 it moves to the last section of
     * the previous chapter. At the first item, or at chapter 1 section 1, or when the previous
     * chapter row is missing, nothing happens and nothing is broadcast.
     */
    public void playPrevious() {
        if (player == null) {
            return;
        }
        if (playMode == 1) {
            int newIndex = playlist.currentIndex - 1;
            if (newIndex >= 0) {
                playlist.currentIndex = newIndex;
                playPlaylistItem();
            }
        } else if (playMode == 2) {
            if (sectionIndex > 1) {
                sectionIndex -= 1;
                playCurrentChapter();
            } else if (chapterId > 1) {
                List<BookChapter> list = DaoManager.getInstance().queryInBookChapter(chapterId - 1);
                if (list != null && list.size() > 0) {
                    // The chapter id is taken from the row's id and the section from its count, so
                    // the position follows the database row.
                    chapterId = list.get(0).getId().intValue();
                    sectionIndex = list.get(0).getCount();
                    playCurrentChapter();
                }
            }
        }
    }

    /**
     * Handles actions sent by the notification buttons or by startService. The voice_type extra
     * changes the mode only when nothing is loaded or playback was stopped (state 0 or 4), so a
     * request for the other mode does not disturb a session in progress. Returning
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int playType = intent.getIntExtra("voice_type", 0);
            if (playType > 0
                    && (playState == 0
                    || playState == 4)) {
                playMode = playType;
            }
            String action = intent.getAction();
            if ("bible.offline.lite.kjvbible.voice.play.new".equals(action)) {
                if (playMode == 2) {
                    playCurrentChapter();
                } else if (playMode == 1) {
                    playPlaylistItem();
                }
            } else if ("bible.offline.lite.kjvbible.voice.play".equals(action)) {
                play();
            } else if ("bible.offline.lite.kjvbible.voice.pause".equals(action)) {
                pause();
                // A user pause clears the flag so a later focus gain does not resume playback.
                pausedByFocus = false;
            } else if ("bible.offline.lite.kjvbible.voice.cancel".equals(action)) {
                // Stops the player, drops foreground status together with the notification, and
                // stops the service only if no client is bound; any exception is logged instead of
                // thrown.
                try {
                    stopPlayback();
                    stopForeground(true);
                    notificationManager.cancel(hashCode());
                    if (!bound) {
                        stopSelf();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e, e);
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        bound = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        return true;
    }

    /**
     * Switches to mode 1 and prepares the playlist's current item; playback starts from onPrepared
     * because playWhenReady is set. Nothing loads when focus is refused, the player is gone, the
     * list is empty or there is no current item.
     */
    public void playPlaylistItem() {
        playMode = 1;
        int status = audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (player == null || playlist.playList.size() == 0) {
                return;
            }
            playState = 1;
            player.playWhenReady = true;
            VoiceDaoModel voiceDaoModel = playlist.getCurrent();
            if (voiceDaoModel != null) {
                player.prepareSource(voiceDaoModel.getSpeech_url());
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.play.new");
                updateNotification();
            }
        }
    }

    /**
     * Wraps an explicit intent for this service, so a notification button delivers its action to
     * onStartCommand. All actions share request code 0, but PendingIntents that differ by action
     * are still distinct because intent matching compares the action.
     */
    public final PendingIntent createServicePendingIntent(String action) {
        ComponentName componentName = new ComponentName(this, VoiceService.class);
        Intent intent = new Intent(action);
        intent.setComponent(componentName);
        PendingIntent pendingIntent = PendingIntent.getService(this,
                0, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        player.seekTo(position);
    }

    /**
     * The package name is added as a category, so a receiver's intent filter must list that
     * category to match.
     */
    public final void sendActionBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.addCategory(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Applies only once a source is prepared; see AudioPlayback.setVolume.
     */
    public void setVolume(float volume) {
        if (player == null) {
            return;
        }
        player.setVolume(volume);
    }

    /**
     * Stopping clears prepared, so a later play call reloads through the mode's loader instead of
     * resuming.
     */
    public void stopPlayback() {
        if (player == null) {
            return;
        }
        player.stop();
        sendActionBroadcast("bible.offline.lite.kjvbible.voice.stop");
        playState = 4;
    }

    /**
     * Publishes the playback state to the media session, then rebuilds the notification and posts
     * it with startForeground. In mode 1 the cover is loaded with Glide and the notification is
     * posted from its callbacks, with the launcher icon on failure; in mode 2 a default drawable
     * is drawn into a bitmap right away. In mode 0, or mode 1 with no current item, only the media
     * session is updated.
     */
    public final void updateNotification() {
        // A load in progress reports as playing, because isPlaying includes playWhenReady.
        int state = isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        if (mediaSession != null) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(state, getPlaybackPosition(), 1.0f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            | PlaybackStateCompat.ACTION_PLAY
                            | PlaybackStateCompat.ACTION_PAUSE)
                    .build());
        }
        Bitmap bitmap = null;
        if (playMode == 1) {
            VoiceDaoModel voiceDaoModel = playlist.getCurrent();
            if (voiceDaoModel == null) {
                return;
            }
            // Load the cover at its original size, then show the notification with it.
            Glide.with(getApplicationContext()).asBitmap().load(voiceDaoModel.getCover_small_img())
                    .into(new CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Without a cover the notification is still posted, using the launcher
                            // icon.
                            VoiceService.this.startForeground(VoiceService.this.hashCode(),
                                    VoiceService.this.buildNotification(null));
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            VoiceService.this.startForeground(VoiceService.this.hashCode(),
                                    VoiceService.this.buildNotification(resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else if (playMode == 2) {
            // Same id as the mode 1 path and the cancel action, so each call replaces the single
            // notification.
            int notificationId = hashCode();
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(),
                    R.drawable.img_bible_voice_default_image);
            if (drawable != null) {
                // Draws the drawable at its intrinsic size into an ARGB_8888 bitmap; setBounds is
                // needed because a drawable paints only inside its bounds.
                Canvas canvas = new Canvas();
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
            startForeground(notificationId, buildNotification(bitmap));
        }
    }

    /**
     * Handed to bound clients; it holds the service weakly, so a client must check get() for null.
     */
    public static final class VoiceBinder extends Binder {
        public final WeakReference<VoiceService> serviceRef;

        public VoiceBinder(final VoiceService service) {
            serviceRef = new WeakReference<>(service);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new VoiceBinder(this);
        }
        bound = true;
        return binder;
    }

    /**
     * Creates the notification channel on API 26 and later, then audio, focus handler, playlist,
     * player and media session, and last updates the notification. playMode is still 0 on a fresh
     * service, so that final updateNotification only publishes the media session state and posts
     * no notification.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getResources().getString(me.jessyan.autosize.R.string.app_name);
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Low importance makes the channel silent.
                NotificationChannel channel = new NotificationChannel("bible_voice_channel_01", channelName,
                        NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
        }
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusHandler = new FocusHandler(this, Looper.getMainLooper());
        playlist = PlayingList.getInstance();
        player = new AudioPlayback(this);
        // The session handles media buttons and transport controls and is activated before the
        // first state update.
        mediaSession = new MediaSessionCompat(this, getString(me.jessyan.autosize.R.string.app_name));
        MediaCallback callback = new MediaCallback(this);
        mediaSession.setCallback(callback);
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setActive(true);
        updateNotification();
    }

    /**
     * Saves the playlist index, drops pending focus messages so no fade or pause runs against the
     * released player, and releases and nulls the player so late callbacks hit the null guards.
     * Then audio focus and the media session are given up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SPUtil.getInstant().save("last_position_play_voice", playlist.currentIndex);
        focusHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        playState = 0;
        audioManager.abandonAudioFocus(audioFocusListener);
        if (mediaSession != null) {
            mediaSession.release();
        }
    }

    /**
     * Posts each focus change to FocusHandler as message 4 with the change in arg1, so all focus
     * handling runs on the main looper.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    focusHandler.obtainMessage(4, focusChange, 0).sendToTarget();
                }
            };

    // Ducks if playing.
    private static final int DUCK = 1;
    // Restores volume if ducked.
    private static final int RESTORE_VOLUME = 2;

    /**
     * Handles focus changes and volume fades on the main looper, holding the service weakly and
     * locking it while each message runs. DUCK and RESTORE_VOLUME post themselves again every 10
     * ms until their target is reached.
     */
    public static class FocusHandler extends Handler {
        /**
         * Current fade level; the clamps below keep it between 0.2 and 1.0.
         */
        public float fadeVolume = 1.0f;
        public final WeakReference<VoiceService> serviceRef;

        public FocusHandler(final VoiceService service, final Looper looper) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(final Message msg) {
            VoiceService service = serviceRef.get();
            if (service == null) {
                return;
            }
            synchronized (service) {
                switch (msg.what) {
                    // Audio focus change, the new focus state is in arg1.
                    case 4:
                        switch (msg.arg1) {
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            // Any loss pauses playback, but pausedByFocus is set only for a
                            // transient loss and only if something was playing, so a permanent
                            // loss does not resume later. The flag is decided before pause()
                            // clears the playing state.
                            case AudioManager.AUDIOFOCUS_LOSS:
                                if (service.isPlaying()) {
                                    service.pausedByFocus = msg.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                                }
                                service.pause();
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                // A pending restore is cancelled first so the two fades do not
                                // fight over the volume.
                                removeMessages(RESTORE_VOLUME);
                                sendEmptyMessage(DUCK);
                                break;
                            case AudioManager.AUDIOFOCUS_GAIN:
                                // Resumes only what a transient loss paused; otherwise a gain just
                                // ends a duck by fading back up.
                                if (!service.isPlaying() && service.pausedByFocus) {
                                    service.pausedByFocus = false;
                                    service.play();
                                } else {
                                    removeMessages(DUCK);
                                    sendEmptyMessage(RESTORE_VOLUME);
                                }
                                break;
                            default:
                        }
                        break;
                    case RESTORE_VOLUME:
                        // Restore volume.
                        fadeVolume = fadeVolume + 0.01f;
                        if (fadeVolume < 1.0f) {
                            sendEmptyMessageDelayed(RESTORE_VOLUME, 10);
                        } else {
                            fadeVolume = 1.0f;
                        }
                        service.setVolume(fadeVolume);
                        break;
                    case DUCK:
                        // Duck.
                        fadeVolume = fadeVolume - 0.05f;
                        if (fadeVolume > 0.2f) {
                            sendEmptyMessageDelayed(DUCK, 10);
                        } else {
                            fadeVolume = 0.2f;
                        }
                        service.setVolume(fadeVolume);
                        break;
                    default:
                }
            }
        }
    }

    /**
     * Wraps an AudioPlayer and tracks prepared (a source is ready to start) and playWhenReady
     * (playback is wanted, including while loading). As an inner class its callbacks read and
     * change the service's playMode, playState and playlist directly.
     */
    public class AudioPlayback implements AudioPlayerListener {
        public final WeakReference<VoiceService> serviceRef;
        public AudioPlayer player;
        /**
         * Target speed; startPlayback calls setSpeed when the player's speed differs from it and
         * start otherwise.
         */
        public float speed = 1.f;
        public boolean prepared;
        public boolean playWhenReady;

        public AudioPlayback(VoiceService service) {
            serviceRef = new WeakReference<>(service);
            player = createPlayer();
        }

        @Override
        public void onBufferingUpdate(AudioPlayer player, int percent) {
            LogUtils.i("onBufferingUpdate percent = " + percent);
        }

        @Override
        public void onCompletion(AudioPlayer player) {
            int completionCount = SPUtil.getInstant().get("voice_completion_count", 0).intValue();
            SPUtil.getInstant().save("voice_completion_count", completionCount + 1);
            EventTracker.getInstance().logEvent("audio_playTotal");
            if (playMode == 1) {
                VoiceDaoModel voiceDaoModel = playlist.getCurrent();
                if (serviceRef.get() != null && voiceDaoModel != null
                        && !TextUtils.isEmpty(voiceDaoModel.getSpeech_name())) {
                    VoicePlayCountRequest request = new VoicePlayCountRequest();
                    request.speech_name = voiceDaoModel.getSpeech_name();
                    HttpClient client = new HttpClient(serviceRef.get());
                    // The count request is queued with no handler, so its result does not affect
                    // playback.
                    client.enqueueRequest(request, ApiResponse.class, null);
                }
            }
            serviceRef.get().playNext();
            LogUtils.i("onCompletion");
        }

        @Override
        public boolean onError(AudioPlayer player) {
            prepared = false;
            playWhenReady = false;
            if (this.player != null) {
                this.player.release();
            }
            this.player = createPlayer();
            LogUtils.i("onError");
            sendActionBroadcast("bible.offline.lite.kjvbible.voice.error");
            updateNotification();
            playState = 0;
            return true;
        }

        @Override
        public void onPrepared(AudioPlayer player) {
            prepared = true;
            startPlayback();
            LogUtils.i("onPrepared");
            updateNotification();
            sendActionBroadcast("bible.offline.lite.kjvbible.voice.prepared");
            playState = 2;
            EventTracker.getInstance().logEvent("audio_startTotal");
        }

        // Checks if anything is loaded to begin playback.
        public boolean isReady() {
            return prepared && player != null;
        }

        /**
         * True while a load is wanted even before the player plays; returns false if the query
         * throws, such as with no player.
         */
        public boolean isPlaying() {
            boolean isPlaying;
            try {
                isPlaying = player.isPlaying() || playWhenReady;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(e.getMessage(), e);
                return false;
            }
            LogUtils.i("VoiceMediaPlayer isVoicePlaying = " + isPlaying);
            return isPlaying;
        }

        /**
         * Stores the new adapter in the field as well as returning it, and registers this wrapper
         * as its listener.
         */
        public final AudioPlayer createPlayer() {
            player = new MediaPlayerAdapter();
            player.setListener(this);
            return player;
        }

        /**
         * Loads a new source and prepares it asynchronously; playback starts from onPrepared. URLs
         * beginning with http, which includes https, are passed as a Uri with the service context,
         * and anything else as a path. On failure the player is replaced, state returns to 0 and
         * an error is broadcast; a null URL is ignored and leaves the flags as they were.
         */
        public void prepareSource(String url) {
            if (url == null) {
                return;
            }
            playWhenReady = true;
            prepared = false;
            try {
                if (player == null) {
                    player = createPlayer();
                } else {
                    player.reset();
                }
                player.setListener(this);
                if (url.startsWith("http")) {
                    player.setDataSource(serviceRef.get(), Uri.parse(url));
                } else {
                    player.setDataSource(url);
                }
                player.prepareAsync();
                LogUtils.i("mMediaPlayer prepareAsync");
            } catch (Exception e) {
                ExceptionLogger.log(e, e);
                playWhenReady = false;
                if (player != null) {
                    player.release();
                }
                player = createPlayer();
                playState = 0;
                sendActionBroadcast("bible.offline.lite.kjvbible.voice.error");
            }
        }

        /**
         * Marks playback as wanted, then acts only when a source is prepared; otherwise onPrepared
         * will call this again. For playlist items it also queues a play record with duration 0.
         */
        public void startPlayback() {
            playWhenReady = true;
            if (!isReady()) {
                return;
            }
            try {
                if (player.getSpeed() != speed) {
                    player.setSpeed(speed);
                } else {
                    player.start();
                }
            } catch (Exception e) {
                ExceptionLogger.log(e, e);
            }
            playState = 2;
            if (playMode == 1) {
                VoiceDaoModel voiceDaoModel = playlist.getCurrent();
                if (serviceRef.get() != null && voiceDaoModel != null
                        && !TextUtils.isEmpty(voiceDaoModel.getSpeech_name())) {
                    HttpClient client = new HttpClient(serviceRef.get());
                    String speechName = voiceDaoModel.getSpeech_name();
                    VoiceCountPostRequest request = new VoiceCountPostRequest();
                    request.speech_name = speechName;
                    request.duration = 0;
                    client.enqueueRequest(request, ApiResponse.class, null);
                }
            }
        }

        /**
         * Returns 0 until a source is prepared, or if the query throws.
         */
        int getPosition() {
            int position = 0;
            if (isReady()) {
                try {
                    position = player.getPosition();
                } catch (Exception e) {
                    ExceptionLogger.log(e, e);
                }
            }
            return position;
        }

        /**
         * Like getPosition: 0 until the source is prepared or if the query throws.
         */
        int getDuration() {
            int duration = 0;
            if (isReady()) {
                try {
                    duration = player.getDuration();
                } catch (Exception e) {
                    ExceptionLogger.log(e, e);
                }
            }
            return duration;
        }

        /**
         * When playback is wanted but the player is not yet playing, the source is still loading,
         * so the load is abandoned: prepared is cleared and the player stopped and reset, and the
         * next play reloads through the mode's loader. Otherwise the player pauses in place and
         * keeps its prepared source for resume.
         */
        void pause() {
            try {
                if (playWhenReady && !player.isPlaying()) {
                    prepared = false;
                    player.stop();
                    player.reset();
                } else {
                    player.pause();
                }
                playWhenReady = false;
            } catch (Exception e) {
                ExceptionLogger.log(e, e);
            }
        }

        /**
         * Ignored until a source is prepared; errors are logged, not thrown.
         */
        void seekTo(int position) {
            if (player == null) {
                return;
            }
            if (isReady()) {
                try {
                    player.seekTo(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.i(e.getMessage(), e);
                }
            }
        }

        /**
         * Sets both channels to the same level; ignored until prepared, so a fade step sent during
         * loading has no effect.
         */
        void setVolume(float volume) {
            if (player == null) {
                return;
            }
            if (isReady()) {
                try {
                    player.setVolume(volume, volume);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Clears both flags first, so isReady and isPlaying report false even if stop throws.
         */
        void stop() {
            prepared = false;
            playWhenReady = false;
            try {
                player.stop();
            } catch (Exception e) {
                ExceptionLogger.log(e, e);
            }
        }

        /**
         * Called from onDestroy; clears playWhenReady so isPlaying reports false, and logs any
         * exception from release.
         */
        void release() {
            playWhenReady = false;
            try {
                player.release();
            } catch (Exception e) {
                ExceptionLogger.log(e, e);
            }
        }
    }
}
