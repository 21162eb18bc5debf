/*
 * Runnable that switches the news detail footer back to the bottom bar: it shows the bottom bar
 * and hides the comment input bar.
 */
package com.dradaza.bible.ui.news;

import android.view.View;

public class ShowContentRunnable implements Runnable {

    private final NewsDetailActivity activity;

    public ShowContentRunnable(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
        activity.binding.prayBar.getRoot().setVisibility(View.GONE);
    }
}
