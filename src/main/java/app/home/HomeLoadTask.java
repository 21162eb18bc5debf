/*
 * Runs one home-screen load off the main thread for HomeViewModel, and the mode picks which load.
 * Mode 0 first fetches the server's section version list. needsHomeRefresh compares that list with
 * the copy stored by the previous load to pick a long or minimal save time for the second request.
 * The new list is then stored, and the devotion list is fetched and posted. Any other mode fetches
 * one content list and posts it to featuredDevotions. Only non-empty lists are posted, so
 * observers keep their earlier value when a response is empty or fails.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.HomeDevotionBean;

import java.util.ArrayList;
import java.util.List;

import app.api.request.TypedConfigRequest;
import content.ContentListRequest;
import app.homepage.HomepageSection;
import util.JsonUtil;
import app.net.ApiResponse;
import app.net.RequestParams;

public final class HomeLoadTask implements Runnable {

    public final int mode;

    public final HomeViewModel viewModel;

    public HomeLoadTask(HomeViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so mode 0 runs only the first block and every other
        // value runs the default block.
        switch (mode) {
            case 0 -> {
                TypedConfigRequest versionRequest = new TypedConfigRequest(1, null);
                RequestParams devotionRequest = new TypedConfigRequest(2, null);
                ApiResponse versionResponse = viewModel.requestClient.requestSync(versionRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(HomepageSection.class)).getType());
                // 首页版本未变化时缓存一年，否则重新请求
                if (versionResponse != null && !viewModel.needsHomeRefresh("homepage_plan", (List) versionResponse.getData())) {
                    devotionRequest.setSaveTime(31536000000L);
                } else {
                    devotionRequest.setSaveTime(1L);
                }
                if (versionResponse != null && versionResponse.getData() != null) {
                    // The server's section list is stored after the comparison above, so that
                    // comparison reads the list of the last load.
                    viewModel.saveHomeApiVersion((List) versionResponse.getData());
                }
                ApiResponse devotionResponse = viewModel.requestClient.requestSync(devotionRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(HomeDevotionBean.class)).getType());
                if (devotionResponse != null && devotionResponse.getData() != null && ((ArrayList) devotionResponse.getData()).size() > 0) {
                    viewModel.homeDevotions.postValue((ArrayList) devotionResponse.getData());
                }
            }
            default -> {
                ContentListRequest featuredRequest = new ContentListRequest(3);
                ApiResponse featuredResponse = viewModel.requestClient.requestSync(featuredRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(HomeDevotionBean.class)).getType());
                if (featuredResponse != null && featuredResponse.getData() != null && ((ArrayList) featuredResponse.getData()).size() > 0) {
                    viewModel.featuredDevotions.postValue((ArrayList) featuredResponse.getData());
                }
            }
        }
    }
}
