package app.login;

/**
 * What FacebookLoginHelper reports a Facebook sign-in to; ThirdLoginActivity.FacebookLoginListener
 * is the one implementation, and the helper casts to it.
 */
public interface LoginResultListener {
}
