/*
 * Saves the unread news count from a successful reply to preferences under mynews_unread_num. The
 * reply must be an UnreadNewsResponse, or the cast throws.
 */
package com.dradaza.bible.ui;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import news.UnreadNewsResponse;

import com.dradaza.bible.utils.SPUtil;

public class UnreadNewsCallback extends ResponseHandler {

    public UnreadNewsCallback(MainActivity activity) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        int count = ((UnreadNewsResponse) response).getUnreadNum();
        SPUtil.getInstant().save("mynews_unread_num", count);
    }
}
