/*
 * Click handler that closes the passages list screen by finishing its activity.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.PassagesListActivity;

public class PassagesCloseClickListener implements View.OnClickListener {

    public final PassagesListActivity activity;

    public PassagesCloseClickListener(PassagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
