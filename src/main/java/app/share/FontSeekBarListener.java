/*
 * Turns the font seek bar's position into a content font size on the dialog's shared config, then
 * redraws and saves the dialog. Each step from 0 to 7 adds 2 to a base of 14, so progress 3 gives
 * 20 and progress 7 gives 28. ReadConfigDialog.refreshViews holds the reverse mapping.
 */
package app.share;

import android.widget.SeekBar;

public class FontSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ReadConfigDialog dialog;
    public FontSeekBarListener(ReadConfigDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress outside 0 to 7 leaves the size unchanged, but the dialog is still refreshed and
        // saved.
        switch (progress) {
            case 0:
                dialog.config.setContentSize(14);
                break;
            case 1:
                dialog.config.setContentSize(16);
                break;
            case 2:
                dialog.config.setContentSize(18);
                break;
            case 3:
                dialog.config.setContentSize(20);
                break;
            case 4:
                dialog.config.setContentSize(22);
                break;
            case 5:
                dialog.config.setContentSize(24);
                break;
            case 6:
                dialog.config.setContentSize(26);
                break;
            case 7:
                dialog.config.setContentSize(28);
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
