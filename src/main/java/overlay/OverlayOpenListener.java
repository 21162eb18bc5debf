/*
 * Handles a click on the overlay's image area in the same way as the action button. It logs an
 * open event for type 4096 or 4097, and nothing for other types. It then opens LaunchActivity in a
 * new task and takes the overlay root off the screen.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import app.analytics.EventTracker;

import com.dradaza.bible.ui.splash.LaunchActivity;

public class OverlayOpenListener implements View.OnClickListener {

    public final int type;

    public final Context context;

    public final WindowManager windowManager;

    public final View view;

    public OverlayOpenListener(int type, Context context, WindowManager windowManager, View view) {
        this.type = type;
        this.context = context;
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (type == 4096) {
            EventTracker.getInstance().logEvent("Client_notification_open");
        } else if (type == 4097) {
            EventTracker.getInstance().logEvent("Client_notification_open_night");
        }

        Intent intent = new Intent(context, LaunchActivity.class);
        // The context is the application context, so the activity can only start with the new-task
        // flag set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (windowManager != null) {
            // Removing the root view closes the whole overlay card, whichever child was tapped.
            windowManager.removeView(view);
        }
    }
}
