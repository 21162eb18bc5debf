/*
 * Callback for the billing library's consume result; it logs only the response code and ignores
 * both the purchase token and the BillingManager passed in.
 */
package app.bible.support;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.dradaza.bible.utils.LogUtils;

public class ConsumePurchaseListener implements ConsumeResponseListener {
    public ConsumePurchaseListener(BillingManager billingManager) {
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        LogUtils.i("consumePurchaseResponseListener response code = " + billingResult.getResponseCode());
    }
}
