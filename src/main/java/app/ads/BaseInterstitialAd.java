/*
 * Holds the state shared by the interstitial providers: the ad id copied from its AdModel, load
 * timestamps, the listener, the last error and the failure flag. Subclasses update these from
 * their SDK callbacks, and isFailed and getAdId expose them.
 */
package app.ads;

import com.dradaza.bible.entity.AdModel;

// 抽象基础类
public abstract class BaseInterstitialAd implements AdProvider {

    public AdModel adModel;
    public String adId;
    public long loadStartMillis; // 开始加载时间
    public long loadedAtMillis; // 缓存时间，只有加载成功时才记录缓存时间
    public AdEventListener listener; // 事件监听对象
    public int errorCode = 0; // 错误码
    public String errorMessage = ""; // 错误消息
    public boolean loadFailed = false; // 是否加载失败状态

    public BaseInterstitialAd(AdModel adModel) {
        this.adModel = adModel;
        this.adId = adModel.adId;
    }

    @Override
    public boolean isFailed() {
        return loadFailed;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAdId() {
        return adId;
    }
}
