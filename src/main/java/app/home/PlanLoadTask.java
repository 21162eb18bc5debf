/*
 * Runs one plan-area load off the main thread for HomeViewModel, and the mode picks which load.
 * Both branches follow the same order. They fetch the section version list and call
 * needsHomeRefresh against the list stored by the previous load to choose the second request's
 * save time. They then store the new list, fetch the result and post it. Mode 0 posts to plans and
 * every other mode posts to voices; both compare the homepage_plan key. Each store overwrites
 * home_api_version, so whichever of these tasks or HomeLoadTask runs later compares against the
 * list the earlier one just saved.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.voice.VoiceModel;

import java.util.ArrayList;
import java.util.List;

import app.api.request.TypedConfigRequest;
import content.ContentListRequest;
import app.homepage.HomepageSection;
import util.JsonUtil;
import app.net.ApiResponse;
import app.net.RequestParams;

public final class PlanLoadTask implements Runnable {

    public final int mode;

    public final HomeViewModel viewModel;

    public PlanLoadTask(HomeViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so mode 0 runs only the plan block.
        switch (mode) {
            case 0 -> {
                TypedConfigRequest versionRequest = new TypedConfigRequest(1, null);
                RequestParams planRequest = new TypedConfigRequest(3, null);
                ApiResponse versionResponse = viewModel.requestClient.requestSync(versionRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(HomepageSection.class)).getType());
                // 首页版本未变化时缓存一年，否则重新请求
                if (versionResponse != null && !viewModel.needsHomeRefresh("homepage_plan", (List) versionResponse.getData())) {
                    planRequest.setSaveTime(31536000000L);
                } else {
                    planRequest.setSaveTime(1L);
                }
                if (versionResponse != null && versionResponse.getData() != null) {
                    // Stored after the comparison above, so that comparison reads the section
                    // list of the last load.
                    viewModel.saveHomeApiVersion((List) versionResponse.getData());
                }
                ApiResponse planResponse = viewModel.requestClient.requestSync(planRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(PlanBean.class)).getType());
                // The data is cast straight to ArrayList and posted only when non-empty; otherwise
                // plans keeps its earlier value.
                if (planResponse != null && planResponse.getData() != null && ((ArrayList) planResponse.getData()).size() > 0) {
                    viewModel.plans.postValue((ArrayList) planResponse.getData());
                }
            }
            default -> {
                TypedConfigRequest versionRequest = new TypedConfigRequest(1, null);
                RequestParams voiceRequest = new ContentListRequest(2);
                ApiResponse versionResponse = viewModel.requestClient.requestSync(versionRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(HomepageSection.class)).getType());
                // 首页版本未变化时缓存一年，否则重新请求
                if (versionResponse != null && !viewModel.needsHomeRefresh("homepage_plan", (List) versionResponse.getData())) {
                    voiceRequest.setSaveTime(31536000000L);
                } else {
                    voiceRequest.setSaveTime(1L);
                }
                // Same store step as in mode 0. The comparison above has to run first; otherwise
                // it would compare the server list with itself and report no change whenever the
                // key is present.
                if (versionResponse != null && versionResponse.getData() != null) {
                    viewModel.saveHomeApiVersion((List) versionResponse.getData());
                }
                ApiResponse voiceResponse = viewModel.requestClient.requestSync(voiceRequest,
                        TypeToken.getParameterized(ApiResponse.class, JsonUtil.listType(VoiceModel.class)).getType());
                if (voiceResponse != null && voiceResponse.getData() != null && ((ArrayList) voiceResponse.getData()).size() > 0) {
                    viewModel.voices.postValue((ArrayList) voiceResponse.getData());
                }
            }
        }
    }
}
