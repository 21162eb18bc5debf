/*
 * Converts dp to whole pixels.
 */
package com.dradaza.bible.utils;

import android.content.Context;

/**
 * dp to px with the density of the given context's display.
 */
public class MetricsUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
