package com.dradaza.bible.ui;

import android.view.View;

import app.analytics.ServiceHolder;
import com.dradaza.bible.ui.dialog.TeamMemberDialog;

/**
 * Cancel action of the join dialog. It sends the declining invitation response code (0; joining
 * sends 1), then closes.
 */
public class CancelJoinClickListener implements View.OnClickListener {
    public final TeamMemberDialog dialog;

    public CancelJoinClickListener(TeamQueryCallback owner, TeamMemberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ServiceHolder.createServiceHolder().sendInvitationResponse(0);
        dialog.dismiss();
    }
}
