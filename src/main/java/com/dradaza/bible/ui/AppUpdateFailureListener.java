/*
 * Handles a failed Play Core app-update task by printing the exception's stack trace and logging
 * its message; a null exception is silently ignored.
 */
package com.dradaza.bible.ui;

import com.google.android.play.core.tasks.OnFailureListener;
import com.dradaza.bible.utils.LogUtils;

public class AppUpdateFailureListener implements OnFailureListener {
    public AppUpdateFailureListener(MainActivity activity){

    }

    @Override
    public void onFailure(Exception e) {
        if (e == null) {
            return;
        }
        e.printStackTrace();
        LogUtils.i("onFailed appUpdateInfo e  = " + e.getMessage());
    }
}
