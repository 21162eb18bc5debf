/*
 * Applies an optimistic like to one note in the popup's note list and rolls it back if the request
 * fails. onStart marks the item liked, raises its count and disables the tapped view. onFailure
 * shows a message and undoes the flag and the count. onFinish re-enables the view. onSuccess keeps
 * the optimistic state.
 */
package app.popup;

import android.text.TextUtils;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.utils.ToastUtil;

public class NoteLikeCallback extends ResponseHandler<ApiResponse> {

    public final ReadToolsPopup popup;
    public final View view;
    /**
     * Adapter position of the note. The item is looked up again at this position in each callback
     * rather than held directly.
     */
    public final int position;

    public NoteLikeCallback(ReadToolsPopup popup, int position, View view) {
        this.popup = popup;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onSuccess(ApiResponse data) {

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            // An empty error message falls back to the generic service-busy string.
            ToastUtil.showMessage(popup.context, R.string.service_busy_error);
        } else {
            ToastUtil.showMessage(popup.context, errorMsg);
        }
        NoteItemBean itemBean = (NoteItemBean) popup.noteAdapter.getItem(position);
        if (itemBean == null) {
            return;
        }
        itemBean.setIsLiked(0);
        int count = itemBean.getLikeNum();
        // The count is lowered only while it is positive. Example: 4 becomes 5 in onStart and goes
        // back to 4 here.
        if (count > 0) {
            itemBean.setLikeNum(--count);
        }
        popup.noteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onStart() {
        NoteItemBean itemBean = (NoteItemBean) popup.noteAdapter.getItem(position);
        if (itemBean == null) {
            return;
        }
        int count = itemBean.getLikeNum();
        itemBean.setIsLiked(1);
        itemBean.setLikeNum(++count);
        popup.noteAdapter.notifyItemChanged(position);
        // Clicks stay blocked until onFinish, so a second like cannot start while this request
        // runs. When the item is missing, onStart returns early and the view is never disabled.
        view.setClickable(false);
    }

    @Override
    public void onFinish() {
        view.setClickable(true);
    }
}
