package app.analytics;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dradaza.bible.utils.LogUtils;

/**
 * Completion callback for fetchAndActivate. It only writes a log line and does not inspect the
 * task's result or success.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public RemoteConfigFetchListener(RemoteConfigManager remoteConfigManager) {

    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        LogUtils.i("mFirebaseRemoteConfig fetchAndActivate onComplete");
    }
}
