/*
 * Describes one API request: relative path, method, cache save time and whether the body is JSON,
 * plus device and user parameters sent with every call. Its own settings carry FieldTag so
 * HttpClient.buildRequest leaves them out of the parameters, while subclasses add request values
 * as public fields that buildRequest reads by reflection.
 */
package app.net;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.MyEnvironment;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import app.bible.support.BgmHelper;
import app.bible.support.UserSession;

public class RequestParams implements Serializable {
    @FieldTag
    private String mUrlAddr;
    @FieldTag
    private String mMethod;
    @FieldTag
    private long mSaveTime;
    @FieldTag
    private boolean isSync = false;
    @FieldTag
    private boolean isJson;
    /**
     * Read once at construction, so a later language change doesn't affect this request; being
     * private, getFields skips it, and it reaches the server only through getCommonParams.
     */
    private String language_type;

    public RequestParams(String urlAddr, String method) {
        mUrlAddr = urlAddr;
        mMethod = method;
        // POST and PUT default to a JSON body; other methods default to form or query params until
        // setJson changes it.
        if (HttpClient.HTTP_REQUEST_METHOD_POST.equals(method) || HttpClient.HTTP_REQUEST_METHOD_PUT.equals(method))
            isJson = true;
        language_type = BgmHelper.getCurrentLanguage( );
    }

    public HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os_version", MyEnvironment.getOsVersion());
        params.put("app_version", MyEnvironment.getAppVersionCode(App.c) + "");
        params.put("uuid", MyEnvironment.getDeviceId(App.c));
        params.put("brand", MyEnvironment.getDeviceBrand());
        params.put("model", MyEnvironment.getDeviceModel());
        params.put("carrier", MyEnvironment.getSimOperatorName(App.c));
        params.put("channel", "GooglePlay");
        params.put("lang", MyEnvironment.getLanguage(App.c));
        params.put("country", MyEnvironment.getCountry(App.c));
        params.put("language_type",language_type);

        int uid = UserSession.getInstance().getUid();
        // uid is sent only for a positive id, so a signed-out user's request has no uid key.
        if (uid > 0) {
            params.put("uid", uid + "");
        }

        return params;
    }

    public boolean isJson() {
        return isJson;
    }

    public String getMethod() {
        // Uppercasing lets "post" match HttpClient's method constants.
        return mMethod.toUpperCase();
    }

    public long getSaveTime() {
        // A value above 0 enables the cache with this as the allowed age; 0 or less skips the
        // fresh lookup and storage.
        return mSaveTime;
    }

    /**
     * The host is the system property api.host when set (e.g. http://127.0.0.1:8808), else HTTP_HOST.
     */
    public String getFullUrl() {
        return System.getProperty("api.host", HttpClient.HTTP_HOST) + mUrlAddr;
    }

    /**
     * The type a raw handler's result is parsed into; a request whose callers cast the result to
     * a subclass of ApiResponse returns that class.
     */
    public Type getResponseType() {
        return ApiResponse.class;
    }

    public RequestParams setJson(boolean json) {
        isJson = json;
        return this;
    }

    public RequestParams setSaveTime(long totalTime) {
        mSaveTime = totalTime;
        return this;
    }

}
