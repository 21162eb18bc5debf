/*
 * Loads drawables by resource id and finds drawable ids by name, both through App.c's resources
 * and package name.
 */
package util;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dradaza.bible.App;

/**
 * Drawables by resource id, and drawable ids by resource name (0 when there is none).
 */
public final class DrawableLoader {

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(App.c, id);
    }

    public static int getDrawableId(String name) {
        // getIdentifier answers 0 for an unknown name, so check the id before use; a name lookup
        // is slower than a constant R id.
        return App.c.getResources().getIdentifier(name, "drawable", App.c.getPackageName());
    }

    public static int getResIdByName(String name) {
        return getDrawableId(name);
    }
}
