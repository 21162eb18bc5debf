/*
 * Back-arrow click handler for the read-mark success screen that delegates to the activity's back
 * handling, so it acts like the system back button.
 */
package app.read;

import android.view.View;

import com.dradaza.bible.ui.read.ReadMarkSuccessActivity;

public class ReadMarkSuccessBackArrowListener implements View.OnClickListener {

    public final ReadMarkSuccessActivity activity;

    public ReadMarkSuccessBackArrowListener(ReadMarkSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
