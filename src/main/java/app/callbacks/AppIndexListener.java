/*
 * Singleton implementation of e0_2.b_2 whose callback ignores its argument and hands a fixed
 * message, tagged APP_EVENTS, to h0_2.e.b.
 */
package app.callbacks;

import com.facebook.internal.h0_2;

import app.callbacks.g_2;

import app.activityresult.e0_2;
import app.activityresult.i0_2;
import app.activityresult.k0_2;

public final class AppIndexListener implements e0_2.b_2 {
    public static final AppIndexListener INSTANCE = new AppIndexListener();

    @Override
    public final void b(i0_2 app) {
        h0_2.e.b(k0_2.APP_EVENTS, g_2.a(), "App index sent to FB!");
    }
}
