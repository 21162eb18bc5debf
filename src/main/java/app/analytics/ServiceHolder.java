/*
 * Holder whose payload type depends on kind: 3 keeps a string, 1 a ConcurrentHashMap, 2 an
 * HttpClient, and any other value the app's FirebaseAnalytics. The shared getInstance holder uses
 * kind 0. createServiceHolder builds a fresh kind-2 holder on each call for network requests such
 * as sendInvitationResponse.
 */
package app.analytics;

import com.dradaza.bible.App;

import app.net.ApiResponse;
import app.net.HttpClient;

import java.util.concurrent.ConcurrentHashMap;

import app.bible.support.UserSession;

import groupapi.InvitationAcceptRequest;

public class ServiceHolder {
    public Object payload;
    public static ServiceHolder instance;
    public final int kind;

    public ServiceHolder(String text) {
        this.kind = 3;
        payload = text;
    }

    public ServiceHolder(int i) {
        this.kind = i;
        switch (kind) {
            case 1:
                payload = new ConcurrentHashMap<>();
                break;
            case 2:
                if (payload == null) {
                    payload = new HttpClient(App.instance);
                }
                break;
            default:
                payload = App.instance.firebaseAnalytics;
                break;
        }
    }

    public static synchronized ServiceHolder getInstance() {
        if (instance == null) {
            instance = new ServiceHolder(0);
        }
        return instance;
    }

    public static ServiceHolder createServiceHolder() {
        return new ServiceHolder(2);
    }

    /**
     * Works only on a kind-2 holder, because the cast below throws ClassCastException for any
     * other payload. The user id is read from the session at call time.
     */
    public void sendInvitationResponse(int accept) {
        InvitationAcceptRequest request = new InvitationAcceptRequest();
        request.is_accept_invitation = accept;
        request.user_id = UserSession.getInstance().getUserId();
        HttpClient client = (HttpClient) payload;
        client.enqueueRequest(request, ApiResponse.class, null);
    }

    @Override
    public String toString() {
        // Kind 3 returns the stored text, so new ServiceHolder("abc") prints abc. Kind 3 must come
        // from the String constructor, since the int constructor stores the analytics object for 3
        // and this cast rejects it.
        switch (kind) {
            case 3:
                return (String) payload;
            default:
                return super.toString();
        }
    }
}
