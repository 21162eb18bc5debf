package app.community.handlers;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Attached to a decor view, this keeps the same flags in place for as long as the window shows.
 */
public class FullscreenLockListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public FullscreenLockListener(DialogFragment dialog, Window window) {
        this.window = window;
    }

    // Re-applies the immersive fullscreen flags whenever the system bars change
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Set unconditionally, whatever visibility value arrives.
        this.window.getDecorView().setSystemUiVisibility(5894);
    }
}
