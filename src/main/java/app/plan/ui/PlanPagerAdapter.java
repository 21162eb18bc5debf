/*
 * Feeds the plan tab pager from the fragment list held by PlanListMainFragment, so the page count
 * and pages follow that list each time they are read, and titles the first two tabs from string
 * resources.
 */
package app.plan.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.plan.PlanListMainFragment;

public class PlanPagerAdapter extends FragmentPagerAdapter {
    public final PlanListMainFragment fragment;

    public PlanPagerAdapter(PlanListMainFragment fragment,  FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without a context, as when the fragment is not attached, resources cannot be read, so
        // the base title is used.
        if (fragment.getContext() == null) {
            return super.getPageTitle(position);
        }

        CharSequence title;
        switch (position) {
            case 0:
                title = fragment.getContext().getResources().getString(R.string.plan_tab_my);
                break;
            case 1:
                title = fragment.getContext().getResources().getString(R.string.plan_tab_find);
                break;
            // Positions past 1 get the base class title, so a third fragment needs its own case to
            // be named.
            default:
                title = super.getPageTitle(position);
        }
        return title;
    }
}
