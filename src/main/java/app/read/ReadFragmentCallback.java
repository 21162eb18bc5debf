/*
 * Holds a reading fragment so it can be passed where a chapter selection listener is expected.
 */
package app.read;

import app.callback.ChapterSelectListener;

import com.dradaza.bible.ui.read.ReadFragment;

public class ReadFragmentCallback implements ChapterSelectListener {

    public final ReadFragment fragment;

    public ReadFragmentCallback(ReadFragment fragment) {
        this.fragment = fragment;
    }
}
