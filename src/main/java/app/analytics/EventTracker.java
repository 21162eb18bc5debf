/*
 * Singleton front for Firebase Analytics that wraps an event name and optional string parameters
 * in a Bundle and sends it. Every public logging method ends in logSampledEvent. That method drops
 * most occurrences of the names listed in sampledEvents and sends all other events unchanged.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradaza.bible.App;
import com.dradaza.bible.utils.Utils;

public class EventTracker {
    public static EventTracker instance;
    /**
     * Captured from App.instance when the singleton is first built, so the App must be initialised
     * before getInstance is called.
     */
    public final FirebaseAnalytics analytics = App.instance.firebaseAnalytics;

    public static synchronized EventTracker getInstance() {
        if (instance == null){
            instance = new EventTracker();
        }
        return instance;
    }

    public void logEvent(String eventName){
        // Sends an empty Bundle rather than null, and the event is still subject to sampling.
        Bundle params = new Bundle();
        logSampledEvent(eventName, params);
    }

    public void logEventWithParam(String eventName, String paramName, String param){
        Bundle params = new Bundle();
        params.putString(paramName, param);
        logSampledEvent(eventName, params);
    }

    public void logEventFrom(String eventName, String from){
        Bundle params = new Bundle();
        params.putString("from", from);
        logSampledEvent(eventName, params);
    }

    public void logSampledEvent(String eventName, Bundle params) {
        // Linear search by exact, case-sensitive name; names not in the list skip the check and
        // are always sent.
        for (String event : sampledEvents) {
            if (event.equals(eventName)) {
                // Drawn only for listed names. Values below 0.9 return without logging, so 0.42
                // drops the event and 0.95 sends it.
                double random = Utils.getProbability();
                if (random < 0.9) {
                    return;
                }
                // Stops the search once a match has passed the check, then falls through to send.
                break;
            }
        }

        analytics.logEvent(eventName, params);
    }

    // Events in this list are sampled: only a fraction of them is logged.
    public final static String[] sampledEvents = new String[]{
            "Client_moring_pushnotification_receive2",
            "Client_moring_pushnotification_open2",
            "Client_evening_pushnotification_receive",
            "Client_evening_pushnotification_open",
            "Client_notification_receive",
            "Client_notification_open",
            "Client_notification_receive_night",
            "Client_notification_open_night",
            "appopen_main_activity",
            "new_home_devotion_refresh"};
}
