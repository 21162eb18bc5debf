/*
 * Callbacks an ad provider fires on load, load failure, display and dismissal, each passing the
 * provider itself.
 */
package app.ads;

// 事件监听器
public interface AdEventListener {
    void onLoaded(AdProvider provider);
    void onLoadFailed(AdProvider provider);
    void onShown(AdProvider provider);
    void onDismissed(AdProvider provider);
}
