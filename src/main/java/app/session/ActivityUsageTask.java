/*
 * Runnable that applies one activity-usage event to the shared static
 * SessionTracker.currentSession. It starts a session when none exists, ends and restarts it after
 * a gap longer than the configured timeout, and otherwise counts one more unit of duration; it
 * then stamps lastUpdate and saves. The three constructor values are captured so that run can
 * happen later.
 */
package app.session;

import android.content.Context;

public final class ActivityUsageTask implements Runnable {
    public final long timestamp;

    public final String activityName;

    public final Context appContext;

    public ActivityUsageTask(long timestamp, String activityName, Context appContext) {
        this.timestamp = timestamp;
        this.activityName = activityName;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        GsonTypes currentSession;
        Long lastUpdate;
        long now = this.timestamp;
        String name = this.activityName;
        Context context = this.appContext;
        // lastUpdate is read before a session may be created below, so a brand-new session skips
        // the elapsed check on this run.
        GsonTypes currentSession2 = SessionTracker.currentSession;
        if (currentSession2 == null) {
            lastUpdate = null;
        } else {
            lastUpdate = currentSession2.lastUpdate;
        }
        if (SessionTracker.currentSession == null) {
            SessionTracker.currentSession = new GsonTypes(now, null, null, 4);
            String appId = SessionTracker.appId;
            ChapterSelectAdapter.logSessionStart(name, null, appId, context);
        } else if (lastUpdate != null) {
            // For example, with a 1800-second timeout, lastUpdate 10,000 and now 15,000 give
            // elapsed 5,000. That is not over 1,800,000 but is over 1,000, so duration rises by
            // one however long the gap was.
            long elapsed = now - lastUpdate.longValue();
            // The timeout is configured in seconds; elapsed time is in milliseconds.
            if (elapsed > SessionTracker.config.getSessionTimeoutSeconds() * 1000) {
                ChapterSelectAdapter.logSessionEnd(name, SessionTracker.currentSession, SessionTracker.appId);
                String appId = SessionTracker.appId;
                ChapterSelectAdapter.logSessionStart(name, null, appId, context);
                SessionTracker.currentSession = new GsonTypes(now, null, null, 4);
            } else if (elapsed > 1000L && (currentSession = SessionTracker.currentSession) != null) {
                currentSession.duration++;
            }
        }
        // Stamping happens on every path, so the next run measures its gap from this event.
        GsonTypes currentSession3 = SessionTracker.currentSession;
        if (currentSession3 != null) {
            currentSession3.lastUpdate = now;
        }
        GsonTypes currentSession4 = SessionTracker.currentSession;
        if (currentSession4 != null) {
            currentSession4.save();
        }
    }
}
