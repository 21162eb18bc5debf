// Stand-in for Play Core's SplitInstallRequest (not served by any registry here): with no language
// modules in the stand-in, the languages asked for need no keeping.
package com.google.android.play.core.splitinstall;

import java.util.Locale;

public final class SplitInstallRequest {
    private SplitInstallRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder addLanguage(Locale language) {
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest();
        }
    }
}
