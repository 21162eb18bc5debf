// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (not served by any registry here): the
// received link, with no extensions.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public final class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getExtensions() {
        return new Bundle();
    }
}
