/*
 * One class implements many unrelated callback interfaces; each instance pairs a final type code
 * with a final target object, and both are fixed by whichever constructor built it. Every callback
 * method casts target to the class it expects, so an instance works only for the interface that
 * matches its constructor; a mismatched cast throws ClassCastException. Only onItemClick and
 * subscribe read type, using it to pick a branch; the other methods rely on target's class alone.
 * Work is delegated to the target's own fields and helpers, such as adapters, bindings, billing
 * clients and database managers.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.crossword.CrossWordQuestionItemBean;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.community.CommunityCommentDialog;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog;
import com.dradaza.bible.ui.dialog.HomeGuideDialog;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.ui.dialog.PlanFinishDialog;
import com.dradaza.bible.ui.dialog.PlanListOldDialog;
import com.dradaza.bible.ui.home.NewHomeFragment;
import com.dradaza.bible.ui.news.BNewsFragment2;
import com.dradaza.bible.ui.news.NewsDetailActivity;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.plan.list.PlanCompletedListActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.voice.PlayingBibleIndexDialog;
import com.dradaza.bible.utils.FileUtils;
import util.JsonUtil;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.refreshlist.CommunityHeaderView;
import com.dradaza.bible.views.refreshlist.CommunityRefreshList;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ads2.AppOpenAdManager;
import app.bible.support.BillingManager;
import app.bible.support.RemoveAdBilling;
import app.checkin.CheckInCallbackBase;
import app.checkin.CheckInRefreshObserver;
import app.crossword.CrossWordViewModel;
import app.request.MoodFeedbackRequest;
import app.ui.QuizDiscoverAdapter;
import app.viewmodel.factory.AppViewModelProviders;
import checkin.CheckInRepository;
import io.reactivex.functions.Function;
import app.read.PlanFinishObserver;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import rewardedads.RewardedAdManager;
import util.KeyboardUtil;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;


/**
 * A single instance can be passed wherever any of these listener, RxJava or billing interfaces is
 * expected, which is why every method begins by casting target.
 */
public final class MultiCallback implements SingleOnSubscribe, OnUserEarnedRewardListener, HowAreYouDialog.OptionSelectedListener, KeyboardUtil.KeyboardListener, CommunityCommentDialog.CommentActionListener, HomeReceiver.HomeListener, HomeGuideDialog.DismissListener, OnItemClickListener, SkuDetailsResponseListener, QuizDiscoverAdapter.QuizItemListener, PlanListOldDialog.PlanListOldListener, PlanFinishDialog.PlanFinishListener, BibleVoiceSelectHKTWDialog.VoicePlayerListener, Function, CommunityHeaderView.OnTabSelectListener {
    // Selects which kind of target this instance was created for.
    public final int type;
    /**
     * The object every callback acts on; its runtime class must match the cast in whichever method
     * is invoked, as set by the matching constructor.
     */
    public final Object target;

    /**
     * Returns the check-in record for the current formatted date, creating and persisting one when
     * the map lacks it; an existing entry is returned without any save.
     */
    @Override
    public final Object apply(Object obj) {
        CheckInRepository checkInRepository = (CheckInRepository)this.target;
        LinkedHashMap linkedHashMap = (LinkedHashMap)obj;
        // Fails with NullPointerException before formatDate is called on a missing repository.
        Objects.requireNonNull(checkInRepository);
        // The key comes from the repository's own formatDate on the current time, so lookups match
        // entries stored under the same formatted string.
        String format = checkInRepository.formatDate(System.currentTimeMillis());
        UserCheckInBean userCheckInBean;
        if (linkedHashMap.containsKey(format)) {
            userCheckInBean = (UserCheckInBean)linkedHashMap.get(format);
        } else {
            userCheckInBean = new UserCheckInBean();
            // A second currentTimeMillis call, so the stored time can be a few milliseconds later
            // than the time used to build the key.
            userCheckInBean.time = System.currentTimeMillis();
            linkedHashMap.put(format, userCheckInBean);
            // The whole map, new entry included, is serialized to JSON under
            // "check_in_data_local_save"; this write happens only on insertion.
            SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(linkedHashMap));
        }
        return userCheckInBean;
    }

    @Override
    public final void onDismiss() {
        // When the mood dialog is dismissed, an app-open ad is tried only if the host is a
        // BaseActivity that is not paused.
        HowAreYouDialog howAreYouDialog = (HowAreYouDialog)this.target;
        if (howAreYouDialog.getActivity() != null && howAreYouDialog.getActivity() instanceof BaseActivity
                && !((BaseActivity) howAreYouDialog.getActivity()).paused) {
            // The click event is logged only when tryShowAd reports true, so no log line appears
            // when no ad was shown.
            if (AppOpenAdManager.getInstance().tryShowAd(false)) {
                AppOpenAdManager.getInstance().logEvent("appopen_click_home_main", 0, 0, "");
            }
        }
    }

    /**
     * Position i indexes the adapter's current data, so a position beyond that list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseNewsAdapter, View view, int i) {
        switch (this.type) {
            case 14:
                BNewsFragment2 bNewsFragment2 = (BNewsFragment2)this.target;
                Objects.requireNonNull(bNewsFragment2);
                Intent intent = new Intent(bNewsFragment2.getContext(), NewsDetailActivity.class);
                intent.putExtra("news_id", bNewsFragment2.adapter.getData().get(i).getId());
                // The result comes back to the fragment's onActivityResult with request code 273,
                // so any change here must stay in step with that handler.
                bNewsFragment2.startActivityForResult(intent, 273);
                return;
            case 16:
                PlanCompletedListActivity planCompletedListActivity = (PlanCompletedListActivity)this.target;
                Objects.requireNonNull(planCompletedListActivity);
                Intent intent2 = new Intent(planCompletedListActivity, PlanDetailActivity.class);
                intent2.putExtra("planid", planCompletedListActivity.adapter.getData().get(i).getPlanId());
                // Opened with request code 1299 so the activity can tell this result apart in
                // onActivityResult.
                planCompletedListActivity.startActivityForResult(intent2, 1299);
                return;
            // Every type other than 14 and 16 lands here, so the target must be a
            // PlayingBibleIndexDialog, as set by the type 20 constructor.
            default:
                PlayingBibleIndexDialog playingBibleIndexDialog = (PlayingBibleIndexDialog)this.target;
                // The pager moves to its second page (index 1) before the chosen chapter is loaded
                // into the verse adapter shown there.
                playingBibleIndexDialog.binding.viewPager.setCurrentItem(1);
                playingBibleIndexDialog.verseAdapter.loadChapters((BookChapter) playingBibleIndexDialog.chapterAdapter.getData().get(i));
                return;
        }
    }

    /**
     * Handles the product query: on success it launches the purchase for the first returned
     * product, on failure it shows a toast and notifies the purchase callback; both paths log the
     * response code.
     */
    @Override
    public final void onSkuDetailsResponse(BillingResult response, List<SkuDetails> list) {
        SkuDetails skuInfo;
        BillingManager.BillingCallback billingCallback = (BillingManager.BillingCallback)this.target;
        // Code 0 is the Play Billing OK response; an empty or null list is handled the same as an
        // error code, and only the first SkuDetails is used.
        if (response.getResponseCode() == 0 && list != null && list.size() > 0) {
            skuInfo = list.get(0);
            if (billingCallback != null) {
                RemoveAdBilling.Holder holder = (RemoveAdBilling.Holder)billingCallback;
                Activity activity = holder.outer.activity;
                // Dialog changes and the purchase launch happen only while the activity is alive
                // and not finishing; otherwise the response is just logged.
                if (activity != null && !activity.isFinishing()) {
                    if (holder.outer.activity.loadingDialog != null && holder.outer.activity.loadingDialog.isShowing()) {
                        holder.outer.activity.loadingDialog.dismiss();
                    }
                    BillingManager billingManager = holder.outer.billingHelper;
                    if (billingManager.billingClient.isReady()) {
                        billingManager.billingClient.launchBillingFlow(billingManager.activity,
                                BillingFlowParams.newBuilder().setSkuDetails(skuInfo).build());
                        // The SkuDetails is stored only after a launch; the not-ready branch below
                        // does not keep it.
                        billingManager.productType = skuInfo;
                    } else {
                        // When the client is not ready, only a reconnect is started; the purchase
                        // flow is not launched in this call.
                        billingManager.startConnection();
                    }
                }
            }
        } else {
            RemoveAdBilling.Holder holder2 = (RemoveAdBilling.Holder)billingCallback;
            Activity activity4 = holder2.outer.activity;
            if (activity4 != null && !activity4.isFinishing()) {
                if (holder2.outer.activity.loadingDialog != null && holder2.outer.activity.loadingDialog.isShowing()) {
                    holder2.outer.activity.loadingDialog.dismiss();
                }
                ToastUtil.showMessage(holder2.outer.activity, bible.offline.lite.kjvbible.R.string.failed);
                RemoveAdBilling.PurchaseCallback purchaseCallback = holder2.outer.callback;
                if (purchaseCallback != null) {
                    // onFailure is called only when a purchase callback was registered and the
                    // activity is still alive.
                    purchaseCallback.onFailure();
                }
            }
        }
        // Reached on both branches, so every response code is logged.
        StringBuilder builder = new StringBuilder("onSkuDetailsResponse response code = ");
        builder.append(response.getResponseCode());
        LogUtils.i(builder.toString());
    }

    @Override
    public final void onCommentAction() {
        final CommunityInfoActivity communityInfoActivity = (CommunityInfoActivity)this.target;
        // The displayed comment count is bumped by one, reading the current value back from the
        // TextView, and then the input is hidden.
        final int string2Int = NumberUtils.String2Int(communityInfoActivity.binding.commentCountText.getText().toString()) + 1;
        final TextView o = communityInfoActivity.binding.commentCountText;
        final Locale default1 = Locale.getDefault();
        final String format = "%d";
        final Object[] array = {string2Int};
        // Example: a count shown as "12" parses to 12 and becomes 13, formatted with the device
        // locale.
        o.setText((CharSequence)String.format(default1, format, array));
        communityInfoActivity.binding.settingsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onKeyboardHeightChanged(int height) {
        CommunityCommentDialog communityCommentDialog = (CommunityCommentDialog)this.target;
        // This acts only while the input is visible and the dialog is
        // attached. Otherwise the padding stays as it was.
        if (communityCommentDialog.binding.emptyLayout.getVisibility() == View.VISIBLE && communityCommentDialog.getActivity() != null) {
            // Example: a keyboard height of 800 sets bottom padding 800 so the content sits above
            // the keyboard; a hidden keyboard or a height of 0 resets the padding to 0.
            if (KeyboardUtil.isKeyboardShown(communityCommentDialog.getActivity()) && height > 0) {
                communityCommentDialog.binding.getRoot().setPadding(0, 0, 0, height);
            } else {
                communityCommentDialog.binding.getRoot().setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * The selected option n drives three separate actions: a check-in through the view model, a
     * check-in through the activity-scoped repository, and a mood feedback request.
     */
    @Override
    public final void onOptionSelected(final int n) {
        final CheckInActivityNew checkInActivityNew = (CheckInActivityNew)this.target;
        // Only this check-in result is observed, by CheckInRefreshObserver, which refreshes the
        // activity.
        checkInActivityNew.viewModel.checkInByType(n).subscribe(new CheckInRefreshObserver(checkInActivityNew));
        // Subscribed with no consumers, so this repository check-in runs but its result is ignored
        // here.
        AppViewModelProviders.forActivity(checkInActivityNew).get(CheckInRepository.class).checkInByType(n).subscribe();
        final MoodFeedbackRequest moodFeedbackRequest = new MoodFeedbackRequest();
        // The same option value is sent to the server as mood_id.
        moodFeedbackRequest.mood_id = n;
        checkInActivityNew.apiClient.requestAsync(moodFeedbackRequest, new CheckInCallbackBase(checkInActivityNew));
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item is never read; the earned reward is forwarded to the manager's listener
        // only when one is set.
        RewardedAdManager.AdCallback adCallback = ((RewardedAdManager)this.target).listener;
        if (adCallback != null) {
            adCallback.onAdCompleted();
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Index of the current crossword item in the default branch; it is declared before the
        // switch but only the crossword path uses it.
        int i = 0;
        switch (this.type) {
            case 5:
                // Type 5 hands the emitter to the note manager's helper, which is then responsible
                // for signalling it.
                BookNoteDbManager.runSetNativeDbDataUseridTo0((BookNoteDbManager) this.target, emitter);
                return;
            case 6:
                // Type 6 hands the emitter to the plan manager's helper in the same way.
                PlanDbManager.invokeGetTodayPartForDay((PlanDbManager) this.target, emitter);
                return;
            default:
                CrossWordViewModel crossWordViewModel = (CrossWordViewModel)this.target;
                Objects.requireNonNull(crossWordViewModel);
                // The parsed bean is kept even if the loop below throws, so an exception after
                // parsing emits a partly filled bean rather than an empty one.
                CrossWordBean crossWordBean = null;
                try {
                    crossWordBean = (CrossWordBean) JsonUtil.fromJson(FileUtils.readTextFile(new File(crossWordViewModel.getCrossWordFilePath())), CrossWordBean.class);
                    if (crossWordBean != null) {
                        int i2 = 0;
                        while (i < crossWordBean.list.size()) {
                            CrossWordItemBean crossWordItemBean = crossWordBean.list.get(i);
                            // Null items and items without questions are skipped: they get no
                            // index and are not unlocked, even at position 0.
                            if (crossWordItemBean != null && crossWordItemBean.list != null && crossWordItemBean.list.size() != 0) {
                                Iterator<CrossWordQuestionItemBean> iterator = crossWordItemBean.list.iterator();
                                while (iterator.hasNext()) {
                                    // Each question with isRight equal to 1 adds 10 points, so the
                                    // total is always a multiple of 10.
                                    i2 += iterator.next().isRight == 1 ? 10 : 0;
                                }
                                // Only the item at position 0 is forced unlocked here; the others
                                // keep whatever isUnLocked value was parsed.
                                if (i == 0) {
                                    crossWordItemBean.isUnLocked = 1;
                                }
                                // The index is the position in the full list, counting skipped
                                // items, so indices can have gaps.
                                crossWordItemBean.index = i;
                            }
                            i++;
                        }
                        // Rank tiers by points: 250 gives 150000-25000=125000, 450 gives
                        // 100000-45000=55000, 700 gives 30000-7000=23000, 950 gives
                        // 10000-9500=500, and 1000 or more gives 1.
                        crossWordBean.points = i2;
                        // Points are multiples of 10, so every value falls into exactly one tier,
                        // and 0 keeps the largest rank.
                        if (i2 == 0) {
                            crossWordBean.rank = 150000;
                        }
                        if (i2 >= 10 && i2 < 300) {
                            crossWordBean.rank = 150000 - i2 * 100;
                        }
                        if (i2 >= 300 && i2 < 600) {
                            crossWordBean.rank = 100000 - i2 * 100;
                        }
                        if (i2 >= 600 && i2 < 900) {
                            crossWordBean.rank = 30000 - i2 * 10;
                        }
                        if (i2 >= 900 && i2 < 1000) {
                            crossWordBean.rank = 10000 - i2 * 10;
                        }
                        if (i2 >= 1000) {
                            crossWordBean.rank = 1;
                        }
                        // The user count is Utils.getRandomNum(1500) plus 500, so it changes on
                        // every load.
                        crossWordBean.userCount = Utils.getRandomNum(1500) + 500;
                    }
                } catch (Exception e) {
                    // Read, parse and scoring failures are only printed; they never reach the
                    // emitter as errors.
                    e.printStackTrace();
                }
                if (crossWordBean == null) {
                    crossWordBean = new CrossWordBean();
                }
                // Once the try is entered, the emitter always receives a bean, and it is an empty
                // one when reading or parsing gave nothing.
                emitter.onSuccess(crossWordBean);
        }
    }

    @Override
    public final void onTabSelected(int i) {
        // The tab index is passed unchanged to the list's static selectTab.
        CommunityRefreshList.selectTab((CommunityRefreshList) this.target, i);
    }

    /**
     * Type 5 sends subscribe to the note database branch.
     */
    public MultiCallback(BookNoteDbManager bookNoteDbManager) {
        this.type = 5;
        this.target = bookNoteDbManager;
    }

    /**
     * Type 6 sends subscribe to the plan database branch.
     */
    public MultiCallback(PlanDbManager planDbManager) {
        this.type = 6;
        this.target = planDbManager;
    }

    public MultiCallback(CheckInActivityNew checkInActivityNew) {
        this.type = 9;
        this.target = checkInActivityNew;
    }

    public MultiCallback(CommunityCommentDialog communityCommentDialog) {
        this.type = 10;
        this.target = communityCommentDialog;
    }

    public MultiCallback(CommunityInfoActivity communityInfoActivity) {
        this.type = 11;
        this.target = communityInfoActivity;
    }

    public MultiCallback(BibleVoiceSelectHKTWDialog bibleVoiceSelectHKTWDialog) {
        this.type = 21;
        this.target = bibleVoiceSelectHKTWDialog;
    }

    public MultiCallback(HowAreYouDialog howAreYouDialog) {
        this.type = 12;
        this.target = howAreYouDialog;
    }

    public MultiCallback(NewHomeFragment newHomeFragment) {
        this.type = 13;
        this.target = newHomeFragment;
    }

    /**
     * Type 14 selects the news branch of onItemClick.
     */
    public MultiCallback(BNewsFragment2 bNewsFragment2) {
        this.type = 14;
        this.target = bNewsFragment2;
    }

    public MultiCallback(NewsDetailActivity newsDetailActivity) {
        this.type = 15;
        this.target = newsDetailActivity;
    }

    /**
     * Type 16 selects the completed-plan branch of onItemClick.
     */
    public MultiCallback(PlanCompletedListActivity planCompletedListActivity) {
        this.type = 16;
        this.target = planCompletedListActivity;
    }

    public MultiCallback(QuizHomeActivity quizHomeActivity) {
        this.type = 17;
        this.target = quizHomeActivity;
    }

    public MultiCallback(ReadFragment readFragment) {
        this.type = 18;
        this.target = readFragment;
    }

    /**
     * Type 20 matches no case, so onItemClick reaches this dialog through its default branch.
     */
    public MultiCallback(PlayingBibleIndexDialog playingBibleIndexDialog) {
        this.type = 20;
        this.target = playingBibleIndexDialog;
    }

    public MultiCallback(CommunityRefreshList communityRefreshList) {
        this.type = 24;
        this.target = communityRefreshList;
    }

    public MultiCallback(PlanFinishObserver planFinishObserver) {
        this.type = 19;
        this.target = planFinishObserver;
    }

    public MultiCallback(BillingManager.BillingCallback billingCallback) {
        this.type = 7;
        this.target = billingCallback;
    }

    public MultiCallback(RewardedAdManager rewardedAdManager) {
        this.type = 8;
        this.target = rewardedAdManager;
    }

    /**
     * Needed for apply, which casts target to CheckInRepository without checking type.
     */
    public MultiCallback(CheckInRepository checkInRepository) {
        this.type = 22;
        this.target = checkInRepository;
    }

    /**
     * Type 23 matches no case in subscribe, so the crossword scoring path runs as the default.
     */
    public MultiCallback(CrossWordViewModel crossWordViewModel) {
        this.type = 23;
        this.target = crossWordViewModel;
    }

}
