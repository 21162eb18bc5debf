/*
 * Handles the group-info reply for an invited team id and decides what MainActivity shows next. A
 * user already in the group goes to the team detail screen when getGroupSuccess() is 1, and to the
 * invitation screen otherwise. Other users get a TeamMemberDialog: either a full-team dialog
 * offering to create their own team, or a join dialog whose confirm and cancel buttons are
 * JoinTeamClickListener and CancelJoinClickListener. The loading dialog is raised as
 * non-cancelable in onStart and dismissed on failure or success.
 */
package com.dradaza.bible.ui;

import android.content.Intent;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.bible.support.UserSession;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.dialog.TeamMemberDialog;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import teamdata.GroupInfoResult;

import java.util.ArrayList;

public class TeamQueryCallback extends ResponseHandler {
    public final MainActivity activity;
    public final int groupId;

    public TeamQueryCallback(MainActivity activity, int groupId) {
        super();
        this.activity = activity;
        this.groupId = groupId;
    }


    @Override
    public void onFailure(int code, String error) {
        super.onFailure(code, error);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Non-cancelable so the user cannot close it before onSuccess or onFailure dismisses it.
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse result) {
        // The raw response is cast, so a reply that is not a GroupInfoResult throws, and null data
        // would fail at list.size().
        GroupInfoResult res = (GroupInfoResult) result;
        activity.loadingDialog.dismiss();
        TeamMemberDialog dialog;
        boolean isInList = false;
        ArrayList<GroupIdBean> list = (ArrayList) res.getData();
        // Scans every member without stopping; one matching user id is enough to set isInList.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserId() == UserSession.getInstance().getUserId()) {
                isInList = true;
            }
        }
        if (isInList) {
            if (res.getGroupSuccess() == 1) {
                Intent intent = new Intent(activity.currentActivity, ReadTeamDetailActivity.class);
                // The detail screen receives the queried id under the "groupid" extra.
                intent.putExtra("groupid", groupId);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.currentActivity, InviteJoinTeamActivity.class);
                activity.startActivity(intent);
            }

        } else {
            if (res.getGroupSuccess() == 1) {
                dialog = new TeamMemberDialog();
                dialog.title = activity.getString(R.string.dialog_title_team_full);
                dialog.members = list;
                View.OnClickListener confirmListener = new CreateTeamClickListener(this, dialog);
                dialog.firstButtonResId = R.string.create_my_team;
                dialog.firstButtonListener = confirmListener;
                View.OnClickListener mListener = new DismissDialogClickListener(this, dialog);
                dialog.secondButtonResId = R.string.cancel_button;
                dialog.secondButtonListener = mListener;
                dialog.showDialog(activity.getSupportFragmentManager());

            } else {
                dialog = new TeamMemberDialog();
                // The inviter's name is taken from the first member, so this branch expects at
                // least one entry.
                dialog.title = String.format(activity.getString(R.string.dialog_title_join_team), list.get(0).getUserName());
                dialog.members = list;
                // JoinTeamClickListener later reads activity and groupId from this callback.
                View.OnClickListener confirmListener = new JoinTeamClickListener(this, list, dialog);
                dialog.firstButtonResId = R.string.confirm_button;
                dialog.firstButtonListener = confirmListener;
                View.OnClickListener mListener = new CancelJoinClickListener(this, dialog);
                dialog.secondButtonResId = R.string.cancel_button;
                dialog.secondButtonListener = mListener;
                dialog.showDialog(activity.getSupportFragmentManager());
            }
        }
    }
}
