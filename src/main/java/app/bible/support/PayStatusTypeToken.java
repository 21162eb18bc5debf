/*
 * Captures the generic type ApiResponse<PayGetStatusBean> so that Gson can deserialize the wrapped
 * status payload.
 */
package app.bible.support;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.billing.PayGetStatusBean;

import app.net.ApiResponse;

public class PayStatusTypeToken extends TypeToken<ApiResponse<PayGetStatusBean>> {
}
