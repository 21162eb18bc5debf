/*
 * BroadcastReceiver with two constructors, each of which sets exactly one listener and leaves the
 * other null, so onReceive notifies at most one of them.
 */
package com.dradaza.bible.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for ACTION_CLOSE_SYSTEM_DIALOGS while a launch dialog or ad flow is up; tells its
 * listener when the system dialogs close because Home or the recent apps key was pressed.
 */
public class HomeReceiver extends BroadcastReceiver {

    public final HomeKeyListener keyListener;
    public final HomeListener listener;

    public HomeReceiver(HomeKeyListener keyListener) {
        this.keyListener = keyListener;
        this.listener = null;
    }

    public HomeReceiver(HomeListener listener) {
        this.keyListener = null;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "reason" extra says why the system dialogs closed; a missing extra gives null.
        String reason = intent.getStringExtra("reason");
        // Only "homekey" and "recentapps" pass this check, so a null or any other reason returns
        // here without calling a listener.
        if (!"homekey".equals(reason) && !"recentapps".equals(reason)) {
            return;
        }
        if (keyListener != null) {
            keyListener.onAdShown();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The main screen's listener: Home was pressed while its app-open flow was up.
     */
    public interface HomeKeyListener {
        void onAdShown();
    }

    /**
     * A launch dialog's listener: Home was pressed while it showed.
     */
    public interface HomeListener {
        void onDismiss();
    }
}
