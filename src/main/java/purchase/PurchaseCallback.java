/*
 * Closes RemoveAdActivity once its billing call reports a bought SKU; the activity and the SKU are
 * kept together for that call.
 */
package purchase;

import android.app.Activity;

import com.dradaza.bible.entity.RemoveAdSkuBean;
import com.dradaza.bible.ui.removead.RemoveAdActivity;

import app.bible.support.RemoveAdBilling;

/**
 * The remove-ads screen's answer to the purchase of one SKU: once the ads are removed the screen
 * closes with RESULT_OK, which also closes the screen that opened it. A failed purchase leaves the
 * screen open; the failure was already shown.
 */
public class PurchaseCallback implements RemoveAdBilling.PurchaseCallback {
    /**
     * The screen to close; its caller learns of the purchase through RESULT_OK.
     */
    public final RemoveAdActivity activity;
    public final RemoveAdSkuBean sku;

    public PurchaseCallback(RemoveAdActivity activity, RemoveAdSkuBean sku) {
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public void onSuccess() {
        // The result is set before finish, as it must be to reach the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure() {
    }
}
