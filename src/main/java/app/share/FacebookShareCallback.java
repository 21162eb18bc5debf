/*
 * Reports the outcome of a Facebook share with a short toast in each of the three callbacks:
 * failed, cancelled or succeeded. An error is also logged with its message and exception, and a
 * success schedules a follow-up task.
 */
package app.share;

import android.content.Context;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.TaskService;

public class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    public final Context context;

    public FacebookShareCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(FacebookException ex) {
        Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show();
        LogUtils.e(ex.getMessage(), ex);
    }

    @Override
    public void onCancel() {
        // A cancel is only shown as a toast; nothing is logged or scheduled.
        Toast.makeText(context, R.string.cancel_button, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        Toast.makeText(context, R.string.success_text, Toast.LENGTH_SHORT).show();
        // com.facebook.appevents.OwnerlessTask.afterShare runs on the main thread 600 ms later, only while there is a
        // context.
        if (context != null) {
            TaskService.getInstance().runInMainThreadDelay(com.facebook.appevents.OwnerlessTask.afterShare,
                    600);
        }
    }
}
