/*
 * Click listener that passes the tap to the activity's onBackPressed, giving the same result as
 * the back key.
 */
package com.dradaza.bible.ui;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
