/*
 * Runnable for the invite-join screen; type picks the work. Type 0 checks team status and, when
 * that returns false, posts a type 2 action to the main thread. Type 1 runs the join-failure
 * handler. Any other value clicks the join button.
 */
package app.team.listeners;

import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.utils.TaskService;

public final class InviteJoinAction implements Runnable {
    public final int type;
    public final InviteJoinTeamActivity activity;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Not yet in the team: press the join button on the main thread
                if (!activity.checkTeamStatus()) {
                    TaskService.getInstance().runInMainThread(new InviteJoinAction(activity, 2));
                }
                break;
            case 1:
                InviteJoinTeamActivity.handleTeamJoinFail(activity);
                break;
            default:
                activity.binding.joinButton.performClick();
                break;
        }
    }

    public InviteJoinAction(InviteJoinTeamActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
