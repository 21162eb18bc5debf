package account.ui;

import app.net.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.billing.PayGetStatusBean;

/**
 * Gson type token for a response carrying a PayGetStatusBean.
 */
public class PayStatusTypeToken extends TypeToken<ApiResponse<PayGetStatusBean>> {

    /**
     * Subclassing TypeToken keeps the generic argument readable by Gson at runtime.
     */
    public PayStatusTypeToken(RegisterCallback callback) {}
}
