/*
 * Shows short toasts and skips them silently when the context or message is null; every overload
 * ends in the three-argument one.
 */
package com.dradaza.bible.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts; nothing is shown when the context is already gone (null).
 */
public class ToastUtil {

    public static void showMessage(Context context, @StringRes int resId) {
        if (context != null) {
            // The context is checked here too because getString needs it before the null check
            // below.
            showMessage(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showMessage(Context context, CharSequence message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence message, int duration) {
        if (context != null && message != null) {
            // The application context keeps the toast from holding an activity that may finish
            // while it shows.
            Toast.makeText(context.getApplicationContext(), message, duration).show();
        }
    }
}
