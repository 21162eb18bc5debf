// Stand-in for Firebase Dynamic Links' ShortDynamicLink (not served by any registry here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Only the short link is offered here; Firebase's ShortDynamicLink also gives a preview link and
 * warnings.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}
