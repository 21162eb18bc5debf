/*
 * Request body that reports its content type as JSON encoded in UTF-8.
 */
package com.dradaza.bible.adsystem.network.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class JsonRequestBody  extends RequestBody {

    /**
     * Parsed once and shared by all instances.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    @Override
    public MediaType contentType() {
        return MEDIA_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) {
    }

}
