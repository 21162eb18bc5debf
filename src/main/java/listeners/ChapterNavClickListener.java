/*
 * Only the started, stopped, created and destroyed events do any work; the rest are empty. Because
 * startedCount counts activities started but not yet stopped, moving from one activity to another
 * keeps it above zero and does not end the session.
 */
package listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.AppUtils;

import manager.ActivityStackManager;

/**
 * The app's activity-lifecycle callback. It keeps the time of use that AppUtils.getUseAppTime
 * reads: a session begins when the first activity starts, and its length is added to the stored
 * total when the last one stops. It also keeps ActivityStackManager's stack of open activities.
 */
public class ChapterNavClickListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Changed only from lifecycle callbacks, which the platform delivers on the main thread.
     */
    public int startedCount = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment means only the start that finds the count at 0 records the session's
        // start time.
        if (startedCount++ == 0) {
            App.appState.usageTime.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            long now = System.currentTimeMillis();
            AppUtils.saveUserAppTime(now - App.appState.usageTime.startTime);
            // The start time is reset so the same span is never added twice. For a start at 10,000
            // ms and a stop at 70,000 ms, 60,000 ms is passed to saveUserAppTime.
            App.appState.usageTime.startTime = now;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStackManager.getInstance().activityStack.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.getInstance().activityStack.remove(activity);
    }
}
