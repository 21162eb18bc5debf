/*
 * Each instance serves one button of a reply's more dialog, fixed by type. For a block, it reads
 * the reply from the adapter behind the dialog's CommentMoreListener and sends a
 * StrangerStoryShieldRequest with the author's id through the activity's apiClient. On success it
 * records that id with addReportedUser and drops every reply by that author from the adapter.
 */
package handlers;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.StoryComment;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.community.CommunityCommentMoreDialog;
import com.dradaza.bible.utils.ToastUtil;

import java.util.Iterator;

import app.api.request.StrangerStoryShieldRequest;
import app.coroutines.CoroutineHelpersKt;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.ui.CommentMoreListener;

/**
 * Click handler of a reply's more dialog, as BlockClickListener is for a story's. Type 1 blocks
 * the reply's author, whose replies then leave the list; any other type only dismisses.
 */
public final class MoreDialogClickListener implements View.OnClickListener {
    public final CommunityCommentMoreDialog dialog;
    public final int type;

    public MoreDialogClickListener(CommunityCommentMoreDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first for every type, so nothing below depends on it still being
        // shown.
        dialog.dismiss();
        if (type != 1 || dialog.listener == null) {
            return;
        }
        // dialog.listener is cast to CommentMoreListener, which holds the adapter and the tapped
        // position; a listener of another class fails this cast.
        final CommentMoreListener listener = (CommentMoreListener) dialog.listener;
        final StoryComment comment = listener.adapter.comments.get(listener.position);
        // As for a story, an author id of 0 sends no block request.
        if (comment.getUserId() == 0 || !(listener.adapter.context instanceof BaseActivity)) {
            return;
        }
        final BaseActivity activity = (BaseActivity) listener.adapter.context;
        StrangerStoryShieldRequest request = new StrangerStoryShieldRequest();
        request.exclude_user_id = comment.getUserId();
        activity.apiClient.requestAsync(request, new ResponseHandler<ApiResponse<Object>>() {
            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                ToastUtil.showMessage(activity, R.string.report_toast_error);
            }

            @Override
            public void onSuccess(ApiResponse<Object> response) {
                ToastUtil.showMessage(activity, R.string.block_toast_success);
                CoroutineHelpersKt.addReportedUser(comment.getUserId());
                // The iterator's remove is used so that deleting while walking the list does not
                // throw. With replies by users 7, 3 and 7 and blocked user 7, only the reply by 3
                // remains.
                Iterator<StoryComment> iterator = listener.adapter.comments.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getUserId() == comment.getUserId()) {
                        iterator.remove();
                    }
                }
                // A full refresh, since the removed rows can be anywhere in the list.
                listener.adapter.notifyDataSetChanged();
            }
        });
    }
}
