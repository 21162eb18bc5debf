/*
 * Posts topic lists to HomeViewModel.topics, first from the cached response and then from the
 * network response.
 */
package app.home;

import com.dradaza.bible.entity.TopicBean;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class TopicCallback extends ResponseHandler<ApiResponse<ArrayList<TopicBean>>> {

    public final HomeViewModel viewModel;

    public TopicCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStartWithCache(ApiResponse<ArrayList<TopicBean>> response) {
        // Null or empty data posts nothing, so topics keeps any earlier value.
        if (response.getData() == null) {
            return;
        }

        if (response.getData().size() > 0) {
            viewModel.topics.postValue(response.getData());
        }
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<TopicBean>> response) {
        if (response.getData() == null) {
            return;
        }

        if (response.getData().size() > 0) {
            viewModel.topics.postValue(response.getData());
        }
    }

    /**
     * A failed request posts nothing, which leaves the cached topics, if any, in place.
     */
    @Override
    public void onFailure(int code, String message) {
    }
}
