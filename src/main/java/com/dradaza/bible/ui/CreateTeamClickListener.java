/*
 * Opens the team invitation screen from the team-query dialog, then closes that dialog.
 */
package com.dradaza.bible.ui;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.ui.dialog.TeamMemberDialog;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;

public class CreateTeamClickListener implements View.OnClickListener {
    public final TeamQueryCallback owner;
    public final TeamMemberDialog dialog;

    public CreateTeamClickListener(TeamQueryCallback owner, TeamMemberDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The intent's context comes from currentActivity, while startActivity is called on the
        // MainActivity; the dialog is dismissed after the launch call.
        Intent intent = new Intent(owner.activity.currentActivity, InviteJoinTeamActivity.class);
        owner.activity.startActivity(intent);
        dialog.dismiss();
    }
}
