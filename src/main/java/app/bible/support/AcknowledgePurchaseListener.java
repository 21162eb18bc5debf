/*
 * Callback for the billing library's acknowledge-purchase result; it only logs the response code,
 * and the BillingManager given to the constructor is neither stored nor used.
 */
package app.bible.support;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.dradaza.bible.utils.LogUtils;

public class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    public AcknowledgePurchaseListener(BillingManager billingManager) {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        LogUtils.i("acknowledgePurchaseResponseListener response code = " + billingResult.getResponseCode());
    }
}
