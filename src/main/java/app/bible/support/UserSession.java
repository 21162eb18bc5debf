/*
 * Keeps one process-wide session object, loaded from the two stored preferences on the first
 * getInstance call and kept in step by the setters. A user counts as signed in only with a
 * positive id, and the token is withheld until then. The setters differ in what they store:
 * setUserInfo changes memory alone, saveUserInfo and setUserInfoJson also write "user_info", and
 * setToken writes "user_token".
 */
package app.bible.support;

import android.text.TextUtils;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.utils.SPUtil;

import util.JsonUtil;

/**
 * The signed-in user, kept in preferences ("user_info" as JSON, "user_token") so that it lasts
 * across restarts. Signed out, userInfo is null and the token is empty: every request sends it as
 * a header.
 */
public class UserSession {

    private static UserSession instance;

    public UserInfo userInfo;

    private String token;

    /**
     * Synchronized, so concurrent first calls build and load only one instance; the other methods
     * take no lock.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
            instance.userInfo = JsonUtil.fromJson(SPUtil.getInstant().get("user_info", ""), UserInfo.class);
            instance.token = SPUtil.getInstant().get("user_token", "");
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return userInfo != null && userInfo.getUserId() > 0;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** 0 when signed out. */
    public int getUserId() {
        return userInfo != null ? userInfo.getUserId() : 0;
    }

    public int getUid() {
        return getUserId();
    }

    public String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public String getNickname() {
        return getUserName();
    }

    public String getToken() {
        // A stored token is returned only while signed in, so clearing the user stops it being
        // sent; a null token also gives empty.
        return isLoggedIn() && token != null ? token : "";
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
        SPUtil.getInstant().save("user_token", this.token);
    }

    /** In memory only; the sign-in code has already stored "user_info". */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void saveUserInfo(UserInfo userInfo) {
        SPUtil.getInstant().save("user_info", JsonUtil.toJson(userInfo));
        this.userInfo = userInfo;
    }

    /** Stores the user's JSON and reads it back; an empty text signs out (and drops the token). */
    public void setUserInfoJson(String json) {
        SPUtil.getInstant().save("user_info", json == null ? "" : json);
        // Null json was saved as empty above and signs out here too; whenever parsing leaves no
        // user, the token is cleared as well.
        userInfo = TextUtils.isEmpty(json) ? null : JsonUtil.<UserInfo>fromJson(json, UserInfo.class);
        if (userInfo == null) {
            setToken("");
        }
    }
}
