/*
 * Shows one reading plan as a header above its list of days and returns to the caller the parts to
 * read next. onCreate takes the plan id from the intent and wires the adapter, header, load-more
 * footer and scroll listener. It then asks PlanShareViewModel for pages and observes its
 * planResult and dayLiveData; the observers it registers handle those results. planBean,
 * planStatus and readOnly are read here but assigned outside this class, and until planBean is set
 * the settings, share and bottom buttons do nothing. Whichever way the bottom button or a day row
 * picks parts, it ends with setResult carrying "plan_parts" (sometimes with "plan_part_index") and
 * then finish.
 */
package com.dradaza.bible.ui.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import app.plan.ui.DayObserver;
import app.plan.ui.PlanDetailItemDecoration;
import app.plan.ui.ShareCallback;

import app.analytics.EventTracker;
import com.facebook.CallbackManager;
import app.plan.api.GoldenPlanTypeRequest;
import app.plan.api.PlanStatisticsRequest;
import app.bible.support.DeepLinkHelper;
import app.databinding.BasePlanItemBinding;
import app.databinding.BottomFinishBinding;
import app.ui.PlanDayAdapter;

import com.facebook.internal.CallbackManagerImpl;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.dialog.PlanAlarmDialog;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import plan.ui.GoldenLoadCallback;
import plan.ui.PlanShareViewModel;

import ui.callback.TaggedObserver;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * onClick handles the toolbar and bottom buttons, onLoadNextPage is driven by the scroll listener,
 * and onItemClick handles taps on day rows.
 */
public class PlanDetailActivity extends MVVMCommonActivity<BottomFinishBinding, PlanShareViewModel> implements View.OnClickListener, OnListLoadNextPageListener, OnItemClickListener {

    public long lastRefreshTime = 0;
    /**
     * Only the value 3 is tested: it sends the bottom button down the rejoin path that resets
     * every part, while any other value starts or continues the plan.
     */
    public int planStatus = 0;

    /**
     * Page number sent to loadPlanPage; it starts at 0 and grows by one on each onLoadNextPage
     * call.
     */
    public int pageIndex = 0;
    public int pageSize = 1000;
    public LoadMoreFooterView loadMoreFooter;

    /**
     * Read from the "planid" extra; a missing extra gives 0, and onCreate closes the screen for
     * any value of zero or below.
     */
    public int planId;

    public PlanBean planBean;
    /**
     * onActivityResult forwards every result to this Facebook callback manager so the SDK can
     * complete its own flows.
     */
    public CallbackManager resultDelegate;

    public PlanDayAdapter adapter;
    public String fromSource;

    public BasePlanItemBinding headBinding;

    /**
     * Kept between shares once set: the bottom share button builds a fresh OneDay from the plan
     * name only while this is null, then overwrites its sort string, interpretation and status on
     * every share.
     */
    public OneDay shareDay;

    /**
     * When true the bottom button only closes the screen, without joining, starting or continuing
     * the plan.
     */
    public boolean readOnly;

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_detail_layout;
    }

    @Override
    public boolean isTitleOverlay() {
        return false;
    }

    @Override
    public void setupTitleBar() {
        // Both toolbar buttons start invisible; the first gets the settings icon, the second the
        // share icon, and both send clicks to onClick.
        super.setupTitleBar();
        ((CommonActivity) this).binding.toolbar.titleText.setText(R.string.plan_text);
        ((CommonActivity) this).binding.toolbar.shareButton.setVisibility(View.INVISIBLE);
        ((CommonActivity) this).binding.toolbar.extraButton.setVisibility(View.INVISIBLE);
        ((CommonActivity) this).binding.toolbar.shareButton.setImageResource(R.drawable.icon_plan_setting);
        ((CommonActivity) this).binding.toolbar.extraButton.setImageResource((R.drawable.icon_plan_share));
        ((CommonActivity) this).binding.toolbar.shareButton.setOnClickListener(this);
        ((CommonActivity) this).binding.toolbar.extraButton.setOnClickListener(this);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any fullscreen window flag so the status bar is shown on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created before the plan id check so onActivityResult has a delegate even when the screen
        // closes early.
        resultDelegate = new CallbackManagerImpl();

        fromSource = getIntent().getStringExtra("from");
        planId = getIntent().getIntExtra("planid", 0);
        if (planId <= 0) {
            finish();
            return;
        }

        // Inflated without a parent because the adapter adds its root as a header row above the
        // days.
        headBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_plan_detail_head_layout, null, false);

        binding.shareButton.setVisibility(View.GONE);

        adapter = new PlanDayAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new PlanDetailItemDecoration(this));
        adapter.addHeaderView(headBinding.getRoot());
        adapter.setOnItemClickListener(this);

        loadMoreFooter = new LoadMoreFooterView(this);
        // The footer is built in code rather than inflated into a parent, so it needs explicit
        // params: full width, height fitted to its content.
        loadMoreFooter.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addFooterView(loadMoreFooter);

        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener();
        // When the list is scrolled near its end the listener calls onLoadNextPage on this
        // activity.
        scrollListener.setOnListLoadNextPageListener(this);
        scrollListener.setLoadMoreFooterView(loadMoreFooter);
        binding.recyclerView.addOnScrollListener(scrollListener);

        // Held weakly so the view model, which can outlive the activity, does not keep the footer
        // view alive.
        getViewModel().footerView = new WeakReference<>(loadMoreFooter);
        binding.bottomButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);

        // Page 0 is requested before the observers are attached; LiveData still hands its latest
        // value to an observer once it is registered and active, so an early result is not lost.
        getViewModel().loadPlanPage(pageIndex, pageSize, planId);
        getViewModel().planResult.observe(this, new TaggedObserver(this));
        getViewModel().dayLiveData.observe(this, new DayObserver(this));

        PlanShareViewModel vm = getViewModel();
        // A golden day already known for this plan is posted at once, so the day observer can show
        // it before the request below returns.
        OneDay goldenDay = vm.getGoldenDay(planId);
        if (goldenDay != null) {
            vm.dayLiveData.postValue(goldenDay);
        }

        GoldenPlanTypeRequest request = new GoldenPlanTypeRequest();
        request.plan_type_id = planId;
        // The request runs asynchronously; GoldenLoadCallback gets the view model and plan id so
        // it can apply the reply.
        vm.requestClient.requestAsync(request, new GoldenLoadCallback(vm, planId));

        // Mode 1 takes the resources without the _dark suffix and every other mode takes the _dark
        // ones; both branches colour the same header views and reset the toolbar icons to match.
        if (Utils.getCurrentMode() == 1) {
            ((CommonActivity) this).binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            ((CommonActivity) this).binding.toolbar.shareButton.setImageResource(R.drawable.icon_plan_setting);
            ((CommonActivity) this).binding.toolbar.extraButton.setImageResource((R.drawable.icon_plan_share));

            headBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            headBinding.descText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            headBinding.topLine.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            headBinding.bottomLine.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            headBinding.durationText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            headBinding.durationLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            headBinding.joinText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            headBinding.joinLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            headBinding.chapterText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            headBinding.chapterLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            headBinding.durationText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.finishTodayTipsText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
        } else {
            ((CommonActivity) this).binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            ((CommonActivity) this).binding.toolbar.shareButton.setImageResource(R.drawable.icon_plan_setting_dark);
            ((CommonActivity) this).binding.toolbar.extraButton.setImageResource((R.drawable.icon_plan_share_dark));

            headBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            headBinding.descText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            headBinding.topLine.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            headBinding.bottomLine.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            headBinding.durationText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            headBinding.durationLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            headBinding.joinText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            headBinding.joinLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            headBinding.chapterText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            headBinding.chapterLabel.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            headBinding.durationText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.finishTodayTipsText.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }

        PlanStatisticsRequest.sendStatistics(apiClient, planId, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null only if onCreate never reached the line that creates it.
        if (resultDelegate != null)
            resultDelegate.onActivityResult(requestCode, resultCode, data);
    }

    public static void setDayDates(PlanDetailActivity activity, long startTime, List<PlanDayBean> list) {
        for (PlanDayBean bean : list) {
            // The offset is day minus one, so day 1 gets offset 0 from the start time and day 3
            // gets offset 2.
            bean.setDate(TimeUtils.getMonth_Day_feature(startTime, bean.getDay() - 1));
        }
    }

    // True when today's day exists in the list and all of its parts are read
    public static boolean isTodayCompleted(PlanDetailActivity activity, List<PlanDayBean> list) {
        for (PlanDayBean bean : list) {
            // Only the first day whose date string equals today's decides the answer, so dates
            // must be in the same format setDayDates writes; a day with no parts counts as
            // completed because all stays true.
            if (TimeUtils.getNowMonth_Day().equals(bean.getDate())) {
                boolean all = true;
                for (PartForDayPlan part : bean.getList()) {
                    if (part.getStatus() == 0) {
                        all = false;
                        break;
                    }
                }
                return all;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_image_btn_1) {//计划设置
            // Ignored until planBean is loaded.
            if (planBean == null || adapter.getItemCount() == 0) {
                return;
            }

            Intent intent = new Intent(this, PlanAlarmSettingActivity.class);
            intent.putExtra("title", planBean.getPlanName());
            startActivity(intent);
        } else if (v.getId() == R.id.title_image_btn_2) {//分享计划
            if (planBean == null || adapter.getItemCount() == 0) {
                return;
            }
            // Shown before the asynchronous short-link request starts.
            loadingDialog.show();

            DeepLinkHelper helper = new DeepLinkHelper(this);
            HashMap<String, String> param = new HashMap<>();
            // The common share parameters plus plan_id are encoded onto the store details URL,
            // which is then shortened; ShareCallback receives the result.
            param.putAll(helper.buildCommonParams("sharing_plan"));
            param.put("plan_id", planId + "");
            String deeplink = "https://play.google.com/store/apps/details" + helper.encodeParams(param);
            LogUtils.i("deep link = " + deeplink);
            helper.buildShortLink(deeplink, new ShareCallback(this));

            EventTracker.getInstance().logEvent("plan_share");

        } else if (v.getId() == R.id.bottom_btn) {
            if (planBean == null || adapter.getItemCount() <= 0) {
                return;
            }

            if (readOnly) {
                finish();
                return;
            }
            loadingDialog.show();

            // Rejoin path: the plan is saved again with a new start time and every part's status
            // is reset to 0.
            if (planStatus == 3) {
                //重新加入计划
                PlanItem planItem = planBean.toPlanItem();
                // Start time is now, so setDayDates in onSuccess recomputes each day's date from
                // today.
                planItem.setStart_time(System.currentTimeMillis());
                PlanDbManager.getInstance().savePlan(planItem)
                        .subscribe(new SimpleSingleObserver<Long>() {
                            @Override
                            public void onSuccess(@NonNull Long t) {
                                // Runs only after the plan row is saved: dates are recomputed, the
                                // list is redrawn and the button text changes to continue.
                                setDayDates(PlanDetailActivity.this, planItem.getStart_time(), adapter.getData());
                                adapter.notifyDataSetChanged();
                                binding.bottomButton.setText(R.string.continue_text);

                                // Every part of every day gets status 0 and is collected for a
                                // single batch save.
                                ArrayList<PartForDayPlan> parts = new ArrayList<>();
                                for (PlanDayBean bean : adapter.getData()) {
                                    for (PartForDayPlan part : bean.getList()) {
                                        part.setStatus(0);
                                        parts.add(part);
                                    }
                                }
                                PlanDbManager.getInstance().savePartForDayList(parts)
                                        .subscribe(new PlanDetailRefreshObserver(PlanDetailActivity.this));
                            }
                        });
                // Called right after subscribing rather than inside onSuccess, so it does not wait
                // for the local save.
                getViewModel().joinPlan(planItem);
            } else {
                startOrContinuePlan();
            }
        } else if (v.getId() == R.id.goto_mydata_btn) {
            startActivity(new Intent(currentActivity, DataCenterActivity.class));
            finish();
        } else if (v.getId() == R.id.bottom_share_btn) {
            if (planBean == null) {
                return;
            }
            OneDay day = new OneDay();
            day.setContent(planBean.getPlanName());
            if (shareDay == null) {
                shareDay = day;
            }
            // The sort string is 10 plus the last digit of a random number below 1000, so it is
            // always 10 to 19; for example 437 gives 7 and the string "17".
            shareDay.setSentenceSortStr(((10 + new Random().nextInt(1000) % 10) + ""));
            shareDay.setInterpretation(planBean.getPlanName());
            //统计一下，总共有几天完成了
            int completed = 0;
            // A day counts once none of its parts has status 0, and a day with no parts also
            // counts. With days [read, read], [read, unread] and [] the count is 2.
            for (PlanDayBean bean : adapter.getData()) {
                boolean all = true;
                for (PartForDayPlan part : bean.getList()) {
                    if (part.getStatus() == 0) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    completed++;
                }
            }
            shareDay.setStatus(completed);

            NewShareContentDialog dialog = new NewShareContentDialog();
            dialog.day = shareDay;
            dialog.style = 4;
            dialog.shareSource = "plan";
            dialog.show(getSupportFragmentManager(), "share_plan");
            EventTracker.getInstance().logEvent("Share_Plan_Click");
        }
    }

    /**
     * Looks up the saved start time for this plan: a running plan returns the first unread part,
     * and a plan without a start time is saved and started.
     */
    public final void startOrContinuePlan() {
        PlanDbManager.getInstance()
                .getStartTime(planBean.getPlanId())
                .subscribe(new SimpleSingleObserver<Long>() {
                    @Override
                    public void onSuccess(@NonNull Long startTime) {
                        // A positive start time means the plan is already running, so it continues
                        // instead of starting.
                        if (startTime > 0) {
                            loadingDialog.dismiss();
                            // Defaults to the first day's parts at index 0, then stops at the
                            // first part with status 0 in day order and part order. With day 1
                            // fully read and day 2 statuses [1, 0, 0], datas becomes day 2's list
                            // and partIndex 1.
                            int partIndex = 0;
                            ArrayList<PartForDayPlan> datas = adapter.getData().get(0).getList();
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                boolean hasIncomplete = false;
                                for (int j = 0; j < adapter.getData().get(i).getList().size(); j++) {
                                    PartForDayPlan item = adapter.getData().get(i).getList().get(j);
                                    if (item.getStatus() == 0) {
                                        datas = adapter.getData().get(i).getList();
                                        partIndex = j;
                                        hasIncomplete = true;
                                        break;
                                    }
                                }
                                if (hasIncomplete) {
                                    break;
                                }
                            }

                            // With an empty chosen list the screen stays open, although the
                            // loading dialog has already been dismissed.
                            if (datas != null && datas.size() > 0) {
                                Intent data = new Intent();
                                data.putExtra("plan_parts", datas);
                                data.putExtra("plan_part_index", partIndex);

                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }

                            return;
                        }

                        // No start time yet: the plan is saved with now as its start, and
                        // PlanStartObserver receives the saved item.
                        PlanItem planItem = planBean.toPlanItem();
                        planItem.setStart_time(System.currentTimeMillis());
                        PlanDbManager.getInstance().savePlan(planItem)
                                .subscribe(new PlanStartObserver(PlanDetailActivity.this, planItem));

                        // Like the rejoin path, this runs without waiting for the save to finish.
                        getViewModel().joinPlan(planItem);

                        PlanAlarmDialog dialog = new PlanAlarmDialog();
                        dialog.showDialog(getSupportFragmentManager());

                        // An extra event is logged only for the two named sources; "plan_start" is
                        // logged on every start.
                        if ("plan_list_dialog".equals(fromSource)) {
                            EventTracker.getInstance().logEvent("plan_newUser_start");
                        } else if ("plan_ad".equals(fromSource)) {
                            EventTracker.getInstance().logEvent("plan_encouragepop_start");
                        }
                        EventTracker.getInstance().logEvent("plan_start");
                    }
                });
    }

    @Override
    public void onLoadNextPage(View view) {
        pageIndex += 1;
        getViewModel().loadPlanPage(pageIndex, pageSize, planId);
        // The page index is advanced before the request so the next page is fetched, and the
        // footer shows its loading state meanwhile.
        loadMoreFooter.showLoadding();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A day whose parts are all read, or that has no parts, asks for confirmation with
        // plan_reading_old. An unfinished day whose date is not today asks with plan_reading_new.
        // Today's unfinished day returns its parts at once.
        PlanDayBean bean = this.adapter.getData().get(position);
        boolean all = true;
        for (PartForDayPlan part : bean.getList()) {
            if (part.getStatus() == 0) {
                all = false;
                break;
            }
        }

        if (all) {
            showConfirmDialog(getString(R.string.plan_reading_old), bean.getList());
        } else if (!TimeUtils.getNowMonth_Day().equals(bean.getDate())) {
            //当天之外的日期
            showConfirmDialog(getString(R.string.plan_reading_new), bean.getList());
        } else {
            // No plan_part_index is added here, so the caller falls back to its getIntExtra
            // default of 0.
            Intent data = new Intent();
            data.putExtra("plan_parts", bean.getList());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * OK returns the given parts as the result and closes the screen; No only dismisses the dialog
     * and leaves the list open.
     */
    public final void showConfirmDialog(String msg, ArrayList<PartForDayPlan> parts) {
        CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
        dialog.title = msg;
        View.OnClickListener enterListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra("plan_parts", parts);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        };
        dialog.firstButtonResId = R.string.ok_text;
        dialog.firstButtonListener = enterListener;
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
        dialog.secondButtonResId = R.string.no_text;
        dialog.secondButtonListener = cancelListener;
        dialog.showCommonTitleMessageDialog(getSupportFragmentManager());
    }
}
