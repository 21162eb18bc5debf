// Stand-in for the Facebook SDK's Sharer (not served by any registry here).
package com.facebook.share;

public interface Sharer {
    final class Result {
        public Result() {
        }
    }
}
