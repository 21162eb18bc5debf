/*
 * Click listener that finishes TopicMedalActivity when tapped, closing that screen with no other
 * work.
 */
package com.dradaza.bible.ui;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final TopicMedalActivity activity;

    public CloseClickListener(TopicMedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
