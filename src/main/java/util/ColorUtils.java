/*
 * Resolves a colour resource id to a colour int with ContextCompat against App.c; an unknown id
 * throws Resources.NotFoundException.
 */
package util;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dradaza.bible.App;

/**
 * Colour lookup by resource id, through the application context.
 */
public final class ColorUtils {

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(App.c, id);
    }
}
