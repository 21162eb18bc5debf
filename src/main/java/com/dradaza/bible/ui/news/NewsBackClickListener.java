/*
 * Click handler for the news detail back button that goes through the activity's back-press
 * handling rather than finishing it directly.
 */
package com.dradaza.bible.ui.news;

import android.view.View;

public class NewsBackClickListener implements View.OnClickListener {

    private final NewsDetailActivity activity;

    public NewsBackClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
