/*
 * Stores the debug flag in a static field and starts the ad system's network client with the
 * application context, cast to Application.
 */
package com.dradaza.bible.adsystem;

import android.app.Application;
import android.content.Context;

import com.dradaza.bible.adsystem.network.core.NetWorkCore;

/**
 * Entry of the app's own ad system, started once from App.onCreate.
 */
public final class AdSystemSdk {

    public static boolean debug;

    public static void init(Context context, boolean debug) {
        AdSystemSdk.debug = debug;
        // The ad system's network client refuses to start before this.
        NetWorkCore.init((Application) context.getApplicationContext());
    }
}
