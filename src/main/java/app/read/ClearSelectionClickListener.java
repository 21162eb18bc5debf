/*
 * Leaves multi-select mode on the reading screen: hides the bottom action bar, empties the
 * adapter's selected verses and restores the top bar.
 */
package app.read;

import android.view.View;

import app.ui.ReadContentAdapter;

import com.dradaza.bible.ui.read.ReadFragment;

public class ClearSelectionClickListener implements View.OnClickListener {

    public final ReadFragment fragment;

    public ClearSelectionClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.multiSelectBottomLayout.setVisibility(View.GONE);
        ReadContentAdapter adapter = fragment.chapterAdapter;
        adapter.selectedContents.clear();
        // Full refresh so every row redraws against the emptied selection.
        adapter.notifyDataSetChanged();
        fragment.showTopBar();
    }
}
