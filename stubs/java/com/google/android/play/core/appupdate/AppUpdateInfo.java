// Stand-in for Play Core's AppUpdateInfo (not served by any registry here): no update is available;
// the version available is the one installed.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    private final int availableVersionCode;

    AppUpdateInfo(int availableVersionCode) {
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    /**
     * Always false in this stub; the real info says whether Play allows that update type.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
