/*
 * Wraps the in-app billing client. startConnection builds the client once, with this object as
 * both the purchase listener and the connection listener, then connects. When setup finishes for a
 * logged-in user who has not bought ad removal, it syncs existing subscription and in-app
 * purchases once, guarded by a stored flag. onPurchasesUpdated sends failed flows to the server as
 * a pay log. For successful flows it consumes or acknowledges each purchase according to
 * productType, which must be set before the flow starts, then notifies purchaseListener.
 */
package app.bible.support;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.dradaza.bible.entity.RemoveAdSkuBean;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

import app.net.ApiResponse;
import app.net.HttpClient;
import request.PayLogRequest;

import java.util.List;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Supplies the context for the billing client and the HTTP client that sends failure logs; it
     * must be non-null before startConnection.
     */
    public Activity activity;
    public PurchaseListener purchaseListener;
    /**
     * Details of the product being bought. Its type, "inapp" or "subs", decides whether a new
     * purchase is consumed or acknowledged; when it is null, neither happens.
     */
    public SkuDetails productType;
    public BillingClient billingClient;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    public void startConnection(){
        // The client is created only on the first call. Later calls reuse it and just reconnect.
        if (billingClient == null) {
            if (this.activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = BillingClient.newBuilder(this.activity).setListener(this).enablePendingPurchases().build();
        }
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The next startConnection reconnects.
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        LogUtils.i("onBillingSetupFinished billingResult.getResponseCode() = "+billingResult.getResponseCode());
        // Runs only for a logged-in user without ad removal, and only while the stored flag still
        // holds its default of true.
        if(UserSession.getInstance().isLoggedIn() && !RemoveAdBilling.isRemoveAdPurchased() && SPUtil.getInstant().get("is_sync_google_billing_status", true)){
            Purchase.PurchasesResult result = billingClient.queryPurchases("subs");
            // Only the first purchase of each kind is passed on, and only when the response code
            // is 0, the billing OK code, and a listener is set.
            if(result != null && result.getResponseCode() == 0 && result.getPurchasesList() != null && result.getPurchasesList().size() > 0 && purchaseListener != null){
                Purchase purchase = result.getPurchasesList().get(0);
                purchaseListener.onPurchaseSuccess(purchase);
            }
            result = billingClient.queryPurchases("inapp");
            if(result != null && result.getResponseCode() == 0 && result.getPurchasesList() != null && result.getPurchasesList().size() > 0 && purchaseListener != null){
                Purchase purchase = result.getPurchasesList().get(0);
                purchaseListener.onPurchaseSuccess(purchase);
            }
            // The flag is cleared even when no purchase was found or no listener was set, so the
            // sync is not repeated on later connections.
            SPUtil.getInstant().save("is_sync_google_billing_status", false);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // Any non-zero code, user cancellation included, or a null list counts as a failure and is
        // logged to the server instead of handled.
        if (billingResult.getResponseCode() != 0 || list == null) {
            // No log is sent once the activity is gone, because the HTTP client is built from it.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            final PayLogRequest payLogRequest = new PayLogRequest();
            payLogRequest.log_status = billingResult.getResponseCode();
            payLogRequest.log_info = billingResult.getDebugMessage();
            // pay_id is "Android" followed by the user id; for example, user id 42 gives
            // "Android42".
            payLogRequest.pay_id = "Android" + UserSession.getInstance().getUserId();
            payLogRequest.user_id = UserSession.getInstance().getUserId();
            HttpClient httpClient = new HttpClient(activity);
            httpClient.enqueueRequest(payLogRequest, ApiResponse.class, null);
        } else {
            for(Purchase purchase : list) {
                // A pending purchase waits for its payment; anything else counts as purchased
                int state = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING ? 1 : 2;

                // 1 and 2 are the local codes set on the line above, not the library's purchase
                // state constants.
                switch (state) {
                    case 1:
                        LogUtils.i("purchase = " + purchase.toString());
                        // Only unacknowledged purchases are consumed or acknowledged; the listener
                        // still hears of success for purchases already acknowledged.
                        if (!purchase.isAcknowledged()) {
                            if(productType != null && "inapp".equals(productType.getType())) {
                                ConsumeParams consumePurchaseParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                                // Consuming an in-app product lets it be bought again. The result
                                // goes to a ConsumePurchaseListener that holds this manager.
                                billingClient.consumeAsync(consumePurchaseParams, new ConsumePurchaseListener(this));
                            }else if(productType != null && "subs".equals(productType.getType())) {
                                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                                // Subscriptions are acknowledged rather than consumed, with the
                                // result going to an AcknowledgePurchaseListener holding this
                                // manager.
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseListener(this));
                            }
                        }

                        if (purchaseListener != null){
                            purchaseListener.onPurchaseSuccess(purchase);
                        }
                        break;
                    case 2:
                        if (purchaseListener != null){
                            purchaseListener.onPurchasePending();
                        }
                        break;
                }
            }
        }
        LogUtils.i("onPurchasesUpdated response code = " + billingResult.getResponseCode());
    }

    /**
     * Receives each successful purchase, including those found by the setup-time sync, and a
     * notice for each pending one.
     */
    public interface PurchaseListener {
        void onPurchaseSuccess(Purchase purchase);

        void onPurchasePending();
    }

    /**
     * Ad-removal subscription tiers: each passes an id string, the "subs" type and a price string
     * to RemoveAdSkuBean.
     */
    public static final RemoveAdSkuBean SKU_0_99 = new RemoveAdSkuBean("100000099", "subs", "0.99");
    public static final RemoveAdSkuBean SKU_1_99 = new RemoveAdSkuBean("100000199", "subs","1.99");
    public static final RemoveAdSkuBean SKU_2_99 = new RemoveAdSkuBean("100000299", "subs", "2.99");
    public static final RemoveAdSkuBean SKU_4_99 = new RemoveAdSkuBean("100000499", "subs", "4.99");
    public static final RemoveAdSkuBean SKU_9_99 = new RemoveAdSkuBean("100000999", "subs", "9.99");
    public static final RemoveAdSkuBean SKU_14_99 = new RemoveAdSkuBean("100001499", "subs", "14.99");
    public static final RemoveAdSkuBean SKU_19_99 = new RemoveAdSkuBean("100001999", "subs","19.99");
    public static final RemoveAdSkuBean SKU_29_99 = new RemoveAdSkuBean("100002999", "subs", "29.99");
    public static final RemoveAdSkuBean SKU_49_99 = new RemoveAdSkuBean("100004999", "subs", "49.99");

    public interface BillingCallback{
    }

}
