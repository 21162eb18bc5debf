/*
 * Runnable that applies a fetched GroupInfoResult to the invite screen; type chooses the step.
 * Type 0 writes the member count text. Any other value passes the response data on to
 * requestGroupInfo.
 */
package app.team.listeners;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.team.InviteJoinTeamActivity;

import java.util.ArrayList;

import teamdata.GroupInfoResult;
import app.net.ApiResponse;
import util.ColorUtils;

public final class TeamCountUpdateTask implements Runnable {
    public final int type;
    public final InviteJoinTeamActivity activity;
    public final GroupInfoResult teamInfo;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Member count text with the number highlighted
                int memberCount = teamInfo.getTotalPeople();
                String text = String.format(activity.getString(R.string.use_person_num), "" + memberCount);
                SpannableString string = new SpannableString(text);
                // The span covers as many leading characters as the count has digits, so it
                // assumes the count opens the formatted text. Example: count 12 colours characters
                // 0 to 2. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                string.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.color_90576b)), 0, ("" + memberCount).length(), 33);
                activity.binding.memberCountText.setText(string);
                break;
            }
            default: {
                ApiResponse response = teamInfo;
                // The data is cast to a raw ArrayList, so its element type is whatever the
                // response holds.
                activity.requestGroupInfo((ArrayList) response.getData());
                break;
            }
        }
    }

    public TeamCountUpdateTask(InviteJoinTeamActivity activity, GroupInfoResult teamInfo, int type) {
        this.type = type;
        this.activity = activity;
        this.teamInfo = teamInfo;
    }
}
