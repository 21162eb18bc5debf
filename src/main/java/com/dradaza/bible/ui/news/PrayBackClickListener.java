/*
 * Back button handler for the prayer screen that finishes the activity directly instead of going
 * through back-press handling.
 */
package com.dradaza.bible.ui.news;

import android.view.View;

public class PrayBackClickListener implements View.OnClickListener {

    private final PrayActivity activity;

    public PrayBackClickListener(PrayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
