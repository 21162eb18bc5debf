// Stand-in for the Facebook SDK's AccessToken (not served by any registry here): a test makes one
// for a user, with the fields the Graph API's "me" would answer for that user (id, name, email,
// picture...), and hands it to LoginManager.setAccountForTest; a login with it makes it current.
package com.facebook;

import org.json.JSONObject;

import java.util.Date;

public final class AccessToken {
    private static AccessToken current;

    final JSONObject me;
    private final Date expires;

    public AccessToken(JSONObject me, Date expires) {
        this.me = me;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Only the static field changes: nothing is cached or broadcast, unlike the SDK.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
