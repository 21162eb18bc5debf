/*
 * Drives a remove-ads purchase through BillingManager and records the result as a local flag. The
 * constructor builds the manager, installs a purchase listener and starts the connection.
 * launchPurchase then stores the caller's callback and product type and queries the SKU details
 * asynchronously, with Holder receiving the answer. When the billing library reports a completed
 * purchase, the listener copies the order data into an AdSubscriptionPurchaseRequest and sends it
 * to the server, and RemoveAdResponseHandler handles the reply. endConnection releases the billing
 * client.
 */
package app.bible.support;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;

import app.activityresult.MultiCallback;
import app.network.ad.AdSubscriptionPurchaseRequest;

import java.util.ArrayList;
import java.util.List;

public class RemoveAdBilling {

    public BillingManager billingHelper;
    public boolean showProgress = true;
    public BaseActivity activity;
    public PurchaseCallback callback;
    public String productType;

    public RemoveAdBilling(BaseActivity activity) {
        this.activity = activity;
        showProgress = true;
        // billingHelper is always null at this point in a new object, so a manager is always
        // created.
        if (billingHelper == null) {
            billingHelper = new BillingManager(activity);
        }

        // Register for purchase status changes
        billingHelper.purchaseListener = new BillingManager.PurchaseListener() {
            @Override
            public void onPurchaseSuccess(Purchase purchase) {
                // 获取订单信息
                String orderId = purchase.getOrderId();
                String originalJson = purchase.getOriginalJson();
                String token = purchase.getPurchaseToken();
                String google_signature = purchase.getSignature();
                // Only the first SKU of the purchase is sent as the product id.
                String productId = purchase.getSkus().get(0);
                LogUtils.i("removeAd onPurchasesSuccess purchase = " + purchase.toString());

                // 往后台传递订单信息
                AdSubscriptionPurchaseRequest request = new AdSubscriptionPurchaseRequest();
                request.user_id = UserSession.getInstance().getUserId();
                request.order_id = orderId;
                request.token = token;
                request.google_originalJson = originalJson;
                request.google_signature = google_signature;
                request.product_id = productId;
                // productType is read when the purchase arrives, so it is the value last set by
                // launchPurchase.
                request.product_type = productType;

                // The handler keeps both this object and the request, so it can reach the callback
                // and the dialog and save the order details if the call fails.
                RemoveAdBilling.this.activity.apiClient.requestAsync(request, new RemoveAdResponseHandler(RemoveAdBilling.this, request));
            }

            @Override
            public void onPurchasePending() {
                // Pending purchases are not sent to the server. The caller is only told, and the
                // default onPurchasePending does nothing.
                if (callback != null) {
                    callback.onPurchasePending();
                }
            }
        };
        billingHelper.startConnection();
    }

    public static boolean isRemoveAdPurchased() {
        // The flag is stored as 1 or 0 under the MD5 of a fixed string. A missing value reads as
        // 0, meaning not purchased.
        String md5String = StringUtils.getMD5String("rmapd");
        return SPUtil.getInstant().get(md5String, 0) == 1;
    }

    public static void setRemoveAdPurchased(boolean removeAdSubscription) {
        String md5String = StringUtils.getMD5String("rmapd");
        SPUtil.getInstant().save(md5String, removeAdSubscription ? 1 : 0);
    }

    public void endConnection() {
        BillingClient billingClient = billingHelper.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    public void launchPurchase(String productId, String productType, PurchaseCallback callback) {
        this.callback = callback;
        this.productType = productType;

        // The dialog opens before the SKU query and is closed in RemoveAdResponseHandler.onFinish
        // when showProgress is true.
        activity.loadingDialog.show();
        BillingManager manager = billingHelper;
        BillingManager.BillingCallback skuCallback = new Holder(this);
        // Put the SKU into a list and query the billing system for it.
        final List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        List<String> skus = new ArrayList<>(skuList);
        BillingClient billingClient = manager.billingClient;
        // A null productType throws before any query is sent, after the callback and type have
        // already been stored.
        if (productType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(productType).build();
        // The query runs asynchronously, and its result goes to the MultiCallback built around the
        // Holder.
        billingClient.querySkuDetailsAsync(params, new MultiCallback(skuCallback));
    }

    /**
     * The billing callback of a SKU query: it leads the answer back to this purchase.
     */
    public static class Holder implements BillingManager.BillingCallback {
        /**
         * Back reference to the billing object that started the query.
         */
        public final RemoveAdBilling outer;

        public Holder(RemoveAdBilling outer) {
            this.outer = outer;
        }
    }

    /**
     * Tells the caller how a purchase ended. onSuccess is called after the remove-ad flag is set,
     * and onPurchasePending while payment is still pending.
     */
    public interface PurchaseCallback {
        void onSuccess();
        void onFailure();

        default void onPurchasePending() {
        }
    }

}
