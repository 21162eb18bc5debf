package app.bible.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zza;
import com.dradaza.bible.entity.RemoveAdSkuBean;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;

import app.net.ApiResponse;
import app.net.HttpClient;
import request.PayLogRequest;

import java.util.List;

public class BillingManager implements s.l_2, s.e_2{

    public Activity activity;
    public PurchaseListener purchaseListener;
    public s.m_2 productType;
    public s.c_2 billingClient;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    public void startConnection(){
        if (billingClient == null) {
            if (this.activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new s.d_2(null, this.activity, this);
        }
        if (((s.d_2) billingClient).a()) {
            zza.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
            b(s.v_2.k);
            return;
        }
        int connectionState = ((s.d_2) billingClient).a;
        if (connectionState == 1) {
            zza.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
            b(s.v_2.d);
            return;
        }
        if (connectionState == 3) {
            zza.zzb("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            b(s.v_2.l);
            return;
        }
        ((s.d_2) billingClient).a = 1;
        s6.h_2 broadcastManager = ((s.d_2) billingClient).d;
        s.y_2 receiver = (s.y_2) broadcastManager.b;
        Context context = (Context) broadcastManager.a;
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        if (!receiver.b) {
            context.registerReceiver((s.y_2) receiver.c.b, intentFilter);
            receiver.b = true;
        }
        zza.zza("BillingClient", "Starting in-app billing setup.");
        ((s.d_2) billingClient).h = new s.u_2((s.d_2) billingClient, this);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> queryIntentServices = ((s.d_2) billingClient).f.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String str = serviceInfo.packageName;
                String str2 = serviceInfo.name;
                if (!"com.android.vending".equals(str) || str2 == null) {
                    zza.zzb("BillingClient", "The device doesn't have valid Play Store.");
                } else {
                    ComponentName componentName = new ComponentName(str, str2);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", ((s.d_2) billingClient).b);
                    if (((s.d_2) billingClient).f.bindService(intent2, ((s.d_2) billingClient).h, 1)) {
                        zza.zza("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    zza.zzb("BillingClient", "Connection to Billing service is blocked.");
                }
            }
        }
        ((s.d_2) billingClient).a = 0;
        zza.zza("BillingClient", "Billing service unavailable on device.");
        b(s.v_2.c);
    }

    @Override
    public void b(s.g_2 billingResult) {
        LogUtils.i("onBillingSetupFinished billingResult.getResponseCode() = "+billingResult.a);
        if(UserSession.getInstance().isLoggedIn() && !RemoveAdBilling.isRemoveAdPurchased() && SPUtil.getInstant().get("is_sync_google_billing_status", true)){
            s.k_2.a_2 result = billingClient.b("subs");
            if(result != null && result.b.a == 0 && result.a != null && result.a.size() > 0 && purchaseListener != null){
                s.k_2 purchase = result.a.get(0);
                ((RemoveAdBilling.PurchaseHandler) purchaseListener).onPurchase(purchase);
            }
            result = billingClient.b("inapp");
            if(result != null && result.b.a == 0 && result.a != null && result.a.size() > 0 && purchaseListener != null){
                s.k_2 purchase = result.a.get(0);
                ((RemoveAdBilling.PurchaseHandler) purchaseListener).onPurchase(purchase);
            }
            SPUtil.getInstant().save("is_sync_google_billing_status", false);
        }
    }

    @Override
    public void c(s.g_2 billingResult, @Nullable List<s.k_2> list) {
        if (billingResult.a != 0 || list == null) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            final PayLogRequest payLogRequest = new PayLogRequest();
            payLogRequest.log_status = billingResult.a;
            payLogRequest.log_info = billingResult.b;
            payLogRequest.pay_id = "Android" + UserSession.getInstance().getUserId();
            payLogRequest.user_id = UserSession.getInstance().getUserId();
            HttpClient httpClient = new HttpClient(activity);
            httpClient.enqueueRequest(payLogRequest, ApiResponse.class, null);
        } else {
            for(s.k_2 purchase : list) {
                // A raw "purchaseState" of 4 means pending, anything else counts as purchased
                int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                switch (state) {
                    case 1:
                        LogUtils.i("purchase = " + purchase.toString());
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            if(productType != null && "inapp".equals(productType.b())) {
                                String purchaseToken = purchase.a();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                s.h_2 consumePurchaseParams = new s.h_2();
                                consumePurchaseParams.a = purchaseToken;
                                s.c_2 billingClient = this.billingClient;
                                ConsumePurchaseListener consumeListener = new ConsumePurchaseListener(this);
                                s.d_2 clientImpl = (s.d_2) billingClient;
                                if (!clientImpl.a()) {
                                    consumeListener.a(s.v_2.l, consumePurchaseParams.a);
                                } else if (clientImpl.f(new s.n_2(clientImpl, consumePurchaseParams, consumeListener), 30000L, new s.r_2(consumeListener, consumePurchaseParams)) == null) {
                                    consumeListener.a(clientImpl.d(), consumePurchaseParams.a);
                                }
                            }else if(productType != null && "subs".equals(productType.b())) {
                                String purchaseToken = purchase.a();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                s.a_2 acknowledgePurchaseParams = new s.a_2();
                                acknowledgePurchaseParams.a = purchaseToken;
                                s.c_2 billingClient = this.billingClient;
                                AcknowledgePurchaseListener listener = new AcknowledgePurchaseListener(this);
                                s.d_2 clientImpl = (s.d_2) billingClient;
                                if (!clientImpl.a()) {
                                    listener.a(s.v_2.l);
                                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                                    zza.zzb("BillingClient", "Please provide a valid purchase token.");
                                    listener.a(s.v_2.i);
                                } else if (!clientImpl.m) {
                                    listener.a(s.v_2.b);
                                } else if (clientImpl.f(new s.n_2(clientImpl, acknowledgePurchaseParams, listener), 30000L, new s.a0_2(listener)) == null) {
                                    listener.a(clientImpl.d());
                                }
                            }
                        }

                        if (purchaseListener != null){
                            ((RemoveAdBilling.PurchaseHandler) purchaseListener).onPurchase(purchase);
                        }
                        break;
                    case 2:
                        if (purchaseListener != null){
                            RemoveAdBilling.PurchaseHandler handler = (RemoveAdBilling.PurchaseHandler) purchaseListener;
                            if(handler.owner.callback != null){
                                handler.owner.callback.onPurchasePending();
                            }
                        }
                        break;
                }
            }
        }
        LogUtils.i("onPurchasesUpdated response code = " + billingResult.a);
    }

    public interface PurchaseListener {

    }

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
