/*
 * Tests the reading-plan flows under Robolectric against a test backend: browsing plans by
 * category, joining a plan, reading its days in the reader, and seeing progress and completion.
 * Each screen is built by hand from the intent the previous one started. close and reader hand a
 * plan screen's result back to the main screen with receiveResult. openPlan, join, reader and next
 * chain into one day's reading, and readThePlanThrough repeats that chain for each day of one
 * three-day plan.
 */
package com.dradaza.bible.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.PlanFinishDialog;
import com.dradaza.bible.ui.plan.list.PlanCompletedListActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.plan.list.PlanListWithClassificationActivity;
import com.dradaza.bible.ui.read.ReadFragment;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.BaseCategoryBinding;
import app.databinding.RoundImageItemBinding;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;
import testing.FreshState;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Applied to every test; the tests expect to start with no joined plans, for example a single
     * row in my plans after one join.
     */
    @Rule
    public FreshState fresh = new FreshState();

    /** The Plans tab of a freshly started app, once the plan groups are in. */
    private static PlanListMainNewFragment openPlans(MainActivity main) {
        // Clicks the bottom-bar button tagged "6" and takes main.topFragment, then waits until
        // category rows are added to bottomLayout, which is what the callers tap into.
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("6").performClick();
        PlanListMainNewFragment plans = (PlanListMainNewFragment) main.topFragment;
        App.waitUntil(() -> plans.binding4 != null && plans.binding4.bottomLayout.getChildCount() > 0);
        return plans;
    }

    /**
     * The Plans tab of a new start, once my plans are sorted into active rows and completed ones:
     * the tab does that 600 ms after they load, by when their progress has come from the database.
     */
    private static PlanListMainNewFragment openMyPlans() {
        // A new main screen is opened here, so this Plans tab loads my plans from scratch.
        PlanListMainNewFragment plans = openPlans(App.openMain().get());
        // Waits until every loaded plan has a part count above zero; an empty list also passes,
        // because allMatch is true when there are no elements.
        App.waitUntil(() -> {
            ArrayList<PlanBean> mine = plans.getViewModel().planList.getValue();
            return mine != null && mine.stream().allMatch(p -> p.getTotalPlanPart() > 0);
        });
        // Advancing the clock 600 ms runs the delayed sorting into active and completed rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return plans;
    }

    /** Taps the row at a position of a list. */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measures and lays the list out at 1080 by 1920 so a holder exists at the position; a
        // position still outside that area gives a null holder and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The home's plan card asks for its plans again once the server raises their section's version. */
    @Test
    public void theHomePlansAreFetchedAgainWhenTheServerRaisesTheirVersion() {
        // A year-long copy of the plans is kept from version 0, the version last seen.
        String key = (String) new app.net.HttpClient(com.dradaza.bible.App.c).buildRequest(new app.api.request.TypedConfigRequest(3, null)).tag();
        app.net.ContentCache.putCachedText(com.dradaza.bible.App.c, "{\"status\":200,\"data\":[{\"plan_id\":99,\"plan_name\":\"Old plan\"}]}", key);
        // The saved section version is 0; the test expects the backend to report a higher one, so
        // the card must ignore the cached copy and fetch again.
        com.dradaza.bible.utils.SPUtil.getInstant().save("home_api_version", "[{\"name\":\"homepage_plan\",\"version\":0}]");

        MainActivity main = App.openMain().get();
        com.dradaza.bible.ui.home.v4.HomePlanPartFragment card = ((com.dradaza.bible.ui.home.v4.HomeFragmentV4) main.homeFragment).planFragment;
        App.waitUntil(() -> card.viewModel.plans.getValue() != null);
        // The cached plan's name must not appear in what the card loaded.
        assertTrue(card.viewModel.plans.getValue().stream().noneMatch(p -> "Old plan".equals(p.getPlanName())));
    }

    @Test
    public void plansAreBrowsedByCategory() {
        MainActivity main = App.openMain().get();
        PlanListMainNewFragment plans = openPlans(main);
        // The backend's data gives two category rows.
        assertEquals(2, plans.binding4.bottomLayout.getChildCount());

        // Row 1 of the tab's list starts a category screen for result, whose toolbar title must be
        // the category's name.
        tapRow(plans.binding4.recyclerView, 1);
        Intent category = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PlanListWithClassificationActivity.class.getName(), category.getComponent().getClassName());
        PlanListWithClassificationActivity list = Robolectric.buildActivity(PlanListWithClassificationActivity.class, category).setup().get();
        assertEquals("The Gospels", ((CommonActivity) list).binding.toolbar.titleText.getText().toString());
        assertTrue(list.adapter.getData().size() > 0);
        tapRow(list.binding.recyclerView, 0);
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped plan's id under the planid extra.
        assertEquals(list.adapter.getData().get(0).getPlanId(), detail.getIntExtra("planid", 0));
    }

    /** The plan detail screen opened from the plan at a position of a category on the Plans tab, its days in. */
    private static PlanDetailActivity openPlan(MainActivity main, int category, int position) {
        PlanListMainNewFragment plans = openPlans(main);
        // Clicks the Plans tab again, picks a category row in bottomLayout and taps a plan in its
        // own list. The detail screen is built from the intent started for result.
        BaseCategoryBinding row = DataBindingUtil.getBinding(plans.binding4.bottomLayout.getChildAt(category));
        tapRow(row.categoryPlanList, position);
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        PlanDetailActivity activity = Robolectric.buildActivity(PlanDetailActivity.class, detail).setup().get();
        App.waitUntil(() -> activity.planBean != null && activity.adapter.getData().size() > 0);
        return activity;
    }

    @Test
    public void aJoinedPlanIsKeptInMyPlansWithItsProgress() {
        // Category 0, position 1 is the three-day plan that several tests here use.
        PlanDetailActivity detail = openPlan(App.openMain().get(), 0, 1);
        assertEquals("Peace in Christ", detail.planBean.getPlanName());
        assertEquals(3, detail.adapter.getData().size());
        // The plan's length stands beside its Days label, which keeps its word.
        assertEquals(detail.getString(R.string.days), ((TextView) detail.headBinding.getRoot().findViewById(R.id.plan_day_text)).getText().toString());
        // The bottom button joins the plan; the reminder dialog appearing shows the join went
        // through.
        detail.binding.bottomButton.performClick();
        App.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog") != null);

        PlanListMainNewFragment plans = openMyPlans();
        // The joined plan must be the only row in my plans, with progress reaching 0 of 3 once
        // loaded.
        App.waitUntil(() -> plans.binding4.footerLayout.getChildCount() == 1);
        RoundImageItemBinding mine = DataBindingUtil.getBinding(plans.binding4.footerLayout.getChildAt(0));
        assertEquals("Peace in Christ", mine.titleText.getText().toString());
        App.waitUntil(() -> mine.titleView.getText().toString().endsWith(" 0/3"));
        // With my plans above them, the categories run past the screen: the tab scrolls to the last one's list.
        BaseCategoryBinding last = DataBindingUtil.getBinding(plans.binding4.bottomLayout.getChildAt(1));
        assertTrue(Screens.scrollsIntoView(last.categoryPlanList));
    }

    /** Starts the plan shown and closes the reminder prompt that follows. */
    private static void join(PlanDetailActivity detail) {
        // After the reminder prompt is dismissed, the button must read continue, which is the
        // state callers need before tapping it again to start reading.
        detail.binding.bottomButton.performClick();
        App.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog") != null);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("PlanAlarmDialog")).dismiss();
        App.waitUntil(() -> detail.binding.bottomButton.getText().toString().equals(detail.getString(R.string.continue_text)));
    }

    /** The plan screen closes; what it answers reaches the Plans tab. */
    private static void close(MainActivity main, PlanDetailActivity detail) {
        detail.finish();
        // Uses the plan screen's own start intent, so the main screen matches the result to the
        // request that started it.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /** The plan screen's answer reaches the Plans tab, which opens the reader on the parts it names. */
    private static ReadFragment reader(MainActivity main, PlanDetailActivity detail) {
        // The plan screen finishes on its own after the continue tap. The reader counts as open
        // once its plan info bar is visible.
        App.waitUntil(detail::isFinishing);
        close(main, detail);
        App.waitUntil(() -> main.readFragment.isVisible() && main.readFragment.planInfoLayout.getVisibility() == View.VISIBLE);
        return main.readFragment;
    }

    /** Marks the part shown in the reader read; the dialog that closes the day is returned. */
    private static PlanFinishDialog next(ReadFragment reader) {
        // The helper waits for the finish dialog, so it only fits a part that ends the day; the
        // dialog is dismissed and returned so callers can read finishDescription.
        reader.planNextButton.performClick();
        App.waitUntil(() -> reader.getChildFragmentManager().findFragmentByTag("PlanFinishDialog") != null);
        PlanFinishDialog done = (PlanFinishDialog) reader.getChildFragmentManager().findFragmentByTag("PlanFinishDialog");
        done.dismiss();
        return done;
    }

    @Test
    public void continuingOpensTodaysReadingAndMarkingItReadFinishesTheDay() {
        MainActivity main = App.openMain().get();
        PlanDetailActivity detail = openPlan(main, 0, 1);
        join(detail);
        detail.binding.bottomButton.performClick();
        ReadFragment reader = reader(main, detail);
        // The first day opens in the reader at its reading.
        assertEquals("John 14:1-31", reader.planTitleView.getText().toString());

        // Finishing one day gives the today description. Reopening the plan then shows it
        // read-only with the finished-today tip.
        assertEquals(main.getString(R.string.plan_finish_today_reading), next(reader).finishDescription);
        PlanDetailActivity again = openPlan(main, 0, 1);
        App.waitUntil(() -> again.readOnly);
        assertEquals(View.VISIBLE, again.binding.finishTodayTipsText.getVisibility());
    }

    /** Joins "Peace in Christ" (three days) and reads every day of it; the dialog after the last is returned. */
    private static PlanFinishDialog readThePlanThrough(MainActivity main) {
        PlanDetailActivity plan = openPlan(main, 0, 1);
        // Joins once and closes the screen; each day after that reopens the plan from the Plans
        // tab.
        join(plan);
        close(main, plan);
        PlanFinishDialog done = null;
        for (int day = 0; day < 3; day++) {
            PlanDetailActivity detail = openPlan(main, 0, 1);
            // Taps the list row at day + 1, so day 0 is row 1.
            tapRow(detail.binding.recyclerView, day + 1);
            // Idling lets a prompt appear if tapping this day raises one; it is confirmed only
            // when found, since it may not appear.
            shadowOf(Looper.getMainLooper()).idle();
            CommonTitleMessageDialog otherDay = (CommonTitleMessageDialog) detail.getSupportFragmentManager().findFragmentByTag("CommonTitleMessageDialog");
            if (otherDay != null) {
                otherDay.binding.confirmButton.performClick();
            }
            done = next(reader(main, detail));
        }
        return done;
    }

    @Test
    public void readingEveryDayFinishesThePlanWhichThenStandsAmongTheCompleted() {
        MainActivity main = App.openMain().get();
        PlanFinishDialog done = readThePlanThrough(main);
        // After the last day, the dialog carries the whole-plan description.
        assertEquals(main.getString(R.string.plan_finish_entire_reading), done.finishDescription);

        PlanListMainNewFragment plans = openMyPlans();
        // The more button shows once a plan is completed and opens the completed list, which must
        // hold only this plan, laid out as one row.
        App.waitUntil(() -> plans.binding4.moreButton.getVisibility() == View.VISIBLE);
        plans.binding4.moreButton.performClick();
        Intent completed = shadowOf(plans.getActivity()).getNextStartedActivityForResult().intent;
        PlanCompletedListActivity list = Robolectric.buildActivity(PlanCompletedListActivity.class, completed).setup().get();
        assertEquals(1, list.adapter.getData().size());
        assertEquals("Peace in Christ", list.adapter.getData().get(0).getPlanName());
        assertEquals(1, list.binding.recyclerView.getChildCount());
    }

    @Test
    public void continuingResumesAtTheFirstUnreadReadingOfTheDay() {
        MainActivity main = App.openMain().get();
        // Category 1, position 1 is a plan whose first day has more than one reading.
        PlanDetailActivity plan = openPlan(main, 1, 1);
        join(plan);
        plan.binding.bottomButton.performClick();
        ReadFragment reader = reader(main, plan);
        assertEquals("Mark 1:1-20", reader.planTitleView.getText().toString());
        // Next moves within the day to the second reading without a finish dialog.
        reader.planNextButton.performClick();
        App.waitUntil(() -> reader.planTitleView.getText().toString().equals("Mark 1:21-45"));

        PlanDetailActivity again = openPlan(main, 1, 1);
        again.binding.bottomButton.performClick();
        App.waitUntil(again::isFinishing);
        // Continuing again returns plan_part_index 1, so the reader resumes at the unread second
        // reading.
        assertEquals(1, shadowOf(again).getResultIntent().getIntExtra("plan_part_index", 0));
        assertEquals("Mark 1:21-45", reader(main, again).planTitleView.getText().toString());
    }

    @Test
    public void eachPlanSharesItsOwnKeyVerse() {
        MainActivity main = App.openMain().get();
        PlanDetailActivity peace = openPlan(main, 0, 1);
        // shareDay is filled asynchronously.
        App.waitUntil(() -> peace.shareDay != null);
        assertTrue(peace.shareDay.getContent().startsWith("Peace I leave with you"));
        close(main, peace);
        PlanDetailActivity sermon = openPlan(main, 1, 0);
        // The wait also requires text that differs from the first plan's, so a value left over
        // from it is not mistaken for this plan's.
        App.waitUntil(() -> sermon.shareDay != null && !sermon.shareDay.getContent().startsWith("Peace"));
        assertTrue(sermon.shareDay.getContent().startsWith("But seek ye first the kingdom of God"));
    }

    @Test
    public void thePlanTipsLeadToThePlansTab() {
        PlanTipsActivity tips = Robolectric.buildActivity(PlanTipsActivity.class).setup().get();
        tips.binding.tvGuideContinue.performClick();
        // The tips screen's continue button starts the main screen, which the test builds from
        // that intent with the Plans tab on top.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(tips).getNextStartedActivity()).setup().get();
        PlanListMainNewFragment plans = (PlanListMainNewFragment) main.topFragment;
        App.waitUntil(() -> plans.isVisible() && plans.binding4.bottomLayout.getChildCount() > 0);
        BaseCategoryBinding row = DataBindingUtil.getBinding(plans.binding4.bottomLayout.getChildAt(0));
        tapRow(row.categoryPlanList, 0);
        // A plan opened from this tab is started with "plan_ad" as its from extra.
        assertEquals("plan_ad", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("from"));
    }

    @Test
    public void aFinishedPlanIsJoinedAgainFromItsFirstDay() {
        MainActivity main = App.openMain().get();
        readThePlanThrough(main);
        PlanDetailActivity finished = openPlan(main, 0, 1);
        // Waits for planStatus 3 before checking that the button reads again.
        App.waitUntil(() -> finished.planStatus == 3);
        assertEquals(main.getString(R.string.again_text), finished.binding.bottomButton.getText().toString());
        finished.binding.bottomButton.performClick();
        ReadFragment reader = reader(main, finished);
        assertEquals("John 14:1-31", reader.planTitleView.getText().toString());
        // Joining again sets every day's first part back to status 0, and the reader opens at the
        // first day's reading.
        assertTrue(finished.adapter.getData().stream().allMatch(day -> day.getList().get(0).getStatus() == 0));
    }

    @Test
    public void theReadersFirstVisitOffersPlansAndReadsThePickedOne() {
        MainActivity main = App.openMain().get();
        // The first visit to the reader tab (tag 8) shows a plan tips dialog. Picking its first
        // plan starts the detail screen with "plan_list_dialog" as its from extra.
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("8").performClick();
        App.waitUntil(() -> main.readFragment.planTipsDialog != null && main.readFragment.planTipsDialog.listOldBinding != null);
        tapRow(main.readFragment.planTipsDialog.listOldBinding.planList, 0);
        Intent picked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("plan_list_dialog", picked.getStringExtra("from"));
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, picked).setup().get();
        App.waitUntil(() -> detail.planBean != null && detail.adapter.getData().size() > 0);
        join(detail);
        detail.binding.bottomButton.performClick();
        ReadFragment reader = reader(main, detail);
        assertEquals("Psalms 23:1-6", reader.planTitleView.getText().toString());
    }
}
