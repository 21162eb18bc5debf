/*
 * Callbacks that an AudioPlayer forwards to its listener, each carrying the player that raised it.
 */
package audio;

/**
 * Events of an AudioPlayer. onError returns true when the error was handled; otherwise
 * onCompletion follows.
 */
public interface AudioPlayerListener {

    void onBufferingUpdate(AudioPlayer player, int percent);

    void onCompletion(AudioPlayer player);

    boolean onError(AudioPlayer player);

    void onPrepared(AudioPlayer player);
}
