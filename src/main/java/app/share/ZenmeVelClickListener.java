/*
 * One listener class serves both buttons, told apart by the kind given at construction. onClick
 * reads the dialog's currentBean at the moment of the tap.
 */
package app.share;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.ZenmeVelDialog;
import com.dradaza.bible.utils.Utils;

/**
 * The "Do you know?" dialog's buttons: kind 0 shares the entry shown as text, any other kind shows
 * another entry.
 */
public final class ZenmeVelClickListener implements View.OnClickListener {
    public final ZenmeVelDialog dialog;
    public final int kind;

    public ZenmeVelClickListener(ZenmeVelDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Needs a context and a shown entry. The content is trimmed, so leading and
                // trailing blank lines are not shared, and the chooser takes share_via as its
                // title.
                if (dialog.getContext() != null && dialog.currentBean != null) {
                    Utils.shareMsg(dialog.getContext(), dialog.currentBean.content.trim(), dialog.getString(R.string.share_via));
                }
                break;
            default:
                // The next entry loads as it fades in.
                dialog.animateContent(true);
                break;
        }
    }
}
