package com.dradaza.bible.adsystem.network.core;

import com.google.gson.Gson;
import com.dradaza.bible.adsystem.network.TaskAdapter.TaskAdapterFactory;
import com.dradaza.bible.adsystem.network.core.ssl.SSLConfig;
import com.dradaza.bible.adsystem.network.interceptor.CommonHeaderInterceptor;
import com.dradaza.bible.adsystem.network.interceptor.CommonParamsInterceptor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import net.alsanix.GsonConverterFactory;

import u6.a0_2;

import w6.k_2;

public class HttpClient {

    /**
     * NetWorkCore must be initialised first. The OkHttp client is built before Retrofit because
     * initRetrofit reads it.
     */
    private HttpClient(String baseUrl, Interceptor interceptor, HashMap<String, String> commonParams,
                       HashMap<String, String> commonHeader) {

        if (NetWorkCore.mAppInstance == null) {
            throw new RuntimeException("The network moudle is not init, please  NetWorkCore.init in application oncreate");
        }

        this.baseUrl = baseUrl;
        mCustomInterceptor = interceptor;
        mCommonParams = commonParams;
        mCommonHeader = commonHeader;
        initOkHttpClient();
        initRetrofit();
    }

    public static Builder Builder() {
        return new Builder();
    }

    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    private Interceptor mCustomInterceptor;
    private HashMap<String, String> mCommonParams;
    private HashMap<String, String> mCommonHeader;
    private String baseUrl;
    /**
     * Each timeout is 20 seconds. Application interceptors run in the order added: common headers,
     * then common params, then the custom one. The custom interceptor therefore sees requests
     * after the other two have run.
     */
    private void initOkHttpClient() {
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20,  TimeUnit.SECONDS)
                .writeTimeout(20,  TimeUnit.SECONDS);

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
     * Assembles Retrofit directly with the same default factory ordering its builder would use.
     */
    private void initRetrofit() {
        Platform publicPlatform = Platform.PLATFORM;
        List tempConverter = new ArrayList();
        List<CallAdapter.Factory> tempCallAdapter = new ArrayList<>();
        String baseUrl = this.baseUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");

        HttpUrl baseHttpUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(baseHttpUrl, "baseUrl == null");

        List<String> pathSegments = baseHttpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }

        // The task adapter is listed before the defaults, so methods returning RequestAsyncTask
        // are adapted by it. Other return types fall through to the Call and CompletableFuture
        // adapters.
        TaskAdapterFactory factory = TaskAdapterFactory.create();
        Objects.requireNonNull(factory, "factory == null");
        tempCallAdapter.add(factory);
        // Converters are tried in list order: built-ins first, then k_2, then Gson, then the
        // Optional converter.
        tempConverter.add(new k_2());
        Gson gson = new Gson();
        tempConverter.add(new GsonConverterFactory(gson));

        OkHttpClient client = mOkHttpClient;
        Objects.requireNonNull(client, "client == null");

        // On Android this is the main-thread executor. The default Call adapter also uses it for
        // callbacks.
        Executor callbackExecutor = publicPlatform.defaultCallbackExecutor();
        // Make a defensive copy of the adapters and add the default Call adapter.
        ArrayList<CallAdapter.Factory> adapterFactories = new ArrayList<>(tempCallAdapter);
        DefaultCallAdapterFactory executorCallFactory = new DefaultCallAdapterFactory(callbackExecutor);
        //add default Call.Adapter.Factory
        adapterFactories.addAll(
                publicPlatform.hasJava8Types
                        ? Arrays.asList(new CallAdapter.Factory[]{
                        CompletableFutureCallAdapterFactory.INSTANCE, executorCallFactory})
                        : Collections.singletonList(executorCallFactory));

        // Built-in converters first, then the configured ones, then the optional converter on Java 8
        ArrayList converterFactories = new ArrayList(tempConverter.size() + 1 + (publicPlatform.hasJava8Types ? 1 : 0));
        converterFactories.add(new BuiltInConverters());
        converterFactories.addAll(tempConverter);
        converterFactories.addAll(publicPlatform.hasJava8Types
                ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                : Collections.emptyList());

        //new Retrofit instance
        mRetrofit =  new Retrofit(client, baseHttpUrl, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(adapterFactories),
                callbackExecutor, false);
    }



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


        /**
         * Unset builder fields stay null. A null baseUrl fails in initRetrofit, and a null custom
         * interceptor is skipped.
         */
        public HttpClient build() {
            HttpClient httpClient = new HttpClient(baseUrl, mCustomInterceptor, mCommonParams, mCommonHeader);
            return httpClient;
        }


    }

    /**
     * Rejects non-interfaces and any generic interface in the hierarchy. Calls on the returned
     * proxy are handled by a0_2.
     */
    public <T> T createService(Class<T> service) {
        Retrofit retrofit = this.mRetrofit;
        Objects.requireNonNull(retrofit);
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(service);

        // Walks the service and all its superinterfaces breadth-first. For example, Api extends
        // Base<T> fails with "... Base which is an interface of Api".
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                if (candidate != service) {
                    message.append(" which is an interface of ").append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }

        // Retrofit is constructed with eager validation off, so this branch is skipped and each
        // method is parsed on its first call.
        if (retrofit.validateEagerly) {
            Platform platform = Platform.PLATFORM;
            for (Method method : service.getDeclaredMethods()) {
                // Java 8 default methods and static methods are not parsed as HTTP methods.
                if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new a0_2(retrofit, service));
    }
}
