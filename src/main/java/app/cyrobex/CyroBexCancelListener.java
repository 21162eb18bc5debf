/*
 * Dialog button listener whose click only dismisses the dialog that raised it, whatever button was
 * pressed.
 */
package app.cyrobex;

import android.content.DialogInterface;

import com.dradaza.bible.ui.me.CyroBexActivity;

public class CyroBexCancelListener implements DialogInterface.OnClickListener {

    public CyroBexCancelListener(CyroBexActivity cyroBexActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
