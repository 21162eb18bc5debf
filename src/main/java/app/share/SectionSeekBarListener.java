/*
 * Stores the spacing seek bar's position as the content spacing on the dialog's shared config,
 * then redraws and saves the dialog, as FontSeekBarListener does for size.
 */
package app.share;

import android.widget.SeekBar;

public class SectionSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ReadConfigDialog dialog;

    public SectionSeekBarListener(ReadConfigDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress maps one to one from 0 to 4. Any other progress leaves the spacing unchanged,
        // but the dialog is still refreshed and saved.
        switch (progress) {
            case 0:
                dialog.config.setContentSpace(0);
                break;
            case 1:
                dialog.config.setContentSpace(1);
                break;
            case 2:
                dialog.config.setContentSpace(2);
                break;
            case 3:
                dialog.config.setContentSpace(3);
                break;
            case 4:
                dialog.config.setContentSpace(4);
                break;
        }
        dialog.refreshViews();
        dialog.saveConfig();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
