/*
 * Keeps the Application in one static field, which init sets before the ad-system client reads it.
 */
package com.dradaza.bible.adsystem.network.core;

import android.app.Application;

/**
 * Holds the application for the ad system's network client (HttpClient checks it is set).
 */
public final class NetWorkCore {

    public static Application mAppInstance;

    public static void init(Application application) {
        mAppInstance = application;
    }
}
