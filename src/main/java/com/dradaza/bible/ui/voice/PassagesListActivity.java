/*
 * Shows a paged, endlessly scrolling list of voice passages for one speech type and lets them be
 * played or queued. loadPage requests the current page of pageSize items for typeId, and its
 * handler passes results to onVoicesLoaded, which clears the adapter on page 0, appends the items
 * and sets the footer to complete or idle. The scroll listener calls onLoadNextPage, which
 * advances page and loads again. A rewarded ad is loaded in onCreate for the unlock dialog, and
 * its ad is dropped in onDestroy.
 */
package com.dradaza.bible.ui.voice;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import app.playlist.PlayingList;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.databinding.RecyclerFrameBinding;
import app.share.DialogButtonClickListener;
import app.share.TopicDialog;
import app.ui.VoicePassagesAdapter;
import app.voice.listeners.PassagesCloseClickListener;
import app.voice.listeners.PassagesUnlockClickListener;
import rewardedads.RewardedAdManager;
import request.SpeechProfilePageRequest;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.voice.VoicePlayer;

import java.util.ArrayList;

public class PassagesListActivity extends VoiceBaseActivity implements OnListLoadNextPageListener {
    public RecyclerFrameBinding binding;
    public VoicePassagesAdapter adapter;
    /**
     * Footer under the list; its loading, idle or complete state is shared with the scroll
     * listener.
     */
    public LoadMoreFooterView footerView;
    public RewardedAdManager rewardedAdManager;
    /**
     * Used both as the request size and as the end test: a page shorter than this marks the list
     * complete.
     */
    public int pageSize = 20;

    /**
     * Zero-based page of the next request; only onLoadNextPage advances it.
     */
    public int page = 0;
    /**
     * Speech type read from the typeid extra, 0 when absent.
     */
    public int typeId = 0;

    /**
     * Set as the adapter's listener in onCreate and holds this activity.
     */
    public final class PassagesListCallback implements VoicePassagesAdapter.VoicePassageListener {
        public final PassagesListActivity activity = PassagesListActivity.this;
    }

    // Adds extra bottom space below the last item
    final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
        LastItemSpacingDecoration() {
        }

        @Override
        public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
            boolean isLast;
            int dip2px;
            // The row is last when its position equals the attached adapter's item count minus
            // one.
            if (recyclerView.getChildAdapterPosition(view) != recyclerView.getAdapter().getItemCount() - 1) {
                isLast = false;
            } else {
                isLast = true;
            }
            // Every row gets 16 dp above; only the last row also gets 55 dp below.
            rect.top = MetricsUtils.dip2px(PassagesListActivity.this, 16.0f);
            rect.left = 0;
            rect.right = 0;
            if (isLast) {
                dip2px = MetricsUtils.dip2px(PassagesListActivity.this.currentActivity, 55.0f);
            } else {
                dip2px = 0;
            }
            rect.bottom = dip2px;
        }
    }

    public static void addToPlayList(PassagesListActivity passagesListActivity, int i) {
        // i is a position in the passages adapter; the item is converted to its stored form before
        // being queued.
        VoiceModel voiceModel = (VoiceModel) passagesListActivity.adapter.getItem(i);
        PlayingList.getInstance().addToPlayList(voiceModel.toVoiceDaoModel());
        // Redraws only the affected row after the change.
        passagesListActivity.adapter.notifyItemChanged(i);
    }

    public static void showUnlockDialog(PassagesListActivity passagesListActivity, RewardedAdManager.AdCallback adCallback) {
        TopicDialog topicDialog = new TopicDialog(passagesListActivity);
        topicDialog.setIconResource(R.drawable.icon_tips_video);
        topicDialog.setMessageResId(R.string.audio_unlock_this_album);
        topicDialog.showCloseButton();
        topicDialog.showHintText(passagesListActivity.getString(R.string.audio_unlock_after_watching_video));
        topicDialog.showBottomBar();
        // The confirm handler receives the ad callback, while the action button gets its own
        // listener bound to the dialog.
        topicDialog.onConfirmListener = new PassagesUnlockClickListener(passagesListActivity, adCallback);
        topicDialog.binding.actionButton.setOnClickListener(new DialogButtonClickListener(topicDialog));
        topicDialog.show();
    }

    public static void onVoicesLoaded(PassagesListActivity passagesListActivity, ArrayList arrayList, int requestPage) {
        // A null list changes nothing, leaving the adapter and footer in whatever state they had.
        if (arrayList != null) {
            passagesListActivity.showBannerPlayer();
            // Page 0 replaces the list and later pages append, so a cached page 0 followed by the
            // network page 0 shows only the fresh items.
            if (requestPage == 0) {
                passagesListActivity.adapter.clear();
            }
            // With pageSize 20, a page of 7 items marks the end, while a full page of 20 leaves
            // the footer idle for another load.
            if (arrayList.size() < passagesListActivity.pageSize) {
                passagesListActivity.footerView.showComplete("");
            } else {
                passagesListActivity.footerView.showIdle();
            }
            passagesListActivity.adapter.addAll(arrayList);
        }
    }

    // Pauses or resumes the passage if it is the one playing, otherwise starts it
    public static void togglePlayback(PassagesListActivity passagesListActivity, VoiceModel voiceModel) {
        boolean isCurrent = true;
        VoiceDaoModel current = PlayingList.getInstance().getCurrent();
        // Current means the playing list has a current entry whose speech URL equals this
        // passage's.
        if (current == null || !current.getSpeech_url().equals(voiceModel.getSpeechUrl())) {
            isCurrent = false;
        }
        if (isCurrent) {
            if (VoicePlayer.isPlaying()) {
                VoicePlayer.pause();
            } else {
                VoicePlayer.resume();
            }
        } else {
            // A different passage is passed to toggleAtTop and index 0 is selected before play
            // starts.
            PlayingList.getInstance().toggleAtTop(voiceModel.toVoiceDaoModel());
            PlayingList.getInstance().currentIndex = 0;
            VoicePlayer.play();
        }
        // Refreshes every row, since the current passage may have changed.
        passagesListActivity.adapter.notifyDataSetChanged();
    }

    public final void loadPage() {
        SpeechProfilePageRequest speechProfilePageRequest = new SpeechProfilePageRequest();
        speechProfilePageRequest.speech_type_id = this.typeId;
        // The page is captured at call time, so each callback below refers to the page this
        // request asked for even if page advances meanwhile.
        int i = this.page;
        speechProfilePageRequest.page = i;
        speechProfilePageRequest.size = this.pageSize;
        speechProfilePageRequest.setSaveTime(1L);
        apiClient.requestAsync(speechProfilePageRequest, new ResponseHandler<ApiResponse<ArrayList<VoiceModel>>>() {
            @Override
            public void onFailure(int i2, String str) {
                if (PassagesListActivity.this.isFinishing()) {
                    return;
                }
                // On failure the footer is marked complete rather than idle.
                PassagesListActivity.this.footerView.showComplete("");
            }

            @Override
            public void onFinish() {
                if (PassagesListActivity.this.isFinishing()) {
                    return;
                }
                // The loading dialog is shown and dismissed only around the first page; later
                // pages rely on the footer.
                if (i == 0) {
                    PassagesListActivity.this.loadingDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                if (i == 0) {
                    PassagesListActivity.this.loadingDialog.show();
                }
            }

            @Override
            public void onStartWithCache(ApiResponse<ArrayList<VoiceModel>> apiResponse) {
                // Cached data is applied only for the first page.
                if (!PassagesListActivity.this.isFinishing() && i <= 0) {
                    PassagesListActivity.onVoicesLoaded(PassagesListActivity.this, apiResponse.getData(), i);
                }
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<VoiceModel>> apiResponse) {
                if (PassagesListActivity.this.isFinishing()) {
                    return;
                }
                PassagesListActivity.onVoicesLoaded(PassagesListActivity.this, apiResponse.getData(), i);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.typeId = getIntent().getIntExtra("typeid", 0);
        RecyclerFrameBinding recyclerFrameBinding = DataBindingUtil.setContentView(this, R.layout.activity_voice_passages_layout);
        this.binding = recyclerFrameBinding;
        recyclerFrameBinding.includedLayout.backBtn.setOnClickListener(new PassagesCloseClickListener(this));
        this.binding.includedLayout.titleText.setText(R.string.audio_player_passage);
        VoicePassagesAdapter voicePassagesAdapter = new VoicePassagesAdapter(this);
        this.adapter = voicePassagesAdapter;
        voicePassagesAdapter.listener = new PassagesListCallback();
        // The passages adapter is wrapped so the footer can be attached; positions seen by the
        // decoration come from this wrapper.
        this.binding.recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(this.adapter));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.addItemDecoration(new LastItemSpacingDecoration());
        this.footerView = new LoadMoreFooterView(this);
        this.footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerViewUtils.setFooterView(this.binding.recyclerView, this.footerView);
        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener();
        endlessRecyclerOnScrollListener.setOnListLoadNextPageListener(this);
        endlessRecyclerOnScrollListener.setLoadMoreFooterView(this.footerView);
        // The scroll listener calls onLoadNextPage and reads the footer state it was given.
        this.binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The first page is requested only after the list and footer exist, since the callbacks
        // touch both.
        loadPage();
        RewardedAdManager rewardedAdManager = new RewardedAdManager(this, "YOUR_AUDIO_UNLOCK_AD_UNIT_ID");
        this.rewardedAdManager = rewardedAdManager;
        rewardedAdManager.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RewardedAdManager rewardedAdManager = this.rewardedAdManager;
        if (rewardedAdManager != null) {
            // Drops the loaded ad so the manager no longer holds it once this screen is destroyed.
            rewardedAdManager.rewardedAd = null;
        }
    }

    @Override
    public void onLoadNextPage(View view) {
        // page is incremented before loadPage, so the request asks for the next page; the footer
        // then shows loading.
        this.page++;
        loadPage();
        this.footerView.showLoadding();
    }
}
