/*
 * Sets a `TextView`'s text color from a color resource, resolved through the given context.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

public final class TextViewColorUtils {
    public static void applyTextColor(Context context, int text_color_resource, TextView tv) {
        tv.setTextColor(context.getResources().getColor(text_color_resource));
    }
}
