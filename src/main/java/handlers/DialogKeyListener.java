/*
 * A key listener for CommunityCommentDialog that catches Back only while its emptyLayout, the
 * reply input area, is visible.
 */
package handlers;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.dradaza.bible.ui.community.CommunityCommentDialog;

import util.KeyboardUtil;

/**
 * Back first closes the reply input of the comment dialog; only a second press closes the dialog,
 * as on the story screen.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final CommunityCommentDialog dialog;

    public DialogKeyListener(CommunityCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning false lets the dialog handle every other key, and Back itself once the input
        // area is hidden.
        if (keyCode != KeyEvent.KEYCODE_BACK || dialog.binding.emptyLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Both the press and the release are consumed, but the area is hidden and the keyboard
        // closed only on release, so one tap acts once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.binding.emptyLayout.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(dialog.binding.searchEdit);
        }
        return true;
    }
}
