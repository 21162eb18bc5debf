/*
 * Home content of the voice section, with a header card, five horizontal lists and a rewarded ad
 * for unlocking items. createContentView keeps one binding across view recreations and sets
 * firstCreate to record whether it had to inflate a new one. onViewCreated uses that flag to build
 * adapters, decorations and click listeners only for a fresh binding. On every view creation it
 * also sizes the header card, sends a speech profile request and a news request with
 * VoiceFragmentDataCallback and VoiceDataCallback as their callbacks, applies the mode colours and
 * loads the rewarded ad. handleModelClick and openDetail share one lock rule. Playing always goes
 * through the PlayingList singleton: the item is put at the top, currentIndex is set to 0, and
 * then VoicePlayer.play is called.
 */
package com.dradaza.bible.ui.voice;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;

import app.popup.VoiceFeedbackPopup;

import app.databinding.ContentHomeBinding;

import news.NewsListRequest;

import app.voice.listeners.VoiceFragmentDataCallback;
import app.voice.listeners.VoiceItemClickListener;
import app.voice.listeners.VoiceAlbumItemClickListener;
import app.voice.listeners.VoicePlaylistItemClickListener;
import app.voice.listeners.VoiceLivroItemClickListener;
import app.voice.listeners.VoiceItemClickListener2;
import app.voice.listeners.UnlockConfirmListener;
import app.voice.listeners.VoiceDataCallback;

import app.ui.VoiceHomeAdapter;

import rewardedads.RewardedAdManager;

import app.share.DialogButtonClickListener;
import app.share.LoadingDialog;
import app.share.TopicDialog;

import app.net.RequestParams;

import request.SpeechProfileListRequest;

import app.playlist.PlayingList;

import app.analytics.EventTracker;

import app.coroutines.CoroutineHelpersKt;

import util.ColorUtils;

import com.dradaza.bible.voice.VoicePlayer;

/**
 * 语音版本首页内容
 */
public class VoiceFragment extends BaseFragment implements View.OnClickListener {
    public ContentHomeBinding binding;
    public boolean firstCreate = true;
    public VoiceFeedbackPopup presenter;

    /**
     * Creates content view, reusing the existing binding when there is one.
     */
    @Override
    public View createContentView(LayoutInflater inflater) {
        // A reused root may still be attached to the container of the previous view. It has to be
        // detached first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (binding != null && binding.getRoot() != null) {
            firstCreate = false;
            if (binding.getRoot().getParent() != null) {
                ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
            }
            return binding.getRoot();
        } else {
            firstCreate = true;
            // The view is inflated with no parent and without attaching, so the caller decides
            // where the root goes.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice, null, false);
            return binding.getRoot();
        }
    }
    public VoiceHomeAdapter featuredAdapter;
    public VoiceHomeAdapter planAdapter;
    public VoiceHomeAdapter playlistAdapter;
    public VoiceHomeAdapter passagesAdapter;
    public VoiceHomeAdapter livroAdapter;

    /**
     * Voice model currently shown in the header card.
     */
    public VoiceModel currentModel;

    /**
     * The header card is filled only when currentModel is set. With a null model, badgeFrame's
     * visibility and contents are left as they were.
     */
    public static void bindModelView(VoiceFragment fragment) {
        if (fragment.currentModel != null) {
            fragment.binding.badgeFrame.setVisibility(View.VISIBLE);
            Glide.with(fragment.baseActivity).load(fragment.currentModel.getCoverImg()).placeholder(R.drawable.image_placehoder_gray).into(fragment.binding.avatarImage);
            fragment.binding.detailText2.setText(fragment.currentModel.getCollectionName());
            fragment.binding.countText.setText(fragment.currentModel.getSpeechName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rewarded ad manager outlives the view, so its listener is cleared when the fragment
        // itself is destroyed.
        if (player != null) {
            player.listener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every callback and message stops queued work from running against a view that
        // no longer exists. Setting handler to null lets the next onViewCreated create a fresh
        // one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
    }

    public RewardedAdManager player;

    public Handler handler;
    public VoicePlayerBannerFragment bannerFragment;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (presenter == null) {
            presenter = new VoiceFeedbackPopup(baseActivity);
        }
        loadingView = new LoadingDialog(getActivity());
        // The header card is the screen width minus 30dp wide, with height kept at a 966:405
        // ratio. For example, at 3x density on a 1080px screen, the width is 1080 - 90 = 990 and
        // the height is (int)(990 / 966.0f * 405) = 415.
        int parentWidth = baseActivity.screenWidth - MetricsUtils.dip2px(getContext(), 30);
        binding.badgeFrame.getLayoutParams().width = baseActivity.screenWidth - MetricsUtils.dip2px(getContext(), 30);
        binding.badgeFrame.getLayoutParams().height = (int) (parentWidth / 966.0f * 405);
        binding.iconImage.setOnClickListener(this);
        RequestParams params = new SpeechProfileListRequest();
        params.setSaveTime(1L);
        fragmentHelper.requestAsync(params, new VoiceFragmentDataCallback(this));

        // When the binding is reused, the lists keep the adapters and listeners from the first
        // creation, and the adapter fields still point to them.
        if (firstCreate) {
            livroAdapter = new VoiceHomeAdapter(baseActivity);
            binding.tagList.setAdapter(livroAdapter);
            binding.tagList.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
            // Checking the count keeps each list to exactly one spacing decoration, so the gaps do
            // not add up.
            if (binding.tagList.getItemDecorationCount() == 0) {
                binding.tagList.addItemDecoration(new ItemSpacingDecoration(null));
            }

            planAdapter = new VoiceHomeAdapter(baseActivity);
            binding.itemList.setAdapter(planAdapter);
            binding.itemList.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
            if (binding.itemList.getItemDecorationCount() == 0) {
                binding.itemList.addItemDecoration(new ItemSpacingDecoration(null));
            }

            featuredAdapter = new VoiceHomeAdapter(baseActivity);
            binding.thirdList.setAdapter(featuredAdapter);
            binding.thirdList.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
            if (binding.thirdList.getItemDecorationCount() == 0) {
                binding.thirdList.addItemDecoration(new ItemSpacingDecoration(null));
            }

            passagesAdapter = new VoiceHomeAdapter(baseActivity);
            binding.listView.setAdapter(passagesAdapter);
            binding.listView.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
            if (binding.listView.getItemDecorationCount() == 0) {
                binding.listView.addItemDecoration(new ItemSpacingDecoration(null));
            }

            playlistAdapter = new VoiceHomeAdapter(baseActivity);
            binding.secondList.setAdapter(playlistAdapter);
            binding.secondList.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
            if (binding.secondList.getItemDecorationCount() == 0) {
                binding.secondList.addItemDecoration(new ItemSpacingDecoration(null));
            }
            // These four views, plus iconImage above, send their clicks to onClick, which branches
            // on view id.
            binding.statusText.setOnClickListener(this);
            binding.titleText.setOnClickListener(this);
            binding.labelText.setOnClickListener(this);
            binding.subtitleText.setOnClickListener(this);

            passagesAdapter.setOnItemClickListener(new VoiceItemClickListener(this));

            playlistAdapter.setOnItemClickListener(new VoiceAlbumItemClickListener(this));

            planAdapter.setOnItemClickListener(new VoicePlaylistItemClickListener(this));

            livroAdapter.setOnItemClickListener(new VoiceLivroItemClickListener(this));

            featuredAdapter.setOnItemClickListener(new VoiceItemClickListener2(this));
        }

        /**
         * 适配暗黑
         * */
        if (Utils.getCurrentMode() == 1) {
            binding.infoText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.detailText3.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.hintText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.detailText1.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.detailText4.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            binding.infoText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.detailText3.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.hintText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.detailText1.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.detailText4.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }

        RequestParams paramsNews = new NewsListRequest(8, null);
        paramsNews.setSaveTime(1L);
        fragmentHelper.requestAsync(paramsNews, new VoiceDataCallback(this));

        EventTracker.getInstance().logEvent("audioPage");

        // A Handler built with no arguments binds to the current thread's looper; here that is the
        // main thread.
        if (handler == null) {
            handler = new Handler();
        }
        // The ad manager survives view recreation, but loadAd runs on every onViewCreated.
        if (player == null) {
            player = new RewardedAdManager(getActivity(), "YOUR_AUDIO_UNLOCK_AD_UNIT_ID");
        }
        player.loadAd();
    }

    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        public ItemSpacingDecoration(VoiceFragmentDataCallback attachedView) {
            super();
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // This is the last valid index. For example, a 5-item adapter gives 4.
            int dataSize = parent.getAdapter().getItemCount() - 1;
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            // Position 0 is tested first, so a single-item list (position 0, last index 0) gets
            // 15dp left and 7dp right. A view with no adapter position (-1) falls through to the
            // middle case unless the adapter is empty.
            if (position == 0) {
                outRect.left = MetricsUtils.dip2px(getContext(), 15);
                outRect.right = MetricsUtils.dip2px(getContext(), 7);
            } else if (dataSize == position) {
                outRect.left = MetricsUtils.dip2px(getContext(), 7);
                outRect.right = MetricsUtils.dip2px(getContext(), 15);
            } else {
                outRect.left = outRect.right = MetricsUtils.dip2px(getContext(), 7);
            }
        }
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Override
    public void onClick(View view) {
        // Each "view all" branch takes the type id from the first item of one adapter and opens
        // nothing if that adapter is empty or the id is not positive. The passages button reads
        // playlistAdapter and opens PassagesListActivity. The playlist, livro and plans buttons
        // read planAdapter, livroAdapter and featuredAdapter, and open PlayListActivity with the
        // type "playlist", "livro" or "plan".
        if (view.getId() == R.id.voice_passages_viewall) {
            int typeId = 0;
            if (playlistAdapter != null && playlistAdapter.getItemCount() > 0) {
                VoiceModel model = (VoiceModel) playlistAdapter.getItem(0);
                typeId = model.getSpeechTypeId();
            }
            if (typeId > 0) {
                Intent intent = new Intent(getContext(), PassagesListActivity.class);
                intent.putExtra("typeid", typeId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.voice_playlist_viewall) {
            int typeId = 0;
            if (planAdapter != null && planAdapter.getItemCount() > 0) {
                VoiceModel model = (VoiceModel) planAdapter.getItem(0);
                typeId = model.getSpeechTypeId();
            }
            if (typeId > 0) {
                Intent intent = new Intent(getContext(), PlayListActivity.class);
                intent.putExtra("type", "playlist");
                intent.putExtra("typeid", typeId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.voice_livro_viewall) {
            int typeId = 0;
            if (livroAdapter != null && livroAdapter.getItemCount() > 0) {
                VoiceModel model = (VoiceModel) livroAdapter.getItem(0);
                typeId = model.getSpeechTypeId();
            }
            if (typeId > 0) {
                Intent intent = new Intent(getContext(), PlayListActivity.class);
                intent.putExtra("type", "livro");
                intent.putExtra("typeid", typeId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.voice_plans_viewall) {
            int typeId = 0;
            if (featuredAdapter != null && featuredAdapter.getItemCount() > 0) {
                VoiceModel model = (VoiceModel) featuredAdapter.getItem(0);
                typeId = model.getSpeechTypeId();
            }
            if (typeId > 0) {
                Intent intent = new Intent(getContext(), PlayListActivity.class);
                intent.putExtra("type", "plan");
                intent.putExtra("typeid", typeId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.start_playing_btn) {
            // Start-playing works only inside MainActivity and only when that activity holds a
            // voiceModel.
            if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            VoiceModel model = activity.voiceModel;
            if (model == null) {
                return;
            }
            VoiceDaoModel current = PlayingList.getInstance().getCurrent();
            // If the same URL is already playing, the tap is ignored so playback does not restart.
            // In every other case the model goes to the top of the queue and play is called.
            if (VoicePlayer.isPlaying() && current != null && current.getSpeech_url() != null
                    && current.getSpeech_url().equals(model.getSpeechUrl())) {
                return;
            }
            PlayingList.getInstance().toggleAtTop(model.toVoiceDaoModel());
            PlayingList.getInstance().currentIndex = 0;
            VoicePlayer.play();
            EventTracker.getInstance().logEvent("audio_start_todayPsg");
        }

    }
    public static void handleModelClick(VoiceFragment fragment, VoiceModel model, boolean isUnlocked) {
        // An item is playable if it is not locked (isLock != 1), the user has pay info, or the
        // caller passes isUnlocked. For example, isLock 1 with no pay info and isUnlocked false
        // goes to the unlock dialog below.
        if (model.getIsLock() != 1 || CoroutineHelpersKt.hasPayInfo() || isUnlocked) {
            VoiceDaoModel current = PlayingList.getInstance().getCurrent();
            // With no current item or a different URL, the model is put at the top, currentIndex
            // is set to 0 and playback starts. The same URL while paused just calls play again.
            // The same URL while playing does nothing.
            if (current == null || !current.getSpeech_url().equals(model.getSpeechUrl())) {
                PlayingList.getInstance().toggleAtTop(model.toVoiceDaoModel());
                PlayingList.getInstance().currentIndex = 0;
                VoicePlayer.play();
            } else if (current.getSpeech_url().equals(model.getSpeechUrl()) && !VoicePlayer.isPlaying()) {
                VoicePlayer.play();
            }
            return;
        }
        // For a locked item, a dialog offers the unlock. Its confirm action goes to
        // UnlockConfirmListener with this fragment and model, and its action button is wired to
        // DialogButtonClickListener.
        TopicDialog dialog = new TopicDialog(fragment.getContext());
        dialog.setIconResource(R.drawable.icon_tips_video);
        dialog.setMessageResId(R.string.audio_unlock_this_album);
        dialog.showCloseButton();
        dialog.showHintText(fragment.getString(R.string.audio_unlock_after_watching_video));
        dialog.showBottomBar();
        dialog.onConfirmListener = new UnlockConfirmListener(fragment, model);
        dialog.binding.actionButton.setOnClickListener(new DialogButtonClickListener(dialog));
        dialog.show();
    }
    /**
     * The detail screen always opens, even for locked items. The lock decision uses the same rule
     * as handleModelClick and is sent as "islocked", while the raw lock flag is sent separately as
     * "locked_status".
     */
    public static void openDetail(VoiceFragment fragment, VoiceModel model, String source, boolean isUnlocked) {
        boolean isLocked = false;
        if (model.getIsLock() == 1
                && !CoroutineHelpersKt.hasPayInfo()
                && !isUnlocked) {
            isLocked = true;
        }
        Intent intent = new Intent(fragment.baseActivity, PlayListDetailActivity.class);
        intent.putExtra("type", source);
        intent.putExtra("locked_status", model.getIsLock());
        intent.putExtra("typeid", model.getSpeechTypeId());
        intent.putExtra("profileid", model.getSpeechProfileId());
        intent.putExtra("profilename", model.getSpeechName());
        intent.putExtra("islocked", isLocked);
        fragment.startActivity(intent);
    }
    public LoadingDialog loadingView;

}
