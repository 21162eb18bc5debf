/*
 * Sends a dynamic-link open to the server on whatever thread runs it, blocking on HttpClient's
 * synchronous request. The link is Uri-encoded into DynamicLinkData with first_open set to 1 or 0,
 * and the response is not read.
 */
package app.bible.support;

import android.net.Uri;

import app.net.ApiResponse;
import app.net.HttpClient;
import app.request.DynamicLinkData;

public class DynamicLinkTask implements Runnable {
    public final HttpClient callback;
    public final String link;
    public final int firstOpen;

    public DynamicLinkTask(DynamicLinkSuccessListener dynamicLinkSuccessListener, int firstOpen, String shareUrl, HttpClient callback) {
        this.firstOpen = firstOpen;
        this.link = shareUrl;
        this.callback = callback;
    }

    @Override
    public void run() {
        DynamicLinkData requestData = new DynamicLinkData();
        requestData.first_open = firstOpen;
        requestData.link = Uri.encode(link);
        callback.requestSync(requestData, ApiResponse.class);
    }
}
