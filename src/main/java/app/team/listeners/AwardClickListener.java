/*
 * Opens the award dialog when a team award is tapped. It wires the share button to a type 0
 * AwardClickAction and the ad button to a type 1 AwardClickAction. Each action holds this
 * listener, the point and the dialog, and reaches the detail activity through the activity field.
 */
package app.team.listeners;

import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;
import com.dradaza.bible.views.ReadTeamAwardLayout;

import share.ReadTeamAwardDialog;

public class AwardClickListener implements ReadTeamAwardLayout.OnAwardClickListener {
    public final ReadTeamDetailActivity activity;

    public AwardClickListener(ReadTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAwardClick(GroupPointBean point) {
        ReadTeamDetailActivity act = activity;
        ReadTeamAwardDialog dialog = new ReadTeamAwardDialog(act.currentActivity);
        AwardClickAction shareAction = new AwardClickAction(this, dialog, point);
        dialog.binding.shareButton.setOnClickListener(shareAction);
        AwardClickAction adAction = new AwardClickAction(this, point, dialog);
        dialog.binding.adButton.setOnClickListener(adAction);
        dialog.show();
    }
}
