/*
 * Button handler that only dismisses the TeamMemberDialog given at construction, with no request
 * or navigation.
 */
package com.dradaza.bible.ui;

import android.view.View;

import com.dradaza.bible.ui.dialog.TeamMemberDialog;

public class DismissDialogClickListener implements View.OnClickListener {
    public final TeamMemberDialog dialog;

    public DismissDialogClickListener(TeamQueryCallback owner, TeamMemberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
