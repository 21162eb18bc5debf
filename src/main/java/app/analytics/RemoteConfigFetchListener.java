package app.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

/**
 * Completion callback for fetchAndActivate. It does not inspect the task's result or success; it
 * keeps the ad configuration the remote config holds, which AdConfigManager reads.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public RemoteConfigFetchListener(RemoteConfigManager remoteConfigManager) {

    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        LogUtils.i("mFirebaseRemoteConfig fetchAndActivate onComplete");
        String adConfig = RemoteConfigManager.remoteConfig.getString("ad_config_json_v2");
        if (!TextUtils.isEmpty(adConfig)) {
            SPUtil.getInstant().save("ad_config_json_v2", adConfig);
        }
    }
}
