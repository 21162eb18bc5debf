/*
 * Gson type token that captures the generic type ApiResponse<PayGetStatusBean> so responses of
 * that shape can be deserialized.
 */
package com.dradaza.bible.ui.user;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.billing.PayGetStatusBean;

import app.net.ApiResponse;

public class PayStatusTypeToken extends TypeToken<ApiResponse<PayGetStatusBean>> {
    public PayStatusTypeToken(LoginActivity.LoginCallback callback) {
    }
}
