/*
 * Click handler that closes a CommonTitleMessageDialog, with a mode number choosing one of several
 * branches. Every branch, including the default for any unlisted mode, ends by dismissing the same
 * dialog, so the mode only decides whether a null check runs first.
 */
package com.dradaza.bible.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CommonDialogDismissListener implements View.OnClickListener {

    /**
     * Selects the switch branch; modes 0 through 11 have their own case, and any other value,
     * negatives included, falls to default.
     */
    public final int mode;
    public final CommonTitleMessageDialog dialog;

    @Override
    public final void onClick(View view) {
        DialogFragment fragment;
        switch (mode) {
            case 0:
                fragment = this.dialog;
                // Only mode 0 verifies that the dialog is non-null, and the Kotlin intrinsics
                // helper throws before dismiss is reached.
                Intrinsics.checkNotNullParameter(fragment, "$dialog");
                fragment.dismiss();
                return;

            case 1:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 2:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 3:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 4:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 5:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 6:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 7:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 8:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 9:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 10:
                fragment = this.dialog;
                fragment.dismiss();
                return;

            case 11:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * The dialog and mode are fixed at construction, so each button and mode pair needs its own
     * listener.
     */
    public CommonDialogDismissListener(CommonTitleMessageDialog dialog, int mode) {
        super();
        this.dialog = dialog;
        this.mode = mode;
    }
}
