/*
 * Click listener that calls ShareContentDialog.dismissTip for its dialog with the
 * "share_image_show_double_tips" key.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.ShareContentDialog;

public class ShareDoubleTipsClickListener implements View.OnClickListener {

    public final ShareContentDialog dialog;

    public ShareDoubleTipsClickListener(ShareContentDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        ShareContentDialog.dismissTip(dialog, "share_image_show_double_tips");
    }
}
