// Stand-in for Facebook Audience Network's NativeAdListener (not served by any registry here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
