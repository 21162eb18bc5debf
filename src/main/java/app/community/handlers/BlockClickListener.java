package app.community.handlers;

import android.view.View;

import com.dradaza.bible.entity.community.StoryInfo;
import com.dradaza.bible.ui.community.CommunityInfoMoreCallback;
import com.dradaza.bible.ui.community.CommunityInfoMoreDialog;

import app.api.request.StrangerStoryShieldRequest;

/**
 * Click handler for the same dialog with its own mapping. Type 0 presses the pray button, type 1
 * blocks the story's author, and any other type only dismisses.
 */
public final class BlockClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityInfoMoreDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                final CommunityInfoMoreDialog fragment = this.dialog;
                final int defaultType = CommunityInfoMoreDialog.DEFAULT_TYPE;
                fragment.dismiss();
                // Pray goes through performClick so the screen's own pray handler runs unchanged.
                final CommunityInfoMoreDialog.ActionListener listener = fragment.listener;
                if (listener != null) {
                    ((CommunityInfoMoreCallback) listener).activity.binding.prayButton.performClick();
                }
                break;
            case 1:
                final CommunityInfoMoreDialog fragment2 = this.dialog;
                final int defaultTypeForBlock = CommunityInfoMoreDialog.DEFAULT_TYPE;
                fragment2.dismiss();
                final CommunityInfoMoreDialog.ActionListener listener2 = fragment2.listener;
                if (listener2 != null) {
                    final CommunityInfoMoreCallback callback = (CommunityInfoMoreCallback) listener2;
                    final StoryInfo bean = callback.activity.storyInfo;
                    if (bean != null) {
                        final StoryInfo.Story story = bean.getStory();
                        // A missing story or a user id of 0 sends no block request; the dialog is
                        // already dismissed.
                        if (story != null && story.getUserId() != 0) {
                            final StrangerStoryShieldRequest request = new StrangerStoryShieldRequest();
                            request.exclude_user_id = story.getUserId();
                            // BlockUserCallback shows and hides the loading dialog, and on success
                            // it closes the detail screen.
                            callback.activity.apiClient.requestAsync(request, new BlockUserCallback(callback, story));
                        }
                    }
                }
                break;
            default:
                final CommunityInfoMoreDialog fragment3 = this.dialog;
                final int defaultTypeForClose = CommunityInfoMoreDialog.DEFAULT_TYPE;
                fragment3.dismiss();
                break;
        }
    }

    public BlockClickListener(CommunityInfoMoreDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
