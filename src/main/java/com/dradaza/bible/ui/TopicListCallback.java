/*
 * Fills the search screen's topic list from the topics request, first from a cached reply and then
 * from the fresh one. Each non-empty reply replaces the adapter contents and shows the topic
 * layout.
 */
package com.dradaza.bible.ui;

import android.view.View;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.entity.TopicBean;

import java.util.ArrayList;

public class TopicListCallback extends ResponseHandler<ApiResponse<ArrayList<TopicBean>>> {

    public final SearchFragment fragment;

    public TopicListCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartWithCache(ApiResponse<ArrayList<TopicBean>> response) {
        // Null or empty data leaves the earlier topics and the layout's visibility unchanged;
        // failures are ignored as well.
        if (response.getData() != null && response.getData().size() > 0) {
            fragment.topicAdapter.clear();
            fragment.topicAdapter.addAll(response.getData());
            fragment.topicLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<TopicBean>> response) {
        if (response.getData() != null && response.getData().size() > 0) {
            fragment.topicAdapter.clear();
            fragment.topicAdapter.addAll(response.getData());
            fragment.topicLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {

    }
}
