// Stand-in for Play Core's ReviewInfo (not served by any registry here).
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
