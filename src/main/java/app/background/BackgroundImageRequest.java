/*
 * Builds a GET request for background images, choosing the daily-sentence endpoint when pageType
 * is 1 and the share endpoint for any other value.
 */
package app.background;

import app.net.RequestParams;

public class BackgroundImageRequest extends RequestParams {
    public BackgroundImageRequest(int pageType) {
        super(pageType == 1 ? "/api/daily_sentence_background_imgs" : "/api/share_background_imgs", "GET");
        ab_test = "A";
        // seven days in milliseconds
        setSaveTime(604800000L);
    }

    public String ab_test = "A";
}
