/*
 * Global-layout listener that hides a ShareContentDialog's editView while the dialog's view is
 * shorter than screenHeight, and shows it again at full height. It does nothing while
 * customContentEdit is not focusable.
 */
package app.share;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dradaza.bible.ui.dialog.ShareContentDialog;

public class ShareKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ShareContentDialog dialog;

    public ShareKeyboardLayoutListener(ShareContentDialog d) {
        dialog = d;
    }

    @Override
    public void onGlobalLayout() {
        if (!dialog.customContentEdit.isFocusable()) {
            return ;
        }
        // For example, screenHeight 2000 with a 1200px view gives 800, so editView becomes
        // INVISIBLE and keeps its layout space. A 2000px view gives 0, and editView is shown.
        int contentHeight = dialog.screenHeight - dialog.getView().getHeight();/*the delta*/
        if (contentHeight > 0) {/*input activated*/
            dialog.editView.setVisibility(View.INVISIBLE);
        } else {
            dialog.editView.setVisibility(View.VISIBLE);
        }
    }
}
