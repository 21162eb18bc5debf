/*
 * Returns Settings.Secure.ANDROID_ID through the context's content resolver. Nothing is cached or
 * generated here, so each call reads the setting again.
 */
package com.dradaza.bible.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the id that keys this device's data at the backend: the platform's ANDROID_ID.
 */
public final class DeviceIdGenerator {

    private DeviceIdGenerator() {
    }

    public static String readDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
