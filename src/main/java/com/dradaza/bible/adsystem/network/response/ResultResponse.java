/*
 * Mutable holder that is filled step by step through its setters as a request completes; the
 * fields are public, so callers may also read them directly.
 */
package com.dradaza.bible.adsystem.network.response;

/**
 * The outcome of one ad-system request: HTTP code, body, status message and any exception.
 */
public class ResultResponse<T> {
    /**
     * Null unless a failure was recorded; responseCode stays 0 until it is set.
     */
    public Exception exception;
    public int responseCode;
    public T response;
    public String stringContent;

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public void setStringContent(String stringContent) {
        this.stringContent = stringContent;
    }
}
