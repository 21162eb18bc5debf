/*
 * Keeps the reminder dialog's window in immersive full-screen. It re-applies the hide-navigation
 * and full-screen flags to the window's decor view whenever the system UI visibility changes.
 */
package app.share;

import android.view.View;
import android.view.Window;

import com.dradaza.bible.ui.dialog.ReminderTipsDialog;

public class ReminderSystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public ReminderSystemUiListener(ReminderTipsDialog reminderTipsDialog, Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Re-apply immersive full-screen whenever the system UI visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View
                .SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
