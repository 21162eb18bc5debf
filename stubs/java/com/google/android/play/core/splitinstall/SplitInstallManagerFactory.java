// Stand-in for Play Core's SplitInstallManagerFactory (not served by any registry here).
package com.google.android.play.core.splitinstall;

import android.content.Context;

public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        // The context is ignored here, unlike Play Core, whose manager works through the given
        // context.
        return new SplitInstallManager();
    }
}
