/*
 * Answers the avatar upload started from MoreFragment. On success, the returned image URL is
 * written into the session's user and saved, and then the fragment reloads its icon. On failure, a
 * toast shows the server's message or a generic busy text.
 */
package more;

import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.utils.ToastUtil;

import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * Handles the avatar upload: the image URL the server answers is kept in the signed-in user and
 * the More tab shows the new avatar.
 */
public class UserImagesCallback extends ResponseHandler<ApiResponse<UserInfo>> {
    public final MoreFragment fragment;

    public UserImagesCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<UserInfo> response) {
        UserSession session = UserSession.getInstance();
        UserInfo answer = response.getData();
        // Gives up quietly when the answer has no data or no image, or when the user signed out
        // while the upload ran, so session.userInfo is touched only for a signed-in user.
        if (answer == null || TextUtils.isEmpty(answer.getImages()) || !session.isLoggedIn()) {
            return;
        }
        // The session's own user object is changed and then saved, so the in-memory user and the
        // stored user agree.
        UserInfo user = session.userInfo;
        user.setImages(answer.getImages());
        session.saveUserInfo(user);
        // The answer can arrive after the fragment was detached, and loading the icon then would
        // act on a fragment with no host.
        if (fragment.isAdded()) {
            fragment.loadUserIcon();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // A null host skips the toast, since the toast needs a context.
        if (fragment.baseActivity != null) {
            ToastUtil.showMessage(fragment.baseActivity, TextUtils.isEmpty(message) ? fragment.getString(R.string.service_busy_error) : message);
        }
    }
}
