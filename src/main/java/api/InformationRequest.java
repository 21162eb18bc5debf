/*
 * Builds a fixed GET request on the top-information endpoint; it adds no fields of its own.
 */
package api;

import app.net.RequestParams;

/**
 * The pinned news item (information type 4); callers pass no second value.
 */
public class InformationRequest extends RequestParams {

    public InformationRequest(int informationType, Object unused) {
        super("/api/information/top/", "GET");
    }
}
