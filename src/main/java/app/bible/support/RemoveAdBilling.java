package app.bible.support;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zza;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;

import app.network.ad.AdSubscriptionPurchaseRequest;
import billing.SkuDetailsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class RemoveAdBilling {

    public BillingManager billingHelper;
    public boolean showProgress = true;
    public BaseActivity activity;
    public PurchaseCallback callback;
    public String productType;

    public RemoveAdBilling(BaseActivity activity) {
        this.activity = activity;
        showProgress = true;
        if (billingHelper == null) {
            billingHelper = new BillingManager(activity);
        }

        // Register for purchase status changes
        billingHelper.purchaseListener = new BillingManager.PurchaseListener() {
            @Override
            public void onPurchaseSuccess(s.k_2 purchase) {
                // 获取订单信息
                String orderId = purchase.c.optString("orderId");
                String originalJson = purchase.a;
                String token = purchase.a();
                String google_signature = purchase.b;
                String productId = purchase.c.optString("productId");
                LogUtils.i("removeAd onPurchasesSuccess purchase = " + purchase.toString());

                // 往后台传递订单信息
                AdSubscriptionPurchaseRequest request = new AdSubscriptionPurchaseRequest();
                request.user_id = UserSession.getInstance().getUserId();
                request.order_id = orderId;
                request.token = token;
                request.google_originalJson = originalJson;
                request.google_signature = google_signature;
                request.product_id = productId;
                request.product_type = productType;

                RemoveAdBilling.this.activity.apiClient.requestAsync(request, new RemoveAdResponseHandler(RemoveAdBilling.this, request));
            }
        };
        billingHelper.startConnection();
    }

    public static boolean isRemoveAdPurchased() {
        String md5String = StringUtils.getMD5String("rmapd");
        return SPUtil.getInstant().get(md5String, 0) == 1;
    }

    public static void setRemoveAdPurchased(boolean removeAdSubscription) {
        String md5String = StringUtils.getMD5String("rmapd");
        SPUtil.getInstant().save(md5String, removeAdSubscription ? 1 : 0);
    }

    public void endConnection() {
        s.c_2 billingClient = billingHelper.billingClient;
        if (billingClient != null) {
            s.d_2 clientImpl = (s.d_2) billingClient;
            try {
                clientImpl.d.l();
                s.u_2 connection = clientImpl.h;
                if (connection != null) {
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (clientImpl.h != null && clientImpl.g != null) {
                    zza.zza("BillingClient", "Unbinding from service.");
                    clientImpl.f.unbindService(clientImpl.h);
                    clientImpl.h = null;
                }
                clientImpl.g = null;
                ExecutorService executor = clientImpl.r;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.r = null;
                }
            } catch (Exception e) {
                String error = String.valueOf(e);
                int capacity = error.length() + 48;
                zza.zzb("BillingClient",
                        new StringBuilder(capacity).append("There was an exception while ending connection: ").append(error)
                                .toString());
            } finally {
                clientImpl.a = 3;
            }
        }
    }

    public void launchPurchase(String productId, String productType, PurchaseCallback callback) {
        this.callback = callback;
        this.productType = productType;

        activity.loadingDialog.show();
        BillingManager manager = billingHelper;
        BillingManager.BillingCallback skuCallback = new BillingManager.BillingCallback() {};
        // Put the SKU into a list and query the billing system for it.
        final List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        List<String> skus = new ArrayList<>(skuList);
        s.c_2 billingClient = manager.billingClient;
        if (productType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        SkuDetailsAdapter skuListener = new SkuDetailsAdapter(skuCallback);
        s.d_2 clientImpl = (s.d_2) billingClient;
        if (!clientImpl.a()) {
            skuListener.onSkuDetailsResponse(s.v_2.l, null);
        } else if (TextUtils.isEmpty(productType)) {
            zza.zzb("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuListener.onSkuDetailsResponse(s.v_2.f, null);
        } else {
            List<s.x_2> skuEntries = new ArrayList<>();
            for (String sku : skus) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuEntries.add(new s.x_2(sku));
            }
            if (clientImpl.f(new s.q_2(clientImpl, productType, skuEntries, skuListener), 30000L, new s.t_2(skuListener)) == null) {
                skuListener.onSkuDetailsResponse(clientImpl.d(), null);
            }
        }
    }

    public interface PurchaseCallback {
        void onSuccess();
        void onFailure();
    }

}
