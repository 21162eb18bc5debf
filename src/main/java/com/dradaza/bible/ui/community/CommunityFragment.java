/*
 * Shows the community story feed and a panel of story messages. Loading starts in onViewCreated
 * through refreshCommunity: a signed-in user gets a type 2 list request handled by
 * CommunityListCallback, while anyone else goes through fillPage, which tops up the cached
 * communityList to pageSize stories. Pull-to-refresh, load-more and tab changes go through
 * loadCommunityPage, which reads the shared page and tabIndex fields. The loaders shown here end
 * in showList, which drops stories from reported users and sets the footer state. Pray, comment,
 * share and message clicks are either handled here or open other screens.
 */
package com.dradaza.bible.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.CommunityInfo;
import com.dradaza.bible.entity.community.CommunityList;
import com.dradaza.bible.entity.community.StoryMessage;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.refreshlist.CommunityRefreshList;

import app.bible.support.UserSession;

import app.ui.StoryMessageAdapter;

import app.analytics.EventTracker;

import app.databinding.BaseCommunityBinding;

import app.community.handlers.CommunityListCallback;
import app.community.handlers.StoryMessageCallback;

import app.coroutines.CoroutineHelpersKt;

import app.callbacks.TaskDispatcher;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import request.CommunityListRequest;
import request.CommunityStatusRequest;
import request.PrayRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for its own buttons and receives the callbacks of the refresh list
 * and of the message adapter.
 */
public class CommunityFragment extends BaseFragment implements View.OnClickListener,
        CommunityRefreshList.CommunityRefreshListCallback, StoryMessageAdapter.StoryMessageListener {
    public static final int DEFAULT_TAB = 0;
    public BaseCommunityBinding binding;
    /**
     * Cached feed that fillPage tops up and merges into; loadCommunityPage never writes it.
     */
    public CommunityList communityList;
    public StoryMessageAdapter adapter;
    /**
     * Compared with the saved last_open_story_message_time when the message panel is opened.
     */
    public long lastMessageTime;
    /**
     * Zero-based page of the current feed. It is reset to 0 on refresh and tab change, incremented
     * by onLoadMore, and read by showList to choose between replacing the list and adding to it.
     */
    public int page = 0;
    /**
     * Number of stories asked for per page, and the threshold showList uses to decide whether more
     * pages exist.
     */
    public int pageSize = 5;
    /**
     * Tab 0 asks the server for type 1 stories and tab 1 for type 3.
     */
    public int tabIndex = DEFAULT_TAB;

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_community, null, false);
        // Inside MainActivity the tab ends above its bottom bar.
        if (getActivity() instanceof MainActivity) {
            binding.getRoot().setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.bottom_bar_layout_height));
        }
        return binding.getRoot();
    }

    /**
     * Reads the stored is_good_person flag, or 1 when nothing is saved, and is sent as newbie on
     * each list request built here.
     */
    public final int getGoodPersonFlag() {
        int goodPerson = SPUtil.getInstant().get("is_good_person", 1).intValue();
        return goodPerson;
    }

    /**
     * Shows the refresh spinner before loading. The signed-in path asks for page 0 of type 2
     * without a size, while the signed-out path fills from the cached list.
     */
    public void refreshCommunity() {
        binding.refreshList.setRefreshing(true);
        if (UserSession.getInstance().isLoggedIn()) {
            CommunityListRequest req = new CommunityListRequest();
            req.newbie = getGoodPersonFlag();
            req.page = 0;
            req.type = 2;
            req.user_id = UserSession.getInstance().getUserId();
            fragmentHelper.requestAsync(req, new CommunityListCallback(this));
        } else {
            fillPage();
        }
    }

    /**
     * Requests the page held in page. The value is captured in requestPage, so a later refresh or
     * load-more that changes page makes this answer stale.
     */
    public final void loadCommunityPage() {
        CommunityListRequest req = new CommunityListRequest();
        if (tabIndex == 0) {
            req.type = 1;
        } else if (tabIndex == 1) {
            req.type = 3;
        }
        req.newbie = getGoodPersonFlag();
        req.page = page;
        req.size = pageSize;
        req.user_id = UserSession.getInstance().getUserId();
        final int requestPage = page;
        fragmentHelper.requestAsync(req, new ResponseHandler<ApiResponse<CommunityList>>() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                // An error on the first page leaves the footer with the empty-list text; on a
                // later page it just ends the list.
                if (page == 0) {
                    binding.refreshList.getFooterView().showComplete(getString(R.string.audio_player_empty));
                } else {
                    binding.refreshList.getFooterView().showComplete("");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spinner whether the request succeeded or failed.
                binding.refreshList.setRefreshing(false);
            }

            @Override
            public void onSuccess(ApiResponse<CommunityList> response) {
                // An answer for a page that a refresh has since replaced is dropped, so it neither
                // clears the fresh list nor is appended after it.
                if (requestPage != page) {
                    return;
                }
                showList(response.getData());
            }
        });
    }

    /**
     * Tops the cached list up to pageSize. With pageSize 5 and 3 cached stories it asks for 2
     * more; with 5 or more cached it shows the cache and sends no request.
     */
    public final void fillPage() {
        int size = pageSize;
        if (communityList != null && communityList.infos != null && communityList.infos.size() > 0) {
            size = pageSize - communityList.infos.size();
            if (size <= 0) {
                binding.refreshList.setRefreshing(false);
                showList(communityList);
                return;
            }
        }
        // The top-up always asks for the first page, so it also resets the shared page index.
        page = 0;
        CommunityListRequest req = new CommunityListRequest();
        req.newbie = getGoodPersonFlag();
        req.page = page;
        req.size = size;
        fragmentHelper.requestAsync(req, new ResponseHandler<ApiResponse<CommunityList>>() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.refreshList.setRefreshing(false);
                // The list is shown here rather than in onSuccess, so the cache still appears
                // after a failed or empty answer.
                showList(communityList);
            }

            @Override
            public void onSuccess(ApiResponse<CommunityList> response) {
                if (response != null) {
                    CommunityList list = response.getData();
                    if (communityList == null || communityList.infos == null || communityList.infos.size() == 0) {
                        // With no usable cache, the answer replaces it as it is, even when its
                        // data is null.
                        communityList = list;
                    } else {
                        if (list == null || list.infos == null || list.infos.size() == 0) {
                            return;
                        }
                        // Merge the cached stories with new ones, up to five in total
                        HashMap<Integer, CommunityInfo> map = new HashMap<>();
                        for (CommunityInfo info : communityList.infos) {
                            map.put(info.getId(), info);
                        }
                        // An id that is already cached is overwritten without growing the map, so
                        // a duplicate does not count toward five. With cached ids 1, 2 and 3 and
                        // new ids 7, 3 and 8, the result holds 1, 2, 3, 7 and 8, and 3 is the
                        // newer object.
                        for (int i = 0; map.size() < 5 && i < list.infos.size(); i++) {
                            CommunityInfo info = list.infos.get(i);
                            map.put(info.getId(), info);
                        }
                        List<CommunityInfo> tmp = new ArrayList<>(map.values());
                        communityList.infos = tmp;
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening CommunityShareActivity, so a successful share
        // reloads the feed.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            refreshCommunity();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_community_share) {
            // Signed-out users are sent to registration instead of the share screen.
            if (!UserSession.getInstance().isLoggedIn()) {
                startActivity(new Intent(baseActivity, RegisterGuiActivity.class));
                return;
            }
            EventTracker.getInstance().logEvent("Community_Story_Add");
            startActivityForResult(new Intent(getContext(), CommunityShareActivity.class), 1001);
        } else if (id == R.id.fl_community_message) {
            EventTracker.getInstance().logEvent("Community_Main_My");
            List<StoryMessage> list = adapter.messages;
            // With no messages loaded, the panel is not opened and a toast is shown instead.
            if (list == null || list.size() == 0) {
                ToastUtil.showMessage(getContext(), R.string.community_notif_nomsg);
                return;
            }
            // The button toggles the message list together with the cancel overlay.
            if (binding.messageList.getVisibility() == View.VISIBLE) {
                binding.messageList.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
            } else {
                binding.messageList.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                long time = SPUtil.getInstant().get("last_open_story_message_time", 0L).longValue();
                // Only a newer time is saved, so the stored last-opened time never moves
                // backwards. Opening the panel also hides the unread dot.
                if (lastMessageTime > time) {
                    SPUtil.getInstant().save("last_open_story_message_time", lastMessageTime);
                }
                binding.messageDot.setVisibility(View.GONE);
            }
        } else if (id == R.id.view_cancel) {
            binding.messageList.setVisibility(View.GONE);
            binding.cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentClick(CommunityInfo info) {
        CommunityCommentDialog dialog = new CommunityCommentDialog();
        dialog.storyId = info.getId();
        // The dialog's listener is built from this fragment and the story being commented on.
        dialog.listener = new TaskDispatcher(this, info);
        dialog.showSafely(getChildFragmentManager());
    }

    @Override
    public void onItemClick(CommunityInfo info) {
        CommunityInfoActivity.start(getContext(), info.getId());
        EventTracker.getInstance().logEvent("Community_story_with_item");
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so loadCommunityPage asks for the next page and
        // showList passes it to update.
        page++;
        loadCommunityPage();
        EventTracker.getInstance().logEvent("Community_Main_DownRefresh");
    }

    // 点击祷告
    @Override
    public void onPrayClick(CommunityInfo info) {
        // Signed-out users go to registration and nothing is sent.
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent(baseActivity, RegisterGuiActivity.class));
            return;
        }
        // A null or already-prayed story shows the same success toast without sending a request.
        if (info != null && !info.isPrayed()) {
            if (getActivity() == null) {
                return;
            }
            baseActivity.loadingDialog.show();
            PrayRequest req = new PrayRequest();
            req.story_id = info.getId();
            req.user_id = UserSession.getInstance().getUserId();
            // The request is asynchronous, so each callback checks getActivity before it touches
            // the dialog, toasts or views.
            fragmentHelper.requestAsync(req, new ResponseHandler<ApiResponse>() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    if (getActivity() == null) {
                        return;
                    }
                    ToastUtil.showMessage(getActivity(), R.string.failed);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getActivity() == null) {
                        return;
                    }
                    baseActivity.loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(ApiResponse response) {
                    if (getActivity() == null) {
                        return;
                    }
                    ToastUtil.showMessage(baseActivity, R.string.community_view_praysuc);
                    // The story is updated in place and the adapter redrawn, instead of reloading
                    // the feed.
                    info.setPrayed(true);
                    info.setPrayCount(info.getPrayCount() + 1);
                    binding.refreshList.getAdapter().notifyDataSetChanged();
                }
            });
        } else {
            ToastUtil.showMessage(baseActivity, R.string.community_view_praysuc);
        }
    }

    @Override
    public void onRefresh() {
        // Pulling down reloads the current tab from page 0.
        page = 0;
        loadCommunityPage();
        EventTracker.getInstance().logEvent("Community_Main_UpRefresh");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.getInstance().isLoggedIn()) {
            CommunityStatusRequest req = new CommunityStatusRequest();
            req.user_id = UserSession.getInstance().getUserId();
            // Message status is fetched on each resume for signed-in users and handled by
            // StoryMessageCallback.
            fragmentHelper.requestAsync(req, new StoryMessageCallback(this));
        }

        // Runs on every resume, for signed-out users as well.
        binding.refreshList.filterBlockUser();
    }

    @Override
    public void onScrolled(int offsetY) {
        // The header shows while the list is scrolled no more than a quarter of the screen height,
        // for example offsets up to 600 on a 2400-pixel screen.
        int quarterHeight = getResources().getDisplayMetrics().heightPixels / 4;
        if (offsetY <= quarterHeight) {
            binding.headerView.setVisibility(View.VISIBLE);
        } else {
            binding.headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTabSelected(int type) {
        tabIndex = type;
        // Only tabs 0 and 1 reload; any other value is stored in tabIndex without a request.
        if (type == 0) {
            binding.refreshList.setRefreshing(true);
            page = 0;
            loadCommunityPage();
        } else if (type == 1) {
            binding.refreshList.setRefreshing(true);
            page = 0;
            loadCommunityPage();
            EventTracker.getInstance().logEvent("Community_Main_New");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before any click, since onClick reads adapter.messages.
        adapter = new StoryMessageAdapter();
        adapter.listener = this;
        binding.messageList.setAdapter(adapter);
        binding.headerView.setVisibility(View.VISIBLE);
        binding.messageList.setVisibility(View.GONE);
        binding.cancelView.setVisibility(View.GONE);
        // The message panel, the overlay and the unread dot all start hidden.
        binding.messageDot.setVisibility(View.GONE);
        binding.refreshList.scrollToPosition(0);
        binding.refreshList.selectTab(tabIndex);
        binding.refreshList.setCommunityRefreshListCallback(this);
        binding.messageButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);
        // The first load runs after the callbacks are wired, so its results reach this fragment's
        // handlers.
        refreshCommunity();
        EventTracker.getInstance().logEvent("Community_Main_View");
    }

    /**
     * Filters a fetched list, shows it and sets the footer. fetched counts stories before reported
     * users are removed, so a full page of 5 with 2 removed still leaves the footer idle for
     * load-more.
     */
    public final void showList(CommunityList data) {
        int fetched = (data == null || data.infos == null) ? 0 : data.infos.size();
        if (data != null && data.infos != null && data.infos.size() > 0) {
            // Walking backwards lets remove(i) run without shifting entries that are not yet
            // checked.
            for (int i = data.infos.size() - 1; i >= 0; i--) {
                CommunityInfo info = data.infos.get(i);
                if (CoroutineHelpersKt.hasReportedUser(info.getUserId())) {
                    data.infos.remove(i);
                }
            }
        }
        // An empty first page shows the empty text only when the list has exactly two children,
        // then returns before the footer is changed again.
        if ((data == null || data.infos == null || data.infos.size() == 0) && page == 0) {
            if (binding.refreshList.getChildCount() == 2) {
                binding.refreshList.getFooterView().showComplete(getString(R.string.audio_player_empty));
            }
            return;
        } else if (page == 0) {
            binding.refreshList.initDate(data.infos);
        } else if (data != null && data.infos != null) {
            binding.refreshList.update(data.infos);
        }
        if (binding.refreshList.getChildCount() == 2) {
            binding.refreshList.getFooterView().showComplete(getString(R.string.audio_player_empty));
        }
        // Fewer than pageSize stories before filtering means there are no further pages, so the
        // footer is marked complete. A full page leaves it idle for load-more.
        if (fetched < pageSize) {
            binding.refreshList.getFooterView().showComplete("");
        } else {
            binding.refreshList.getFooterView().showIdle();
        }
    }
}
