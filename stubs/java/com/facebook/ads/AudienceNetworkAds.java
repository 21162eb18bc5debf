// Stand-in for Facebook Audience Network's AudienceNetworkAds (not served by any registry here): the
// ads need no set-up; a test may set failLoadsForTest to make every ad load fail.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static volatile boolean failLoadsForTest;

    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        public void initialize() {
        }
    }
}
