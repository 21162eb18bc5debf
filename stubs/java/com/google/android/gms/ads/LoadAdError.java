// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry here): a load that the
// test switch MobileAds.failLoadsForTest made fail, reported as "no fill" (code 3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError() {
        super(3, "No fill.");
    }
}
