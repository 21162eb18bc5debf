/*
 * Reads the status bar height from the platform's own dimension resource, and switches the light
 * status bar flag on a window's decor view without touching its other system UI flags.
 */
package util;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.dradaza.bible.App;

/**
 * Status bar height and its light (dark icons) or dark appearance.
 */
public final class StatusBarUtils {

    public static int getStatusBarHeight() {
        Resources resources = App.c.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform defines no such dimension, and the height then
        // falls back to 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * light: dark icons on a light status bar; otherwise light icons.
     */
    public static void setLightStatusBar(Window window, boolean light) {
        // The light status bar flag exists from API 23 (M); below that the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            // Setting and clearing only this bit keeps any other flags set on the decor view.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
