/*
 * Builds one interstitial provider per usable ad model and drives them as a group. The constructor
 * fixes the priority order once. load and loadPlatformAds attach the listener and start loading on
 * providers not yet loaded, and showLoaded later walks the same order and shows the first one that
 * is ready. Because each call replaces a provider's listener, the latest caller receives its
 * events.
 */
package app.adchain;

import com.dradaza.bible.entity.AdModel;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEventListener;
import app.ads.AdProvider;
import app.ads.AdmobInterstitialAd;
import app.ads.FacebookInterstitialAd;

/**
 * The interstitial providers of one ad scene, in the priority order of its ad models ("admob" or
 * "facebook" channels; other channels are left out). Every provider reports to the listener given
 * to the latest load or show.
 */
public class FacebookCallbackHandler {

    public final List<AdModel> adModels;
    /**
     * Filled only in the constructor; with no admob or facebook model it stays empty, so
     * isAllLoaded returns true and showLoaded returns null.
     */
    public final List<AdProvider> providers = new ArrayList<>();

    public FacebookCallbackHandler(List<AdModel> adModels) {
        this.adModels = adModels;
        for (AdModel adModel : adModels) {
            if (adModel == null) {
                continue;
            }
            if ("admob".equals(adModel.adType)) {
                providers.add(new AdmobInterstitialAd(adModel));
            } else if ("facebook".equals(adModel.adType)) {
                providers.add(new FacebookInterstitialAd(adModel));
            }
        }
    }

    /**
     * Starts a load on every provider that holds no ad yet.
     */
    public void load(AdEventListener listener) {
        loadPlatformAds(null, listener);
    }

    /**
     * The same as load, for the providers of one platform only (null: all).
     */
    public void loadPlatformAds(String platform, AdEventListener listener) {
        for (AdProvider provider : providers) {
            // A null platform matches every provider; otherwise only providers whose
            // getProviderName equals it are touched.
            if (platform != null && !platform.equals(provider.getProviderName())) {
                continue;
            }
            provider.setListener(listener);
            // Loaded providers keep their ad, so repeated calls start no second load on them.
            if (!provider.isLoaded()) {
                provider.loadAd();
            }
        }
    }

    public boolean isAllLoaded() {
        for (AdProvider provider : providers) {
            if (!provider.isLoaded()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the first loaded provider in priority order; null when none is loaded or shown.
     */
    public AdProvider showLoaded(AdEventListener listener) {
        for (AdProvider provider : providers) {
            // A loaded provider whose show returns false lets the next one in order try.
            if (provider.isLoaded()) {
                provider.setListener(listener);
                if (provider.show()) {
                    return provider;
                }
            }
        }
        return null;
    }
}
