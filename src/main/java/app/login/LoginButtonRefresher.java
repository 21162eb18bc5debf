/*
 * Runnable that looks up an s_2 for cacheKey with t_2.f on the thread that runs it, then posts to
 * the button's activity UI thread, where loginButton.h(settings.b) is called only when settings.c
 * is set and the button is VISIBLE. Three scopes are guarded: this runnable, the posted runnable
 * and the button. Each is first checked with SafeRunner.isStopped, and each has its own catch that
 * passes the Throwable to SafeRunner.logError together with that scope's object.
 */
package app.login;

import android.view.View;

import safety.SafeRunner;

import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.login.widget.LoginButton;

public class LoginButtonRefresher implements Runnable {
    public final LoginButton loginButton;

    public final String cacheKey;

    public LoginButtonRefresher(LoginButton loginButton, String cacheKey) {
        this.loginButton = loginButton;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        if (SafeRunner.isStopped(this)) return;
        try {
            final s_2 settings = t_2.f(cacheKey, false);
            // Only the lookup runs on the calling thread. The view checks and the h call are
            // posted because Android views must be touched on the UI thread. A null settings makes
            // the posted work do nothing.
            loginButton.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SafeRunner.isStopped(this)) return;
                    try {
                        if (!SafeRunner.isStopped(loginButton) && settings != null) {
                            try {
                                // show the tooltip only when enabled and the button is visible
                                if (settings.c && loginButton.getVisibility() == View.VISIBLE) {
                                    loginButton.h(settings.b);
                                }
                            } catch (Throwable t) {
                                SafeRunner.logError(t, loginButton);
                            }
                        }
                    } catch (Throwable t) {
                        SafeRunner.logError(t, this);
                    }
                }
            });
        } catch (Throwable t) {
            SafeRunner.logError(t, this);
        }
    }
}
