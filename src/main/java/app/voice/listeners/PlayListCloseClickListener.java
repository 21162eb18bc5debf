/*
 * Click handler that closes the playlist screen by finishing its activity.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.PlayListActivity;

public class PlayListCloseClickListener implements View.OnClickListener {

    public final PlayListActivity activity;

    public PlayListCloseClickListener(PlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
