/*
 * Click handler that closes the playlist detail screen by finishing its activity.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.PlayListDetailActivity;

public class PlayListDetailCloseClickListener implements View.OnClickListener {

    public final PlayListDetailActivity activity;

    public PlayListDetailCloseClickListener(PlayListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
