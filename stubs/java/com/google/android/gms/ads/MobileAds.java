// Stand-in for Google Mobile Ads' MobileAds (not served by any registry here): ads need no set-up;
// a test may set failLoadsForTest to make every ad load fail.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean failLoadsForTest;

    private MobileAds() {
    }

    /**
     * Does nothing in this stub; the real call starts initializing the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
    }
}
