// Stand-in for Facebook Audience Network's NativeAd (not served by any registry here): a load
// succeeds on the main looper (fails while AudienceNetworkAds.failLoadsForTest is set) with an ad
// that has no advertiser name, call to action or media; a view registered for it reports the
// impression once it is on screen.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public final class NativeAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private boolean loaded;

    /**
     * Both arguments are ignored; the SDK requests the ad for this placement id.
     */
    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        main.post(() -> {
            loaded = !AudienceNetworkAds.failLoadsForTest;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** There is no media to fetch: reports it downloaded. */
    public void downloadMedia() {
        main.post(() -> {
            if (listener != null) {
                listener.onMediaDownloaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** The stand-in's ads do not expire. */
    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    /**
     * Only view is used, to time the impression. The clickable and media views get no listeners,
     * so onAdClicked is never called, where the SDK calls it when one is tapped.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        view.post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(this);
            }
        });
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
