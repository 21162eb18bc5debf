/*
 * Response handler for the voice screen's data. A cached response is bound first, then the network
 * response replaces the fragment's current model and rebinds the view. Null responses and null
 * data are ignored.
 */
package app.voice.listeners;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.playlist.PlayingList;

/**
 * 发音界面数据加载回调
 */
public class VoiceFragmentDataCallback extends ResponseHandler<ApiResponse<VoiceModel>> {

    public final VoiceFragment fragment;

    public VoiceFragmentDataCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartWithCache(ApiResponse<VoiceModel> cacheData) {
        if (cacheData == null || cacheData.getData() == null) {
            return;
        }
        fragment.currentModel = cacheData.getData();
        VoiceFragment.bindModelView(fragment);
    }

    @Override
    public void onSuccess(ApiResponse<VoiceModel> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        fragment.currentModel = response.getData();
        VoiceFragment.bindModelView(fragment);
        // The returned playing list instance is not used here.
        PlayingList.getInstance();
    }

    /**
     * Failures are ignored, so any model already bound from the cache stays on screen.
     */
    @Override
    public void onFailure(int errorCode, String message) {

    }
}
