/*
 * Forwards each tab tap to MainActivity.showFragment, passing the tab's tag along with null, 0 and
 * 0 for the remaining arguments.
 */
package com.dradaza.bible.ui;

import com.dradaza.bible.views.NewBottomBar;

/**
 * Bottom bar taps: each tab's tag is the showFragment tag of the screen it shows.
 */
public final class BottomBarClickListener implements NewBottomBar.OnBottomBarItemClickListener {

    public final MainActivity activity;

    public BottomBarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBottomBarItemClick(int tag) {
        activity.showFragment(tag, null, 0, 0);
    }
}
