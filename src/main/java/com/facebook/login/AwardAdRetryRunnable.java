/*
 * A Runnable for a delayed second try. When it runs, it asks the owner activity's mediaHelper to
 * show an ad whose callback is a ReadTeamJoinCallback for the same owner and point. It closes the
 * award dialog only if show reports true.
 */
package com.facebook.login;

import com.dradaza.bible.entity.team.GroupPointBean;

import app.team.listeners.AwardClickListener;
import app.team.listeners.ReadTeamJoinCallback;
import share.ReadTeamAwardDialog;

/**
 * The app's own retry (not Facebook's): the rewarded ad for a team award, tried once more after
 * the first try found no ad to show. The award dialog closes once the ad shows.
 */
public final class AwardAdRetryRunnable implements Runnable {
    public final AwardClickListener owner;
    public final GroupPointBean point;
    public final ReadTeamAwardDialog dialog;

    public AwardAdRetryRunnable(AwardClickListener owner, GroupPointBean point, ReadTeamAwardDialog dialog) {
        this.owner = owner;
        this.point = point;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Nothing happens once the activity is finishing, so no ad or dismissal acts on a closing
        // screen.
        if (owner.activity.isFinishing()) {
            return;
        }
        if (owner.activity.mediaHelper.show(new ReadTeamJoinCallback(owner, point))) {
            dialog.dismiss();
        }
    }
}
