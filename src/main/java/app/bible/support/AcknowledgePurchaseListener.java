package app.bible.support;

import com.dradaza.bible.utils.LogUtils;

public class AcknowledgePurchaseListener implements s.b_2 {
    public AcknowledgePurchaseListener(BillingManager billingManager) {
    }

    @Override
    public void a(s.g_2 billingResult) {
        // Only logs the response code. No retry or follow-up occurs.
        LogUtils.i("acknowledgePurchaseResponseListener response code = " + billingResult.a);
    }
}
