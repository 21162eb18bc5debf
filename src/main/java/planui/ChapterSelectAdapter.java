/*
 * Listens to the plan tabs' ViewPager and sends an analytics event through EventTracker when the
 * second page is chosen.
 */
package planui;

import androidx.viewpager.widget.ViewPager;

import app.analytics.EventTracker;

import com.dradaza.bible.ui.plan.PlanListMainFragment;

/**
 * Page listener of the plan tabs (0 my plans, 1 all plans): opening the page of all plans is
 * logged as the discover page is.
 */
public final class ChapterSelectAdapter extends ViewPager.SimpleOnPageChangeListener {

    public ChapterSelectAdapter(PlanListMainFragment fragment) {
    }

    @Override
    public void onPageSelected(int position) {
        // The event is sent again each time page 1 is chosen; page 0 sends nothing.
        if (position == 1) {
            EventTracker.getInstance().logEvent("plan_findPlan");
        }
    }
}
