/*
 * Button click handler for the read-mark success screen that also calls the activity's back
 * handling, matching the back arrow.
 */
package app.read;

import android.view.View;

import com.dradaza.bible.ui.read.ReadMarkSuccessActivity;

public class ReadMarkSuccessBackButtonListener implements View.OnClickListener {

    public final ReadMarkSuccessActivity activity;

    public ReadMarkSuccessBackButtonListener(ReadMarkSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
