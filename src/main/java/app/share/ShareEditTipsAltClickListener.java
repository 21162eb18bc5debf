/*
 * Click listener that passes its ShareContentDialog and the key "share_image_show_edit_tips" to
 * ShareContentDialog.dismissTip.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.ShareContentDialog;

public class ShareEditTipsAltClickListener  implements View.OnClickListener {
    public final ShareContentDialog dialog;
    public ShareEditTipsAltClickListener(ShareContentDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        ShareContentDialog.dismissTip(dialog, "share_image_show_edit_tips");
    }
}
