/*
 * Creates accounts on the test backend through the app's own email sign-in request, sent
 * synchronously with HttpClient. register only asks the backend and leaves the app signed out.
 * signIn calls it, then stores the returned user and token in UserSession, so the app acts as that
 * user from then on.
 */
package testing;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.UserInfo;

import api.request2.UserCreateRequest;
import app.bible.support.UserSession;
import app.net.HttpClient;
import auth.LoginResponse;

/**
 * Accounts on the stand-in backend, made through the app's own sign-in request (an email account
 * is made the first time its address signs in with a name).
 */
public final class Accounts {
    private Accounts() {
    }

    /** Makes (or signs in to) the account of NAME and returns its user; the app stays signed out. */
    public static LoginResponse register(String name) {
        UserCreateRequest request = new UserCreateRequest();
        request.login_type = "email";
        // The address is the lower-cased name with spaces turned to dots, so the same name always
        // gives the same account and a second call signs in again.
        request.email = name.toLowerCase().replace(' ', '.') + "@account.example";
        request.password = "password of " + name;
        request.user_name = name;
        request.remark = "email";
        LoginResponse response = new HttpClient(App.c).requestSync(request, LoginResponse.class);
        // A null response or one without a user fails the test here, naming the account.
        if (response == null || response.getUserInfo() == null) {
            throw new AssertionError("the stand-in backend made no account for " + name);
        }
        return response;
    }

    /** Signs the app in to NAME's account, keeping the user and token as LoginActivity does. */
    public static UserInfo signIn(String name) {
        LoginResponse response = register(name);
        UserSession.getInstance().saveUserInfo(response.getUserInfo());
        UserSession.getInstance().setToken(response.getToken());
        return response.getUserInfo();
    }
}
