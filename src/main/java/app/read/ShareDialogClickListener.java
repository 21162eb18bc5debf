/*
 * Opens the newer share content dialog for the selected verses, tagged share_read in the
 * fragment's child fragment manager.
 */
package app.read;

import android.view.View;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.Utils;

public class ShareDialogClickListener implements View.OnClickListener {

    public final ReadFragment fragment;

    public ShareDialogClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OneDay oneDay = null;
        try {
            oneDay = Utils.generateShareObj(fragment.chapterAdapter.selectedContents);
        } catch (Exception e) {
            // A failure only prints the stack trace and leaves oneDay null, and a null summary
            // from the helper also returns early, so no dialog is shown.
            e.printStackTrace();
        }
        if (oneDay == null) {
            return;
        }
        NewShareContentDialog shareContentDialog = new NewShareContentDialog();
        shareContentDialog.day = oneDay;
        shareContentDialog.show(fragment.getChildFragmentManager(), "share_read");
    }
}
