/*
 * Keeps a single process-wide list of open activities, which other code adds to and removes from.
 */
package manager;

import android.app.Activity;

import java.util.Vector;

/**
 * The app's open activities, oldest first; the app's activity-lifecycle callback keeps it.
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Vector locks each single call, but a loop over it still needs its own lock when another
     * thread may change it meanwhile.
     */
    public final Vector<Activity> activityStack = new Vector<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }
}
