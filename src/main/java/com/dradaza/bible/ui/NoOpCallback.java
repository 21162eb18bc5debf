/*
 * Response handler that accepts a plain ApiResponse and does nothing on success.
 */
package com.dradaza.bible.ui;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class NoOpCallback extends ResponseHandler<ApiResponse> {

    public NoOpCallback(MainActivity activity) {

    }

    @Override
    public void onSuccess(ApiResponse response) {

    }
}
