/*
 * Click handler for two check-in screen actions, chosen by kind. A kind of 0 opens the data center
 * screen and closes the check-in screen. Any other kind shares a screenshot of the check-in
 * content.
 */
package app.checkin;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.ui.checkin.CheckinActivity;
import com.dradaza.bible.ui.dialog.CheckinShareImageDialog;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.utils.Utils;

import java.util.Objects;

public final class CheckinActionClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckinActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CheckinActivity checkinActivity = this.activity;
                int i = CheckinActivity.ZERO_CODE;
                Objects.requireNonNull(checkinActivity);
                // The intent is built from the activity's currentActivity; finish() then removes
                // the check-in screen, so pressing back from the data center does not return to
                // it.
                checkinActivity.startActivity(new Intent(checkinActivity.currentActivity, DataCenterActivity.class));
                checkinActivity.finish();
                return;
            default:
                CheckinActivity checkinActivity2 = this.activity;
                // With no check-in weeks loaded, the click does nothing.
                if (checkinActivity2.checkinWeeks.size() != 0) {
                    CheckinShareImageDialog checkinShareImageDialog = new CheckinShareImageDialog();
                    // The share dialog receives a screenshot of the shareContent view and the
                    // activity's checkinCount as its points, and is shown through the support
                    // fragment manager.
                    checkinShareImageDialog.shareImage = Utils.screenShot(checkinActivity2.binding.shareContent);
                    checkinShareImageDialog.points = checkinActivity2.checkinCount;
                    checkinShareImageDialog.showCheckinShareImageDialog(checkinActivity2.getSupportFragmentManager());
                    return;
                }
                return;
        }
    }

    public CheckinActionClickListener(CheckinActivity checkinActivity, int i) {
        this.kind = i;
        this.activity = checkinActivity;
    }
}
