// Stand-in for Play Core's SplitCompatApplication (not served by any registry here): an Application
// that runs SplitCompat.install as its base context is attached.
package com.google.android.play.core.splitcompat;

import android.app.Application;
import android.content.Context;

public class SplitCompatApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.install(this);
    }
}
