/*
 * Turns user drags on the progress bar into seeks on the bound voice service. The constructor
 * keeps nothing from the activity, and the touch start and stop callbacks do nothing.
 */
package app.voice.listeners;

import android.widget.SeekBar;

import com.dradaza.bible.ui.voice.VoicePlayingActivity;
import com.dradaza.bible.voice.VoicePlayer;
import com.dradaza.bible.voice.VoiceService;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public ProgressSeekListener(VoicePlayingActivity activity) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code arrives with fromUser false and is ignored, so the player's own
        // progress updates never seek.
        if (fromUser) {
            VoiceService.VoiceBinder binder = VoicePlayer.serviceBinder;
            // Without a binder the seek is dropped. The progress value goes to seekTo unchanged,
            // so the bar's range must use the player's units.
            if (binder != null) {
                binder.serviceRef.get().seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
