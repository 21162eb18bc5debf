/*
 * Click listener that dismisses the MedalGetTipDialog it was built with; that dialog attaches one
 * to view a.
 */
package app.share;

import android.view.View;

public class MedalTipCloseListener implements View.OnClickListener {
    public final MedalGetTipDialog dialog;

    public MedalTipCloseListener(MedalGetTipDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
