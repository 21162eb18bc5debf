// Stand-in for the Facebook SDK's ShareDialog (not served by any registry here): there is no share
// screen; a share reports, on the main looper through the registered CallbackManager, posted when a
// user is signed in (a current access token that has not expired), else cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    private static final int REQUEST_CODE = 0xface + 1;

    private CallbackManager callbackManager;

    public ShareDialog(Fragment fragment) {
    }

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback) {
        ((CallbackManagerImpl) manager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else {
                callback.onCancel();
            }
            return true;
        });
        callbackManager = manager;
    }

    /**
     * The content is never read in this stub; the real dialog shows it to the user to post.
     */
    public void show(ShareContent content) {
        CallbackManager manager = callbackManager;
        AccessToken token = AccessToken.getCurrentAccessToken();
        int resultCode = token != null && !token.isExpired() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (manager != null) {
            new Handler(Looper.getMainLooper()).post(() -> manager.onActivityResult(REQUEST_CODE, resultCode, null));
        }
    }
}
