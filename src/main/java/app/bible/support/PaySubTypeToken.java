/*
 * Gson type token for an ApiResponse that wraps a PaySubBean.
 */
package app.bible.support;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.billing.PaySubBean;

import app.net.ApiResponse;

public class PaySubTypeToken extends TypeToken<ApiResponse<PaySubBean>> {
}
