/*
 * Stores a VoiceModel from a network reply on MainActivity.voiceModel, first from the cached reply
 * and then from the live response. Only the live response also calls PlayingList.getInstance(),
 * and a failure leaves the current model untouched.
 */
package com.dradaza.bible.ui;

import com.dradaza.bible.entity.voice.VoiceModel;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.playlist.PlayingList;

public class MainActivityVoiceModelCallback extends ResponseHandler<ApiResponse<VoiceModel>> {

    public final MainActivity activity;

    public MainActivityVoiceModelCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<VoiceModel> result) {
        if (result != null && result.getData() != null) {
            activity.voiceModel = result.getData();
            if (activity.voiceModel != null) {
                // The returned instance is discarded; the call runs only after a model has been
                // stored.
                PlayingList.getInstance();
            }
        }
    }

    @Override
    public void onStartWithCache(ApiResponse<VoiceModel> result) {
        if (result != null && result.getData() != null) {
            activity.voiceModel = result.getData();
        }
    }

    @Override
    public void onFailure(int code, String error) {
    }
}
