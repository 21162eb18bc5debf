// Stand-in for Google Mobile Ads' MediaContent (not served by any registry here).
package com.google.android.gms.ads;

public interface MediaContent {
}
