/*
 * Screen width and height in pixels, read afresh on every call from the display metrics of App.c's
 * resources.
 */
package util;

import com.dradaza.bible.App;

/**
 * Screen size in pixels, from the application's display metrics.
 */
public final class ScreenUtils {

    public static int getScreenWidth() {
        return App.c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.c.getResources().getDisplayMetrics().heightPixels;
    }
}
