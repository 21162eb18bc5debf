/*
 * Lazily created singleton that sends Firebase Analytics events whose only parameter is an
 * "action" string. getInstance is synchronized, so concurrent first callers share one instance.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradaza.bible.App;

import bundles.ActivityBundles;

public class AnalyticsLogger {
    /**
     * Read once when the singleton is built, so App.instance must already be set by then.
     */
    public FirebaseAnalytics analytics = App.instance.firebaseAnalytics;
    public static AnalyticsLogger instance;

    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public final void logActionEvent(String eventName, String action){
        Bundle param = ActivityBundles.create("action", action);
        analytics.logEvent(eventName, param);
    }
}
