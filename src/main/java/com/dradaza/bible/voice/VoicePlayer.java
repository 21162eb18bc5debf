/*
 * Gives screens static access to the one VoiceService they share. bind starts the service and
 * binds a PlayerConnection, whose onServiceConnected stores the binder in the static
 * serviceBinder; every other static call reaches the service through service() and forwards to it.
 * While serviceBinder is null, those calls do nothing or return a default. connectionCount counts
 * the binds, so unbind clears the binder only when the last screen lets go. A call made after bind
 * but before onServiceConnected arrives sees whatever binder is already stored, or null.
 */
package com.dradaza.bible.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The screens' way to VoiceService: bind starts and binds the service, and the static calls act on
 * the bound service, which holds the player state. Play type: 1 playing list, 2 Bible chapter.
 * Play state: 0 none, 1 loading, 2 playing, 3 paused, 4 stopped. Unbound, the calls do nothing and
 * the getters answer 0 (speed 1.0).
 */
public final class VoicePlayer {
    /**
     * The bound service's binder, null while no screen is bound.
     */
    public static VoiceService.VoiceBinder serviceBinder;
    /**
     * Number of bind calls not yet matched by unbind. It is raised at bind time, before the
     * connection is made, and is clamped so it never stays below 0.
     */
    public static int connectionCount = 0;

    private VoicePlayer() {
    }

    /**
     * Starts the service with the play type (taken only while nothing plays) and binds it; the
     * returned connection is handed to unbind.
     */
    public static PlayerConnection bind(Context context, ServiceConnection connection, int playType) {
        // The same intent both starts and binds the service. startService keeps the service
        // running past the last unbind, while bindService delivers the binder through
        // playerConnection.
        Intent intent = new Intent(context, VoiceService.class);
        intent.putExtra("voice_type", playType);
        context.startService(intent);
        PlayerConnection playerConnection = new PlayerConnection(context, connection);
        context.bindService(intent, playerConnection, Context.BIND_AUTO_CREATE);
        connectionCount++;
        return playerConnection;
    }

    public static void unbind(PlayerConnection connection) {
        // Each PlayerConnection keeps the context it was bound with, because unbindService must be
        // called on that same context.
        connection.context.unbindService(connection);
        // With two screens bound, the first unbind takes the count from 2 to 1 and keeps the
        // binder. The second takes it to 0 and clears serviceBinder, so later static calls become
        // no-ops. The clamp stops an extra unbind from leaving the count negative.
        if (--connectionCount <= 0) {
            connectionCount = 0;
            serviceBinder = null;
        }
    }

    static VoiceService service() {
        // Returns null either when no binder is stored or when the binder's serviceRef yields no
        // service; every caller below checks for that null.
        return serviceBinder == null ? null : serviceBinder.serviceRef.get();
    }

    public static boolean isPlaying() {
        VoiceService service = service();
        return service != null && service.isPlaying();
    }

    public static int getPlayType() {
        VoiceService service = service();
        return service == null ? 0 : service.playMode;
    }

    public static int getPlayState() {
        VoiceService service = service();
        return service == null ? 0 : service.playState;
    }

    /**
     * Plays the playing list's current item from its start.
     */
    public static void play() {
        VoiceService service = service();
        if (service != null) {
            service.playPlaylistItem();
        }
    }

    /**
     * Plays on from where the player paused.
     */
    public static void resume() {
        VoiceService service = service();
        if (service != null) {
            service.play();
        }
    }

    public static void pause() {
        VoiceService service = service();
        if (service != null) {
            service.pause();
        }
    }

    /**
     * Plays a Bible chapter: chapterId is the book, chapterSpace the chapter in it.
     */
    public static void playChapter(int chapterId, int chapterSpace) {
        VoiceService service = service();
        if (service != null) {
            service.playChapter(chapterId, chapterSpace);
        }
    }

    public static int getChapterId() {
        VoiceService service = service();
        return service == null ? 0 : service.chapterId;
    }

    public static int getChapterSpace() {
        VoiceService service = service();
        return service == null ? 0 : service.sectionIndex;
    }

    /**
     * In milliseconds.
     */
    public static int getPosition() {
        VoiceService service = service();
        return service == null ? 0 : service.getPlaybackPosition();
    }

    /**
     * In milliseconds; 0 until the source is prepared.
     */
    public static int getDuration() {
        VoiceService service = service();
        // service.player can be null while the service exists, so it is checked before the
        // duration is read.
        return service == null || service.player == null ? 0 : service.player.getDuration();
    }

    public static float getSpeed() {
        VoiceService service = service();
        // 1.0f, normal speed, is the answer both when unbound and when the service has no player.
        return service == null || service.player == null ? 1.0f : service.player.speed;
    }

    /**
     * Keeps the bound service's binder for the static calls and hands the events on to the
     * screen's own connection.
     */
    public static final class PlayerConnection implements ServiceConnection {
        public final Context context;
        public final ServiceConnection connection;

        public PlayerConnection(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast means only a VoiceService.VoiceBinder is accepted. Because all connections
            // share one static field, this replaces any binder stored by an earlier connection.
            serviceBinder = (VoiceService.VoiceBinder) service;
            if (connection != null) {
                // The screen's own connection may be null; then only the shared binder is updated.
                connection.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After an unexpected disconnect, all static calls are no-ops until a reconnect stores
            // the binder again. connectionCount is left alone, so the matching unbind calls still
            // balance.
            serviceBinder = null;
            if (connection != null) {
                connection.onServiceDisconnected(name);
            }
        }
    }
}
