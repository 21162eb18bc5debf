/*
 * Handles the GroupIdBean reply of an earlier request on behalf of MainActivity. A positive group
 * id in the reply opens the invitation screen. Otherwise the stored groupId string is parsed and,
 * if it is positive, a team query is sent whose reply goes to TeamQueryCallback. The shared
 * loading dialog is shown in onStart and dismissed in both onSuccess and onFinish.
 */
package com.dradaza.bible.ui;

import android.content.Intent;

import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.utils.NumberUtils;

import groupapi.InviteTeamQueryRequest;
import app.net.ApiResponse;
import app.net.ResponseHandler;

public class JoinTeamCallback extends ResponseHandler<ApiResponse<GroupIdBean>> {

    public final MainActivity activity;
    public final String groupId;

    public JoinTeamCallback(MainActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(ApiResponse<GroupIdBean> response) {
        activity.loadingDialog.dismiss();
        boolean bGroupNuber = false;
        // A null response, null data, or a group id of zero or less all lead to the fallback
        // branch.
        if (response != null && response.getData()!=null) {
            if (response.getData().getGroupId() > 0) {
                bGroupNuber = true;
            }
        }
        if (bGroupNuber) {
            Intent intent = new Intent(activity.currentActivity, InviteJoinTeamActivity.class);
            activity.startActivity(intent);
        } else {
            int teamId = NumberUtils.String2Int(groupId);
            // When the parsed id is 0 or less, no query is sent and nothing further happens.
            if (teamId > 0) {
                InviteTeamQueryRequest queryRequest = new InviteTeamQueryRequest();
                queryRequest.group_id = teamId;
                activity.apiClient.requestAsync(queryRequest, new TeamQueryCallback(activity, teamId));
            }
        }
    }
}
