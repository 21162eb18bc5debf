/*
 * OkHttp interceptor that appends a fixed set of query parameters to each request's URL and
 * forwards the rebuilt request.
 */
package com.dradaza.bible.adsystem.network.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client's common parameters to every request's query (none when the map is null).
 */
public class CommonParamsInterceptor implements Interceptor {
    private final HashMap<String, String> params;

    public CommonParamsInterceptor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null or empty map forwards the original request untouched, so no rebuild is needed.
        if (params == null || params.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter appends rather than replaces, so a name already in the URL appears
            // twice: "?a=1" plus a=2 gives "?a=1&a=2".
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
