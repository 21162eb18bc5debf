/*
 * Receives the recommended news list for the detail screen. A non-empty list is stored on the
 * activity and added through addRecommendedNews. Null, empty and failed replies leave the screen
 * unchanged.
 */
package com.dradaza.bible.ui.news;

import com.dradaza.bible.entity.news.NewsInformationBean;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class NewsListCallback extends ResponseHandler<ApiResponse<ArrayList<NewsInformationBean>>> {

    private final NewsDetailActivity activity;

    public NewsListCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<NewsInformationBean>> apiResponse) {
        if (apiResponse != null) {
            if (apiResponse.getData() != null) {
                if (apiResponse.getData().size() > 0) {
                    activity.newsList = apiResponse.getData();
                    activity.addRecommendedNews();
                }
            }
        }
    }
}
