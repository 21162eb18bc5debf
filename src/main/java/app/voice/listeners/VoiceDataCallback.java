/*
 * Fills the voice home screen from the list response. contentFrame is shown while loading or when
 * data is missing, and onStart, onStartWithCache and onSuccess switch it on or off. onSuccess
 * clears the five section adapters and refills each one from its own list. A section's title and
 * list are hidden when its list is null or empty. It then attaches or refreshes the bottom player
 * banner and may schedule playback of an item passed in the fragment arguments. Failures are
 * ignored.
 */
package app.voice.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.ui.voice.VoicePlayerBannerFragment;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.api.voice.VoiceListResponse;

public class VoiceDataCallback extends ResponseHandler {

    public final VoiceFragment fragment;

    public VoiceDataCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onFinish only defers to the base handler; the loading state here is kept through
     * contentFrame.
     */
    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart() {
        // The frame is shown only on the first creation, so later reloads keep the existing
        // content on screen.
        if (fragment.firstCreate) {
            fragment.binding.contentFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The cast assumes the handler receives a VoiceListResponse; any other response type
        // throws ClassCastException.
        VoiceListResponse listResponse = (VoiceListResponse) response;
        // A detached fragment has no views to update, so the whole response is skipped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (listResponse.getData() != null) {
            VoiceListResponse.VoiceListData data = (VoiceListResponse.VoiceListData) listResponse.getData();
            // All five adapters are cleared before any refill, so a section whose list is now
            // missing shows no stale rows.
            fragment.passagesAdapter.clear();
            fragment.playlistAdapter.clear();
            fragment.planAdapter.clear();
            fragment.livroAdapter.clear();
            fragment.featuredAdapter.clear();
            // Each section follows the same rule. For example, an empty update_list hides infoText
            // and listView and adds no rows to passagesAdapter.
            if (data.update_list != null && data.update_list.size() > 0) {
                fragment.binding.infoText.setVisibility(View.VISIBLE);
                fragment.binding.listView.setVisibility(View.VISIBLE);
                fragment.passagesAdapter.addAll(data.update_list);
            } else {
                fragment.binding.infoText.setVisibility(View.GONE);
                fragment.binding.listView.setVisibility(View.GONE);
            }
            // The pairing is not by name: passages feeds playlistAdapter, playlist feeds
            // planAdapter and plan feeds featuredAdapter.
            if (data.passages != null && data.passages.size() > 0) {
                fragment.binding.detailText3.setVisibility(View.VISIBLE);
                fragment.binding.secondList.setVisibility(View.VISIBLE);
                fragment.playlistAdapter.addAll(data.passages);
            } else {
                fragment.binding.detailText3.setVisibility(View.GONE);
                fragment.binding.secondList.setVisibility(View.GONE);
            }
            if (data.playlist != null && data.playlist.size() > 0) {
                fragment.binding.hintText.setVisibility(View.VISIBLE);
                fragment.binding.itemList.setVisibility(View.VISIBLE);
                fragment.planAdapter.addAll(data.playlist);
            } else {
                fragment.binding.hintText.setVisibility(View.GONE);
                fragment.binding.itemList.setVisibility(View.GONE);
            }

            if (data.livro != null && data.livro.size() > 0) {
                fragment.binding.detailText1.setVisibility(View.VISIBLE);
                fragment.binding.tagList.setVisibility(View.VISIBLE);
                fragment.livroAdapter.addAll(data.livro);
            } else {
                fragment.binding.detailText1.setVisibility(View.GONE);
                fragment.binding.tagList.setVisibility(View.GONE);
            }
            if (data.plan != null && data.plan.size() > 0) {
                fragment.binding.detailText4.setVisibility(View.VISIBLE);
                fragment.binding.thirdList.setVisibility(View.VISIBLE);
                fragment.featuredAdapter.addAll(data.plan);
            } else {
                fragment.binding.detailText4.setVisibility(View.GONE);
                fragment.binding.thirdList.setVisibility(View.GONE);
            }
            if(fragment.getActivity() != null) {
                // The content is made visible before the banner is attached below it.
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                // The banner fragment is created once and reused on every later response.
                if (fragment.bannerFragment == null) {
                    fragment.bannerFragment = new VoicePlayerBannerFragment();
                }
                // A banner already on screen only refreshes its view; otherwise it is put into
                // bottom_player_layout through a child transaction.
                if (fragment.bannerFragment.isVisible()) {
                    fragment.bannerFragment.updateView();
                } else {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.bottom_player_layout, fragment.bannerFragment);
                        // Inside MainActivity the banner container's bottom margin is set to the
                        // bottom bar height so the two do not overlap; the cast requires the
                        // container's parent to be a FrameLayout.
                        if (fragment.getActivity() instanceof MainActivity) {
                            View view = fragment.findView(R.id.bottom_player_layout);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                            layoutParams.bottomMargin = (int) fragment.getResources().getDimension(R.dimen.bottom_bar_layout_height);
                            view.requestLayout();
                        }
                        // commitAllowingStateLoss lets the commit go through even when the
                        // response arrives after the fragment's state was saved, at the cost of
                        // losing this change if that state is restored.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }

            // The "from_recommend" argument carries a serializable VoiceModel; VoicePlayTask runs
            // for it 500 ms later on the fragment's handler.
            Bundle arguments = fragment.getArguments();
            if (arguments != null && arguments.containsKey("from_recommend")) {
                VoiceModel model = (VoiceModel) arguments.getSerializable("from_recommend");
                if (model != null) {
                    fragment.handler.postDelayed(new VoicePlayTask(fragment, model), 500);
                }
            }
            // After a successful load the frame is hidden and only the sections remain.
            fragment.binding.contentFrame.setVisibility(View.GONE);
        } else {
            // When data is null the frame is shown, and the content turns INVISIBLE, so it still
            // keeps its layout space.
            fragment.binding.contentFrame.setVisibility(View.VISIBLE);
            fragment.binding.contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStartWithCache(ApiResponse response) {
        VoiceListResponse listResponse = (VoiceListResponse) response;
        if (fragment.getActivity() == null) {
            return;
        }
        // Cached data only hides the frame; the adapters are filled solely by onSuccess.
        fragment.binding.contentFrame.setVisibility(View.GONE);

    }


    /**
     * On failure the views stay as onStart left them.
     */
    @Override
    public void onFailure(int statusCode, String msg) {

    }
}
