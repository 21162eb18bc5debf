/*
 * Thin wrappers over android.util.Log with a fixed tag. String.valueOf makes a null message print
 * as the word null.
 */
package com.dradaza.bible.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtils {

    private static final String TAG = "Bible";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String msg, Throwable tr) {
        Log.i(TAG, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        // With no message given, the throwable's own text is used as the message.
        Log.e(TAG, String.valueOf(tr), tr);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
