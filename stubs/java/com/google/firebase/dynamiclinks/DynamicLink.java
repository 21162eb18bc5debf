// Stand-in for Firebase Dynamic Links' DynamicLink (not served by any registry here): the builder
// makes the long form of the link (domain prefix with link, apn, ibi and isi parameters), which
// also serves as its short link, there being no service to shorten it.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    public static final class Builder {
        private String domainUriPrefix;
        private Uri link;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            androidParameters = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            iosParameters = parameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || link == null) {
                return Tasks.forException(new IllegalArgumentException("domain prefix and link are required"));
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName);
            }
            if (iosParameters != null) {
                uri.appendQueryParameter("ibi", iosParameters.bundleId);
                if (iosParameters.appStoreId != null) {
                    uri.appendQueryParameter("isi", iosParameters.appStoreId);
                }
            }
            Uri built = uri.build();
            // The task has already completed when it is returned, whereas Firebase completes it
            // only after its service answers.
            return Tasks.forResult(() -> built);
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }
}
