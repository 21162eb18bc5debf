/*
 * Wraps a Facebook Audience Network interstitial behind the AdProvider contract. The constructor
 * builds the SDK ad object and its load configuration once, and every loadAd call reuses them.
 * That configuration carries a single listener that forwards SDK events to the AdEventListener.
 * Readiness is read from the SDK ad itself rather than from a stored field, and show calls the SDK
 * only when that check passes.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.AdModel;

public class FacebookInterstitialAd extends BaseInterstitialAd {

    public final InterstitialAd facebookAd;
    public final InterstitialAd.InterstitialLoadAdConfig loadConfig;

    public FacebookInterstitialAd(AdModel adModel) {
        super(adModel);
        // Created with the application context and the ad id that the base constructor has already
        // copied from the model.
        this.facebookAd = new InterstitialAd(App.context, adId);
        this.loadConfig = this.facebookAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        if (listener != null) {
                            listener.onShown(FacebookInterstitialAd.this);
                        }
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (listener != null) {
                            listener.onDismissed(FacebookInterstitialAd.this);
                        }
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Records the SDK's code and message and marks the load failed before
                        // telling the listener, so isFailed is already true inside onLoadFailed.
                        errorCode = adError.getErrorCode();
                        errorMessage = adError.getErrorMessage();
                        loadFailed = true;
                        if (listener != null) {
                            listener.onLoadFailed(FacebookInterstitialAd.this);
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (listener != null) {
                            listener.onLoaded(FacebookInterstitialAd.this);
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                })
                .build();
    }

    @Override
    public boolean show() {
        if (isLoaded()) {
            return this.facebookAd.show();
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        // Ready only if the SDK reports a loaded ad that has not been invalidated.
        return facebookAd != null && facebookAd.isAdLoaded() && !facebookAd.isAdInvalidated();
    }

    @Override
    public boolean loadAd() {
        // The failure flag is cleared even on the false path, before the null check.
        loadFailed = false;
        if (facebookAd != null) {
            loadStartMillis = System.currentTimeMillis();
            // Reuses the configuration built in the constructor, so its listener receives the
            // result of every load.
            this.facebookAd.loadAd(loadConfig);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getProviderName() {
        return "facebook";
    }
}
