/*
 * Confirm action of the join-team dialog. A signed-out user is sent to the registration screen
 * while a deeplink registration request is queued, and nothing else happens. A signed-in user
 * sends invitation response 1 and sees a non-cancelable loading dialog. A background task then
 * adds the user to owner.groupId and fetches the group's members by the id that comes back.
 * Results return through runInMainThread: on success the invitation dialog is replaced by a member
 * dialog, and any null response or data shows the failed toast.
 */
package com.dradaza.bible.ui;

import android.content.Intent;
import android.view.View;

import app.bible.support.UserSession;
import app.analytics.ServiceHolder;
import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.dialog.TeamMemberDialog;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;

import groupapi.InviteTeamCreateRequest;
import groupapi.InviteTeamQueryRequest;
import groupapi.RegisterDeeplinkRequest;
import util.JsonUtil;
import app.activityresult.AgeDialogCancelListener;
import app.net.ApiResponse;
import app.net.HttpClient;
import teamdata.GroupInfoResult;

import java.util.ArrayList;

public class JoinTeamClickListener implements View.OnClickListener {
    public final TeamQueryCallback owner;
    public final ArrayList list;
    public final TeamMemberDialog dialog;

    public JoinTeamClickListener(TeamQueryCallback owner, ArrayList list, TeamMemberDialog dialog) {
        this.owner = owner;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(owner.activity.currentActivity, RegisterGuiActivity.class);
            owner.activity.startActivity(intent);
            ServiceHolder serviceHolder = ServiceHolder.createServiceHolder();
            RegisterDeeplinkRequest deeplinkRequest = new RegisterDeeplinkRequest();
            deeplinkRequest.channel_code = 1;
            ((HttpClient) serviceHolder.payload).enqueueRequest(deeplinkRequest, ApiResponse.class, null);
            // Returns before the invitation response is sent, so a signed-out tap records neither
            // 0 nor 1.
            return;
        }
        ServiceHolder.createServiceHolder().sendInvitationResponse(1);

        // Made non-cancelable so it cannot be closed while the two requests are running; each
        // outcome branch below dismisses it.
        owner.activity.loadingDialog.setCancelable(false);
        owner.activity.loadingDialog.show();
        TaskService.getInstance().doBackTask(new Runnable() {
            @Override
            public void run() {
                InviteTeamCreateRequest addRequest = new InviteTeamCreateRequest();
                addRequest.group_id = owner.groupId;
                addRequest.user_id = UserSession.getInstance().getUserId();
                // requestSync returns the parsed reply directly, so the add request and the
                // follow-up query run one after the other inside the background task.
                ApiResponse resUserData = (ApiResponse) owner.activity.apiClient.requestSync(addRequest, JsonUtil.parameterizedType(ApiResponse.class, GroupIdBean.class));
                if (resUserData != null && resUserData.getData() != null) {
                    // group check
                    InviteTeamQueryRequest structRequest = new InviteTeamQueryRequest();
                    // The group is queried by the id in the add reply, not by owner.groupId.
                    structRequest.group_id = ((GroupIdBean) resUserData.getData()).getGroupId();
                    GroupInfoResult res = (GroupInfoResult) owner.activity.apiClient.requestSync(structRequest, GroupInfoResult.class);
                    if (res != null && res.getData() != null) {
                        // Dialog and view work is posted back through runInMainThread from the
                        // background task.
                        TaskService.getInstance().runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                owner.activity.loadingDialog.dismiss();
                                // This dismisses the field's invitation dialog; the local declared
                                // next shadows that field for the new member dialog.
                                dialog.dismiss();
                                ArrayList members = (ArrayList) res.getData();
                                TeamMemberDialog dialog = new TeamMemberDialog();
                                // Three members mean a full team; otherwise the open slots are 3
                                // minus the size, so 2 members put "1" into the not-full title.
                                dialog.title = members.size() == 3 ? owner.activity.getString(R.string.dialog_title_team_success) : String.format(owner.activity.getString(R.string.dialog_title_team_not_full), "" + (3 - members.size()));
                                dialog.members = members;
                                // The first button reads confirm for a full team and invite
                                // otherwise; ActionClickListener handles both.
                                int resId = members.size() == 3 ? R.string.confirm_button : R.string.invite_btn;
                                View.OnClickListener confirmListener = new ActionClickListener(owner.activity,dialog,members);
                                dialog.firstButtonResId = resId;
                                dialog.firstButtonListener = confirmListener;
                                View.OnClickListener mListener = new AgeDialogCancelListener(dialog);
                                dialog.secondButtonResId = R.string.cancel_button;
                                dialog.secondButtonListener = mListener;
                                dialog.showDialog(owner.activity.getSupportFragmentManager());
                            }
                        });
                    } else {
                        // The group query returned no data, so the loading dialog still has to be
                        // closed here.
                        TaskService.getInstance().runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                owner.activity.loadingDialog.dismiss();
                                ToastUtil.showMessage(owner.activity.currentActivity, R.string.failed);
                            }
                        });
                    }
                } else {
                    // The add request failed or had no data, so the group query is skipped.
                    TaskService.getInstance().runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            owner.activity.loadingDialog.dismiss();
                            ToastUtil.showMessage(owner.activity.currentActivity, R.string.failed);
                        }
                    });
                }

            }
        });
    }
}
