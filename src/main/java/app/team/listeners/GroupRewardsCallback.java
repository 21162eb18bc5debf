/*
 * Fills the team detail screen's member list from the server's progress answer. Each member
 * becomes an inflated row holding one progress line per task, each line with a bar and a
 * completed/total label. The rows are rebuilt from scratch on every answer. Task buttons are wired
 * to ProgressItemClickListener only for the signed-in user's unfinished tasks.
 */
package app.team.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.team.GroupProgressDetailBean;
import com.dradaza.bible.entity.team.ProgressItemBean;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;
import com.dradaza.bible.views.UserCircleCoverView;

import java.util.ArrayList;

import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * The team's tasks: one row per member (cover, name) with the progress of each of their tasks.
 * The user's own unfinished tasks get a button that leads to them.
 */
public class GroupRewardsCallback extends ResponseHandler<ApiResponse<ArrayList<GroupProgressDetailBean>>> {
    public final ReadTeamDetailActivity activity;

    public GroupRewardsCallback(ReadTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<GroupProgressDetailBean>> response) {
        // A finishing screen, or an answer without data, leaves the list as it was.
        if (activity.isFinishing() || response.getData() == null) {
            return;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        LinearLayout members = activity.findViewById(R.id.team_member_layout);
        // Cleared first, so a repeated answer replaces the rows instead of adding a second copy.
        members.removeAllViews();
        for (GroupProgressDetailBean member : response.getData()) {
            // Inflated with the list as parent for its layout params but not attached; addView
            // below attaches it once it is filled.
            View memberView = inflater.inflate(R.layout.view_read_team_detail_member_layout, members, false);
            ((UserCircleCoverView) memberView.findViewById(R.id.user_cover)).updateUserCover(member.getUserName(), member.getImages());
            ((TextView) memberView.findViewById(R.id.nickname)).setText(member.getUserName());
            LinearLayout progressLayout = memberView.findViewById(R.id.team_member_progress_layout);
            // Compared with the session's user id to find the signed-in user's own row.
            boolean mine = member.getUserId() == UserSession.getInstance().getUserId();
            // A member with no progress list still gets a row, just without task lines.
            if (member.getProgress() != null) {
                for (ProgressItemBean item : member.getProgress()) {
                    View itemView = inflater.inflate(R.layout.view_read_team_detail_member_progress_layout, progressLayout, false);
                    ((TextView) itemView.findViewById(R.id.task_title)).setText(item.getTaskName());
                    ((TextView) itemView.findViewById(R.id.task_progress_text)).setText(item.getCompleted() + "/" + item.getTaskTotalCount());
                    ProgressBar bar = itemView.findViewById(R.id.task_progress_bar);
                    // The max is set before the progress so the progress isn't clamped to an older
                    // max; for 3 of 7, max becomes 7 and then progress 3.
                    bar.setMax(item.getTaskTotalCount());
                    bar.setProgress(item.getCompleted());
                    View taskButton = itemView.findViewById(R.id.task_btn);
                    // For example, 3/7 on the user's own row shows the button, while 7/7, or any
                    // count on another member's row, hides it.
                    if (mine && item.getCompleted() < item.getTaskTotalCount()) {
                        taskButton.setVisibility(View.VISIBLE);
                        taskButton.setOnClickListener(new ProgressItemClickListener(activity, item));
                    } else {
                        taskButton.setVisibility(View.GONE);
                    }
                    progressLayout.addView(itemView);
                }
            }
            members.addView(memberView);
        }
    }
}
