/*
 * Shows a paged list of voice albums, books or plans for one speech type and opens the detail
 * screen for a tapped item. The type extra picks the title and is passed on, while typeid selects
 * the content. Paging works as in the passages list: loadPage requests the current page of
 * pageSize items, onVoicesLoaded clears on page 0, appends and sets the footer, and the scroll
 * listener triggers onLoadNextPage. A tap first asks VoiceDaoManager whether the item was unlocked
 * by an ad, then computes the locked flag sent to the detail screen.
 */
package com.dradaza.bible.ui.voice;

import android.content.Intent;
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

import app.coroutines.CoroutineHelpersKt;
import app.databinding.RecyclerFrameBinding2;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.ui.VoicePlaylistAdapter;
import app.voice.listeners.PlayListCloseClickListener;
import request.SpeechProfilePageRequest;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import java.util.ArrayList;

public class PlayListActivity extends VoiceBaseActivity implements OnListLoadNextPageListener {

    public RecyclerFrameBinding2 binding;
    public VoicePlaylistAdapter adapter;
    public LoadMoreFooterView footerView;
    /**
     * Read from the type extra; it decides the title and is forwarded to PlayListDetailActivity.
     */
    public String type;
    public int typeId;
    /**
     * Used both as the request size and as the end test: a page shorter than this marks the list
     * complete.
     */
    public int pageSize = 20;
    /**
     * Zero-based page of the next request; only onLoadNextPage advances it.
     */
    public int page = 0;

    final class PlaylistItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {
        PlaylistItemClickListener() {
        }

        @Override
        public final void onItemClick(View view, int i) {
            // A null item returns without opening anything.
            final VoiceModel voiceModel = (VoiceModel) PlayListActivity.this.adapter.getItem(i);
            if (voiceModel == null) {
                return;
            }
            // The unlock lookup is asynchronous, and the detail screen opens only in its success
            // callback.
            VoiceDaoManager.getInstance().isAdUnlocked(voiceModel.getSpeechTypeId(), voiceModel.getSpeechProfileId()).subscribe(new SimpleSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    Boolean unlocked = (Boolean) o;
                    // If the screen is paused by the time the answer arrives, nothing is opened.
                    if (!PlayListActivity.this.paused) {
                        // Locked unless the user has paid or unlocked it with an ad
                        boolean isLocked = voiceModel.getIsLock() == 1 && !CoroutineHelpersKt.hasPayInfo() && !unlocked;
                        Intent intent = new Intent(PlayListActivity.this, PlayListDetailActivity.class);
                        intent.putExtra("type", PlayListActivity.this.type);
                        // locked_status carries the raw lock flag while islocked carries the
                        // computed result; for example flag 1 with no payment and no ad unlock
                        // gives islocked true, and either a payment or an ad unlock makes it
                        // false.
                        intent.putExtra("locked_status", voiceModel.getIsLock());
                        intent.putExtra("typeid", voiceModel.getSpeechTypeId());
                        intent.putExtra("profileid", voiceModel.getSpeechProfileId());
                        intent.putExtra("profilename", voiceModel.getSpeechName());
                        intent.putExtra("islocked", isLocked);
                        PlayListActivity.this.startActivity(intent);
                    }
                }
            });
        }
    }

    // Adds extra bottom space below the last item
    final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
        LastItemSpacingDecoration() {
        }

        @Override
        public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
            boolean isLast;
            int dip2px;
            // Same spacing as the passages list: 16 dp above each row and 55 dp extra below the
            // last.
            if (recyclerView.getChildAdapterPosition(view) != recyclerView.getAdapter().getItemCount() - 1) {
                isLast = false;
            } else {
                isLast = true;
            }
            rect.top = MetricsUtils.dip2px(PlayListActivity.this, 16.0f);
            rect.left = 0;
            rect.right = 0;
            if (isLast) {
                dip2px = MetricsUtils.dip2px(PlayListActivity.this.currentActivity, 55.0f);
            } else {
                dip2px = 0;
            }
            rect.bottom = dip2px;
        }
    }

    public static void onVoicesLoaded(PlayListActivity playListActivity, ArrayList arrayList, int requestPage) {
        // Null data leaves the list and footer unchanged.
        if (arrayList != null) {
            playListActivity.showBannerPlayer();
            // Page 0 replaces the contents and later pages append.
            if (requestPage == 0) {
                playListActivity.adapter.clear();
            }
            // With pageSize 20, a page of 7 items marks the end, while 20 items leave the footer
            // idle for another load.
            if (arrayList.size() < playListActivity.pageSize) {
                playListActivity.footerView.showComplete("");
            } else {
                playListActivity.footerView.showIdle();
            }
            playListActivity.adapter.addAll(arrayList);
        }
    }

    public final void loadPage() {
        SpeechProfilePageRequest speechProfilePageRequest = new SpeechProfilePageRequest();
        speechProfilePageRequest.speech_type_id = this.typeId;
        // Captured at call time so every callback below refers to the page this request asked for.
        int i = this.page;
        speechProfilePageRequest.page = i;
        speechProfilePageRequest.size = this.pageSize;
        speechProfilePageRequest.setSaveTime(1L);
        apiClient.requestAsync(speechProfilePageRequest, new ResponseHandler<ApiResponse<ArrayList<VoiceModel>>>() {
            @Override
            public void onFailure(int i2, String str) {
                if (PlayListActivity.this.isFinishing()) {
                    return;
                }
                // On failure the footer is marked complete rather than idle.
                PlayListActivity.this.footerView.showComplete("");
            }

            @Override
            public void onFinish() {
                if (PlayListActivity.this.isFinishing()) {
                    return;
                }
                // Unlike the passages list, the dialog is dismissed after any page if it is
                // showing, not only page 0.
                if (PlayListActivity.this.loadingDialog.isShowing()) {
                    PlayListActivity.this.loadingDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                // The loading dialog appears only for the first page.
                if (i == 0) {
                    PlayListActivity.this.loadingDialog.show();
                }
            }

            @Override
            public void onStartWithCache(ApiResponse<ArrayList<VoiceModel>> apiResponse) {
                // Cached data is applied only for the first page.
                if (!PlayListActivity.this.isFinishing() && i <= 0) {
                    PlayListActivity.onVoicesLoaded(PlayListActivity.this, apiResponse.getData(), i);
                }
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<VoiceModel>> apiResponse) {
                if (PlayListActivity.this.isFinishing()) {
                    return;
                }
                PlayListActivity.onVoicesLoaded(PlayListActivity.this, apiResponse.getData(), i);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.type = getIntent().getStringExtra("type");
        this.typeId = getIntent().getIntExtra("typeid", 0);
        RecyclerFrameBinding2 recyclerFrameBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_voice_playlist_layout);
        this.binding = recyclerFrameBinding2;
        recyclerFrameBinding2.header.backBtn.setOnClickListener(new PlayListCloseClickListener(this));
        int titleRes;
        // playlist and any unknown type give the album title and livro gives books; plan first
        // falls to the album branch and is then overridden to the plan title.
        if ("playlist".equals(this.type)) {
            titleRes = R.string.audio_player_album;
        } else if ("livro".equals(this.type)) {
            titleRes = R.string.audio_player_books;
        } else {
            titleRes = R.string.audio_player_album;
        }
        if ("plan".equals(this.type)) {
            titleRes = R.string.audio_player_plan;
        }
        this.binding.header.titleText.setText(titleRes);
        VoicePlaylistAdapter voicePlaylistAdapter = new VoicePlaylistAdapter(this);
        this.adapter = voicePlaylistAdapter;
        // The playlist adapter is wrapped so the footer can be attached below its items.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(voicePlaylistAdapter);
        this.binding.list.setAdapter(headerAndFooterRecyclerViewAdapter);
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.addItemDecoration(new LastItemSpacingDecoration());
        this.footerView = new LoadMoreFooterView(this);
        this.footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerViewUtils.setFooterView(this.binding.list, this.footerView);
        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener();
        endlessRecyclerOnScrollListener.setOnListLoadNextPageListener(this);
        endlessRecyclerOnScrollListener.setLoadMoreFooterView(this.footerView);
        this.binding.list.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The click listener is set on the inner adapter, whose positions it uses to read items.
        this.adapter.setOnItemClickListener(new PlaylistItemClickListener());
        // The first page is requested after the list, footer and click listener exist, since the
        // callbacks touch them.
        loadPage();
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
