/*
 * One LiveData observer shared by eight screens. Each constructor stores a screen as target and
 * fixes kind from 0 to 7, and onChanged casts both target and the emitted value to the types that
 * kind expects. Kinds 0 and 1 show or hide the loading dialog from a Boolean. Kinds 2 and 3
 * refresh the daily verse, kind 4 stores plan details and queries the plan's start time, and kind
 * 5 replaces a plan list. Kind 6 builds the plan category screen, and kind 7 reaches the default
 * branch, which shows a plan tips dialog. The value type differs per kind, so an observer must
 * only watch data of the type its kind expects, or the casts throw ClassCastException.
 */
package ui.callback;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bible.offline.lite.kjvbible.R;

import app.activityresult.AgeDialogCancelListener;
import app.activityresult.MultiCallback;
import app.analytics.EventTracker;
import app.databinding.BaseCategoryBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import planlist.PlanCategoryAdapter;
import planlist.PlanGroupSpacingDecoration;
import planlist.PlanListAdapter;
import planlist.PlanListClickListener;
import planlist.PlanListSpacingDecoration;
import app.plan.ui.PlanDataObserver;
import app.share.LoadingDialog;

import util.ColorUtils;

import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.entity.pray.PrayTrinity;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.base.MVVMCommonFragment;
import com.dradaza.bible.ui.dialog.PlanListOldDialog;
import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.plan.PlanListFragment;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import plan.PlanDayCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Observer shared by several screens; {@code kind} selects which screen's handling runs. */
public final class TaggedObserver implements Observer {
    /**
     * Set only by the chosen constructor and never changed. No constructor sets a value above 7,
     * and 7 is handled by the default branch.
     */
    public final int kind;
    /**
     * The screen this observer updates; its runtime type always matches the class that its kind
     * casts to.
     */
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                // The activity is cast to its MVVM subclass but used only through the BaseActivity
                // loadingDialog field.
                BaseActivity baseActivity = (MVVMCommonActivity) target;
                Boolean bool = (Boolean) o;
                int i = MVVMCommonActivity.DEFAULT_CODE;
                Objects.requireNonNull(baseActivity);
                // A null emission would throw NullPointerException when unboxed here. True shows
                // the dialog if one exists, and false dismisses it only when it exists and is
                // showing.
                if (bool) {
                    LoadingDialog loadingDialog = baseActivity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else {
                    Dialog dialog = baseActivity.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        baseActivity.loadingDialog.dismiss();
                    }
                }
                break;
            }
            case 1: {
                BaseFragment baseFragment = (MVVMCommonFragment) target;
                Boolean bool = (Boolean) o;
                int i = MVVMCommonFragment.DEFAULT_CODE;
                // A fragment whose baseActivity is still null ignores the emission entirely, and
                // the Boolean is not even unboxed.
                if (baseFragment.baseActivity != null) {
                    if (bool) {
                        LoadingDialog loadingDialog = baseFragment.baseActivity.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    } else {
                        Dialog dialog = baseFragment.baseActivity.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            baseFragment.baseActivity.loadingDialog.dismiss();
                        }
                    }
                    break;
                }
                break;
            }
            case 2: {
                PagerHomeCardImageFragment pagerHomeCardImageFragment = (PagerHomeCardImageFragment) target;
                PrayTrinity prayTrinity = (PrayTrinity) o;
                int i = PagerHomeCardImageFragment.DEFAULT_VALUE;
                // The emitted PrayTrinity is only cast, which checks its type. The refresh call
                // takes no argument.
                pagerHomeCardImageFragment.bindDailyVerse();
                break;
            }
            case 3: {
                HomeFragmentV4 homeFragmentV4 = (HomeFragmentV4) target;
                PrayTrinity prayTrinity = (PrayTrinity) o;
                int i = HomeFragmentV4.DEFAULT_MODE;
                // Same pattern as kind 2 for the newer home screen: the value is type-checked by
                // the cast and the screen refreshes without it.
                homeFragmentV4.showDailyVerse();
                break;
            }
            case 4: {
                PlanDetailActivity planDetailActivity = (PlanDetailActivity) target;
                PlanDayCallback planDayCallback = (PlanDayCallback) o;
                int i = PlanDetailActivity.DEFAULT_CODE;
                Objects.requireNonNull(planDetailActivity);
                // planBean is assigned before the start-time query is subscribed, so it is already
                // set when any result of that query is delivered.
                planDetailActivity.planBean = planDayCallback.getPlanDetails();
                PlanDbManager instance = PlanDbManager.getInstance();
                int str = planDetailActivity.planId;
                // The query is keyed by the activity's planId, and PlanDataObserver receives both
                // the activity and the emitted callback to handle the result.
                instance.getStartTime(str).subscribe(new PlanDataObserver(planDetailActivity, planDayCallback));
                break;
            }
            case 5: {
                PlanListFragment planListFragment = (PlanListFragment) target;
                // Unchecked cast: the value must be a list of PlanBean. The adapter's existing
                // data list is emptied before the new list is handed over.
                ArrayList<PlanBean> arrayList = (ArrayList) o;
                planListFragment.planAdapter.getData().clear();
                planListFragment.planAdapter.setList(arrayList);
                break;
            }
            case 6: {
                PlanListMainNewFragment planListMainNewFragment = (PlanListMainNewFragment) target;
                List<PlanGroupBean> list = (ArrayList) o;
                int i = PlanListMainNewFragment.DEFAULT_INDEX;
                // The shimmer placeholder is hidden and stopped, and the real content is shown, as
                // soon as any list arrives, even an empty one.
                planListMainNewFragment.binding4.shimmerLayout.setVisibility(View.GONE);
                planListMainNewFragment.binding4.contentLayout.setVisibility(View.VISIBLE);
                planListMainNewFragment.binding4.shimmerLayout.stopShimmer();
                // One span with orientation 0, which is StaggeredGridLayoutManager.HORIZONTAL, so
                // categories scroll sideways in a single row.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 0);
                BaseQuickAdapter baseNewsAdapter = new PlanCategoryAdapter(planListMainNewFragment, R.layout.item_plan_category_layout);
                planListMainNewFragment.binding4.recyclerView.setAdapter(baseNewsAdapter);
                planListMainNewFragment.binding4.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                // Each emission adds one spacing decoration, so removing the one at index 0 first
                // keeps repeated emissions from stacking extra spacing.
                if (planListMainNewFragment.binding4.recyclerView.getItemDecorationCount() > 0) {
                    planListMainNewFragment.binding4.recyclerView.removeItemDecorationAt(0);
                }
                planListMainNewFragment.binding4.recyclerView.addItemDecoration(new PlanListSpacingDecoration(planListMainNewFragment));
                baseNewsAdapter.setList(list);
                // The last argument tags the click source: 0 for the category row here and 1 for
                // plans inside a group below.
                baseNewsAdapter.setOnItemClickListener(new PlanListClickListener(planListMainNewFragment, baseNewsAdapter, 0));
                // Existing group sections are removed so that each emission rebuilds them instead
                // of appending duplicates.
                planListMainNewFragment.binding4.bottomLayout.removeAllViews();
                for (PlanGroupBean planGroupBean : list) {
                    // Inflating with attachToParent set to true adds each group section to
                    // bottomLayout immediately, in list order.
                    BaseCategoryBinding baseCategoryBinding = DataBindingUtil.inflate(planListMainNewFragment.getLayoutInflater(), R.layout.item_plan_category_content_layout, planListMainNewFragment.binding4.bottomLayout, true);
                    baseCategoryBinding.categoryName.setText(planGroupBean.getTitle());
                    baseCategoryBinding.seeAllButton.setOnClickListener(new ClickDispatcher(planListMainNewFragment, planGroupBean));
                    RecyclerView recyclerView = baseCategoryBinding.categoryPlanList;
                    ArrayList<PlanBean> plans = planGroupBean.getPlans();
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so each
                    // group's plans scroll sideways.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(planListMainNewFragment.getContext(), 0, false);
                    BaseQuickAdapter baseNewsAdapter2 = new PlanListAdapter(planListMainNewFragment, R.layout.item_plan_h_layout);
                    recyclerView.setAdapter(baseNewsAdapter2);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // Same rule as for the category list: drop the existing decoration before
                    // adding a new one so spacing is not doubled.
                    if (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                    recyclerView.addItemDecoration(new PlanGroupSpacingDecoration(planListMainNewFragment, baseNewsAdapter2));
                    baseNewsAdapter2.setList(plans);
                    baseNewsAdapter2.setOnItemClickListener(new PlanListClickListener(planListMainNewFragment, baseNewsAdapter2, 1));
                    // Mode 1 uses the high-emphasis colour; every other mode uses its dark
                    // variant.
                    if (Utils.getCurrentMode() == 1) {
                        baseCategoryBinding.categoryName.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                    } else {
                        baseCategoryBinding.categoryName.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                    }
                }
                break;
            }
            default: {
                ReadFragment readFragment = (ReadFragment) target;
                ArrayList<PlanBean> arrayList = (ArrayList) o;
                int i = ReadFragment.ZERO;
                // Nothing happens unless the fragment has an activity and the list is non-empty,
                // so a null or empty list neither shows the dialog nor saves the preference.
                if (readFragment.getActivity() != null && arrayList != null && arrayList.size() != 0) {
                    PlanListOldDialog planListOldDialog = new PlanListOldDialog();
                    // The dialog is kept on the fragment, and its skip and main listeners are
                    // bound to this fragment.
                    readFragment.planTipsDialog = planListOldDialog;
                    planListOldDialog.plans = arrayList;
                    planListOldDialog.showSecondButton = false;
                    planListOldDialog.skipClickListener = new AgeDialogCancelListener(readFragment);
                    readFragment.planTipsDialog.listener = new MultiCallback(readFragment);
                    readFragment.planTipsDialog.showDialog(readFragment.getChildFragmentManager());
                    EventTracker.getInstance().logEvent("plan_newUser_show");
                    // The event is logged and plan_tips_dialog is saved as 1 only after showDialog
                    // is called. This method does not read that flag itself.
                    SPUtil.getInstant().save("plan_tips_dialog", 1);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Overloads pick the kind from the argument's static type, so passing a screen through a
     * variable of another declared type can select a different constructor or fail to compile.
     */
    public TaggedObserver(MVVMCommonActivity mVVMCommonActivity) {
        this.kind = 0;
        this.target = mVVMCommonActivity;
    }

    public TaggedObserver(MVVMCommonFragment mVVMCommonFragment) {
        this.kind = 1;
        this.target = mVVMCommonFragment;
    }

    public TaggedObserver(PagerHomeCardImageFragment pagerHomeCardImageFragment) {
        this.kind = 2;
        this.target = pagerHomeCardImageFragment;
    }

    public TaggedObserver(HomeFragmentV4 homeFragmentV4) {
        this.kind = 3;
        this.target = homeFragmentV4;
    }

    public TaggedObserver(PlanDetailActivity planDetailActivity) {
        this.kind = 4;
        this.target = planDetailActivity;
    }

    public TaggedObserver(PlanListFragment planListFragment) {
        this.kind = 5;
        this.target = planListFragment;
    }

    public TaggedObserver(PlanListMainNewFragment planListMainNewFragment) {
        this.kind = 6;
        this.target = planListMainNewFragment;
    }

    public TaggedObserver(ReadFragment readFragment) {
        this.kind = 7;
        this.target = readFragment;
    }
}
