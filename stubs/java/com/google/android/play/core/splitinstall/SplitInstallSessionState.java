// Stand-in for Play Core's SplitInstallSessionState (not served by any registry here).
package com.google.android.play.core.splitinstall;

public final class SplitInstallSessionState {
    private final int status;

    SplitInstallSessionState(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }

    /** The stand-in never downloads anything. */
    public long bytesDownloaded() {
        return 0;
    }

    public long totalBytesToDownload() {
        // Always 0 here, unlike Play Core, which reports the session's total download size.
        return 0;
    }
}
