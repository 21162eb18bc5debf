package exit.ads;

import com.facebook.ads.NativeAd;
import com.dradaza.bible.entity.AdModel;

/**
 * State for one configured ad. nativeAd holds either SDK's ad object.
 */
public class ExitAdSlot {
    public boolean loading;
    public boolean failed;
    public Object nativeAd;
    public AdModel model;
    /**
     * An ad counts as ready only when it is non-null and not loading.
     */
    public boolean isAdReady() {
        boolean ready = nativeAd != null && !loading;
        if (!ready) {
            return false;
        }
        // Validate underlying NativeAd state if it's a Facebook ad
        if (nativeAd instanceof NativeAd) {
            NativeAd fb = (NativeAd) nativeAd;
            return fb.isAdLoaded() && !fb.isAdInvalidated();
        }
        // For AdMob or other types, rely on non-null and not loading
        return true;
    }
}
