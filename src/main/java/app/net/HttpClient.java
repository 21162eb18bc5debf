/*
 * Builds OkHttp requests from RequestParams objects by reflection, runs them synchronously or
 * asynchronously, and keeps a text cache in front of them. buildRequest merges the common device
 * parameters with public request fields and places them in a query string, a JSON body or a
 * multipart form; the request's tag, the URL plus those parameters, is the cache key. requestSync
 * and enqueueRequest look that key up in ContentCache when the save time is positive, parse bodies
 * into ApiResponse types and store bodies whose status is 200 or 201. Asynchronous results reach a
 * ResponseHandler through deliverResult, posted on a Handler made at the first enqueue. Every
 * instance shares one static OkHttpClient built by initClient.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.dradaza.bible.App;
import com.dradaza.bible.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import app.bible.support.UserSession;
import app.coroutines.CoroutineHelpersKt;
import logging.ExceptionLogger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClient {
    /**
     * Default host prefixed to every request path; RequestParams.getFullUrl uses the api.host
     * system property instead when it is set.
     */
    public static final String HTTP_HOST = "https://api.sample.example";
    public static final String HTTP_REQUEST_METHOD_GET = "GET";
    public static final String HTTP_REQUEST_METHOD_POST = "POST";
    public static final String HTTP_REQUEST_METHOD_PUT = "PUT";
    public static final String HTTP_REQUEST_METHOD_PATCH = "PATCH";
    public static final String HTTP_REQUEST_METHOD_DELETE = "DELETE";
    /**
     * Shared by every instance; null until the first constructor runs initClient.
     */
    public static OkHttpClient httpClient;


    public final Context context;
    /**
     * Null until enqueueRequest first runs, and deliverResult drops every result while it is null.
     */
    public Handler handler;

    /**
     * Only read by isLifecycleActive.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * @param lifecycleOwner 用于判断生命周期状态
     */
    public HttpClient(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        initClient();
    }



    /**
     * Without a lifecycle owner, isLifecycleActive judges by the context alone.
     */
    public HttpClient(Context context) {
        this.context = context;
        initClient();
    }

    /**
     * 下载文件
     *
     * @param url      url
     * @param saveFile 本地存储路径
     */
    public File downloadFile(String url, String saveFile) {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = new File(saveFile);

        Request request = new Request.Builder().url(url).build();
        try {
            // Blocking call on the shared client, so this must run off the main thread; a non-2xx
            // status closes the response and throws, and the catch below deletes the file.
            Response response = HttpClient.httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().byteStream();

            // The file is opened only after a successful status, then filled 2048 bytes at a time.
            fos = new FileOutputStream(saveFile);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage(), e);
            file.delete();
        } finally {
            // A failure while closing also deletes the file.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage(), e);
                file.delete();
            }
        }
        return file;
    }

    /**
     * 同步请求
     *
     * @return 保存时间大于0且缓存未过期时返回缓存数据，否则请求网络；失败时返回null
     */
    @WorkerThread
    public <T extends ApiResponse> T requestSync(RequestParams requestParams, Type typeToken) {
        // Start time for the duration logged at the end.
        final long careTime = System.currentTimeMillis();
        String responseString = "";
        ApiResponse apiResponse = null;
        Request request = buildRequest(requestParams);
        // The tag set in buildRequest (URL plus built parameters) is the cache key, so calls with
        // identical parameters share one entry.
        String key = (String) request.tag();

        try {
            //小于等于0不使用缓存
            ApiResponse cachedResponse = null;
            // The save time is passed to ContentCache as the allowed age, and the text it returns
            // is parsed into the caller's type.
            if (requestParams.getSaveTime() > 0) {//需要缓存
                String cache = ContentCache.getCachedText(App.c, key, requestParams.getSaveTime());
                cachedResponse = CoroutineHelpersKt.fromJsonSafe(cache, typeToken);
            }

            // A cached copy is returned only when its parsed status is 200 or 201; otherwise the
            // network is asked.
            if (cachedResponse != null && (cachedResponse.getStatus() == HttpURLConnection.HTTP_OK || cachedResponse.getStatus() == HttpURLConnection.HTTP_CREATED)) {
                return (T) cachedResponse;
            }

            Response response = httpClient.newCall(request).execute();
            ResponseBody responseBody = response.body();

            if (responseBody != null) {
                // string() reads the whole body into memory and consumes it.
                responseString = responseBody.string();
            }


            // When the body is empty or fromJsonSafe yields null, nothing is cached and null is
            // returned.
            apiResponse = CoroutineHelpersKt.fromJsonSafe(responseString, typeToken);


            if (apiResponse != null) {
                apiResponse.setResponseString(responseString);

                // Only 200 and 201 bodies are stored, under the same key that the lookup above
                // reads.
                if (requestParams.getSaveTime() > 0) {//需要放入缓存
                    if (apiResponse.getStatus() == HttpURLConnection.HTTP_OK || apiResponse.getStatus() == HttpURLConnection.HTTP_CREATED) {
                        ContentCache.putCachedText(App.c, responseString, key);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }

        LogUtils.i(request.url().toString() + " responseString = " + responseString);

        LogUtils.i(request.url().toString() + " bibleapi getdata request during time = " + (System.currentTimeMillis() - careTime));

        return (T) apiResponse;
    }

    /**
     * Files win over plain fields: if any file is present, only files go into the multipart form
     * and string fields are dropped; with neither files nor fields, and JSON off, the body stays
     * null.
     */
    public final RequestBody buildRequestBody(RequestParams2 params) {
        RequestBody requestBody = null;
        if (params.enabled)
            requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), params.suffix);
        else {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (params.files.size() > 0) {
                for (Map.Entry<String, File> entry : params.files.entrySet()) {
                    // Each file is sent as octet-stream under its field name, with the file's own
                    // name as the part's filename.
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue());
                    multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue().getName(), body);
                }
                requestBody = multipartBodyBuilder.build();
            } else if (params.params.size() > 0) {
                for (Map.Entry<String, String> entry : params.params.entrySet()) {
                    multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                requestBody = multipartBodyBuilder.build();
            }
        }
        return requestBody;
    }

    public final Request buildRequest(RequestParams params) {
        // Host plus the relative path from RequestParams.
        String urlStr = params.getFullUrl();

        ArrayList<String> pathParams = new ArrayList<>();
        // getFields returns only public fields, inherited ones included, so the private FieldTag
        // settings of RequestParams are never read here; subclasses carry request values as public
        // fields.
        Field[] fields = params.getClass().getFields();
        for (Field field : fields) {
            if (field.getAnnotation(PathParam.class) != null) {
                String result = "";
                try {
                    // A null PathParam field throws in toString; the catch leaves result empty, so
                    // that field is skipped.
                    result = field.get(params).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(result)) //path param为空，忽略该参数
                    pathParams.add(result);
            }
        }

        // Only the first non-empty path param is used: a URL containing %s gets it substituted,
        // e.g. /verse/%s with 12 gives /verse/12, otherwise it is appended with a slash, so
        // /verse/ becomes /verse/12/.
        if (urlStr.contains("%s") && pathParams.size() > 0) { //如果是path param方式，添加到url上
            urlStr = String.format(urlStr, pathParams.get(0));
        } else if (pathParams.size() > 0) {
            urlStr += pathParams.get(0) + "/";
        }

        RequestParams2 params2 = new RequestParams2();
        HashMap<String, Object> map = new HashMap<>();
        // Common device params go in first, so a public field with the same name overrides one of
        // them.
        map.putAll(params.getCommonParams());

        try {
            Field[] param = params.getClass().getFields();
            for (Field field : param) {
                String name = field.getName();
                Object value = field.get(params);
                int modifier = field.getModifiers();
                boolean isStatic = Modifier.isStatic(modifier);
                boolean isPathParam = field.getAnnotation(PathParam.class) != null;
                boolean isSystemParam = field.getAnnotation(FieldTag.class) != null;
                // Static, FieldTag, PathParam and null fields are left out; the rest keep their
                // Java type for the JSON or form step below.
                if (!isStatic && !isSystemParam && !isPathParam && value != null) {
                    map.put(name, value);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e, e);
        }

        // JSON mode, the default for POST and PUT, serializes the whole map with Gson so numbers
        // and booleans keep their JSON types; a serialization failure sends an empty string.
        if (params.isJson()) {
            Gson gson = new Gson();
            String jsonStr;
            try {
                jsonStr = gson.toJson(map);
            } catch (Exception e) {
                e.printStackTrace();
                jsonStr = "";
            }
            params2.suffix = jsonStr;
            params2.enabled = true;
        } else {
            // Form mode: File goes to files, String to params, File[] to files under indexed keys
            // such as photos[0] and photos[1], and any other value through toString, e.g. Integer
            // 3 becomes "3".
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object object = entry.getValue();
                if (object instanceof File) {
                    File value = (File) object;
                    params2.files.put(key, value);
                } else if (object instanceof String) {
                    String value = (String) object;
                    params2.params.put(key, value);
                } else if (object instanceof File[]) {
                    File[] files = (File[]) object;
                    for (int i = 0; i < files.length; i++) {
                        String subKey = key + "[" + i + "]";
                        File file = files[i];
                        params2.files.put(subKey, file);
                    }
                } else if (object != null) {
                    String value = object.toString();
                    params2.params.put(key, value);
                }

            }
        }
        LogUtils.i(urlStr + " method = " + params.getMethod() + " params = " + params2.toString());

        Request.Builder builder = new Request.Builder();
        String token = UserSession.getInstance().getToken();
        // The token header is added to every request, empty when signed out.
        builder.addHeader("token", token != null ? token : "");

        // GET and DELETE send only the string params, in the query; files are not sent, and a
        // request set to JSON has no params here, so its URL only gains a trailing ?.
        if (HTTP_REQUEST_METHOD_GET.equals(params.getMethod())) {
            urlStr = buildUrlWithParams(urlStr, params2);
            builder.get();
        } else if (HTTP_REQUEST_METHOD_DELETE.equals(params.getMethod())) {
            urlStr = buildUrlWithParams(urlStr, params2);
            builder.delete();
        } else if (HTTP_REQUEST_METHOD_POST.equals(params.getMethod())) {
            // POST, PUT and PATCH send the body from buildRequestBody; any other method keeps the
            // builder's default GET with no query added.
            builder.post(buildRequestBody(params2));
        } else if (HTTP_REQUEST_METHOD_PUT.equals(params.getMethod())) {
            builder.put(buildRequestBody(params2));
        } else if (HTTP_REQUEST_METHOD_PATCH.equals(params.getMethod())) {
            builder.patch(buildRequestBody(params2));
        }

        builder.url(urlStr);
        // requestSync and enqueueRequest read this tag back as the cache key; for body requests
        // the URL has no query, so the params2 text is what tells keys apart.
        builder.tag(urlStr + params2.toString());
        return builder.build();
    }

    public final String buildUrlWithParams(String url, RequestParams2 params) {
        // Returns buildUrlEncode's result unchanged.
        StringBuilder urlBuilder = new StringBuilder(buildUrlEncode(url, params));
        return urlBuilder.toString();
    }

    private String buildUrlEncode(String url, RequestParams2 params) {
        StringBuilder urlBuilder = new StringBuilder(url);
        // The separator depends on whether the URL already has a query: /list with page=2 becomes
        // /list?page=2, and /list?x=1 becomes /list?x=1&page=2; with no params the separator is
        // still added.
        urlBuilder.append(url.contains("?") ? "&" : "?");
        Set<Map.Entry<String, String>> entrySet = params.params.entrySet();

        StringBuilder build = new StringBuilder();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = encodeQueryPart(entry.getKey());
            // Keys and values are percent-encoded as UTF-8; "a b" becomes "a%20b".
            String value = encodeQueryPart(entry.getValue());

            // & goes only between pairs, never before the first one.
            build.append(build.length() == 0 ? "" : "&");
            build.append(key);
            build.append("=");
            build.append(value);
        }
        urlBuilder.append(build.toString());

        return urlBuilder.toString();
    }

    private static String encodeQueryPart(String s) {
        try {
            // URLEncoder produces form encoding, where a space is +; a literal + is already
            // encoded as %2B, so replacing + afterwards only changes spaces.
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch returns the raw text only in
            // theory.
            return s;
        }
    }

    /**
     * 注意runnable的方法调用要区分主线程和子线程，内部有Handle
     *
     * @param action 0默认，1结果来自缓存文件，2成功（来自网络或未过期的缓存），3失败
     */
    public final void deliverResult(int action, ResponseHandler handler, ApiResponse apiResponse) {
        // Results are dropped when the context, this client's Handler or the response handler is
        // missing, and when the context is a finishing Activity.
        if (context == null || this.handler == null || handler == null) {
            return;
        }

        if (context instanceof Activity) {
            boolean finishing = ((Activity) context).isFinishing();
            if (finishing) {
                return;
            }
        }

        // Callbacks run on the Handler's thread, the one that first called enqueueRequest, in the
        // order they were posted.
        this.handler.post(
                () -> {
                    // Actions 0 and 1 don't call onFinish, 2 and 3 end with onFinish, and any
                    // other value posts a task that does nothing.
                    switch (action) {
                        case 0:
                            handler.onStart();
                            break;
                        case 1:
                            handler.onStartWithCache(apiResponse);
                            break;
                        case 2:
                            handler.onSuccess(apiResponse);
                            handler.onFinish();
                            break;
                        case 3:
                            // The body's status and error message when the server sent one, else
                            // 204 with an empty message.
                            ApiResponse.ErrorInfo error = apiResponse != null ? apiResponse.getError() : null;
                            handler.onFailure(apiResponse != null ? apiResponse.getStatus() : HttpURLConnection.HTTP_NO_CONTENT,
                                    error != null && error.getMessage() != null ? error.getMessage() : "");
                            handler.onFinish();
                            break;
                    }
                });
    }

    /**
     * Builds the shared client once; later instances find it set and reuse it.
     */
    public final synchronized void initClient() {
        if (httpClient == null) {
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            SSLSocketFactory sSLSocketFactory = null;

            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // TrustAllManager hands its checks to the platform's default trust manager, so
                // server certificates are checked against the system store.
                TrustManager trustManager = new TrustAllManager();
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                sSLSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                // ignore
            }

            // Connection retries are off and read and write timeouts are 15 seconds; the connect
            // timeout keeps OkHttp's default.
            httpClient = httpBuilder.sslSocketFactory(sSLSocketFactory, new TrustAllManager())
                    .hostnameVerifier(new AcceptAllHostnameVerifier())
                    .retryOnConnectionFailure(false)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * 判断生命周期
     */
    public final boolean isLifecycleActive() {
        // Active means at least STARTED. An AppCompatActivity context is checked first, then the
        // lifecycle owner; a plain Context with no owner always counts as active.
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return false;
        } else if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return false;
        }
        return true;
    }

    /**
     * 异步请求
     */
    public <T extends ApiResponse> Call requestAsync(RequestParams requestParams, ResponseHandler<T> responseHandler) {
        ParameterizedType type = null;
        // getGenericSuperclass is a ParameterizedType only when the handler's class fixes T in its
        // superclass; otherwise it is a Class, the cast throws, and type stays null.
        try {
            // The response type is read from the handler's generic superclass, e.g.
            // new ResponseHandler<Foo>() {}.
            type = (ParameterizedType) responseHandler.getClass().getGenericSuperclass();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A raw handler, or one typed only ApiResponse, gets the type its request declares.
        Type responseType = type != null ? type.getActualTypeArguments()[0] : ApiResponse.class;
        if (responseType == ApiResponse.class)
            responseType = requestParams.getResponseType();

        // The callback pairs the handler with this client, so results come back through this
        // instance's Handler.
        return enqueueRequest(requestParams, responseType,
                new ResponseCallbackImpl<T>(responseHandler, this));
    }

    /**
     * Serves the cache, then runs the call on OkHttp's threads. The handler sees onStart, then
     * either a fresh-cache onSuccess with no network call, or an optional onStartWithCache
     * followed by onSuccess or onFailure from the network, with onFinish after either of those
     * two.
     */
    public final Call enqueueRequest(RequestParams requestParams, Type type, RequestCallback requestCallback) {
        Request request = buildRequest(requestParams);
        String key = (String) request.tag();
        // The Handler binds to the calling thread's Looper, so the first enqueue must come from a
        // thread that has one; later deliveries for this instance post there.
        if (handler == null)
            handler = new Handler();

        if (requestCallback != null) {
            // requestCallback is cast to ResponseCallbackImpl, so no other RequestCallback type
            // may be passed.
            ResponseCallbackImpl impl = (ResponseCallbackImpl) requestCallback;
            impl.owner.deliverResult(0, impl.handler, null);
        }

        ApiResponse apiResponse = null;
        if (requestParams.getSaveTime() > 0) {
            String cache = ContentCache.getCachedText(App.c, key, requestParams.getSaveTime());
            apiResponse = CoroutineHelpersKt.fromJsonSafe(cache, type);
        }

        // A fresh hit must be exactly 200, where requestSync also takes 201; no Call is made, and
        // null is returned instead.
        if (apiResponse != null && apiResponse.getStatus() == HttpURLConnection.HTTP_OK) {
            if (requestCallback != null) {
                ResponseCallbackImpl impl = (ResponseCallbackImpl) requestCallback;
                impl.owner.deliverResult(2, impl.handler, apiResponse);
            }
            return null;//没有超过缓存时间，直接返回数据，并结束请求
        } else if (apiResponse == null) {
            ApiResponse res = CoroutineHelpersKt.fromJsonSafe(ContentCache.getCachedText(App.c, key, Integer.MAX_VALUE), type);
            if (res != null && requestCallback != null) {
                ResponseCallbackImpl impl = (ResponseCallbackImpl) requestCallback;
                impl.owner.deliverResult(1, impl.handler, res);
            }
        }

        Call call = httpClient.newCall(request);
        // OkHttp runs these callbacks on its own threads; deliverResult moves the results to the
        // Handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtils.e(e);
                LogUtils.i(request.url().toString() + " onFailure e = " + e.getMessage());
                if (requestCallback != null) {
                    ResponseCallbackImpl impl = (ResponseCallbackImpl) requestCallback;
                    // The network failure is reported as action 3 with no response.
                    impl.owner.deliverResult(3, impl.handler, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // If reading the body fails, responseStr stays null and the cache fallback
                        // below applies.
                        responseStr = response.body().string();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    LogUtils.i(request.url().toString() + " responseString = " + responseStr);
                }

                ApiResponse apiResponse = CoroutineHelpersKt.fromJsonSafe(responseStr, type);
                if (apiResponse != null) {
                    apiResponse.setResponseString(responseStr);
                    // Only 200 and 201 bodies are stored when caching is on.
                    if (requestParams.getSaveTime() > 0) {//需要放入缓存
                        if (apiResponse.getStatus() == HttpURLConnection.HTTP_OK || apiResponse.getStatus() == HttpURLConnection.HTTP_CREATED) {
                            ContentCache.putCachedText(App.c, responseStr, key);
                        }
                    }
                } else {
                    // An unparsable reply falls back to a stored copy of any age; that copy's
                    // responseString is not set.
                    String cache = ContentCache.getCachedText(App.c, key, Integer.MAX_VALUE);
                    apiResponse = CoroutineHelpersKt.fromJsonSafe(cache, type);
                }

                // Status 200 or 201 counts as success; anything else, including no parsed
                // response, is reported as failure.
                if (apiResponse != null && (apiResponse.getStatus() == HttpURLConnection.HTTP_OK || apiResponse.getStatus() == HttpURLConnection.HTTP_CREATED)) {
                    if (requestCallback != null) {
                        ResponseCallbackImpl impl = (ResponseCallbackImpl) requestCallback;
                        impl.owner.deliverResult(2, impl.handler, apiResponse);
                    }
                } else {
                    if (requestCallback != null) {
                        ResponseCallbackImpl impl = (ResponseCallbackImpl) requestCallback;
                        impl.owner.deliverResult(3, impl.handler, apiResponse);
                    }
                }

            }
        });
        return call;
    }

    /**
     * Pairs a ResponseHandler with the HttpClient whose deliverResult posts its results.
     */
    private static class ResponseCallbackImpl<T extends ApiResponse> extends RequestCallback {
        public ResponseHandler<T> handler;

        public HttpClient owner;

        private ResponseCallbackImpl(ResponseHandler<T> handler, HttpClient httpClient) {
            this.owner = httpClient;
            this.handler = handler;
        }
    }
}
