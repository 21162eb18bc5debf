// Stand-in for Play Core's SplitCompat (not served by any registry here): the app has no split
// modules, so there is nothing to load and every install succeeds.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public final class SplitCompat {
    private SplitCompat() {
    }

    public static boolean install(Context context) {
        return true;
    }

    public static boolean installActivity(Context context) {
        return true;
    }
}
