// Stand-in for Facebook Audience Network's AdError (not served by any registry here): the error of a
// load that the test switch AudienceNetworkAds.failLoadsForTest made fail ("No Fill", 1001).
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
