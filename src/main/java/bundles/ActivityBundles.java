/*
 * create("id", "5") returns a new Bundle holding only "id" mapped to "5".
 */
package bundles;

import android.os.Bundle;

/**
 * Arguments for a screen, made of one string entry.
 */
public final class ActivityBundles {

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
