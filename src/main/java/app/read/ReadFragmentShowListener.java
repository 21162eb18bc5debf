/*
 * Routes a tap on a reading tip to the fragment's font dialog.
 */
package app.read;

import app.popup.ReadToolsPopup;
import app.popup.ReadTipsPopup;

import com.dradaza.bible.ui.read.ReadFragment;

public final class ReadFragmentShowListener implements ReadTipsPopup.TipClickListener, ReadToolsPopup.DismissListener {
    public final ReadFragment fragment;

    @Override
    public void onTipClick() {
        this.fragment.fontDialog.show();
    }

    /**
     * Only the fragment is kept; the type argument does not change behavior.
     */
    public ReadFragmentShowListener(ReadFragment read, int type) {
        this.fragment = read;
    }
}
