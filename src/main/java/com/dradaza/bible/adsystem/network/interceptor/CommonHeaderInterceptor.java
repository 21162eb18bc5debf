/*
 * OkHttp interceptor that copies a fixed header map onto each outgoing request and then passes it
 * down the chain.
 */
package com.dradaza.bible.adsystem.network.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client's common headers to every request (none when the map is null).
 */
public class CommonHeaderInterceptor implements Interceptor {
    private final HashMap<String, String> headers;

    public CommonHeaderInterceptor(HashMap<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any value of the same name already on the request instead of
                // adding a second one, so the map's values win.
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
