/*
 * Mirror of the like callback for removing a like on one note. onStart clears the liked flag,
 * lowers the count and disables the tapped view. onFailure restores the flag, adds one to the
 * count and shows a message. onFinish re-enables the view.
 */
package app.popup;

import android.text.TextUtils;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.utils.ToastUtil;

public class NoteUnlikeCallback extends ResponseHandler<ApiResponse> {

    public final ReadToolsPopup popup;
    public final View view;
    public final int position;

    public NoteUnlikeCallback(ReadToolsPopup popup, int position, View view) {
        this.popup = popup;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onSuccess(ApiResponse data) {

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        NoteItemBean itemBean = (NoteItemBean) popup.noteAdapter.getItem(position);
        if (itemBean == null) {
            return;
        }
        // Here the item lookup comes first, so when the item is missing no message is shown
        // either.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showMessage(popup.context, R.string.service_busy_error);
        } else {
            ToastUtil.showMessage(popup.context, errorMsg);
        }
        itemBean.setIsLiked(1);
        int count = itemBean.getLikeNum();
        // Example: 3 likes drops to 2 in onStart and returns to 3 here. A count that was already 0
        // stays 0 in onStart, but this branch still raises it to 1.
        itemBean.setLikeNum(++count);
        popup.noteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onStart() {
        NoteItemBean itemBean = (NoteItemBean) popup.noteAdapter.getItem(position);
        if (itemBean == null) {
            return;
        }
        int count = itemBean.getLikeNum();
        itemBean.setIsLiked(0);
        if (count > 0) {
            itemBean.setLikeNum(--count);
        }
        popup.noteAdapter.notifyItemChanged(position);
        view.setClickable(false);
    }

    @Override
    public void onFinish() {
        // Re-enabling is skipped when no view was given.
        if (view != null) {
            view.setClickable(true);
        }
    }
}
