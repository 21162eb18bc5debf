/*
 * Holds a reading fragment as a config change callback; BookMarkObserver reaches the fragment
 * through it.
 */
package app.read;

import app.callback.ConfigChangeCallback;

import com.dradaza.bible.ui.read.ReadFragment;

public class ReadFragmentListener implements ConfigChangeCallback {

    public final ReadFragment fragment;

    public ReadFragmentListener(ReadFragment fragment) {
        this.fragment = fragment;
    }
}
