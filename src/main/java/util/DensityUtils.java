/*
 * dp to pixel conversion; dpToPx and dp only call dp2px.
 */
package util;

import com.dradaza.bible.App;

/**
 * dp to px with the display density of the application's resources.
 */
public final class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which
        // gives 28 px.
        return (int) (dp * App.c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
