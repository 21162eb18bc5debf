// Stand-in for AutoSize (not served by any registry here): as each activity is created, sets the
// density of its resources and the application's so that the design size of AutoSizeConfig just
// fits the screen (the user's font scale kept); nothing changes until a design size is set.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static boolean initialized;

    private AutoSize() {
    }

    public static synchronized void checkAndInit(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity.getResources().getDisplayMetrics());
                adapt(application.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(DisplayMetrics metrics) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.designWidthInDp <= 0 || config.designHeightInDp <= 0) {
            return;
        }
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // The smaller of the width and height ratios is used here, whereas AutoSize by default
        // fits the design width alone; for a 1080 by 2340 pixel screen and a 360 by 640 dp design,
        // the ratios are 3.0 and about 3.66, so the density is 3.0.
        float density = Math.min(screen.widthPixels / (float) config.designWidthInDp,
                screen.heightPixels / (float) config.designHeightInDp);
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (screen.scaledDensity / screen.density);
    }
}
