package app.ads;

// 插屏广告用到的接口，支持多个提供商
public interface AdProvider {
    /**
     * A true result from loadAd() only means the request started. The outcome arrives through the
     * listener.
     */
    boolean show();
    boolean isLoaded();
    boolean loadAd();
    String getProviderName(); // admob 或者 facebook
    String getAdId(); // 获取广告的单元 id
    boolean isFailed(); // 获取是否加载失败状态
    void setListener(AdEventListener listener);
}
