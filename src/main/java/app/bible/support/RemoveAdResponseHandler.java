/*
 * Handles the server's reply to a remove-ads purchase report sent by RemoveAdBilling. onStart and
 * onFinish open and close the activity's loading dialog when showProgress is set. A reply with
 * status 1 sets the remove-ad flag and calls the purchase callback, and any other reply shows a
 * failure toast. When the request itself fails, the order details are saved as JSON and the flag
 * is set anyway, followed by the success callback.
 */
package app.bible.support;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.billing.PaySubBean;
import com.dradaza.bible.entity.voice.PayInfo;
import util.JsonUtil;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.network.ad.AdSubscriptionPurchaseRequest;

public class RemoveAdResponseHandler extends ResponseHandler<ApiResponse<PaySubBean>> {

    public final RemoveAdBilling billing;
    public final AdSubscriptionPurchaseRequest request;

    public RemoveAdResponseHandler(RemoveAdBilling billing, AdSubscriptionPurchaseRequest request) {
        this.billing = billing;
        this.request = request;
    }

    @Override
    public void onStart() {
        if (billing.showProgress) {
            billing.activity.loadingDialog.show();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Every field of the sent request is copied into a PayInfo and stored as JSON under the
        // MD5 of a fixed key, replacing any earlier saved order.
        PayInfo payInfo = new PayInfo();
        payInfo.user_id = request.user_id;
        payInfo.platform = request.platform;
        payInfo.order_id = request.order_id;
        payInfo.token = request.token;
        payInfo.product_id = request.product_id;
        payInfo.product_type = request.product_type;
        payInfo.google_signature = request.google_signature;
        payInfo.google_originalJson = request.google_originalJson;
        String md5String = StringUtils.getMD5String("rmapd_payinfo");
        String json = JsonUtil.toJson(payInfo);
        SPUtil.getInstant().save(md5String, json);

        RemoveAdBilling.setRemoveAdPurchased(true);

        if (billing.callback != null) {
            billing.callback.onSuccess();
        }
    }

    @Override
    public void onFinish() {
        if (billing.showProgress) {
            billing.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(ApiResponse<PaySubBean> response) {
        // A reply that arrives after the activity is gone or finishing is dropped, so neither the
        // flag nor the callback is touched.
        if (billing.activity == null) {
            return;
        }
        if (billing.activity.isFinishing()) {
            return;
        }
        PaySubBean data = response.getData();
        // A null data or any status other than 1 counts as failure. Only a toast is shown; the
        // callback's onFailure is not called here.
        if (data != null && data.getStatus() == 1) {
            RemoveAdBilling.setRemoveAdPurchased(true);
            if (billing.callback != null) {
                billing.callback.onSuccess();
            }
        } else {
            ToastUtil.showMessage(billing.activity, R.string.failed);
        }
    }
}
