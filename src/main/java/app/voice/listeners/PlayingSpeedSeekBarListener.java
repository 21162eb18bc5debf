/*
 * Seek bar listener for the speed dialog that forwards every event to the dialog's optional outer
 * listener.
 */
package app.voice.listeners;

import android.widget.SeekBar;

import com.dradaza.bible.ui.voice.PlayingSpeedSetDialog;

public class PlayingSpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayingSpeedSetDialog dialog;

    public PlayingSpeedSeekBarListener(PlayingSpeedSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (dialog.seekBarListener != null) {
            dialog.seekBarListener.onProgressChanged(seekBar, progress, fromUser);
        }
        // The label is refreshed on every change, whether from the user or from code, even when no
        // outer listener is set.
        dialog.updateSpeedLabel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (dialog.seekBarListener != null) {
            dialog.seekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (dialog.seekBarListener != null) {
            dialog.seekBarListener.onStopTrackingTouch(seekBar);
        }
    }
}
