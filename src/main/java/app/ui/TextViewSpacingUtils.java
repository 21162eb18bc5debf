/*
 * Sets line spacing, with extra = i × multiplier + addition and `scale` as the multiplier; for
 * example, 10 × 1.5 + 2 gives 17.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewSpacingUtils {
    public static void applyLineSpacing(float i, float spacing_multiplier, float spacing_addition, TextView tv, float scale) {
        tv.setLineSpacing(i * spacing_multiplier + spacing_addition, scale);
    }
}
