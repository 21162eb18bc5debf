// Stand-in for Facebook Audience Network's AdSettings (not served by any registry here): the
// stand-in sends no data, so the data processing options have nothing to govern.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
    }
}
