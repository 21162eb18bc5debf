/*
 * Logs a failed pending dynamic-link lookup at error level with its exception; the DeepLinkHelper
 * argument isn't kept.
 */
package app.bible.support;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.dradaza.bible.utils.LogUtils;

public class DynamicLinkFailureListener implements OnFailureListener {
    public DynamicLinkFailureListener(DeepLinkHelper deepLinkHelper) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        LogUtils.e("getDynamicLink:onFailure", e);
    }
}
