/*
 * Re-applies immersive full-screen flags to a window each time its system UI visibility changes,
 * so the status and navigation bars are hidden again after they appear.
 */
package app.share;

import android.view.View;
import android.view.Window;

import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog;

public class BibleVoiceFullScreenUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public BibleVoiceFullScreenUiListener(BibleVoiceSelectHKTWDialog fragment, Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int v) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏底部导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏顶部状态栏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
