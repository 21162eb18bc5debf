/*
 * Loads a check-in week through the activity when its page is selected and that week's checked
 * flag is still false.
 */
package com.dradaza.bible.ui.checkin;

import androidx.viewpager.widget.ViewPager;

/**
 * Paging the check-in weeks: a week's records are fetched from the server the first time it is
 * shown.
 */
public class CheckinPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CheckinActivity activity;

    public CheckinPageChangeListener(CheckinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the end of checkinWeeks are skipped, so a page with no week entry starts
        // no load.
        if (position < activity.checkinWeeks.size() && !activity.checkinWeeks.get(position).checked) {
            activity.loadCheckinWeek(position, true);
        }
    }
}
