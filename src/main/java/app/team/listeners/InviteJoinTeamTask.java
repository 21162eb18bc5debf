/*
 * Runnable for the invite-join screen; type selects one step. Type 0 checks team status, 1 runs
 * the join-failure handler and 2 requests group info. Any other value shows the share dialog.
 */
package app.team.listeners;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;

import java.util.ArrayList;

import app.bible.support.UserSession;

public final class InviteJoinTeamTask implements Runnable {
    public final int type;
    public final InviteJoinTeamActivity activity;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                activity.checkTeamStatus();
                break;
            case 1:
                InviteJoinTeamActivity.handleTeamJoinFail(activity);
                break;
            case 2: {
                // Request group info for the current user
                ArrayList<GroupIdBean> list = new ArrayList<>();
                GroupIdBean bean = new GroupIdBean();
                // Both ids come from the session's userInfo cast to UserInfo, so that cast must
                // hold when type 2 runs. The request list holds exactly this one bean.
                bean.setGroupId(((UserInfo) UserSession.getInstance().userInfo).getGroupId());
                bean.setUserId(((UserInfo) UserSession.getInstance().userInfo).getUserId());
                list.add(bean);
                activity.requestGroupInfo(list);
                break;
            }
            default:
                activity.shareDialog.show();
                break;
        }
    }

    public InviteJoinTeamTask(InviteJoinTeamActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
