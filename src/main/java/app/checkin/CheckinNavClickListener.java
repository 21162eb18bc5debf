/*
 * Navigation click handler for the check-in screen. A kind of 0 opens the team invitation screen
 * on top and keeps the check-in screen underneath; any other kind closes the check-in screen.
 */
package app.checkin;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.ui.checkin.CheckinActivity;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;

import java.util.Objects;

public final class CheckinNavClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckinActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CheckinActivity checkinActivity = this.activity;
                int i = CheckinActivity.ZERO_CODE;
                Objects.requireNonNull(checkinActivity);
                checkinActivity.startActivity(new Intent(checkinActivity.currentActivity, InviteJoinTeamActivity.class));
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    /**
     * kind selects the branch in onClick; only 0 is treated specially, and every other value
     * behaves the same.
     */
    public CheckinNavClickListener(CheckinActivity checkinActivity, int i) {
        this.kind = i;
        this.activity = checkinActivity;
    }
}
