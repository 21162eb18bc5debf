/*
 * Click listener that dismisses the RemoveAdDialog it was built with, whichever view it is
 * attached to.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.RemoveAdDialog;

public class RemoveAdClickListener implements View.OnClickListener {

    public final RemoveAdDialog removeAdDialog;

    public RemoveAdClickListener(RemoveAdDialog removeAdDialog) {
        this.removeAdDialog = removeAdDialog;
    }

    @Override
    public void onClick(View view) {
        removeAdDialog.dismiss();
    }

}
