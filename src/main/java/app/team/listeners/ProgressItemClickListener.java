/*
 * Routes a tap on a team progress item by its id. Id 1 opens check-in and marks the detail
 * activity for refresh. Ids 2 and 4 open MainActivity with clear-top, and id 2 also passes tagFlag
 * 1. Any other id does nothing.
 */
package app.team.listeners;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.entity.team.ProgressItemBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.checkin.CheckinActivity;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

public class ProgressItemClickListener implements View.OnClickListener {
    public final ReadTeamDetailActivity activity;
    public final ProgressItemBean item;

    public ProgressItemClickListener(ReadTeamDetailActivity activity, ProgressItemBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ReadTeamDetailActivity act = activity;
        if (item.getId() == 1) {
            BaseActivity baseAct = act;
            Intent intent = new Intent(baseAct.currentActivity, CheckinActivity.class);
            act.startActivity(intent);
            // Set on the detail activity only for the check-in route; ids 2 and 4 leave it
            // unchanged.
            act.needsRefresh = true;
        } else if (item.getId() == 2) {
            BaseActivity baseAct = act;
            Intent intent = new Intent(baseAct.currentActivity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing MainActivity in the
            // task instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 1);
            act.startActivity(intent);
        } else if (item.getId() == 4) {
            BaseActivity baseAct = act;
            Intent intent = new Intent(baseAct.currentActivity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            act.startActivity(intent);
        }
    }
}
