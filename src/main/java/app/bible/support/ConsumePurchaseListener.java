package app.bible.support;

import com.dradaza.bible.utils.LogUtils;

public class ConsumePurchaseListener implements s.i_2 {
    public ConsumePurchaseListener(BillingManager billingManager) {
    }

    @Override
    public void a(s.g_2 billingResult, String purchaseToken) {
        LogUtils.i("consumePurchaseResponseListener response code = " + billingResult.a);
    }
}
