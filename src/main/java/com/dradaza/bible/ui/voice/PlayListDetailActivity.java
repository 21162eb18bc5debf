/*
 * Shows one speech profile's playlist and lets the user queue it for playback. onCreate reads the
 * intent extras, builds the RecyclerView with a header offset, dividers and a load-more footer,
 * then calls loadPlaylist. loadPlaylist requests pages by profileId; both cached and network
 * results go through applyResult, which fills voiceList and the adapter. When the playlist is
 * locked, a successful first page opens an unlock dialog tied to the rewarded ad loaded in
 * onCreate. onClick copies voiceList into the shared PlayingList, either at the top followed by
 * playback, or appended at the end.
 */
package com.dradaza.bible.ui.voice;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.views.recyclerview.DividerDecoration;
import com.dradaza.bible.voice.VoicePlayer;

import app.ui.VoicePlaylistDetailAdapter;
import rewardedads.RewardedAdManager;
import app.databinding.FragmentPlanBinding;
import app.share.DialogButtonClickListener;
import app.share.TopicDialog;
import app.voice.listeners.PlayListDetailCancelClickListener;
import app.voice.listeners.PlayListDetailCloseClickListener;
import app.voice.listeners.PlayListDetailUnlockClickListener;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.playlist.PlayingList;
import app.analytics.RemoteConfigManager;
import request.SpeechDetailPageRequest;
import app.api.voice.VoiceDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the endless-scroll next-page listener and as the click listener for footerText and
 * titleText; onClick tells the two actions apart by view id.
 */
public class PlayListDetailActivity extends VoiceBaseActivity implements OnListLoadNextPageListener, View.OnClickListener {

    public VoicePlaylistDetailAdapter adapter;
    public FragmentPlanBinding binding;
    /**
     * Zero-based page index sent with each request. It starts at 0 and onLoadNextPage increments
     * it before requesting. Page 0 is the only page that replaces the list, shows the loading
     * dialog, and may open the unlock dialog or close the screen.
     */
    public int page;
    /**
     * Sent as the request size, and also compared in applyResult against each page's item count to
     * decide whether more pages may exist.
     */
    public int pageSize = 1000;
    public int count = 0;
    public String type;
    public int typeId;
    public int profileId;
    public String profileName;
    /**
     * Items accumulated across pages. It stays null until the first result arrives, which onClick
     * checks before building the play queue.
     */
    public ArrayList<VoiceModel> voiceList;
    public LoadMoreFooterView footerView;

    /**
     * Read from the "islocked" extra and true when that extra is absent. It disables the adapter's
     * items and gates the unlock dialog and the first-page failure exit.
     */
    public boolean isLocked;
    /**
     * Copied onto every loaded item through setIsLock in applyResult.
     */
    public int lockedStatus;
    public RewardedAdManager rewardedAdManager;
    public TopicDialog unlockDialog;
    /**
     * Static, so the remote-config value is shared by every instance. It defaults to 1, and the
     * unlock hint shows a multiplier only when it is above 1.
     */
    public static int rewardAdCount = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lockedStatus = getIntent().getIntExtra("locked_status", 0);
        this.isLocked = getIntent().getBooleanExtra("islocked", true);
        this.type = getIntent().getStringExtra("type");
        this.typeId = getIntent().getIntExtra("typeid", 0);
        this.profileId = getIntent().getIntExtra("profileid", 0);
        this.profileName = getIntent().getStringExtra("profilename");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_playlist_detail_layout);
        binding.footerText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        adapter = new VoicePlaylistDetailAdapter(this);
        adapter.isDisabled = isLocked;
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        binding.recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_ededed), 1) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int itemPosition = parent.getChildAdapterPosition(view);
                // Both the position and the item count come from the header/footer wrapper adapter
                // set on the RecyclerView, so "last" means the wrapper's last item.
                final boolean isLast = itemPosition == parent.getAdapter().getItemCount() - 1;

                if (itemPosition == 0) {
                    outRect.top = binding.listLayout.getHeight();//offset the first item below the header
                } else if (isLast) {
                    outRect.bottom = MetricsUtils.dip2px(currentActivity, 55f);
                }
            }
        });
        // The footer is attached to the list and also handed to the scroll listener. applyResult
        // later switches it to complete or idle depending on page size.
        footerView = new LoadMoreFooterView(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerViewUtils.setFooterView(binding.recyclerView, footerView);
        EndlessRecyclerOnScrollListener recyclerOnScrollListener = new EndlessRecyclerOnScrollListener();
        recyclerOnScrollListener.setOnListLoadNextPageListener(PlayListDetailActivity.this);
        recyclerOnScrollListener.setLoadMoreFooterView(footerView);
        binding.recyclerView.addOnScrollListener(recyclerOnScrollListener);

        binding.includedRow.backBtn.setImageResource(R.drawable.icon_back_dark);
        binding.includedRow.backBtn.setOnClickListener(new PlayListDetailCloseClickListener(this));
        binding.includedRow.titleText.setTextColor(getResources().getColor(R.color.color_white));
        binding.includedRow.titleText.setText(this.profileName);
        // Starts the page-0 request. Its callbacks arrive asynchronously, possibly after the ad
        // setup below has run.
        loadPlaylist();

        // make sure the remote config manager exists before its values are read
        RemoteConfigManager.getInstance();
        String android_playlist_rewardad_count = RemoteConfigManager.remoteConfig.getString("android_playlist_rewardad_count");

        // An empty config string yields 1; otherwise the string is parsed with
        // NumberUtils.String2Int. For example, "3" gives 3, and the unlock hint then ends in "*3".
        rewardAdCount = (TextUtils.isEmpty(android_playlist_rewardad_count)) ? 1 : NumberUtils.String2Int(android_playlist_rewardad_count);
        rewardedAdManager = new RewardedAdManager(PlayListDetailActivity.this, "YOUR_AUDIO_UNLOCK_AD_UNIT_ID");
        rewardedAdManager.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardedAdManager != null) {
            // Drops the manager's reference to the loaded ad once the screen is destroyed.
            rewardedAdManager.rewardedAd = null;
        }
    }

    @Override
    public void onLoadNextPage(View view) {
        // Incremented before loading so the request asks for the following page. The footer then
        // shows its loading state until applyResult or onFailure resets it.
        page++;
        loadPlaylist();
        footerView.showLoadding();
    }

    /**
     * Builds a request for profileId at the current page and pageSize and sends it asynchronously.
     * The handler may deliver cached data first, then either the network result or a failure.
     */
    public final void loadPlaylist() {
        SpeechDetailPageRequest request = new SpeechDetailPageRequest();
        request.speech_profile_id = profileId;
        request.page = page;
        request.size = pageSize;
        request.setSaveTime(1L);

        apiClient.requestAsync(request, new ResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error) {
                // Callbacks can arrive after the user has left; this check stops them from
                // touching the views of a finishing screen.
                if (isFinishing()) return;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Any failure takes the footer out of its loading state.
                footerView.showComplete("");
                // On a failed first page of a locked playlist, the screen shows a failure toast
                // and closes. Failures on later pages leave the screen open.
                if (page == 0 && isLocked) {
                    ToastUtil.showMessage(PlayListDetailActivity.this, R.string.failed);
                    PlayListDetailActivity.this.finish();
                }
            }

            @Override
            public void onSuccess(ApiResponse origin) {
                VoiceDetailResponse data = (VoiceDetailResponse) origin;
                if (isFinishing()) return;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                applyResult(PlayListDetailActivity.this, data.getData());
                // The dialog is built only for page 0 of a locked list, and not again while one is
                // already showing, for example if onSuccess runs a second time.
                if (page == 0 && isLocked && (unlockDialog == null || !unlockDialog.isShowing())) {
                    unlockDialog = new TopicDialog(PlayListDetailActivity.this);
                    unlockDialog.setIconResource(R.drawable.icon_tips_video);
                    unlockDialog.setMessageResId(R.string.audio_unlock_this_album);
                    unlockDialog.showCloseButton();
                    // With rewardAdCount 1 the hint is the plain string; with 2, "*2" is appended
                    // to it.
                    unlockDialog.showHintText(getString(R.string.audio_unlock_after_watching_video) + ((rewardAdCount <= 1) ? "" : new StringBuilder().append("*").append(rewardAdCount).toString()));
                    unlockDialog.showBottomBar();
                    // Confirm goes to the unlock listener, the action button to a dialog button
                    // listener, and view e to the cancel listener; each receives this dialog.
                    unlockDialog.onConfirmListener = new PlayListDetailUnlockClickListener(PlayListDetailActivity.this, unlockDialog);
                    unlockDialog.binding.actionButton.setOnClickListener(new DialogButtonClickListener(unlockDialog));
                    unlockDialog.binding.e.setOnClickListener(new PlayListDetailCancelClickListener(PlayListDetailActivity.this, unlockDialog));
                    unlockDialog.show();
                }
            }

            @Override
            public void onStart() {
                // Only the first page shows the non-cancelable loading dialog; later pages rely on
                // the footer. Errors from showing the dialog are printed and ignored.
                if (page == 0) {
                    try {
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartWithCache(ApiResponse cachedData) {
                VoiceDetailResponse data = (VoiceDetailResponse) cachedData;
                // Cached data is applied only for the first page. Because applyResult clears the
                // adapter on page 0, the later network result replaces the cached rows instead of
                // duplicating them.
                if (!isFinishing() && page <= 0) {
                    applyResult(PlayListDetailActivity.this, data.getData());
                }
            }
        });

    }

    /**
     * Static, and works entirely through the passed activity's fields. Null data or a null item
     * list leaves the list, the adapter and the footer unchanged.
     */
    public static void applyResult(PlayListDetailActivity activity, VoiceDetailResponse.VoiceDetailData data) {
        if (data != null && data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                // Every item receives the activity's lockedStatus, whatever value the item already
                // had.
                data.getData().get(i).setIsLock(activity.lockedStatus);
            }

            activity.showBannerPlayer();

            // Page 0 replaces voiceList with the returned list and sets the cover image and
            // profile text. Later pages append to voiceList.
            if (activity.page == 0) {
                activity.voiceList = data.getData();
                Glide.with(activity.currentActivity).load(data.getCoverImg()).placeholder(R.drawable.image_placehoder_gray).into(activity.binding.avatarView);
                activity.binding.subtitleText.setText(data.getProfile());
            } else {
                activity.voiceList.addAll(data.getData());
            }

            if (activity.page == 0) {
                activity.adapter.clear();
            }

            // A short page means no more data. For example, 40 items against a pageSize of 1000
            // marks the footer complete, while a full 1000 leaves it idle for another load.
            if (data.getData().size() < activity.pageSize) {
                activity.footerView.showComplete("");
            } else {
                activity.footerView.showIdle();
            }
            // On page 0 the adapter was just cleared, so only the new rows show; on later pages
            // they are appended.
            activity.adapter.addAll(data.getData());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_playing_btn) {
            //playnow
            if (voiceList == null || voiceList.size() == 0) return;
            List<VoiceDaoModel> list = new ArrayList<>();
            for (int i = 0; i < voiceList.size(); i++) list.add(voiceList.get(i).toVoiceDaoModel());
            PlayingList playingList = PlayingList.getInstance();
            if (list.size() != 0) {
                // add from the last item back to the first one
                int position = list.size();
                // Items go to toggleAtTop from last to first, so the first item is the last one
                // added. currentIndex is then set to 0 before playing.
                while (--position >= 0) {
                    VoiceDaoModel model = list.get(position);
                    if (model == null) {
                        continue;
                    }
                    // Each model's position is set to its index in voiceList before it enters the
                    // play list.
                    model.setPosition(position);
                    playingList.toggleAtTop(model);
                }
            }
            // After the reversed insertion above, index 0 holds voiceList's first item, so
            // playback starts from the top of this playlist.
            PlayingList.getInstance().currentIndex = 0;
            VoicePlayer.play();
            // footerText stops taking clicks after queueing, and the adapter is redrawn against
            // the updated play list.
            binding.footerText.setClickable(false);
            adapter.notifyDataSetChanged();
            ToastUtil.showMessage(currentActivity, R.string.audio_player_added);
        } else if (v.getId() == R.id.add_list_btn) {
            // Unlike the play action, this appends items in list order and leaves currentIndex and
            // playback alone.
            if (voiceList == null || voiceList.size() == 0) return;
            List<VoiceDaoModel> list = new ArrayList<>();
            for (int i = 0; i < voiceList.size(); i++) list.add(voiceList.get(i).toVoiceDaoModel());
            PlayingList playingList = PlayingList.getInstance();
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    VoiceDaoModel model = list.get(i);
                    if (model != null) {
                        model.setPosition(i);
                        playingList.addToPlayList(model);
                    }
                }
            }
            // titleText stops taking clicks once the items have been appended.
            binding.titleText.setClickable(false);
            adapter.notifyDataSetChanged();
            ToastUtil.showMessage(currentActivity, R.string.audio_player_added);
        }
    }
}
