package app.share;

import android.widget.Toast;

import app.activityresult.ShareCallback;
import app.activityresult.ShareException;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.TaskService;

/**
 * Reports the share outcome with a short toast; errors are also logged with their exception.
 */
public class FacebookShareCallback implements ShareCallback {
    public final NewShareContentDialog dialog;

    public FacebookShareCallback(NewShareContentDialog d) {
        dialog = d;
    }

    @Override
    public void onError(ShareException ex) {
        Toast.makeText(dialog.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
        LogUtils.e(ex.getMessage(), ex);
    }

    @Override
    public void onCancel() {
        Toast.makeText(dialog.getContext(), R.string.cancel_button, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object o) {
        com.facebook.share.a_2 result = (com.facebook.share.a_2) o;
        Toast.makeText(dialog.getContext(), R.string.success_text, Toast.LENGTH_SHORT).show();
        // com.facebook.appevents.b_2.o runs on the main thread 600 ms later, only while the dialog
        // still has a context.
        if (dialog.getContext() != null) {
            TaskService.getInstance().runInMainThreadDelay(com.facebook.appevents.b_2.o,
                    600);
        }
    }
}
