/*
 * Dismisses the overlay by removing its root view when the close icon is clicked.
 */
package overlay;

import android.view.View;
import android.view.WindowManager;

public class OverlayCloseListener implements View.OnClickListener {

    public final WindowManager windowManager;

    public final View overlayView;

    public OverlayCloseListener(WindowManager windowManager, View overlayView) {
        this.windowManager = windowManager;
        this.overlayView = overlayView;
    }


    @Override
    public void onClick(View v) {
        // Skipped when no WindowManager was obtained, since no view was added in that case.
        if (windowManager != null) {
            windowManager.removeView(overlayView);
        }
    }
}
