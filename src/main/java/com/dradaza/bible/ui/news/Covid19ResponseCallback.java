/*
 * Applies a COVID data response to the fragment. The data is stored and bound to the views only
 * when it is non-null, and the pull-to-refresh spinner stops on both success and failure.
 */
package com.dradaza.bible.ui.news;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.entity.news.CovidBean;

public class Covid19ResponseCallback extends ResponseHandler<ApiResponse<CovidBean>> {

    private final Covid19Fragment fragment;

    public Covid19ResponseCallback(Covid19Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ApiResponse<CovidBean> covidBeanApiResponse) {
        // Assigned even when the payload is null; in that case bindData is skipped.
        fragment.covidData = covidBeanApiResponse.getData();
        if (fragment.covidData != null) {
            fragment.bindData();
        }
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
