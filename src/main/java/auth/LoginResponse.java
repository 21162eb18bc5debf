/*
 * Adds a getter that returns the session's data as the signed-in user's UserInfo.
 */
package auth;

import com.dradaza.bible.entity.UserInfo;

import app.user.UserSession;

/**
 * The sign-in and register answer: the user (data) and the session token.
 */
public class LoginResponse extends UserSession {

    public UserInfo getUserInfo() {
        return getData();
    }
}
