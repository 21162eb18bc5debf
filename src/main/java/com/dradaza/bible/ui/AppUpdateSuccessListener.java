/*
 * Receives the result of a Play Core app-update query and, when an update is available, starts the
 * update flow through MainActivity's appUpdateManager. The flexible flow is chosen first, and the
 * immediate flow is used only when flexible is not allowed. A failure to start either flow is
 * printed and swallowed, and the available version code is logged for every non-null result.
 */
package com.dradaza.bible.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.dradaza.bible.utils.LogUtils;

public class AppUpdateSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw task result is cast first, so any value that is not an AppUpdateInfo throws
        // here; a null result ends the callback without logging.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        if (appUpdateInfo == null) {
            return;
        }

        /**
         * AppUpdateInfo
         * appUpdateInfo.updateAvailability()
         * UNKNOWN             = 0;
         * UPDATE_NOT_AVAILABLE           = 1;
         * UPDATE_AVAILABLE               = 2;
         * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS       = 3;
         *
         * appUpdateInfo.isUpdateTypeAllowed(int updateType)
         * AppUpdateType.IMMEDIATE = 1
         * AppUpdateType.FLEXIBLE = 0
         *
         * **/
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // Errors from starting the flow are caught so that the log lines after it still run.
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils.i("appUpdateInfo UPDATE_AVAILABLE FLEXIBLE");
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils.i("appUpdateInfo UPDATE_AVAILABLE IMMEDIATE");
        }

        LogUtils.i("onSuccess appUpdateInfo availableVersionCode  = " + appUpdateInfo.availableVersionCode());
    }

}
