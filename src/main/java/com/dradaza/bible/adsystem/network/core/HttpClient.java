/*
 * Builds one OkHttpClient and one Retrofit from builder settings and creates service interfaces
 * bound to them. The builder only gathers values. The private constructor checks that NetWorkCore
 * has an app instance, then configures OkHttp first, because Retrofit is built on that client.
 * Service methods returning RequestAsyncTask are adapted by TaskAdapterFactory.
 */
package com.dradaza.bible.adsystem.network.core;

import com.google.gson.Gson;
import com.dradaza.bible.adsystem.network.TaskAdapter.TaskAdapterFactory;
import com.dradaza.bible.adsystem.network.core.ssl.SSLConfig;
import com.dradaza.bible.adsystem.network.interceptor.CommonHeaderInterceptor;
import com.dradaza.bible.adsystem.network.interceptor.CommonParamsInterceptor;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpClient {

    private HttpClient(String baseUrl, Interceptor interceptor, HashMap<String, String> commonParams,
                       HashMap<String, String> commonHeader) {

        // NetWorkCore must be initialised beforehand; otherwise every build() throws before any
        // client is created.
        if (NetWorkCore.mAppInstance == null) {
            throw new RuntimeException("The network moudle is not init, please  NetWorkCore.init in application oncreate");
        }

        this.baseUrl = baseUrl;
        mCustomInterceptor = interceptor;
        mCommonParams = commonParams;
        mCommonHeader = commonHeader;
        // Order matters: initRetrofit reads mOkHttpClient, which must already be built.
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * Returns a fresh builder on each call, so no state is shared between builders.
     */
    public static Builder Builder() {
        return new Builder();
    }

    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    private Interceptor mCustomInterceptor;
    private HashMap<String, String> mCommonParams;
    private HashMap<String, String> mCommonHeader;
    private String baseUrl;
    private void initOkHttpClient() {
        // Each 20-second limit applies to a single connect, read or write operation, not to the
        // whole call.
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20,  TimeUnit.SECONDS)
                .writeTimeout(20,  TimeUnit.SECONDS);

        // Application interceptors run in the order they are added, so each outgoing request
        // passes the header interceptor, then the params interceptor, then the custom one; a null
        // custom interceptor is left out.
        mBuilder.addInterceptor(new CommonHeaderInterceptor(mCommonHeader));
        mBuilder.addInterceptor(new CommonParamsInterceptor(mCommonParams));
        mBuilder.hostnameVerifier(SSLConfig.DEFAULT_VERIFIER)
                .sslSocketFactory(SSLConfig.DEFAULT_SSL_SOCKET_FACTORY, SSLConfig.DEFAULT_X509TRUSTMANAGER);

        if (mCustomInterceptor != null){
            mBuilder.addInterceptor(mCustomInterceptor);
        }

        mOkHttpClient = mBuilder.build();
    }

    /**
     * Retrofit with the task adapter before the default call adapters, and the scalar converter
     * before Gson.
     */
    private void initRetrofit() {
        // The task adapter is listed before the defaults, so methods returning RequestAsyncTask
        // are adapted by it. Other return types fall through to the Call and CompletableFuture
        // adapters.
        // Converters are tried in list order: built-ins first, then scalars, then Gson, then the
        // Optional converter.
        Gson gson = new Gson();
        // A null or malformed base URL makes Retrofit throw here, so build() fails rather than the
        // first request.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(TaskAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }



    /**
     * Collects settings without validating them. Any setting left unset reaches the constructor as
     * null, and each build() call creates a separate client.
     */
    public static class Builder {
        private Interceptor mCustomInterceptor;
        private HashMap<String, String> mCommonParams;
        private HashMap<String, String> mCommonHeader;

        private String baseUrl;

        public Builder setCustomInterceptor(Interceptor customInterceptor) {
            mCustomInterceptor = customInterceptor;
            return this;
        }

        public Builder setCommonParams(HashMap<String, String> commonParams) {
            mCommonParams = commonParams;
            return this;
        }

        public Builder setCommonHeader(HashMap<String, String> commonHeader) {
            mCommonHeader = commonHeader;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }


        public HttpClient build() {
            HttpClient httpClient = new HttpClient(baseUrl, mCustomInterceptor, mCommonParams, mCommonHeader);
            return httpClient;
        }


    }

    /**
     * Retrofit rejects non-interfaces and any generic interface in the hierarchy, and parses each
     * method on its first call.
     */
    public <T> T createService(Class<T> service) {
        // Each call builds a new proxy, but all proxies share this instance's OkHttp client and
        // its connection pool.
        Retrofit retrofit = this.mRetrofit;
        Objects.requireNonNull(retrofit);
        return retrofit.create(service);
    }
}
