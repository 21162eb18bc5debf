/*
 * Click listener for a dialog button that closes the dialog and does nothing else, ignoring which
 * button fired.
 */
package app.cyrobex;

import android.content.DialogInterface;

import com.dradaza.bible.ui.me.CyroBexActivity;

public class CyroBexCloseListener implements DialogInterface.OnClickListener {

    public CyroBexCloseListener(CyroBexActivity cyroBexActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
