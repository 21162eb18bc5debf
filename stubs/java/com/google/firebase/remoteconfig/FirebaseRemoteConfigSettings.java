// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served by any registry
// here): the stand-in fetches nothing, so the fetch interval needs no keeping.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
