package app.community.handlers;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.ReportIssueActivity;
import com.dradaza.bible.ui.community.CommunityInfoMoreCallback;
import com.dradaza.bible.ui.community.CommunityInfoMoreDialog;

/**
 * Click handler for the story's more dialog. Type 0 only dismisses, type 1 forwards to the
 * screen's action button, and any other type opens the report screen.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityInfoMoreDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                final CommunityInfoMoreDialog fragment = this.dialog;
                int defaultType = CommunityInfoMoreDialog.DEFAULT_TYPE;
                fragment.dismiss();
                break;
            case 1:
                final CommunityInfoMoreDialog fragment2 = this.dialog;
                defaultType = CommunityInfoMoreDialog.DEFAULT_TYPE;
                fragment2.dismiss();
                // The dialog is dismissed before forwarding; with no listener set, the click only
                // closes it.
                final CommunityInfoMoreDialog.ActionListener listener = fragment2.listener;
                if (listener != null) {
                    ((CommunityInfoMoreCallback) listener).activity.binding.bottomLayout.performClick();
                }
                break;
            default:
                final CommunityInfoMoreDialog fragment3 = this.dialog;
                defaultType = CommunityInfoMoreDialog.DEFAULT_TYPE;
                fragment3.dismiss();
                final CommunityInfoMoreDialog.ActionListener listener2 = fragment3.listener;
                if (listener2 != null) {
                    final CommunityInfoMoreCallback callback = (CommunityInfoMoreCallback) listener2;
                    final StoryInfo bean = callback.activity.storyInfo;
                    if (bean != null) {
                        final StoryInfo.Story story = bean.getStory();
                        // A missing story or a user id of 0 opens no report screen, though the
                        // dialog is still dismissed.
                        if (story != null && story.getUserId() != 0) {
                            // The report result comes back to the activity under request code 16.
                            callback.activity.startActivityForResult(new Intent(callback.activity, ReportIssueActivity.class).putExtra("complaintKey", 2).putExtra("target_data_id", story.getId()).putExtra("user_id", story.getUserId()), 16);
                            break;
                        }
                    }
                    break;
                }
                break;
        }
    }

    public ReportClickListener(CommunityInfoMoreDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
